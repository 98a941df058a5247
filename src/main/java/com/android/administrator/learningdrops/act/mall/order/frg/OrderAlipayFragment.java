/*
 * Shows the payment details of one order and pays it with the method the user chooses. markLoaded
 * and the refresh callback a both send the detail request (code 100). Its response fills the
 * header and the method list, and stores the account and amount used to check balance payments.
 * The pay button validates the selection and sends request 101, whose answer arrives in
 * onLoginResponse. That answer either completes the payment at once, hands it to WeChat or Alipay,
 * or asks the user to log in. Every success path, including the WeChat and Alipay callbacks, ends
 * in finishWithSuccess.
 */
package com.android.administrator.learningdrops.act.mall.order.frg;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.android.administrator.learningdrops.act.mall.order.adapter.AlipayMethodAdapter;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.Account;
import com.android.administrator.learningdrops.entity.Order;
import com.android.administrator.learningdrops.entity.PayMethod;
import com.android.administrator.learningdrops.response.OrderDetailResponse;
import com.android.administrator.learningdrops.response.PaymentResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.learningdrops.wxapi.WxPayCallback;
import com.android.administrator.learningdrops.wxapi.WxPayInfo;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Description: 订单付款
 */
public class OrderAlipayFragment extends BaseFragment implements View.OnClickListener,
        PayCallback, WxPayCallback, d {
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
    @BindView(R.id.txv_order_number)
    TextView txvOrderNumber;
    @BindView(R.id.txv_submit_time)
    TextView txvSubmitTime;
    @BindView(R.id.txv_order_type)
    TextView txvOrderType;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.btn_alipay)
    Button btnAlipay;
    Unbinder unbinder;

    private AlipayMethodAdapter payMethodAdapter;
    private String orderNum;
    /**
     * Order id from the arguments, or -1 when absent, later replaced by the id of the loaded
     * order. It is sent together with orderNum in both the detail request and the pay request.
     */
    private Long orderId;
    /**
     * Decides what happens after a successful payment; only 0 opens the success page.
     */
    private int effectType;
    /**
     * Account returned with the order details. It stays null until the details load, and while
     * null the balance check refuses to pay.
     */
    private Account account;
    /**
     * Real amount of the order, compared with the account balance and shown on the success page.
     */
    private double amount;

    /**
     * Set from the arguments. When true, a successful payment sets RESULT_OK on the activity, so a
     * caller such as MallOrderListFragment, using code 233, can update its row.
     */
    private boolean isForResult = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_alipay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // The progress is dismissed in onSuccess or showMessage when code 100 is handled.
        showDefaultProgress();
        loadOrderDetail();
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("付款详情");
        refreshView.b(false);
        refreshView.a(this);
        imvIncHeadRight.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderNum = bundle.getString("orderNum");
            // BundleUtils.getLong falls back to -1 when "orderId" is missing, so a page opened by
            // order number alone still sends an id.
            orderId = BundleUtils.getLong(bundle, "orderId", -1L);
            isForResult = bundle.getBoolean("isForResult", false);
            effectType = bundle.getInt("effectType", 0);
        }
        payMethodAdapter = new AlipayMethodAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearDividerDecoration(2, 0));
        recyclerView.setAdapter(payMethodAdapter);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_alipay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.btn_alipay:
                PayMethod method = payMethodAdapter.getSelectedMethod();
                if (method != null) {
                    // Method id 3 is checked against the loaded account before any request is
                    // sent. A missing account, account status 0 or too little balance each show a
                    // toast and stop. Example: a balance of 50.0 with an amount of 59.9 shows
                    // "账户余额不足" and sends nothing.
                    if (method.getId() == 3) {
                        if (Validator.isNull(account)) {
                            ToastUtils.show(getContext(), "获取账户信息错误");
                        } else if (account.getStatus() == 0) {
                            ToastUtils.show(getContext(), "您的账户已被冻结");
                        } else if (account.getOverAmount() < amount) {
                            ToastUtils.show(getContext(), "账户余额不足");
                        } else {
                            requestPay(method.getId());
                        }
                    } else
                        requestPay(method.getId());
                } else
                    ToastUtils.show(getContext(), "请选择支付方式");
                break;
        }
    }

    @Override
    public void onWxResult(BaseResp baseResp) {
        // Only pay responses are handled; other WeChat response types are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case 0://支付成功
                    finishWithSuccess();
                    break;
                // -2 shows a cancelled toast. Any other code shows errStr, or "错误code: " plus the
                // code when errStr is empty, for example "错误code: -1".
                case -2:
                    ToastUtils.show(getContext(), "已取消");
                    break;
                default:
                    ToastUtils.show(getContext(), Validator.isEmpty(baseResp.errStr) ? "错误code: " + baseResp.errCode : baseResp.errStr);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestMode, String msg) {
        super.onSuccess(requestMode, msg);
        switch (requestMode) {
            case 100: // 订单详情
                OrderDetailResponse response = JsonHelper.getInstance().fromJson(msg, OrderDetailResponse.class);
                // The progress is dismissed and g is called before the response is checked. A null
                // response or order therefore leaves the previous data on screen.
                dismissProgress();
                refreshView.g();
                if (response != null) {
                    Order order = response.getData();
                    if (order != null) {
                        orderId = order.getOrderId();
                        txvOrderNumber.setText(order.getOrderNum());
                        txvSubmitTime.setText(DateUtils.formatMillis(order.getTime(), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND));
                        txvOrderType.setText(order.getOrderTypeName());
                        // The real amount is rounded half up to two decimal places and placed into
                        // the cash_s string.
                        txvTotalPrice.setText(getString(R.string.cash_s, NumberUtils.format(order.getRealAmount(), 2, BigDecimal.ROUND_HALF_UP)));
                        payMethodAdapter.setMethods(order.getPayMethodList());
                        // account and amount feed the balance check in onClick and the amount
                        // shown on the success page.
                        account = order.getAccount();
                        amount = order.getRealAmount();
                    }
                }
                break;
        }
    }

    // 下拉刷新
    @Override
    public void a(j refreshLayout) {
        loadOrderDetail();
    }

    @Override
    public void onLoginResponse(Object requestMode, JSONObject response) {
        // Replies to the pay request arrive here as raw JSON, with the request code boxed as an
        // Object and cast back to int.
        switch ((int) requestMode) {
            case 101: // 申请付款
                PaymentResponse paymentResponse = JsonHelper.getInstance().fromJson(response.toString(), PaymentResponse.class);
                dismissProgress();
                if (paymentResponse != null) {
                    if (paymentResponse.getCode() == 0) {//付款成功
                        finishWithSuccess();
                    } else if (paymentResponse.getCode() == 2) {

                        // With code 2, payment continues in another app. payMethod 1 sends the
                        // WeChat request only when checkPaySupport returns true; otherwise nothing
                        // happens and no message is shown. payMethod 2 passes the signed string to
                        // AliPayHelper. The outcomes return through onWxResult, onAlipaySuccess or
                        // onAlipayFailed.
                        if (paymentResponse.getPayMethod() == 1) {
                            WxPayInfo info = paymentResponse.getWeixinRequest();
                            if (info != null) {
                                WxApiManager apiManager = WxApiManager.getInstance(getContext());
                                if (apiManager.checkPaySupport(getContext()))
                                    apiManager.sendPayRequest(info);
                            }
                        } else if (paymentResponse.getPayMethod() == 2) {
                            String payParamSign = paymentResponse.getAlipayRequest();
                            AliPayHelper.getInstance().pay(getActivity(), payParamSign, this);
                        }
                    } else if (paymentResponse.getCode() == -1) {
                        // Code -1 opens the login dialog instead of paying.
                        NeedLoginDialog.showDialog(getContext(), getFragmentManager(), this,isResumed());
                    } else {
                        // Any other code goes through showMessage, as the server's message or,
                        // when that is empty, as "错误编码: " plus the code.
                        showMessage((int) requestMode, Validator.isEmpty(paymentResponse.getMessage()) ? "错误编码: " + paymentResponse.getCode() : paymentResponse.getMessage());
                    }
                }
                break;
            default:
                // Responses for other request codes are passed to onResponse as a string.
                onResponse(requestMode, response.toString());
                break;
        }
    }

    @Override
    public void onAlipayFailed(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void showMessage(int requestMode, String msg) {
        super.showMessage(requestMode, msg);
        switch (requestMode) {
            // A failed detail load shows the message and then closes the page.
            case 100:
                dismissProgress();
                ToastUtils.show(getContext(), msg);
                closeSelf();
                break;
            case 101:
                // A failed pay request only dismisses the progress here.
                dismissProgress();
                break;
        }
    }

    @Override
    public void onAlipaySuccess() {
        finishWithSuccess();
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        String url = ApiUrl.getApiUrl(100);
        // Both orderId and orderNum are sent, and either may be missing depending on the arguments
        // the page received.
        JSONObject params = RequestParams.orderDetailParams(orderId, orderNum);
        RequestManager.getInstance(getContext()).addRequest(this, 100, url, params, this);
    }

    /**
     * 申请付款
     */
    private void requestPay(Integer payType) {
        showDefaultProgress();
        String url = ApiUrl.getApiUrl(101);
        // payType is the id of the selected PayMethod; the last two parameters are passed as null.
        JSONObject params = RequestParams.payParams(orderId, orderNum, payType, null, null);
        RequestManager.getInstance(getContext()).addRequest(this, 101, url, params, this);
    }

    /**
     * 支付成功处理
     */
    private void finishWithSuccess() {
        // RESULT_OK is set before the success page starts, so the caller sees it when this
        // activity finishes.
        if (isForResult)
            getActivity().setResult(Activity.RESULT_OK);
        // With effectType 0, the amount, formatted to two decimal places, goes to the success page
        // as "reply", and this activity is finished.
        if (effectType == 0) {
            Bundle extras = new Bundle();
            extras.putString("title", "付款");
            extras.putString("hint", "付款成功");
            extras.putString("reply", NumberUtils.format(amount, 2, BigDecimal.ROUND_HALF_UP));
            startPageWithTagAndFinish(OtherActivity.class,
                    SuccessfulPaymentFragment.class.getName(),
                    extras, true);
        }
    }
}
