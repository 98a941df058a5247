/*
 * Shows an order confirmation screen for buying a course or class: it loads the order details,
 * lets the user choose a coupon and a pay option, creates the order, then runs the payment.
 * markLoaded sends request 43 using the arguments stored in onActivityCreated, and onSuccess fills
 * the views and keeps the amount, coupon, balance and account-status state. Pressing pay sends
 * request 44 to create the order, or request 67 if an order id already exists. A created order
 * either opens a result page at once or chains into request 67. The response to request 67,
 * handled in onLoginResponse, either finishes at once or hands off to WeChat or Alipay, whose
 * callbacks end in showPaySuccess.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.pay.AliPayHelper;
import com.android.administrator.learningdrops.pay.PayCallback;
import com.android.administrator.learningdrops.ImageLoader2;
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
import com.android.administrator.learningdrops.model.OrderCommodity;
import com.android.administrator.learningdrops.model.PayOption;
import com.android.administrator.learningdrops.model.PayResult;
import com.android.administrator.learningdrops.model.AgencyCoupon;
import com.android.administrator.learningdrops.model.StatusInfo;
import com.android.administrator.learningdrops.model.response.OrderInfoPayload;
import com.android.administrator.learningdrops.model.response.OrderResponse;
import com.android.administrator.learningdrops.model.response.PayRequest;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.learningdrops.wxapi.WxPayCallback;
import com.android.administrator.learningdrops.wxapi.WxPayInfo;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程确认订单页面
 */
public class OrderConfirmFragment extends BaseFragment implements View.OnClickListener, PayCallback, WxPayCallback {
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
    @BindView(R.id.txv_curriculum)
    TextView txvCurriculum;
    @BindView(R.id.imv_curriculum_picture)
    ImageView imvCurriculumPicture;
    @BindView(R.id.txv_mechanism_name)
    TextView txvMechanismName;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_order_um)
    TextView txvOrderUm;
    @BindView(R.id.txv_ccash_coupon)
    TextView txvCcashCoupon;
    @BindView(R.id.recycle_view_option)
    RecyclerView recycleViewOption;
    @BindView(R.id.txv_order_total_amount)
    TextView txvOrderTotalAmount;
    @BindView(R.id.txv_immediate_payment)
    TextView txvImmediatePayment;
    @BindView(R.id.imv_used_coupon)
    ImageView imvUsedCoupon;
    /**
     * 机构ID
     */
    private Long agencyId;
    /**
     * 需要购买的课程或直辅班规格的ID
     */
    private Long commodityId;
    /**
     * 类型0课程，1 直辅班
     */
    private int type;
    /**
     * 课程规格ID
     */
    private Integer formatId;
    /**
     * 购买的课程或者直辅班数量
     */
    private int commodityNum = 0;

    /**
     * Commodity total price taken from the request 43 response. Each place that shows or checks
     * the payable amount subtracts the coupon from this value and never writes the result back.
     */
    private double orderAmount;
    /**
     * Coupon face value, taken from the server's largest coupon or from the coupon picked on the
     * coupon page. It stays 0 until one of those arrives, and it is kept even while the coupon
     * toggle is off.
     */
    private double couponAmount;
    /**
     * Sent with the order-creation request only while imvUsedCoupon is selected.
     */
    private Long couponId;
    /**
     * Null until a request 44 response returns an order. Once it is set, later pay presses skip
     * order creation and send request 67 for this same order.
     */
    private Long orderId;
    /**
     * Account balance from the order info, compared with the payable amount before pay option 3 is
     * allowed.
     */
    private double balance;
    /**
     * Account status from the order info, not the chosen pay option. Pay option 3 goes ahead only
     * when this equals 1; the local payMode inside onClick is a different value, the selected
     * option id.
     */
    private int payMode;
    /**
     * Message shown as a toast when pay option 3 is refused because the account status is not 1.
     */
    private String balanceHint;

    /**
     * 0 不是群开课程的订单详情
     * 1 群开课程的订单详情
     */
    private int groupOrder;

    /**
     * 如果是群开课程的订单详情，需要将群开课程组号传给后台
     */
    private Long groupNum;

    /**
     * Holds the pay options built by buildPayOptions; its selected id is sent to the server as the
     * pay method.
     */
    private PaymentAdapter optionAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView after pending
     * requests are cancelled.
     */
    Unbinder binder;

    /**
     * The option ids are the pay method codes sent to the server. 1 and 2 launch WeChat and Alipay
     * in onLoginResponse, and 5 is treated as offline payment. The offline option is added only
     * when the server allows it.
     */
    private List<PayOption> buildPayOptions(boolean hasLine) {
        List<PayOption> payOptionList = new ArrayList<>();
        payOptionList.add(new PayOption(1, R.string.we_chat, R.mipmap.weixinzhifu));
        payOptionList.add(new PayOption(2, R.string.alipay, R.mipmap.zhifubaozhifu));
        payOptionList.add(new PayOption(3, R.string.balance_payment, R.mipmap.yuezhifu));
        // hasLine comes from offlinePay == 1 in the request 43 response, so the option list has
        // three or four entries.
        if (hasLine)
            payOptionList.add(new PayOption(5, R.string.under_line_payment, R.mipmap.xiangxiaxhifu));
        return payOptionList;
    }

    /**
     * Chooses where to go after a payment. Pay mode 5 shows the success page with a
     * pending-confirmation hint. Otherwise, a group order (groupOrder 1) opens the group detail
     * page keyed by orderId, and any other order shows the success page with a completed hint. The
     * amount is formatted into the reply text with NumberUtils.format(payMoney, 2, 4).
     */
    private void openPaySuccessPage(Integer payMode, double payMoney) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "订单支付");
        bundle.putString("reply", getString(R.string.successful_payment_amount_of_money, NumberUtils.format(payMoney, 2, 4)));
        // Checking for null first matters because showPaySuccess passes null, and comparing a null
        // Integer with 5 would unbox it and throw.
        if (payMode != null && payMode == 5)
            bundle.putString("hint", "线下付款待确认");
        else {
            if (groupOrder == 1) {
                // Relies on orderId having been set by the request 44 response before any payment
                // could complete.
                bundle.putLong("orderId", orderId);
                startPageAndFinish(CourseGroupDetailActivity.class, bundle, true);
                // Returning here skips the success-page start below; the group detail page
                // replaces this screen instead.
                return;
            }
            bundle.putString("hint", "订单支付完成");
        }
        startPageWithTagAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
    }

    /**
     * Works out the paid amount locally from the current state: orderAmount minus couponAmount
     * while the coupon toggle is selected, otherwise orderAmount, never below 0. For example, 50
     * with a 10 coupon selected gives 40, and 20 with a 30 coupon gives 0.
     */
    private void showPaySuccess() {
        double payMoney;
        if (imvUsedCoupon.isSelected()) {
            payMoney = orderAmount - couponAmount;
        } else
            payMoney = orderAmount;
        if (payMoney < 0)
            payMoney = 0.0;
        // Passing null as the pay mode means this path never shows the offline-pending hint.
        openPaySuccessPage(null, payMoney);
    }

    /**
     * Runs the first load: it shows the progress indicator and sends request 43 with the user id,
     * commodity, type, format, quantity and group fields stored by onActivityCreated.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showDefaultProgress();
        String apiUrl = ApiUrl.getApiUrl(43);
        JSONObject params = RequestParams.buildOrderParams(UserPrefs.getUserId(getContext()), commodityId,
                type, formatId, commodityNum, groupOrder, groupNum);
        RequestManager.getInstance(getContext()).request(this, 43, apiUrl, params, this);
    }

    /**
     * Dispatches on requestCode. Request 43 fills the page, and request 44 handles the created
     * order. For request 44, the progress indicator stays up whenever request 67 is chained.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 43:
                OrderInfoPayload infoPayload = JsonHelper.getInstance().fromJson(result, OrderInfoPayload.class);
                dismissProgress();
                if (infoPayload != null) {
                    // Replaces the adapter's items on each response, so the offline option appears
                    // only when the server reports offlinePay as 1.
                    optionAdapter.setItems(buildPayOptions(infoPayload.getOfflinePay() == 1));
                    Coupon coupon = infoPayload.getCoupon();
                    // A server-proposed coupon preselects the toggle. If the coupon is null,
                    // couponAmount and couponId keep their current values.
                    if (coupon != null) {
                        couponAmount = coupon.getMaxFaceValue();
                        couponId = coupon.getMaxFaceValueCouponId();
                        txvCcashCoupon.setText(getString(R.string.ccash_coupon, NumberUtils.format(couponAmount, 2, 4)));
                        imvUsedCoupon.setSelected(true);
                    }
                    OrderCommodity commodity = infoPayload.getCommodity();
                    if (commodity != null) {
                        txvCurriculumName.setText(getString(R.string.money_icon_num, String.valueOf(commodity.getPrice())));
                        // The quantity shown comes from the fragment arguments, not from the
                        // response.
                        txvOrderUm.setText("x" + commodityNum);
                        // Type 0 shows the business and commodity name and records agencyId, which
                        // the coupon click needs for type 0. Type 1 shows the commodity and format
                        // names. Any other type leaves these texts unchanged.
                        if (commodity.getCommodityType() == 0) {
                            txvCurriculum.setText(commodity.getBusiness());
                            txvMechanismName.setText(commodity.getCommodityName());
                            agencyId = commodity.getAgencyId();
                        } else if (commodity.getCommodityType() == 1) {
                            txvCurriculum.setText(commodity.getCommodityName());
                            txvMechanismName.setText(commodity.getFormatName());
                        }
                        orderAmount = commodity.getTotalPrice();
                        // This total subtracts couponAmount without checking the toggle. For
                        // example, 200 - 30 gives 170, and 20 - 30 is clamped to 0.
                        double orderPrice = orderAmount - couponAmount;
                        if (orderPrice < 0)
                            orderPrice = 0.0;
                        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, NumberUtils.format(orderPrice, 2, 4)));
                        // Overwrites the format id from the arguments with the server's value, and
                        // the later order-creation request sends it.
                        formatId = commodity.getFormatId();
                        ImageLoader2.with(this).load(commodity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvCurriculumPicture);
                    }
                    // Without this block, balance, payMode and balanceHint keep their defaults (0,
                    // 0 and null), so pay option 3 is refused because payMode is not 1.
                    StatusInfo account = infoPayload.getAccount();
                    if (account != null) {
                        balance = account.getOver();
                        payMode = account.getStatus();
                        balanceHint = account.getOddMsg();
                    }
                }
                break;
            case 44:
                OrderResponse response = JsonHelper.getInstance().fromJson(result, OrderResponse.class);
                if (response != null) {
                    PayResult payResult = response.getOrder();
                    if (payResult != null) {
                        // Storing the id makes a later pay press send request 67 for this order
                        // instead of creating another one.
                        orderId = payResult.getOrderId();
                        txvIncHeadCenterTitle.setText(R.string.order_pay);
                        int orderStatus = payResult.getStatus();
                        int payMethod = payResult.getPayMethod();
                        // Status 10 goes straight to the result page, using the server's pay
                        // method and real price. Status 0 chains request 67 with the same pay
                        // method. Any other status, or a missing order or response, only dismisses
                        // the progress indicator.
                        if (orderStatus == 10) {
                            dismissProgress();
                            openPaySuccessPage(payMethod, payResult.getRealPrice());
                        } else if (orderStatus == 0) {
                            String apiUrl = ApiUrl.getApiUrl(67);
                            JSONObject params = RequestParams.buildPayParams(orderId, payMethod);
                            RequestManager.getInstance(getContext()).addRequest(this, 67, apiUrl, params, this);
                        } else
                            dismissProgress();
                    } else
                        dismissProgress();
                } else
                    dismissProgress();
                break;
        }
    }

    /**
     * 微信支付回调
     */
    @Override
    public void onWxResult(BaseResp baseResp) {
        // Only responses whose type is 5 are handled; any other response type is ignored.
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://支付成功
                    showPaySuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://支付取消
                    ToastUtils.show(getContext(), "已放弃支付");
                    break;
                default://支付失败
                    // Shows the SDK error text, or the error code when that text is empty.
                    ToastUtils.show(getContext(), Validator.isEmpty(baseResp.errStr) ? "错误code: " + baseResp.errCode : baseResp.errStr);
                    break;
            }
        }
    }

    @Override
    public void onLoginResponse(Object tag, JSONObject json) {
        switch ((Integer) tag) {
            case 67:
                PayRequest payRequest = JsonHelper.getInstance().fromJson(json.toString(), PayRequest.class);
                dismissProgress();
                if (payRequest != null) {
                    if (payRequest.getCode() == 0) {
                        showPaySuccess();
                    } else if (payRequest.getCode() == 2) {
                        if (payRequest.getPayMethod().intValue() == 1) {
                            WxPayInfo weixinRequest = payRequest.getWeixinRequest();
                            if (weixinRequest != null) {
                                WxApiManager apiManager = WxApiManager.getInstance(getContext());
                                // When WeChat pay is not supported, nothing is sent and no message
                                // is shown; the progress indicator has already been dismissed.
                                if (apiManager.checkPaySupport(getContext())) {
                                    apiManager.sendPayRequest(weixinRequest);
                                }
                            }
                        } else if (payRequest.getPayMethod().intValue() == 2) {
                            // Passing this as the callback means the outcome arrives in
                            // onAlipaySuccess or onAlipayFailed.
                            AliPayHelper.getInstance().pay(getActivity(), payRequest.getAlipayRequest(), this);
                        }
                    } else {
                        ToastUtils.show(getContext(), payRequest.getMessage());
                    }
                }
                break;
            default:
                super.onLoginResponse(tag, json);
                break;
        }
    }

    /**
     * Ignores failedInfo and always shows a fixed failure toast.
     */
    @Override
    public void onAlipayFailed(String failedInfo) {
        ToastUtils.show(getContext(), "支付失败");
    }

    /**
     * When the base class reports a message for request 43, the page closes, since it has nothing
     * to show. For requests 44 and 67, only the progress indicator is dismissed, so the user can
     * press pay again.
     */
    @Override
    public void showMessage(int requestCode, String result) {
        super.showMessage(requestCode, result);
        switch (requestCode) {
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
        showPaySuccess();
    }

    /**
     * Sets the header and placeholder amounts, installs the pay-option list, and stores the
     * arguments that markLoaded and the order-creation request read.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvCcashCoupon.setText(getString(R.string.ccash_coupon, "0"));
        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, "3999"));

        optionAdapter = new PaymentAdapter();
        recycleViewOption.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewOption.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
        recycleViewOption.setAdapter(optionAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments default to -1 for the commodity, group number and format id, and
            // to 0 for type, quantity and the group flag. If there is no argument bundle at all,
            // the fields keep their initial null and 0 values.
            commodityId = BundleUtils.getLong(arguments, "commodityId", -1L);
            type = arguments.getInt("type", 0);
            commodityNum = arguments.getInt("commodityNum", 0);
            groupNum = BundleUtils.getLong(arguments, "groupNum", -1L);
            groupOrder = arguments.getInt("groupOrder", 0);
            formatId = BundleUtils.getInteger(getArguments(), "formatId", -1);
        }
    }

    /**
     * Handles the coupon page's result for request code 1314. It parses an AgencyCoupon from the
     * "result" extra, selects the toggle, replaces couponId and couponAmount, and refreshes the
     * total. A non-OK result, missing data or an empty string leaves the current coupon unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1314: 选择优惠券返回
        if (resultCode == Activity.RESULT_OK && requestCode == 1314 && data != null) {
            String result = data.getStringExtra("result");
            if (Validator.isNotEmpty(result)) {
                AgencyCoupon agencyCoupon = JsonHelper.getInstance().fromJson(result, AgencyCoupon.class);
                if (agencyCoupon != null) {
                    couponId = agencyCoupon.getCouponId();
                    imvUsedCoupon.setSelected(true);
                    couponAmount = agencyCoupon.getMoney();
                    txvCcashCoupon.setText(getString(R.string.ccash_coupon, String.valueOf(couponAmount)));
                    double orderPrice = orderAmount - couponAmount;
                    if (orderPrice < 0)
                        orderPrice = 0.0;
                    txvOrderTotalAmount.setText(getString(R.string.order_total_amount, NumberUtils.format(orderPrice, 2, 4)));
                }
            }
        }
    }

    /**
     * One handler for the four clickable views, reached through the listeners set in
     * OrderConfirmFragment_ViewBinding.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_ccash_coupon, R.id.imv_used_coupon, R.id.txv_immediate_payment})
    public void onClick(View v) {
        double orderPrice;
        double couponPrice;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.txv_ccash_coupon:
                // For type 0, the coupon page opens only after the order info has supplied
                // agencyId. Type 1 sends 0 as the agency id.
                if (type != 1 && agencyId == null)
                    break;
                Bundle bundle = new Bundle();
                bundle.putLong("agencyId", type == 1 ? 0 : agencyId);
                // The coupon page's answer comes back through onActivityResult under request code
                // 1314.
                startPageForResultWithTag(LoginActivity.class, 1314, OptionCouponFragment.class.getName(), bundle);
                break;
            case R.id.txv_immediate_payment:
                // This local payMode hides the field of the same name: it is the selected option
                // id, not the account status.
                int payMode = optionAdapter.getSelectedId();
                // 3: 余额支付
                if (payMode == 3) {
                    // this.payMode is the account status. For example, a balance of 30 against an
                    // order of 50 with a selected 10 coupon leaves 40 to pay, so the
                    // insufficient-balance toast is shown.
                    if (this.payMode != 1) {
                        ToastUtils.show(getContext(), balanceHint);
                        return;
                    }
                    if (imvUsedCoupon.isSelected())
                        orderPrice = orderAmount - couponAmount;
                    else
                        orderPrice = orderAmount;
                    if (orderPrice < 0)
                        orderPrice = 0.0;
                    if (balance < orderPrice) {
                        ToastUtils.show(getContext(), "余额不足,请充值");
                        return;
                    }
                }
                // The response handlers for requests 44 and 67, or showMessage, dismiss this
                // progress indicator.
                showDefaultProgress();
                if (orderId != null) {
                    String apiUrl = ApiUrl.getApiUrl(67);
                    JSONObject params = RequestParams.buildPayParams(orderId, payMode);
                    RequestManager.getInstance(getContext()).addRequest(this, 67, apiUrl, params, this);
                } else {
                    // The coupon id is sent only while the toggle is selected; otherwise null is
                    // sent.
                    String apiUrl = ApiUrl.getApiUrl(44);
                    JSONObject params = RequestParams.buildPaymentParams(UserPrefs.getUserId(getContext()), commodityId,
                            type, formatId, imvUsedCoupon.isSelected() ? couponId : null, payMode, commodityNum, groupOrder, groupNum);
                    RequestManager.getInstance(getContext()).request(this, 44, apiUrl, params, this);
                }
                break;
            case R.id.imv_used_coupon:
                // Flips the toggle and recomputes only the displayed total. couponAmount is kept,
                // so turning the toggle back on restores the discount.
                v.setSelected(!v.isSelected());
                if (v.isSelected())
                    couponPrice = orderAmount - couponAmount;
                else
                    couponPrice = orderAmount;
                if (couponPrice < 0)
                    couponPrice = 0.0;
                txvOrderTotalAmount.setText(getString(R.string.order_total_amount, NumberUtils.format(couponPrice, 2, 4)));
                break;
        }
    }

    /**
     * Inflates the layout and binds the view fields, keeping the Unbinder for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_curriculum_confirm_order, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this fragment before the views are unbound, because the
        // response handlers write to the bound views.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        // Unbinding sets every bound view field back to null.
        binder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
    }
}
