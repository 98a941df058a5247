/*
 * Lets a user bind a phone number and password to the openId passed in the fragment arguments.
 * Input is checked locally, phone first and then password, and each check shows a toast and
 * returns an empty string on failure. Only when both pass is a request sent under code 14, with
 * the fragment as both tag and callback, so onSuccess and showMessage receive the outcome and
 * dismiss the progress. The same openId is forwarded if the user switches to registration instead.
 * Pending requests are cancelled before the views are unbound.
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

public class BandingFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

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
    @BindView(R.id.edt_banding_account)
    ClearEditText edtBandingAccount;
    @BindView(R.id.edt_banding_password)
    ClearEditText edtBandingPassword;
    @BindView(R.id.btn_banding)
    Button btnBanding;
    @BindView(R.id.txv_banding_register)
    TextView txvBandingRegister;
    @BindView(R.id.scroll_view_banding)
    NestedScrollView scrollViewBanding;
    Unbinder unbinder;
    /**
     * Read from the arguments in onActivityCreated. It stays null when no arguments are set, and
     * is then sent as-is in the binding request and forwarded to registration.
     */
    private String openId;

    //获取手机号
    private String getPhoneInput() {
        // The input is trimmed before validation, so surrounding spaces never make a valid number
        // fail.
        String phone = edtBandingAccount.getText().toString().trim();
        if (Validator.isNotMobile(phone)) {
            ToastUtils.show(getContext(), getString(R.string.input_correct_phone_number_please));
            // An empty string is the failure signal; attemptBanding stops on it, so no second
            // toast follows.
            phone = "";
        }
        return phone;
    }

    //获取登录密码
    private String getPasswordInput() {
        String password = edtBandingPassword.getText().toString().trim();
        // Length is counted after trimming and both bounds are inclusive: 5 characters is
        // rejected, 6 and 20 pass, and 21 is rejected.
        if (Validator.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtils.show(getContext(), getString(R.string.enter_6_20_letters_or_numbers_please));
            return "";
        }
        return password;
    }

    //绑定请求方法
    private void attemptBanding() {
        String phone = getPhoneInput();
        // The phone is checked before the password is read, so at most one toast appears per
        // attempt and a bad phone hides any password error.
        if (Validator.isNotEmpty(phone)) {
            String password = getPasswordInput();
            if (Validator.isNotEmpty(password)) {
                showLoading("");
                // Code 14 both picks the URL and tags the request, and it is the value onSuccess
                // and showMessage switch on.
                String url = ApiUrl.getApiUrl(14);
                JSONObject params = RequestParams.buildBindingParams(phone, password, openId, 0);
                RequestManager.getInstance(getContext())
                        .addRequest(BandingFragment.this, 14, url, params, BandingFragment.this);
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 14:
                UserResponse userResponse = JsonHelper.getInstance().fromJson(result, UserResponse.class);
                // Progress is dismissed whether or not parsing produced a response, so a null
                // result leaves the screen usable but does not log in.
                dismissProgress();
                if(userResponse != null){
                    LoginHelper.handleLoginResult(this, userResponse.getUser());
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String error) {
        super.showMessage(requestCode, error);
        switch (requestCode) {
            case 14:
                // This is the failure path for the binding request; without it the progress
                // started in attemptBanding would stay up.
                dismissProgress();
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.banding);
        edtBandingPassword.setOnEditorActionListener(this);
        SoftKeyboardHelper.applyKeyboardOffset(getActivity(), scrollViewBanding);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The current value is the default, so a missing key keeps whatever openId already
            // holds.
            openId = bundle.getString("openId", openId);
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_banding, R.id.txv_banding_register})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.btn_banding:
                attemptBanding();
                break;
            case R.id.txv_banding_register:
                Bundle bundle = new Bundle();
                // Passes the openId on under the same key this fragment reads, so the registration
                // screen receives it too.
                bundle.putString("openId", openId);
                switchFragment(RegisterFragment.class.getName(), bundle, true,true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_banding, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests added with this fragment as tag before the views go, so no response for
        // this screen is delivered after unbinding.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        switch (actionId) {
            // Only the Done action on the password field submits. Any other action returns false,
            // and the editor keeps its default handling.
            case EditorInfo.IME_ACTION_DONE:
                ScreenUtils.hideSoftInput(getActivity());
                attemptBanding();
                handled = true;
        }

        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
