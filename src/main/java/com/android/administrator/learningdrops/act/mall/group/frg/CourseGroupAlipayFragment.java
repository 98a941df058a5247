/*
 * Confirms and pays for a group course order. markLoaded requests an order preview (type 43),
 * which fills the product, price, coupon, balance and payment options. The pay button creates the
 * order (44), or pays it (67) once orderId is known. After creation, status 10 goes straight to
 * the result page and status 0 sends the pay request, whose reply in onLoginResponse either
 * finishes a balance payment or hands off to the WeChat SDK or AliPayHelper. Those callbacks end
 * in handlePaySuccess. The payable amount is recomputed in several places as orderPrice minus
 * couponAmount while imvUsedCoupon is selected, never below 0.
 */
package com.android.administrator.learningdrops.act.mall.group.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.pay.AliPayHelper;
import com.android.administrator.learningdrops.pay.PayCallback;
import com.android.administrator.learningdrops.act.coupon.frg.OptionCouponFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.adapter.PaymentAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.Coupon;
import com.android.administrator.learningdrops.model.AgencyCoupon;
import com.android.administrator.learningdrops.model.StatusInfo;
import com.android.administrator.learningdrops.model.PayOption;
import com.android.administrator.learningdrops.model.PayResult;
import com.android.administrator.learningdrops.model.OrderCommodity;
import com.android.administrator.learningdrops.model.response.OrderInfoPayload;
import com.android.administrator.learningdrops.model.response.OrderResponse;
import com.android.administrator.learningdrops.model.response.PayRequest;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.learningdrops.wxapi.WxPayCallback;
import com.android.administrator.learningdrops.wxapi.WxPayInfo;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 支付订单界面
 *
 */
public class CourseGroupAlipayFragment extends BaseFragment implements View.OnClickListener, PayCallback, WxPayCallback {
    Unbinder binder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.imv_course_img)
    ImageView imvCourseImg;
    @BindView(R.id.txv_agency_name)
    TextView txvAgencyName;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_order_num)
    TextView txvOrderNum;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txv_course_name)
    TextView txvCourseName;
    @BindView(R.id.txv_cash_coupon)
    TextView txvCashCoupon;
    @BindView(R.id.txv_order_total_amount)
    TextView txvOrderTotalAmount;
    @BindView(R.id.imv_used_coupon)
    ImageView imvUsedCoupon;
    private PaymentAdapter paymentAdapter;
    /**
     * Prices come from the preview and the coupon picker; balance is the account balance used for
     * the balance-payment check.
     */
    private double orderPrice, couponAmount, balance;
    /**
     * Only the value 1 lets balance payment go ahead; any other value shows balanceHint instead.
     */
    private int balanceType;
    private String balanceHint;
    /**
     * 代理商ID
     */
    private Long agencyId;
    /**
     * 课程ID
     */
    private Long courseId;
    /**
     * 拼团号
     */
    private Long groupNum;
    /**
     * 优惠券ID
     */
    private Long couponId;
    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * Options 1, 2 and 3 are always listed, and 5 only when offline payment is allowed. Later code
     * relies on these ids: 3 triggers the balance check and 5 selects the offline result page.
     */
    private List<PayOption> buildPaymentMethods(boolean isOffLinePay) {
        List<PayOption> options = new ArrayList<>();
        options.add(new PayOption(Integer.valueOf(1), R.string.we_chat, R.mipmap.weixinzhifu));
        options.add(new PayOption(Integer.valueOf(2), R.string.alipay, R.mipmap.zhifubaozhifu));
        options.add(new PayOption(Integer.valueOf(3), R.string.balance_payment, R.mipmap.yuezhifu));
        if (isOffLinePay) {
            options.add(new PayOption(Integer.valueOf(5), R.string.under_line_payment, R.mipmap.xiangxiaxhifu));
        }
        return options;
    }

    /**
     * A pay type of 5 leads to the success page with the amount; any other value, including null,
     * opens the group detail for orderId. That branch relies on orderId having been set by the
     * create-order response.
     */
    private void openPaymentResult(Integer paying_type, double realPrice) {
        Bundle bundle = new Bundle();
        if (paying_type != null && paying_type.intValue() == 5) {
            bundle.putString("title", "拼团支付");
            bundle.putString("hint", "线下付款待确认");
            bundle.putString("reply", getString(R.string.successful_payment_amount_of_money, NumberUtils.format(realPrice, 2, 4)));
            startPageWithTagAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
        } else {
            bundle.putLong("orderId", orderId);
            startPageAndFinish(CourseGroupDetailActivity.class, bundle, true);
        }
    }

    /**
     * Passes null as the pay type, so a completed online payment always lands on the group detail
     * page.
     */
    private void handlePaySuccess() {
        double realPrice = imvUsedCoupon.isSelected() ? orderPrice - couponAmount : orderPrice;
        openPaymentResult(null, realPrice < 0 ? 0 : realPrice);
    }

    /**
     * Shows progress and requests the order preview for this course and group; its result arrives
     * as type 43.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showDefaultProgress();
        String url = ApiUrl.getApiUrl(43);
        JSONObject params = RequestParams.previewParams(UserPrefs.getUserId(getContext()), courseId, Integer.valueOf(0), null, Integer.valueOf(1), Integer.valueOf(1), groupNum);
        RequestManager.getInstance(getContext()).request(this, Integer.valueOf(43), url, params, this);
    }

    @Override
    public void onSuccess(int requestType, String result) {
        super.onSuccess(requestType, result);
        switch (requestType) {
            case 43:
                // Order preview response: it fills payment options, product, coupon and balance.
                OrderInfoPayload orderInfoPayload = JsonHelper.getInstance().fromJson(result, OrderInfoPayload.class);
                dismissProgress();
                if (orderInfoPayload != null) {
                    // The offline option is added only when the preview's offline flag is exactly
                    // 1.
                    paymentAdapter.setItems(buildPaymentMethods(orderInfoPayload.getOfflinePay() == 1));
                    // 产品信息
                    OrderCommodity commodity = orderInfoPayload.getCommodity();
                    Coupon coupon = orderInfoPayload.getCoupon();
                    // The largest coupon is remembered but not marked as used, so the total below
                    // excludes it unless the coupon toggle is already selected.
                    if (coupon != null) {
                        couponAmount = coupon.getMaxFaceValue();
                        couponId = coupon.getMaxFaceValueCouponId();
                    }
                    if (commodity != null) {
                        txvCurriculumName.setText(getString(R.string.money_icon_num, String.valueOf(commodity.getPrice())));
                        txvOrderNum.setText("x1");
                        txvAgencyName.setText(commodity.getBusiness());
                        txvCourseName.setText(commodity.getCommodityName());
                        // Stored so that toggling or picking a coupon can recompute the total
                        // without a new request.
                        orderPrice = commodity.getTotalPrice();
                        // For example, a total of 199 with a selected coupon of 20 shows 179; a
                        // negative result shows 0.
                        double realPayPrice = imvUsedCoupon.isSelected() ? orderPrice - couponAmount : orderPrice;
                        // Needed by the coupon picker, which receives it as an argument.
                        agencyId = commodity.getAgencyId();
                        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, NumberUtils.format(realPayPrice < 0 ? 0 : realPayPrice, 2, 4)));
                        // 显示商品图片
                        ImageLoader2.with(this).load(commodity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvCourseImg);
                    }

                    // Balance, status and hint are kept for the check made when the user chooses
                    // balance payment.
                    StatusInfo over = orderInfoPayload.getAccount();
                    if (over != null) {
                        balance = over.getOver();
                        balanceType = over.getStatus();
                        balanceHint = over.getOddMsg();
                    }
                }
                break;
            // Create-order response.
            case 44:
                OrderResponse orderResponse = JsonHelper.getInstance().fromJson(result, OrderResponse.class);
                if (orderResponse != null) {
                    PayResult order = orderResponse.getOrder();
                    if (order != null) {
                        // Once set, later presses of the pay button pay this order (67) instead of
                        // creating another one.
                        orderId = order.getOrderId();
                        txvIncHeadCenterTitle.setText(R.string.order_pay);
                        int orderState = order.getStatus();// 0 待支付，10 支付完成
                        int payType = order.getPayMethod();
                        if (orderState == 10) {// 支付完成 进入支付成功页面
                            dismissProgress();
                            // The order was already paid, so the result page uses the server's pay
                            // method and real price.
                            openPaymentResult(payType, order.getRealPrice());
                        } else if (orderState == 0) {
                            String payUrl = ApiUrl.getApiUrl(67);
                            JSONObject payParams = RequestParams.payOrderParams(order.getOrderId(), payType);
                            // Progress stays visible here; the pay reply in onLoginResponse
                            // dismisses it.
                            RequestManager.getInstance(getContext()).addRequest(this, Integer.valueOf(67), payUrl, payParams, this);
                        } else {
                            dismissProgress();
                            ToastUtils.show(getContext(), orderResponse.getMessage());
                        }
                    } else {
                        dismissProgress();
                        ToastUtils.show(getContext(), orderResponse.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onWxResult(BaseResp resp) {
        // Only responses of type 5 are handled. errCode -2 shows the abandoned-payment toast, and
        // any other failure shows errStr or, if that is empty, the numeric code.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case 0:// 支付成功
                    handlePaySuccess();
                    break;
                case -2:
                    ToastUtils.show(getContext(), "已放弃支付");
                    break;
                default:
                    ToastUtils.show(getContext(), Validator.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr);
                    break;
            }
        }
    }


    @Override
    public void onLoginResponse(Object tag, JSONObject response) {
        // The tag is the Integer passed with the pay request, so 67 identifies the pay reply; all
        // other tags go to the base class.
        if ((int) tag == 67) {
            PayRequest payRequest = JsonHelper.getInstance().fromJson(response.toString(), PayRequest.class);
            dismissProgress();
            if (payRequest != null) {
                int code = payRequest.getCode();
                // Code 0 means the server completed the payment, code 2 hands off to a third-party
                // payment, and any other code shows the server message.
                if (code == 0) {// 成功余额支付
                    handlePaySuccess();
                } else if (code == 2) {// 启动三方支付
                    int paymentMethod = payRequest.getPayMethod();
                    // Method 1 goes through the WeChat SDK and method 2 through AliPayHelper;
                    // their results return through onWxResult and onAlipaySuccess.
                    if (paymentMethod == 1) {
                        WxPayInfo info = payRequest.getWeixinRequest();
                        if (info != null) {
                            WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
                            // If the payment is not supported, nothing further happens; the
                            // progress indicator was already dismissed above.
                            if (wxApiManager.checkPaySupport(getContext())) {
                                wxApiManager.sendPayRequest(info);
                            }
                        }
                    } else if (paymentMethod == 2) {
                        AliPayHelper.getInstance().pay(getActivity(), payRequest.getAlipayRequest(), this);
                    }
                } else {
                    ToastUtils.show(getContext(), payRequest.getMessage());
                }
            }
        } else {
            super.onLoginResponse(tag, response);
        }
    }

    @Override
    public void onAlipayFailed(String message) {

    }

    /**
     * A failed preview closes the screen because there is nothing to pay. Failures of create or
     * pay only hide progress, so the user can press pay again.
     */
    @Override
    public void showMessage(int requestType, String message) {
        super.showMessage(requestType, message);
        switch (requestType) {
            case 43:
                dismissProgress();
                closeSelf();
                break;
            case 44:
            case 67:
                dismissProgress();
                break;
        }
    }

    @Override
    public void onAlipaySuccess() {
        handlePaySuccess();
    }


    /**
     * Sets up the header and shows zero totals until the preview arrives, then reads courseId and
     * groupNum for markLoaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("确认拼团订单");
        imvIncHeadRight.setVisibility(View.GONE);
        // Replaces the title set two lines above, so the resource string is the one shown.
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvCashCoupon.setText(getString(R.string.ccash_coupon, "0"));
        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, "0"));
        paymentAdapter = new PaymentAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.addItemDecoration(new LinearDividerDecoration(1, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
        recycleView.setAdapter(paymentAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseId = BundleUtils.getLong(arguments, "courseId", -1L);
            groupNum = BundleUtils.getLong(arguments, "groupNum", -1L);
        }
    }


    /**
     * Request code 23 matches the coupon picker started from onClick. The picked coupon replaces
     * the preview's coupon, is marked as used, and the total is recomputed. For example, an order
     * of 50 with a coupon of 60 gives -10, which is shown as 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            if (result != null) {
                if (requestCode == 23) {
                    AgencyCoupon coupon = JsonHelper.getInstance().fromJson(result, AgencyCoupon.class);
                    if (coupon != null) {
                        couponId = coupon.getCouponId();
                        imvUsedCoupon.setSelected(true);
                        couponAmount = coupon.getMoney();
                        txvCashCoupon.setText(getString(R.string.cash_s, NumberUtils.format(couponAmount, 2, 4)));
                        double realPrice = orderPrice - couponAmount;
                        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, NumberUtils.format(realPrice < 0 ? 0 : realPrice, 2, 4)));
                    }
                }
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_cash_coupon, R.id.txv_alipay, R.id.imv_used_coupon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.txv_cash_coupon:
                Bundle bundle = new Bundle();
                bundle.putLong("agencyId", agencyId);
                // Opens the coupon picker for this agency; the result returns through
                // onActivityResult with request code 23.
                startPageForResultWithTag(LoginActivity.class, 23, OptionCouponFragment.class.getName(), bundle);
                break;
            case R.id.imv_used_coupon:
                // Toggles whether the coupon is used and refreshes the total. For example, an
                // order of 120 with a coupon of 30 shows 90 when selected and 120 when not.
                v.setSelected(!v.isSelected());
                double realPrice = v.isSelected() ? orderPrice - couponAmount : orderPrice;
                if (realPrice < 0) {
                    realPrice = 0;
                }
                txvOrderTotalAmount.setText(getString(R.string.order_total_amount, NumberUtils.format(realPrice, 2, 4)));
                break;
            case R.id.txv_alipay:
                int payType = paymentAdapter.getSelectedId();
                // Balance payment is checked on the device first: the status must allow it and the
                // balance must cover the payable amount. For example, a balance of 100 against 120
                // minus a selected 30 coupon gives 90, so payment goes ahead.
                if (payType == 3) {
                    if (balanceType != 1) {
                        ToastUtils.show(getContext(), balanceHint);
                        return;
                    }
                    double real = imvUsedCoupon.isSelected() ? orderPrice - couponAmount : orderPrice;
                    if (real < 0) {
                        real = 0;
                    }
                    if (balance < real) {
                        ToastUtils.show(getContext(), "余额不足,请充值");
                        return;
                    }
                }
                showDefaultProgress();
                int mRequestType;
                String url;
                JSONObject params;
                // orderId is non-null only after an earlier create-order succeeded with status 0,
                // so a retry pays that order instead of creating a duplicate.
                if (orderId != null) {
                    mRequestType = 67;
                    url = ApiUrl.getApiUrl(67);
                    params = RequestParams.payOrderParams(orderId, payType);
                } else {
                    mRequestType = 44;
                    url = ApiUrl.getApiUrl(44);
                    // The coupon id is sent only while the coupon toggle is selected, matching the
                    // total shown on screen.
                    params = RequestParams.createOrderParams(UserPrefs.getUserId(getContext()), courseId, 0, null,
                            imvUsedCoupon.isSelected() ? couponId : null, payType, Integer.valueOf(1), Integer.valueOf(1), null);
                }
                RequestManager.getInstance(getContext()).addRequest(this, Integer.valueOf(mRequestType), url, params, this);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_course_group_alipay, container, false);
        binder = ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are unbound, so late responses cannot
        // write to views that are already cleared.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }
}
