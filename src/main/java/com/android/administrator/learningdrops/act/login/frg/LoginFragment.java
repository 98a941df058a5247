/*
 * Login screen that signs in either with a phone number and password or through WeChat
 * authorisation. Phone login checks the account, then the password, and sends request tag 14.
 * WeChat login sends an authorisation request through WxApiManager. The outcome arrives as a local
 * broadcast registered under WXEntryActivity's class name; its code is exchanged for an openId
 * with tag 79, and that openId is then sent with tag 14. Both paths end in onLoginResponse: code 0
 * hands the user to LoginHelper, code 2 opens BandingFragment with the stored openId, and any
 * other code shows the server message.
 */
package com.android.administrator.learningdrops.act.login.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.response.OpenIdResponse;
import com.android.administrator.learningdrops.model.response.UserResponse;
import com.android.administrator.learningdrops.util.SoftKeyboardHelper;
import com.android.administrator.learningdrops.wxapi.WXEntryActivity;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.volley.VolleyError;
import com.youth.banner.WeakHandler;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.edt_login_account)
    ClearEditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    ClearEditText edtLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txv_login_register)
    TextView txvLoginRegister;
    @BindView(R.id.view_login_divider)
    View viewLoginDivider;
    @BindView(R.id.txv_forget_password)
    TextView txvForgetPassword;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view_login)
    NestedScrollView scrollViewLogin;
    Unbinder unbinder;

    /**
     * Saved when the tag-79 reply is parsed, so that a later tag-14 reply with code 2 can pass it
     * on to the binding screen. It stays null during phone logins.
     */
    private String openId;

    /** 获取手机号 */
    private String getAccount() {
        // Returns the trimmed phone number, or an empty string after a toast when Validator
        // rejects it.
        String account = edtLoginAccount.getText().toString().trim();

        if (Validator.isNotMobile(account)) {
            ToastUtils.show(getContext(), R.string.input_correct_phone_number_please);
            return "";
        }
        return account;
    }

    /** 获取密码 */
    private String getPassword() {
        String password = edtLoginPassword.getText().toString().trim();

        // Applies the same 6 to 20 character rule as the reset screen, to the trimmed text.
        if (Validator.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtils.show(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            return "";
        }
        return password;
    }

    /** 登录 */
    private void login() {
        String account = getAccount();

        if (Validator.isNotEmpty(account)) {
            // The password is checked only when the account is valid, so each attempt shows at
            // most one toast.
            String password = getPassword();

            if (Validator.isNotEmpty(password)) {
                showLoading("");
                // Phone login fills the first two arguments and leaves the last two null. The
                // WeChat path does the reverse, passing the openId and 0.
                JSONObject jsonObject = RequestParams.loginParams(account, password, null, null);

                // Tag-14 replies are handled in onLoginResponse; onSuccess here reacts only to tag
                // 79.
                RequestManager.getInstance(getContext())
                        .addRequest(this, 14, ApiUrl
                                .getApiUrl(14), jsonObject, this);
            }
        }
    }

    /** 微信登录 */
    private void wxLogin() {
        // 显示等待框
        showDefaultProgress();
        // 调用微信登录api
        WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
        // In both branches a delayed message dismisses the progress: 100 ms after the request is
        // sent, or 1000 ms when login is not supported. The unsupported case shows no toast.
        if (wxApiManager.checkLoginSupport(getContext())) {
            wxApiManager.sendLoginRequest();
            handler.sendEmptyMessageDelayed(0, 100);
        } else {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Every message it receives just dismisses the progress. The message number and contents are
     * ignored.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            dismissProgress();
            return false;
        }
    });

    @Override
    public void onSuccess(int requestTag, String result) {
        super.onSuccess(requestTag, result);
        // 获取 openId
        if (requestTag == 79) {
            OpenIdResponse openIdResponse = JsonHelper.getInstance().fromJson(result, OpenIdResponse.class);
            if (openIdResponse != null) {
                openId = openIdResponse.getOpenId();
                String url = ApiUrl.getApiUrl(14);
                JSONObject wxLogin = RequestParams.loginParams(null, null, openIdResponse.getOpenId(), 0);
                RequestManager.getInstance(getContext()).addRequest(this, 14, url, wxLogin, this);
            }
        }
    }

    /**
     * 广播回调
     */
    @Override
    protected void onLocalBroadcast(Context context, Intent intent) {
        super.onLocalBroadcast(context, intent);
        if (intent != null) {
            // -20 is the value used when the intent has no errCode extra. It matches no case and
            // falls to default, which only dismisses the progress.
            int errCode = intent.getIntExtra("errCode", -20);
            switch (errCode) {
                case -4://用户拒绝授权
                    dismissProgress();
                    ToastUtils.show(getContext(), "");
                    break;
                case -2:// 取消授权
                    dismissProgress();
                    ToastUtils.show(getContext(), "");
                    break;
                case 0: // 授权成功
                    // Only errCode 0 with a non-null code goes on to the network. A missing code
                    // is handled like the refusal cases.
                    String code = intent.getStringExtra("code");
                    if (code != null) {
                        showDefaultProgress();
                        String url = ApiUrl.getApiUrl(79);
                        JSONObject openId = RequestParams.openIdParams(code);
                        RequestManager.getInstance(getContext()).addRequest(this, 79, url, openId, this);
                    } else {
                        dismissProgress();
                        ToastUtils.show(getContext(), "");
                    }
                    break;
                default:
                    dismissProgress();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Object requestTag, VolleyError error) {
        super.onErrorResponse(requestTag, error);
        // The tag is cast to int, so it must be a boxed Integer. Network errors on either login
        // tag clear the progress.
        if ((int) requestTag == 14 || (int) requestTag == 79) {
            dismissProgress();
        }
    }

    @Override
    public void onLoginResponse(Object requestTag, JSONObject result) {
        if ((int) requestTag == 14) {
            // The JSON reply is turned back into a string so JsonHelper can parse it into
            // UserResponse.
            UserResponse userResponse = JsonHelper.getInstance().fromJson(result.toString(), UserResponse.class);
            // 隐藏进度条
            dismissProgress();

            if (userResponse != null) {
                if (userResponse.getCode() == 0) { // 数据正确
                    LoginHelper.handleLoginResult(this, userResponse.getUser());
                } else if (userResponse.getCode() == 2) { // 微信用户未绑定
                    Bundle bundle = new Bundle();
                    // This is the value saved from the tag-79 reply, handed to BandingFragment
                    // under the key "openId".
                    bundle.putString("openId", openId);
                    // 微信用户登录第一次跳转到绑定界面
                    switchFragment(BandingFragment.class.getName(), bundle, true, true);
                } else {
                    ToastUtils.show(getContext(), userResponse.getMessage());
                }
            }
        } else {
            // Replies for other tags are passed on as a string to the general handler.
            onResponse(requestTag, result.toString());
        }
    }

    @Override
    public void showMessage(int requestTag, String result) {
        super.showMessage(requestTag, result);
        if (requestTag == 14 || requestTag == 79) {
            dismissProgress();
        }
    }

    /**
     * 初始化
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registers for the local broadcast that onLocalBroadcast handles, keyed by
        // WXEntryActivity's class name.
        registerReceiver(WXEntryActivity.class.getName());
        txvIncHeadCenterTitle.setText(R.string.login);
        edtLoginPassword.setOnEditorActionListener(this);
        // 设置键盘偏移量
        SoftKeyboardHelper.applyKeyboardOffset(getActivity(), scrollViewLogin);

        Bundle args = getArguments();
        if (args != null) {
            // With "isOut" true the back arrow is hidden. Without arguments the arrow keeps the
            // layout's visibility.
            boolean isOut = args.getBoolean("isOut", false);
            imvIncHeadLeft.setVisibility(isOut ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_login, R.id.txv_login_register, R.id
            .txv_forget_password, R.id.rel_wx_login})
    public void onClick(View view) {
        // clazz is set only by the register and forgot-password cases. Login, WeChat and back act
        // directly and leave it null, so no page switch follows.
        Class<?> clazz = null;

        switch (view.getId()) {
            case R.id.btn_login:// 登录
                login();
                break;
            case R.id.txv_login_register:// 注册
                clazz = RegisterFragment.class;
                break;
            case R.id.txv_forget_password:// 忘记密码
                clazz = ForgetPwFirstFragment.class;
                break;
            case R.id.rel_wx_login:// 微信登录
                wxLogin();
                break;
            case R.id.imv_inc_head_left:// 返回
                closeAll();
                break;
        }

        if (clazz != null) {
            // These pages are opened with no arguments.
            switchFragment(clazz.getName(), null, true, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels by the fragment itself, which is the owner passed to each addRequest here,
        // before the views are unbound.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard is hidden before logging in, unlike the done action on the reset
            // screen.
            ScreenUtils.hideSoftInput(getActivity());
            login();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        // As on the reset screen, the header's right icon is hidden after padding for the status
        // bar.
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
