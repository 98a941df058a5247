/*
 * Runs a recharge screen where the user types an amount, picks a payment channel from a two-item
 * list and starts a payment. Tapping the recharge button or pressing Done on the keyboard both go
 * through submitRecharge, which sends request code 47 with the user id, amount and the selected
 * channel id. The server's reply decides whether the Alipay helper or the WeChat API is invoked.
 * Completion comes back through onAlipaySuccess or onWxResult, which notify the user and close the
 * screen. Every path that ends request 47 (success, error response, server message) dismisses the
 * progress indicator that submitRecharge showed.
 */
package com.android.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.adapter.PaymentAdapter;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.PayOption;
import com.android.administrator.learningdrops.model.response.PaymentRequest;
import com.android.administrator.learningdrops.pay.AliPayHelper;
import com.android.administrator.learningdrops.pay.PayCallback;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.learningdrops.wxapi.WxPayCallback;
import com.android.administrator.learningdrops.wxapi.WxPayInfo;
import com.android.administrator.shawbeframe.tools.AmountInputFilter;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, keyboard actions, Alipay results, adapter selection
 * and WeChat results, so each outcome lands in a method of this class.
 */
public class RechargeFragment extends BaseFragment implements
        View.OnClickListener,
        TextView.OnEditorActionListener,
        PayCallback,
        PaymentAdapter.OnPaymentSelectListener,
        WxPayCallback {

    /**
     * Set in onCreateView and released in onDestroyView; the view fields below are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.edt_recharge)
    EditText edtRecharge;
    @BindView(R.id.recycle_view_recharge)
    RecyclerView recycleViewRecharge;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Created in onActivityCreated, so submitRecharge depends on that having run before any click.
     */
    private PaymentAdapter adapter;

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeAll();
                break;
            case R.id.btn_recharge:
                submitRecharge(v);
                break;
        }
    }

    /**
     * v is either the recharge button or the amount field (from onEditorAction); it is only used
     * to anchor the empty-input dialog.
     */
    private void submitRecharge(View v) {
        String rechargeStr = edtRecharge.getText().toString();
        if (Validator.isEmpty(rechargeStr)) {
            DialogUtils.make(v, "请输入金额").applyStyle().show();
        } else {
            // The progress indicator is shown before sending so that onSuccess, onErrorResponse
            // and showMessage for code 47 have something to dismiss.
            showDefaultProgress();
            // The channel id is the id of the selected PayOption from getPaymentChannels, for
            // example 2 when the Alipay row is selected.
            int channelId = adapter.getItem(adapter.getSelectedPosition()).getId();
            // The field text is converted directly, so "12.5" is sent as 12.5.
            Double amount = Double.parseDouble(rechargeStr);
            JSONObject params = RequestParams.rechargeParams(UserPrefs.getUserId(getContext()), amount, channelId);
            // Request code 47 is the value the response handlers below match on.
            ApiRequest.sendNullable(getContext(), this, 47, params, this);
        }
    }

    /**
     * Left empty because the selection is read from the adapter at submit time rather than tracked
     * here.
     */
    @Override
    public void onSelect(int position) {
    }

    /**
     * Handles only code 47. If the reply cannot be parsed, the method returns after the progress
     * is already dismissed, with no message. Method 2 hands the Alipay request to the helper.
     * Method 1 sends the WeChat request only when it is present and the support check passes. Any
     * other method value, or a failed check, ends silently.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == 47) {
            dismissProgress();
            PaymentRequest prepayInfo = JsonHelper.getInstance().fromJson(result, PaymentRequest.class);
            if (prepayInfo == null) {
                return;
            }
            if (prepayInfo.getMethod() == 2) {//2: 支付宝
                AliPayHelper.getInstance().pay(getActivity(), prepayInfo.getAlipayRequest(), this);
            } else if (prepayInfo.getMethod() == 1) {//1: 微信
                WxPayInfo orderInfo = prepayInfo.getWeixinRequest();
                if (orderInfo != null) {
                    WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
                    if (wxApiManager.checkPaySupport(getContext())) {
                        wxApiManager.sendPayRequest(orderInfo);
                    }
                }
            }
        }
    }

    /**
     * Only responses whose type is 5 are handled; all others are ignored. On other error codes,
     * the dialog prefers errStr and falls back to the numeric code, so errCode -1 with an empty
     * errStr shows "错误code: -1".
     */
    @Override
    public void onWxResult(BaseResp resp) {
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show(getContext(), "完成充值");
                    closeAll();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    DialogUtils.make(getView(),
                            "已放弃充值")
                            .applyStyle().show();
                    break;
                default:
                    DialogUtils.make(getView(),
                            Validator.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr)
                            .applyStyle().show();
                    break;
            }
        }
    }

    /**
     * The tag is cast to int, so any request sent by this fragment must carry an Integer tag.
     */
    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        switch ((int) tag) {
            case 47:
                dismissProgress();
                break;
        }
    }

    /**
     * An Alipay failure is only written to the debug log; the user sees no message.
     */
    @Override
    public void onAlipayFailed(String msg) {
        LogHelper.getInstance().debug(
                this.getClass().getName(), msg);
    }

    /**
     * Builds the channels in a fixed order, WeChat with id 1 and then Alipay with id 2. These ids
     * are what submitRecharge sends as channelId.
     */
    public List<PayOption> getPaymentChannels() {
        List<PayOption> payOptions = new ArrayList<PayOption>();
        PayOption payOption1 = new PayOption(1, R.string.we_chat, R.mipmap.weixinzhifu);
        PayOption payOption2 = new PayOption(2, R.string.alipay, R.mipmap.zhifubaozhifu);
        payOptions.add(payOption1);
        payOptions.add(payOption2);
        return payOptions;
    }

    /**
     * A server message for code 47 also ends the request, so the progress indicator is removed
     * here too.
     */
    @Override
    public void showMessage(int requestCode, String showMessage) {
        super.showMessage(requestCode, showMessage);
        if (requestCode == 47) {
            dismissProgress();
        }
    }

    @Override
    public void onAlipaySuccess() {
        ToastUtils.show(getContext(), "完成充值");
        closeAll();
    }

    /**
     * Runs after the views are bound. It sets the title, listens for the keyboard action, attaches
     * the adapter with a vertical divider and fills it with the channels.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.recharge);
        edtRecharge.setOnEditorActionListener(this);
        adapter = new PaymentAdapter();
        adapter.setOnPaymentSelectListener(this);
        recycleViewRecharge.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewRecharge.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
        recycleViewRecharge.setAdapter(adapter);
        adapter.setItems(getPaymentChannels());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recharge, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Cancels requests registered against this fragment before the views are unbound.
     */
    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only the Done action submits, after hiding the keyboard; returning true consumes it, and any
     * other action is left to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ScreenUtils.hideSoftInput(getActivity());
            submitRecharge(v);
            return true;
        }
        return false;
    }

    /**
     * Makes the status bar translucent and pads the header to fit it, hides the right header icon,
     * and restricts the amount field with AmountInputFilter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        InputFilter[] inputFilters = new InputFilter[]{new AmountInputFilter()};
        edtRecharge.setFilters(inputFilters);
    }
}
