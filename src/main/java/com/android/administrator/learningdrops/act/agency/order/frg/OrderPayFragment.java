/*
 * Shows one order's details and pays for it. markLoaded sends request 68 with orderId, and
 * onSuccess fills the header views, the payment option list and the fields orderAmount, balance,
 * payType and payHint from the parsed OrderDetails. Tapping the pay button checks those fields
 * when balance payment is chosen, then sends request 67 with the selected option id.
 * onLoginResponse reads that reply and either goes straight to the result or starts WeChat or
 * Alipay, whose outcomes return through onWxResult, onAlipaySuccess and onAlipayFailed. The
 * success paths all end in jumpToResult, which opens the next page and finishes this one.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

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

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.pay.AliPayHelper;
import com.android.administrator.learningdrops.pay.PayCallback;
import com.android.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.adapter.PaymentAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.OrderCommodity;
import com.android.administrator.learningdrops.model.PayOption;
import com.android.administrator.learningdrops.model.StatusInfo;
import com.android.administrator.learningdrops.model.response.OrderDetails;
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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements PayCallback and WxPayCallback so the Alipay helper and the WeChat result can report
 * back here; the fragment is also passed as the response listener for both requests.
 */
public class OrderPayFragment extends BaseFragment implements View.OnClickListener,
        PayCallback, WxPayCallback {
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
    @BindView(R.id.txv_order_type)
    TextView txvOrderType;
    @BindView(R.id.imv_order_img)
    ImageView imvOrderImg;
    @BindView(R.id.txv_order_name)
    TextView txvOrderName;
    @BindView(R.id.txv_order_hint)
    TextView txvOrderHint;
    @BindView(R.id.recycle_view_option)
    RecyclerView recycleViewOption;
    @BindView(R.id.txv_order_total_amount)
    TextView txvOrderTotalAmount;
    @BindView(R.id.txv_immediate_payment)
    TextView txvImmediatePayment;
    @BindView(R.id.txv_orderNum)
    TextView txvOrderNum;

    /**
     * Created in onActivityCreated. Its items are replaced on each 68 reply, and getSelectedId
     * supplies the id sent with request 67.
     */
    private PaymentAdapter optionAdapter;
    Unbinder unbinder;
    /**
     * Set from the real price only when the 68 reply has a commodity; until then it stays 0.0. It
     * is the amount compared with balance and shown in the result text.
     */
    private double orderAmount = 0.0;
    private double balance;
    /**
     * Account status from the 68 reply; only 1 lets balance payment go ahead, and its default of 0
     * blocks it.
     */
    private int payType;
    private String payHint;
    /**
     * Read from the "orderId" argument with -1 as the default; sent with both requests and passed
     * on for group orders.
     */
    private Long orderId;
    /**
     * A value of 1 sends a non-offline success to CourseGroupDetailActivity instead of the success
     * page; defaults to 0.
     */
    private int groupOrder;

    /**
     * Shows the progress and requests the details under code 68. The reply arrives in onSuccess,
     * and a failure arrives in showMessage, which closes the page.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showDefaultProgress();
        String url = ApiUrl.getApiUrl(68);
        JSONObject params = RequestParams.orderDetails(orderId);
        RequestManager.getInstance(getContext())
                .request(this, 68, url, params, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 68:
                // Parsed before the progress is dismissed; a null parse leaves all views and
                // fields unchanged.
                OrderDetails details = JsonHelper.getInstance().fromJson(result, OrderDetails.class);
                dismissProgress();
                if (details != null) {
                    // Option 5 is added only when offlinePay is 1; for example, offlinePay 0 gives
                    // the options 1, 2 and 3.
                    optionAdapter.setItems(buildPayOptions(details.getOfflinePay() == 1));
                    OrderCommodity commodity = details.getCommodity();
                    if (commodity != null) {
                        // The quantity is prefixed with x, so a quantity of 2 shows "x2".
                        txvOrderNum.setText("x" + commodity.getCommodityNum());
                        ImageLoader2.with(this)
                                .load(commodity.getImg())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.seize_a_seat)
                                .error(R.mipmap.load_fail)
                                .into(imvOrderImg);

                        // The unit price goes into the hint through money_icon_num, using the same
                        // NumberUtils.format arguments (2, 4) as the totals.
                        txvOrderHint.setText(getString(R.string.money_icon_num, NumberUtils.format(commodity.getPrice(), 2, 4)));
                        // Type 0 shows the business above the commodity name; type 1 shows the
                        // commodity name above the format name; any other type leaves both texts
                        // untouched.
                        if(commodity.getCommodityType()==0){
                            txvOrderType.setText(commodity.getBusiness());
                            txvOrderName.setText(commodity.getCommodityName());
                        }else if(commodity.getCommodityType()==1){
                            txvOrderType.setText(commodity.getCommodityName());
                            txvOrderName.setText(commodity.getFormatName());
                        }
                        // Inside the commodity block, so a reply without a commodity leaves
                        // orderAmount at its previous value.
                        orderAmount = details.getRealPrice();
                        txvOrderTotalAmount.setText(getString(R.string.actual_order_amount,
                                NumberUtils.format(orderAmount, 2, 4)));
                    }

                    // These three fields drive the balance checks in onClick; without an account
                    // object they keep their earlier or default values.
                    StatusInfo statusInfo = details.getAccount();
                    if (statusInfo != null) {
                        balance = statusInfo.getOver();
                        payType = statusInfo.getStatus();
                        payHint = statusInfo.getOddMsg();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The ids 1, 2, 3 and 5 are what getSelectedId returns and what is sent with request 67.
     * onClick treats 3 as balance, onLoginResponse treats 1 and 2 as WeChat and Alipay, and
     * jumpToResult treats 5 as offline.
     */
    private List<PayOption> buildPayOptions(boolean showUnderLinePay) {
        List<PayOption> payOptions = new ArrayList<>();
        payOptions.add(new PayOption(1, R.string.we_chat, R.mipmap.weixinzhifu));
        payOptions.add(new PayOption(2, R.string.alipay, R.mipmap.zhifubaozhifu));
        payOptions.add(new PayOption(3, R.string.balance_payment, R.mipmap.yuezhifu));
        // offline payment is only offered when the order allows it
        if (showUnderLinePay) {
            payOptions.add(new PayOption(5, R.string.under_line_payment, R.mipmap.xiangxiaxhifu));
        }
        return payOptions;
    }

    /**
     * Error path for both requests. A failed detail load closes the page, while a failed pay
     * request only hides the progress and leaves the page open for another tap.
     */
    @Override
    public void showMessage(int requestCode, String result) {
        super.showMessage(requestCode, result);
        switch (requestCode) {
            case 68:
                closeSelf();
                break;
            case 67:
                dismissProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_pay, container, false);
        // The Unbinder is kept for onDestroyView, which must call unbind exactly once.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests issued with this fragment as their tag before unbinding, so no
        // reply handler reaches views that unbind sets to null.
        RequestManager.getInstance(getContext())
                .cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the status bar translucent and fits the header below it.
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.order_pay);
        // The adapter must exist before markLoaded's reply arrives, because onSuccess calls
        // setItems on it.
        optionAdapter = new PaymentAdapter();
        recycleViewOption.setAdapter(optionAdapter);
        recycleViewOption.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration decoration =
                new LinearDividerDecoration(1,
                        ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        recycleViewOption.addItemDecoration(decoration);
        recycleViewOption.setAdapter(optionAdapter);


        // With no arguments, orderId stays null and groupOrder stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = BundleUtils.getLong(bundle, "orderId", -1L);
            groupOrder = bundle.getInt("groupOrder", 0);
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_immediate_payment})
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.txv_immediate_payment:
                // Id of the option chosen in the adapter. An id of 3 runs the balance checks
                // below; 1, 2 and 5 go straight to the request.
                int selectedId = optionAdapter.getSelectedId();
                // balance payment: the account must be usable and hold enough money
                if (selectedId == 3) {
                    // A status other than 1 shows the server's hint. For example, balance 50.0
                    // against orderAmount 80.0 is refused with a fixed message, while balance 80.0
                    // passes because it is not less.
                    if (payType != 1) {
                        ToastUtils.show(getContext(), payHint);
                        return;
                    } else if (balance < orderAmount) {
                        ToastUtils.show(getContext(), "余额不足请充值");
                        return;
                    }
                }

                // The 67 response is handled in onLoginResponse rather than onSuccess. Both
                // onLoginResponse and showMessage dismiss this progress.
                showDefaultProgress();
                String url = ApiUrl.getApiUrl(67);
                JSONObject params = RequestParams.orderPay(orderId, selectedId);
                RequestManager.getInstance(getContext())
                        .addRequest(this, 67, url, params, this);

                break;
            default:
                break;
        }
    }

    /**
     * Acts only on WeChat pay responses. Success opens the result page with no pay type, a user
     * cancel shows a fixed message, and any other code shows errStr, or the numeric code when
     * errStr is empty.
     */
    @Override
    public void onWxResult(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    jumpToResult(null);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getContext(), "已放弃支付");
                    break;
                default:
                    String msg;
                    if (Validator.isEmpty(resp.errStr)) {
                        msg = "错误code: " + resp.errCode;
                    } else {
                        msg = resp.errStr;
                    }
                    ToastUtils.show(getContext(), msg);
                    break;
            }
        }
    }

    @Override
    public void onLoginResponse(Object requestCode, JSONObject result) {
        switch ((int) requestCode) {
            case 67:
                // Parses PayRequest from the JSONObject's string form. A null parse only dismisses
                // the progress.
                PayRequest payRequest = JsonHelper.getInstance().fromJson(result.toString(), PayRequest.class);
                dismissProgress();
                if (payRequest != null) {
                    int resultCode = payRequest.getCode();
                    // This local holds the server's pay method and hides the field of the same
                    // name, which holds the account status.
                    int payType = payRequest.getPayMethod();
                    // Code 0 goes straight to the result page with the method, so a method of 5
                    // shows the offline text. Code 2 starts WeChat (method 1) or Alipay (method
                    // 2). Any other code shows the server message.
                    if (resultCode == 0) {
                        jumpToResult(payType);
                    } else if (resultCode == 2) {
                        if (payType == 1) {
                            WxPayInfo info = payRequest.getWeixinRequest();
                            if (info != null) {
                                WxApiManager manager = WxApiManager.getInstance(getContext());
                                // The pay request is sent only when checkPaySupport passes; its
                                // outcome comes back through onWxResult.
                                if (manager.checkPaySupport(getContext())) {
                                    manager.sendPayRequest(info);
                                }
                            }
                        } else if (payType == 2) {
                            // Passes this fragment as the callback, so the outcome arrives in
                            // onAlipaySuccess or onAlipayFailed.
                            AliPayHelper.getInstance().pay(getActivity(), payRequest.getAlipayRequest(), this);
                        }
                    } else {
                        ToastUtils.show(getContext(), payRequest.getMessage());
                    }
                }

                break;
            default:
                super.onLoginResponse(requestCode, result);
                break;
        }
    }

    /**
     * payType is null from the WeChat and Alipay callbacks and the server's method for code 0. A
     * method of 5 always reaches the success page with the offline text. Otherwise a group order
     * opens CourseGroupDetailActivity with the order id and returns early, and any other order
     * reaches the success page with the completion text.
     */
    private void jumpToResult(Integer payType) {
        Bundle resultBundle = new Bundle();
        resultBundle.putString("title", "订单支付");
        // The reply text always carries orderAmount, formatted the same way as on the order
        // screen.
        resultBundle.putString("reply", getString(R.string.successful_payment_amount_of_money,
                NumberUtils.format(orderAmount, 2,4)));
        String resultMsg;
        // The null check comes first because payType is a boxed Integer, and comparing a null
        // value with 5 would unbox it.
        if (payType != null && payType == 5) {
            resultMsg = "线下付款待确认";
        } else {
            if (groupOrder == 1) {
                // putLong unboxes orderId, so this path relies on the argument having been read.
                resultBundle.putLong("orderId", orderId);
                startPageAndFinish(CourseGroupDetailActivity.class, resultBundle, true);
                return;
            }
            resultMsg = "订单支付完成";
        }
        // The hint is set only on the success-page path; the group path has already returned.
        resultBundle.putString("hint", resultMsg);
        startPageWithTagAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(),
                resultBundle, true);
    }

    /**
     * payMessage is not used. A fixed message is shown and the page stays open for another
     * attempt.
     */
    @Override
    public void onAlipayFailed(String payMessage) {
        ToastUtils.show(getContext(), "支付失败");
    }

    /**
     * Ends the same way as a WeChat success: jumpToResult with no pay type.
     */
    @Override
    public void onAlipaySuccess() {
        jumpToResult(null);
    }
}
