/*
 * Shows one mall order's details and lets the user act on it according to its status. onCreate
 * binds the views, reads orderId and orderNum from the extras and sets up the product list.
 * markLoaded and pull-to-refresh then send request 105, and its reply in onSuccess fills the time,
 * number, postage, price, address, product list and the two bottom buttons. The status kept in
 * orderStatus decides what those buttons do in onClick: cancel (103), confirm receipt (104), open
 * logistics, pay for result 25, or evaluate. Failures arrive in showMessage, and the scroll
 * listener fades the header's background in over the top banner.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.android.administrator.learningdrops.act.mall.order.adapter.MallOrderDetailListAdapter;
import com.android.administrator.learningdrops.act.mall.order.frg.OrderAlipayFragment;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.entity.OrderAddress;
import com.android.administrator.learningdrops.entity.OrderDetail;
import com.android.administrator.learningdrops.response.ContentDataResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.noscroll.FNestedScrollView;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class MallOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        MallOrderDetailListAdapter.OrderClickListener, FNestedScrollView.OnScrollListener,
        OnRefreshListener {

    @BindView(R.id.txv_detail_hint)
    TextView txvDetailHint;
    @BindView(R.id.imv_detail_img)
    ImageView imvDetailImg;
    @BindView(R.id.rel_new_head)
    RelativeLayout relNewHead;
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
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_order_number)
    TextView txvOrderNumber;
    @BindView(R.id.txv_delivery_method)
    TextView txvDeliveryMethod;
    @BindView(R.id.scroll_view)
    FNestedScrollView scrollView;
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
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_left_btn)
    TextView txvLeftBtn;
    @BindView(R.id.txv_right_btn)
    TextView txvRightBtn;
    @BindView(R.id.lil_bottom)
    LinearLayout lilBottom;


    /**
     * Holds the order's products; its items are replaced on each detail load.
     */
    private MallOrderDetailListAdapter listAdapter;
    /**
     * Both identifiers come from the extras and are sent with every request and navigation;
     * orderId stays null when there is no extras bundle.
     */
    private Long orderId;
    private String orderNum;
    /**
     * Status code from the last detail reply, or 14 after a confirmed receipt. Both button
     * handlers branch on it, and until a reply arrives it is 0.
     */
    private int orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        // Both headers get top padding to sit below the translucent status bar. relNewHead's
        // height, padding included, sets the fade distance in onScrollChanged.
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        StatusBarUtils.fitStatusBar(this, relNewHead);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("订单详情");
        imvIncHeadRight.setVisibility(View.GONE);
        // Starts fully transparent so the banner shows through; onScrollChanged raises the opacity
        // as the page scrolls.
        relIncHeadContent.setBackgroundColor(Color.TRANSPARENT);

        // Scroll events drive the header fade, and refresh events reload the detail.
        scrollView.setScrollViewListener(this);
        refreshView.b(false);
        refreshView.setOnRefreshListener(this);

        Bundle bundle = getExtraBundle();
        if(bundle != null){
            // Passes -1 as the fallback for a missing orderId extra; orderNum stays null if it is
            // not supplied.
            orderId = BundleUtils.getLong(bundle, "orderId", -1L);
            orderNum = bundle.getString("orderNum");
        }

        listAdapter = new MallOrderDetailListAdapter(this, this);
        // The list sits inside the nested scroll view, so its own nested scrolling is turned off
        // and the outer view scrolls the whole page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
    }


    /**
     * 加载订单详情
     */
    private void loadOrderDetail(){
        // Request code 105 selects both the endpoint and the branch of onSuccess or showMessage
        // that handles the reply. This activity is passed as the tag, which onDestroy uses to
        // cancel, and as the callback.
        String requestUrl = ApiUrl.getApiUrl(105);
        JSONObject jsonObject = RequestParams.orderDetailParams(orderId, orderNum);
        RequestManager.getInstance(this).addRequest(this, 105, requestUrl, jsonObject, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // The first load shows a blocking progress indicator; pull-to-refresh calls
        // loadOrderDetail without it.
        showEmptyProgress();
        loadOrderDetail();
    }

    @Override
    public void onSuccess(int requestCode, String body) {
        super.onSuccess(requestCode, body);
        switch (requestCode){
            case 105:
                //订单详情
                ContentDataResponse detailResponse = JsonHelper.getInstance().fromJson(body, ContentDataResponse.class);
                // Progress is dismissed before the null checks, so a null response or null data
                // still leaves the screen usable, just unchanged.
                dismissProgress();
                refreshView.g();
                if(detailResponse != null){
                    OrderDetail orderDetail = detailResponse.getData();
                    if(orderDetail != null){
                        OrderAddress orderAddress = orderDetail.getAddress();
                        txvTime.setText(DateUtils.formatMillis(orderDetail.getCreateTime(), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND));
                        txvOrderNumber.setText(orderDetail.getOrderNum());
                        // Postage of zero or less shows the free-shipping label. Otherwise, for
                        // example with postage 8, the formatted amount is put into the cash_s
                        // string.
                        String deliveryMethod = orderDetail.getPostage() <= 0?"免邮":
                            getString(R.string.cash_s, NumberUtils.format(orderDetail.getPostage(), 2, 4));
                        txvDeliveryMethod.setText("快递 " + deliveryMethod);
                        txvPrice.setText(getString(R.string.cash_s, NumberUtils.format(orderDetail.getRealAmount(), 2, 4)));

                        orderStatus = orderDetail.getStatus();
                        // These defaults apply to any status not listed below: the default image,
                        // an empty hint, and both buttons hidden because their labels stay empty.
                        int drawable = R.drawable.daifukuan_catu;
                        String msg = "";
                        String leftMsg = "";        //左边按钮文本
                        String rightMsg = "";       //右边按钮文本
                        // Maps each status to a hint, image and button labels: 0 cancelled, 10
                        // awaiting payment (cancel and pay), 11 awaiting shipment, 12 awaiting
                        // receipt (logistics and confirm), 13 success, and 14 complete (logistics
                        // and evaluate). Status 14 keeps the default image.
                        switch (orderStatus){
                            case 0:
                                msg = "订单已取消";
                                drawable = R.drawable.daifukuan_catu;
                                leftMsg = "查看物流";
                                break;

                            case 10:
                                msg = "等待买家付款";
                                drawable = R.drawable.daifukuan_catu;
                                leftMsg = "取消订单";
                                rightMsg = "付款";
                                break;

                            case 11:
                                msg = "等待商家发货";
                                drawable = R.drawable.daifahuo_catu;
                                leftMsg = "查看物流";
                                break;

                            case 12:
                                msg = "等待买家收货";
                                drawable = R.drawable.kuandiche;
                                leftMsg = "查看物流";
                                rightMsg = "确认收货";
                                break;

                            case 13:
                                msg = "交易成功";
                                drawable = R.drawable.jiaoyichenggong_catu;
                                leftMsg = "查看物流";
                                break;

                            case 14:
                                msg = "订单完成";
                                leftMsg = "查看物流";
                                rightMsg = "评价";
                                break;
                        }
                        txvDetailHint.setText(msg);
                        imvDetailImg.setImageResource(drawable);
                        // A button is shown only when its label is non-empty, so the labels chosen
                        // above also decide visibility.
                        txvLeftBtn.setVisibility(Validator.isEmpty(leftMsg)?View.GONE:View.VISIBLE);
                        txvRightBtn.setVisibility(Validator.isEmpty(rightMsg)?View.GONE:View.VISIBLE);
                        txvLeftBtn.setText(leftMsg);
                        txvRightBtn.setText(rightMsg);

                        // Without an address, the earlier address texts are left as they were.
                        if(orderAddress != null){
                            txvReceiver.setText(orderAddress.getReceiver());
                            txvPhone.setText(orderAddress.getPhone());
                            txvAddress.setText(orderAddress.getAddress());
                            txvPhone.setText(orderAddress.getPhone());
                        }

                        // Replaces the product list on every load, refreshes included.
                        listAdapter.setItems(orderDetail.getProductList());
                    }
                }
                break;

            case 103:
                //取消订单
                dismissProgress();
                // A successful cancel updates the hint and buttons in place instead of reloading
                // the detail.
                txvDetailHint.setText("订单已取消");
                txvLeftBtn.setText("再次购买");
                txvRightBtn.setVisibility(View.GONE);
                txvLeftBtn.setVisibility(View.VISIBLE);
                break;

            case 104:
                //确认收货
                dismissProgress();
                // Confirming receipt moves the local status to 14, so the right button now opens
                // the evaluation screen.
                orderStatus = 14;
                txvDetailHint.setText("交易成功");
                txvLeftBtn.setText("查看物流");
                txvRightBtn.setText("评价");
                txvRightBtn.setVisibility(View.VISIBLE);
                txvLeftBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onScrollChanged(FNestedScrollView scrollView, int x, int y,
                                 int oldx, int oldy) {
        // The fade distance is the banner height minus the header height. With a 400 px banner and
        // a 150 px header, h is 250, and scrolling to y = 125 gives an alpha of 255 * 0.5 = 127.
        // If h is zero or negative, any positive y takes the last branch, so the division is never
        // reached.
        int h = relNewHead.getHeight() - relIncHeadContent.getHeight();  //判断标题栏透明度的分界线
        if (y <= 0) {
            relIncHeadContent.setBackgroundColor(Color.TRANSPARENT);
        } else if (y < h) {
            int alpha = (int) (255 * ((float) y / h));
            relIncHeadContent.setBackgroundColor(Color.argb(alpha, 253, 150, 146));
        } else {
            // Past the fade distance, the header uses the opaque color resource.
            relIncHeadContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fd9692));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads the detail without the blocking progress indicator.
        loadOrderDetail();
    }

    /**
     * listener
     * 点击商品
     * 跳转至商品详情页
     */
    @Override
    public void onOrderClick(Long productId) {
        // A product counts as the gift package when its id equals the number stored in the
        // gift_package_product_id string. The Long is unboxed for the comparison, and a
        // non-numeric resource would throw NumberFormatException.
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        bundle.putBoolean("isGiftPackage", productId == Long.parseLong(getString(R.string.gift_package_product_id)));
        navigateTo(ProductDetailActivity.class, bundle);
    }

    @Override
    public void showMessage(int requestCode, String errorMessage) {
        super.showMessage(requestCode, errorMessage);
        switch (requestCode){
            case 105:
                //订单详情
                dismissProgress();
                ToastUtils.show(this, errorMessage);
                onBackPressed();
                break;

            case 103:
            case 104:
                //取消订单、确认收货
                dismissProgress();
                ToastUtils.show(this, errorMessage);
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // 25 is the request code passed when payment is opened in onClick. A successful
            // payment reloads the detail so the status and buttons match the paid order.
            case 25:
                if(resultCode == RESULT_OK){
                    //支付成功
                    showEmptyProgress();
                    loadOrderDetail();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_left_btn, R.id.txv_right_btn})
    public void onClick(View v) {
        String requestUrl;
        JSONObject jsonObject;
        Bundle bundle = null;
        // Set only by branches that navigate; the left-button case navigates after its inner
        // switch when target is non-null.
        Class target = null;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                //返回
                onBackPressed();
                break;

            case R.id.txv_left_btn:
                //左边按钮
                switch (orderStatus){
                    case 0:
                        //订单已取消
                        //查看物流
                    case 11:
                        //等待商家发货
                    case 12:
                        //等待买家收货
                    case 13:
                        //交易成功
                    case 14:
                        //订单完成
                        //查看物流
                        bundle = new Bundle();
                        bundle.putLong("orderId", orderId);
                        bundle.putString("orderNum", orderNum);
                        target = ViewLogisticsActivity.class;
                        break;

                    case 10:
                        //等待买家付款
                        //取消订单
                        showEmptyProgress();
                        requestUrl = ApiUrl.getApiUrl(103);
                        jsonObject = RequestParams.cancelOrderParams(orderId);
                        RequestManager.getInstance(this).addRequest(this, 103, requestUrl, jsonObject, this);
                        break;
                }
                if(target != null){
                    navigateTo(target, bundle);
                }
                break;

            case R.id.txv_right_btn:
                //右边按钮
                switch (orderStatus){
                    case 10:
                        //等待买家付款
                        //支付
                        bundle = new Bundle();
                        bundle.putInt("orderType", 0);
                        bundle.putLong("orderId", orderId);
                        bundle.putBoolean("isForResult", true);
                        // Opens the payment activity with the OrderAlipayFragment class name as
                        // the action and request code 25, so the result returns to
                        // onActivityResult. orderType 0 and isForResult travel in the bundle.
                        startForResultWithAction(WXPayEntryActivity.class, 25, OrderAlipayFragment.class.getName(), bundle);
                        break;

                    case 12:
                        //等待买家收货
                        //确认收货
                        showEmptyProgress();
                        requestUrl = ApiUrl.getApiUrl(104);
                        jsonObject = RequestParams.confirmReceiptParams(orderId);
                        RequestManager.getInstance(this).addRequest(this, 104, requestUrl, jsonObject, this);
                        break;

                    case 14:
                        //订单完成
                        //评价
                        bundle = new Bundle();
                        bundle.putLong("orderId", orderId);
                        navigateTo(MallOrderEvaluateActivity.class, bundle);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending requests tagged with this activity before teardown, so no callback reaches
        // the views afterwards.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
