/*
 * Takes a phone number, lets the user request a verification code for it, and submits the code
 * before moving on to ForgetPwSecondFragment with the phone. Two requests share the fragment as
 * tag and callback: code 12 sends the code and drives codeTimer on the get-code view, and code 17
 * verifies it. getVerificationCode sets the phone field, which is then reused both in the verify
 * request and in the bundle handed to the next fragment. The timer is created in onActivityCreated
 * and paused in onDestroyView, after pending requests are cancelled.
 */
package com.android.administrator.learningdrops.act.login.frg;

import android.os.Bundle;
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
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.SoftKeyboardHelper;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

public class ForgetPwFirstFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {


    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;
    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;
    @BindView(R.id.rel_register_code)
    RelativeLayout relRegisterCode;
    @BindView(R.id.edt_register_verification)
    ClearEditText edtRegisterVerification;
    @BindView(R.id.btn_forget_password_second)
    Button btnForgetPasswordSecond;
    @BindView(R.id.txv_speech_verification_hint)
    TextView txvSpeechVerificationHint;
    @BindView(R.id.txv_speech_verification)
    TextView txvSpeechVerification;
    @BindView(R.id.rel_speech_verification)
    RelativeLayout relSpeechVerification;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view_forget)
    NestedScrollView scrollViewForget;
    Unbinder unbinder;
    /**
     * Built in onActivityCreated around the get-code view. It is started on a code request,
     * finished on a code-request error, and paused when the view is destroyed.
     */
    private LoginHelper.CodeCountDownTimer codeTimer;

    /**
     * Written only by getVerificationCode, even when the code turns out empty; the get-code click
     * uses its own local copy instead.
     */
    private String phone;


    //校验手机号并获取验证码
    private String getVerificationCode() {
        // Stored before any check, so submitVerification and the later success handler see the
        // exact number that was validated.
        phone = edtRegisterPhone.getText().toString().trim();
        if (Validator.isEmpty(phone) || Validator.isNotMobile(phone)) {
            ToastUtils.show(getContext(), R.string.input_correct_phone_number_please);
            return "";
        }
        String code = edtRegisterVerification.getText().toString().trim();
        // Only emptiness is checked locally; any non-empty code is sent.
        if (Validator.isEmpty(code)) {
            ToastUtils.show(getContext(), R.string.the_verifying_code_cannot_be_empty);
            return "";
        }
        return code;
    }

    private void submitVerification() {
        String code = getVerificationCode();
        if (Validator.isNotEmpty(code)) {
            showDefaultProgress();
            String url = ApiUrl.getApiUrl(17);
            // Built from the phone field that getVerificationCode set just before; the third
            // argument is passed empty.
            JSONObject params = RequestParams.buildVerifyCodeParams(phone, code, "");
            RequestManager.getInstance(getContext()).addRequest(ForgetPwFirstFragment.this, 17, url, params, ForgetPwFirstFragment.this);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 12:
                // Hands the raw result and the timer to LoginHelper, which handles the send-code
                // response.
                LoginHelper.handleSendCodeResult(this, codeTimer, result);
                break;

            case 17:
                BaseResponse response = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
                // Progress is dismissed even when parsing yields null, but navigation happens only
                // for a parsed response.
                dismissProgress();
                if (response != null) {
                    Bundle bundle = new Bundle();
                    // Forwards the validated phone so the next step works on the same number.
                    bundle.putString("phone", phone);
                    switchFragment(ForgetPwSecondFragment.class.getName(), bundle, false, true);
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String error) {
        super.showMessage(requestCode, error);
        switch (requestCode) {
            case 12:
                // A failed code request ends the countdown started in onClick.
                codeTimer.finish();
                break;
            case 17:
                dismissProgress();
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.fill_in_verification);
        SoftKeyboardHelper.applyKeyboardOffset(getActivity(), scrollViewForget);
        edtRegisterVerification.setOnEditorActionListener(this);
        codeTimer = new LoginHelper.CodeCountDownTimer(txvRegisterGetVerification, 60 * 1000, 1000);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_forget_password_second, R.id.txv_register_get_verification, R.id.txv_speech_verification})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeAll();
                break;
            case R.id.btn_forget_password_second:
                submitVerification();
                break;
            case R.id.txv_register_get_verification:
                // This local phone shadows the field and is not trimmed; the field stays as
                // getVerificationCode last set it.
                String phone = edtRegisterPhone.getText().toString();
                if (Validator.isEmpty(phone) || Validator.isNotMobile(phone)) {
                    ToastUtils.show(getContext(), R.string.input_correct_phone_number_please);
                    return;
                }
                String url = ApiUrl.getApiUrl(12);
                // The (Long) cast fixes which overload a null third argument matches.
                JSONObject params = RequestParams.buildSendCodeParams(phone, "", (Long) null);
                RequestManager.getInstance(getContext()).addRequest(ForgetPwFirstFragment.this, 12, url, params, ForgetPwFirstFragment.this);
                // The view is disabled before the timer starts, so a second tap cannot send
                // another request right away.
                v.setEnabled(false);
                codeTimer.start();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forget_pw_first, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        // Paused after requests are cancelled and before unbinding, so the timer stops while its
        // view is still bound.
        codeTimer.pause();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        switch (actionId) {
            // Only the Next action on the verification field submits; other actions return false
            // and keep their default handling.
            case EditorInfo.IME_ACTION_NEXT:
                ScreenUtils.hideSoftInput(getActivity());
                submitVerification();
                handled = true;
        }

        return handled;
    }
}
