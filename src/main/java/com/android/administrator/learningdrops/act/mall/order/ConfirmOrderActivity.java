/*
 * Order confirmation screen. onCreate reads the order source, the product payload and a
 * gift-package flag from the extras, then sets up the product list and pull-to-refresh. When the
 * base class reports the screen loaded, or the user pulls to refresh, request 97 fetches a preview
 * with products, postage and a default address. Address and coupon choices come back through
 * onActivityResult. The fields addressId, deliveryFee, couponId and couponAmount are shared by the
 * price display and the submit request. Submitting sends request 96, and a returned order number
 * opens the payment screen.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.coupon.frg.OptionCouponFragment;
import com.android.administrator.learningdrops.act.mall.address.AddressManagerActivity;
import com.android.administrator.learningdrops.act.mall.order.adapter.ConfirmOrderAdapter;
import com.android.administrator.learningdrops.act.mall.order.frg.OrderAlipayFragment;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.AgencyCoupon;
import com.android.administrator.learningdrops.entity.ActivityProduct;
import com.android.administrator.learningdrops.entity.Address;
import com.android.administrator.learningdrops.entity.CartRequest;
import com.android.administrator.learningdrops.entity.CouponUsage;
import com.android.administrator.learningdrops.entity.OrderInfo;
import com.android.administrator.learningdrops.entity.OrderPreview;
import com.android.administrator.learningdrops.response.HomeDataResponse;
import com.android.administrator.learningdrops.response.OrderResponse;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener, ConfirmOrderAdapter.OrderChangeListener, d {
    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views may be used before that call.
     */
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_more_icon)
    ImageView imvMoreIcon;
    @BindView(R.id.imv_address_icon)
    ImageView imvAddressIcon;
    @BindView(R.id.txv_receiver)
    TextView txvReceiver;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.rel_address)
    RelativeLayout relAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_delivery_method)
    TextView txvDeliveryMethod;
    @BindView(R.id.txv_coupon_price)
    TextView txvCouponPrice;
    @BindView(R.id.lil_coupon)
    LinearLayout lilCoupon;
    @BindView(R.id.txv_product_num)
    TextView txvProductNum;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    /**
     * 订单来源
     */
    private Integer orderSource;
    /**
     * 订单的商品信息
     */
    private String orderProduct;
    /**
     * 地址
     */
    private Long addressId;
    /**
     * 运费
     */
    private double deliveryFee;
    /**
     * 优惠券Id
     */
    private Long couponId;
    /**
     * Stays 0 until a coupon is chosen; onTotalChanged subtracts it from the displayed price.
     */
    private double couponAmount;

    /**
     * Created in onCreate. It holds the previewed products and also supplies the cart items for
     * the submit request.
     */
    private ConfirmOrderAdapter adapter;

    /**
     * Starts the preview fetch only after the base class marks the screen loaded, not in onCreate.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        dismissProgress();
        requestOrderInfo();
    }

    @Override
    public void onTotalChanged(double totalAmount, int num) {
        // The adapter's product total plus postage minus the coupon, floored at zero. For example,
        // a total of 50 with postage 10 and a coupon of 80 gives -20, which is shown as 0. Postage
        // is 0 until a preview has arrived.
        double price = totalAmount + deliveryFee - couponAmount;
        if (price < 0) {
            price = 0;
        }
        txvPrice.setText(NumberUtils.format(price, 2, 4));
        txvProductNum.setText(getString(R.string.total_num, String.valueOf(num)));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // The request codes match the ones used in requestOrderInfo (97) and the submit branch of
        // onClick (96).
        switch (requestCode) {
            // 订单信息
            case 97:
                HomeDataResponse homeDataResponse = JsonHelper.getInstance().fromJson(response, HomeDataResponse.class);
                dismissProgress();
                refreshView.g();
                if (homeDataResponse != null) {
                    OrderPreview orderPreview = homeDataResponse.getData();
                    if (orderPreview != null) {
                        // Kept in a field so that every later onTotalChanged includes the postage.
                        deliveryFee = orderPreview.getPostage();
                        adapter.setItems(orderPreview.getProductList());
                        String deliveryMethod = orderPreview.getDeliveryMethod();
                        StringBuffer deliveryText = new StringBuffer()
                                .append(deliveryMethod)
                                .append(" ");
                        // Zero or negative postage shows the free-shipping text; otherwise the
                        // formatted amount follows the delivery method name.
                        if (deliveryFee <= 0) {
                            deliveryText.append("免邮");
                        } else {
                            deliveryText.append(getString(R.string.cash_s, NumberUtils.format(deliveryFee, 2, 4)));
                        }
                        txvDeliveryMethod.setText(deliveryText.toString());
                        Address address = orderPreview.getAddress();
                        // The address is only replaced when the preview carries one. Otherwise
                        // addressId keeps its earlier value, which is null on first load, and
                        // submitting will then ask the user to pick an address.
                        if (address != null) {
                            txvAddress.setText(address.getFullAddress());
                            txvReceiver.setText(address.getConsigneeName());
                            txvPhone.setText(address.getConsigneePhone());
                            addressId = address.getAddressId();
                        }
                    }
                }
                break;
            // 提交订单
            case 96:
                // A successful submit passes the order number and order type 70 to the payment
                // screen hosting OrderAlipayFragment. Nothing happens if the response or its data
                // is null.
                OrderResponse orderResponse = JsonHelper.getInstance().fromJson(response, OrderResponse.class);
                dismissProgress();
                if (orderResponse != null) {
                    OrderInfo orderInfo = orderResponse.getData();
                    if (orderInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderType", 70);
                        bundle.putString("orderNum", orderInfo.getOrderNum());
                        navigateWithActionOptionalFinish(WXPayEntryActivity.class, OrderAlipayFragment.class.getName(), bundle, true);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(ActivityProduct activityProduct) {
        Bundle bundle = new Bundle();
        bundle.putLong("productId", activityProduct.getProductId());
        bundle.putLong("specId", activityProduct.getSpecId());
        navigateTo(ProductDetailActivity.class, bundle);
    }

    /**
     * Pull-to-refresh callback; it re-sends the same preview request.
     */
    @Override
    public void a(j refreshLayout) {
        requestOrderInfo();
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        // If the preview fails, the screen has nothing to show, so it toasts and leaves. If the
        // submit fails, it only toasts, so the user can try again.
        switch (requestCode) {
            case 97:
                dismissProgress();
                ToastUtils.show(this, message);
                this.onBackPressed();
                break;
            case 96:
                dismissProgress();
                ToastUtils.show(this, message);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts on RESULT_OK with a non-null "result" extra, which holds the chosen item as
        // JSON. Cancelled pickers leave the current address and coupon unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                if (result != null) {
                    switch (requestCode) {
                        // 选择收货地址
                        case 33:
                            Address address = JsonHelper.getInstance().fromJson(result, Address.class);
                            if (address != null) {
                                txvAddress.setText(address.getFullAddress());
                                txvReceiver.setText(address.getConsigneeName());
                                txvPhone.setText(address.getConsigneePhone());
                                addressId = address.getAddressId();
                            }
                            break;
                        // 选择优惠券
                        case 34:
                            AgencyCoupon agencyCoupon = JsonHelper.getInstance().fromJson(result, AgencyCoupon.class);
                            if (agencyCoupon != null) {
                                // Choosing a coupon replaces any earlier one, since couponId holds
                                // a single id.
                                couponId = agencyCoupon.getCouponId();
                                couponAmount = agencyCoupon.getMoney();
                                txvCouponPrice.setText(getString(R.string.cash_s, NumberUtils.format(couponAmount, 2, 4)));
                                // Called after couponAmount changes; onTotalChanged is where
                                // couponAmount enters the shown price.
                                adapter.notifyTotal();
                            }
                            break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_order, R.id.rel_address, R.id.lil_coupon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_order:
                List<CartRequest> cartRequestList = adapter.getOrderItems();
                // Items are checked before the address, so an empty order is reported even when no
                // address is chosen.
                if (Validator.isNull(cartRequestList)) {
                    ToastUtils.show(this, "订单数据不能为空");
                } else {
                    if (Validator.isNull(addressId)) {
                        ToastUtils.show(this, "请选择收货地址");
                    } else {
                        dismissProgress();
                        // The body is one CouponUsage with all cart items and a list of zero or
                        // one coupon id. The list stays empty when no coupon was picked.
                        List<CouponUsage> couponUsageList = new ArrayList<>();
                        CouponUsage couponUsage = new CouponUsage();
                        couponUsage.setProducts(cartRequestList);
                        List<Long> couponIds = new ArrayList<>();
                        if (couponId != null) {
                            couponIds.add(couponId);
                        }
                        couponUsage.setUserCouponIds(couponIds);
                        couponUsageList.add(couponUsage);
                        String url = ApiUrl.getApiUrl(96);
                        // Sends the order source, the JSON of the usage list and the chosen
                        // address id under request code 96.
                        JSONObject object = RequestParams.build(orderSource, JsonHelper.getInstance().toJson(couponUsageList), addressId);
                        RequestManager.getInstance(this).request(this, 96, url, object, this);
                    }
                }
                break;
            case R.id.imv_inc_head_left:
                this.onBackPressed();
                break;
            case R.id.rel_address:
                Bundle addressBundle = new Bundle();
                // Opens the address manager with "chose" set and request code 33, which
                // onActivityResult reads back as an Address.
                addressBundle.putBoolean("chose", true);
                startForResult(AddressManagerActivity.class, 33, addressBundle);
                break;
            case R.id.lil_coupon:
                Bundle couponBundle = new Bundle();
                // Opens the coupon picker with agencyId -1 and request code 34, which
                // onActivityResult reads back as an AgencyCoupon.
                couponBundle.putLong("agencyId", -1);
                startForResultWithAction(OtherActivity.class, 34, OptionCouponFragment.class.getName(), couponBundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Must follow setContentView, because binding looks up the views in the layout just set.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("确认订单");
        imvIncHeadRight.setVisibility(View.GONE);
        refreshView.b(false);
        refreshView.a(this);
        // Without extras, orderSource and orderProduct stay null and are sent that way in the
        // preview request. With extras but no orderSource entry, the source defaults to -1.
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            orderSource = BundleUtils.getInteger(bundle, "orderSource", -1);
            orderProduct = bundle.getString("orderProduct");
            boolean isGiftPackage = bundle.getBoolean("isGiftPackage", false);
            // For gift packages the coupon row is disabled, so no coupon can be picked and
            // couponId stays null.
            lilCoupon.setEnabled(!isGiftPackage);
        }
        adapter = new ConfirmOrderAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(2, -1));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shared by markLoaded and pull-to-refresh; the reply is handled under code 97 in onSuccess or
     * showMessage.
     */
    private void requestOrderInfo() {
        String url = ApiUrl.getApiUrl(97);
        JSONObject object = RequestParams.build(orderSource, orderProduct);
        RequestManager.getInstance(this).request(this, 97, url, object, this);
    }
}
