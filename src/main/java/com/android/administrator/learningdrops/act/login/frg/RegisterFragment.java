/*
 * Drives the registration screen: it checks the phone number, password and verification code the
 * user typed, sends either a code request or a registration request through RequestManager, and
 * routes each reply back by its request id. Taps arrive through onClick and the keyboard's done
 * action through onEditorAction. Both paths rely on the getValid helpers, which show a toast and
 * return an empty string on bad input. Request ids 12 and 15 tie onClick and attemptRegister to
 * the matching branches of onSuccess and showMessage. The countdown timer and the optional openId
 * are set up in onActivityCreated, and the timer and pending requests are stopped in
 * onDestroyView.
 */
package com.android.administrator.learningdrops.act.login.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.login.LoginHelper;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.response.UserResponse;
import com.android.administrator.learningdrops.util.SoftKeyboardHelper;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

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
    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;
    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;
    @BindView(R.id.rel_register_code)
    RelativeLayout relRegisterCode;
    @BindView(R.id.edt_register_code)
    ClearEditText edtRegisterCode;
    @BindView(R.id.edt_register_password)
    ClearEditText edtRegisterPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txv_agreement_hint)
    TextView txvAgreementHint;
    @BindView(R.id.txv_agreement)
    TextView txvAgreement;
    @BindView(R.id.scroll_view_register)
    NestedScrollView scrollViewRegister;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and
     * after that every bound view field is null.
     */
    Unbinder unbinder;
    /**
     * Created in onActivityCreated around the get-verification label, started when a code is
     * requested, finished when that request fails, and paused when the view is destroyed.
     */
    private LoginHelper.CodeCountDownTimer countDownTimer;
    /**
     * Read from the fragment arguments; when non-empty it is sent with the registration request
     * together with an extra 0 value, and otherwise both of these are null.
     */
    private String openId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.immediately_register);
        SoftKeyboardHelper.applyKeyboardOffset(getActivity(), scrollViewRegister);
        edtRegisterPassword.setOnEditorActionListener(this);
        // Built here rather than at field initialisation because the verification label is only
        // bound once onCreateView has run.
        countDownTimer = new LoginHelper.CodeCountDownTimer(txvRegisterGetVerification, 60000L, 1000L);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when no arguments are given or the key is absent.
            openId = bundle.getString("openId");
        }

    }

    /**
     * The right header icon is listed but has no case and is hidden in onViewCreated, so any click
     * on it falls through the switch unhandled.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.txv_register_get_verification, R.id.txv_agreement, R.id.btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiUrl.getApiUrl(85));
                startPage(UrlActivity.class, bundle);
                break;
            case R.id.txv_register_get_verification:
                String phone = getValidPhone();
                // getValidPhone has already shown a toast for an invalid number, so nothing is
                // sent and the label stays enabled.
                if (Validator.isNotEmpty(phone)) {
                    // request id 12: send verification code
                    String url = ApiUrl.getApiUrl(12);
                    JSONObject jsonObject = RequestParams.createCodeParams(phone, "", (Long) null);
                    RequestManager.getInstance(getContext()).request(this, 12, url, jsonObject, this);
                    // The label is disabled and the countdown started before the reply arrives, so
                    // repeated taps cannot send several code requests; a failed request finishes
                    // the timer in showMessage.
                    v.setEnabled(false);
                    countDownTimer.start();
                }
                break;
            case R.id.btn_register:
                attemptRegister();
                break;
            case R.id.imv_inc_head_left:
                closeAll();
                break;
        }
    }

    /**
     * Returns the trimmed number, or an empty string after a toast when Validator rejects it as a
     * mobile number; callers test for emptiness instead of a separate flag.
     */
    private String getValidPhone() {
        String phone = edtRegisterPhone.getText().toString().trim();
        if (Validator.isNotMobile(phone)) {
            ToastUtils.show(getContext(), R.string.input_correct_phone_number_please);
            phone = "";
        }
        return phone;
    }

    private String getValidPassword() {
        String password = edtRegisterPassword.getText().toString().trim();
        // Length is checked after trimming, so " abc12 " becomes "abc12" with 5 characters and is
        // rejected, while anything from 6 to 20 characters passes.
        if (Validator.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtils.show(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            password = "";
        }
        return password;
    }

    private String getValidCode() {
        String code = edtRegisterCode.getText().toString().trim();
        if (Validator.isEmpty(code)) {
            ToastUtils.show(getContext(), R.string.the_verifying_code_cannot_be_empty);
            code = "";
        }
        return code;
    }

    /**
     * Fields are checked in the order phone, password, code, and checking stops at the first
     * failure, so the user sees at most one toast per attempt.
     */
    private void attemptRegister() {
        String phone = getValidPhone();
        if (Validator.isNotEmpty(phone)) {
            String password = getValidPassword();
            if (Validator.isNotEmpty(password)) {
                String code = getValidCode();
                if (Validator.isNotEmpty(code)) {
                    // The progress shown here is dismissed in both the success branch and the
                    // error branch for id 15.
                    showDefaultProgress();
                    // request id 15: register
                    String url = ApiUrl.getApiUrl(15);
                    JSONObject jsonObject = RequestParams.createRegisterParams(phone, password, code, openId, Validator.isNotEmpty(openId) ? Integer.valueOf(0) : null);
                    RequestManager.getInstance(getContext()).request(this, 15, url, jsonObject, this);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer is paused and requests tagged with this fragment are cancelled before
        // unbinding, so nothing started here is left running against view fields that unbind sets
        // to null.
        countDownTimer.pause();
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the password field, the last input, has this listener, so pressing done there
        // submits the form; returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ScreenUtils.hideSoftInput(getActivity());
            attemptRegister();
            return true;
        }
        return false;
    }

    @Override
    public void showMessage(int id, String errMsg) {
        super.showMessage(id, errMsg);
        switch (id) {
            case 15:
                dismissProgress();
                break;
            case 12:
                countDownTimer.finish();
                break;
        }
    }

    @Override
    public void onSuccess(int id, String successJson) {
        super.onSuccess(id, successJson);
        switch (id) {
            case 15:
                dismissProgress();
                UserResponse userResponse = JsonHelper.getInstance().fromJson(successJson, UserResponse.class);
                // When parsing yields null, nothing happens beyond dismissing the progress.
                if (userResponse != null) {
                    LoginHelper.handleLoginResult(this, userResponse.getUser());
                }
                break;
            case 12:
                // The timer is passed along so the helper can act on it depending on the reply.
                LoginHelper.handleSendCodeResult(this, countDownTimer, successJson);
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        // Hiding the right icon leaves its click binding in place but makes it unreachable.
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
