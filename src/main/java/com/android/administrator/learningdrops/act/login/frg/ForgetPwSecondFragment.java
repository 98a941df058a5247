/*
 * Second step of the password reset. The user types a new password twice, and the pair is checked
 * and sent to the server together with the phone number passed in through the fragment arguments
 * under "phone". onCreateView binds the views, and onViewCreated and onActivityCreated set up the
 * header, the keyboard offset and the phone. After that, either the complete button or the
 * keyboard's done action calls submitReset. The request uses tag 16 both to look up its URL and to
 * identify its callbacks, so onSuccess and showMessage react only to that tag and onDestroyView
 * cancels it. A reply that parses shows the server message and closes this fragment.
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
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.SoftKeyboardHelper;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**重置密码
 *
 * 第二步 设置新密码
 */

public class ForgetPwSecondFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_enter_password)
    ClearEditText edtEnterPassword;
    @BindView(R.id.edt_enter_password_again)
    ClearEditText edtEnterPasswordAgain;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view_forget_second)
    NestedScrollView scrollViewForgetSecond;
    Unbinder unbinder;
    /**
     * Read from the arguments in onActivityCreated. It stays null when no arguments were given and
     * is then sent as it is.
     */
    private String phone;// 手机号

    /**
     * Returns the confirmed password, or an empty string after showing a toast; submitReset treats
     * empty as "stop". The text is trimmed before checking, so "  abc123 " counts as 6 characters.
     * The length must be 6 to 20 inclusive: 5 fails and 20 passes.
     */
    private String validatePassword() {
        String password = edtEnterPassword.getText().toString().trim();
        if (Validator.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtils.show(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            return "";
        }
        // The second field is compared only after the first passes the length check, so each
        // attempt shows at most one toast.
        String password2 = edtEnterPasswordAgain.getText().toString().trim();
        if (password.equals(password2)) {
            return password;
        } else {
            ToastUtils.show(getContext(), R.string.inconsistency_of_ciphers);
            return "";
        }
    }

    /** 提交重置 */
    private void submitReset() {
        String password = validatePassword();
        // An empty result means validation already showed its toast, so no progress dialog is
        // opened and nothing is sent.
        if (Validator.isNotEmpty(password)) {
            showDefaultProgress();
            String url = ApiUrl.getApiUrl(16);
            JSONObject params = RequestParams.resetPasswordParams(phone, password);
            // The fragment is passed as both the request owner and the listener, so the reply
            // comes back through onSuccess or showMessage with tag 16.
            RequestManager.getInstance(getContext()).addRequest(this, 16, url, params, this);
        }
    }

    @Override
    public void onSuccess(int requestTag, String result) {
        super.onSuccess(requestTag, result);
        // Replies for other tags are left to the base class call above.
        if(requestTag == 16){
            BaseResponse baseResponse = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
            // The progress is dismissed whether or not parsing gave an object. When it gives null,
            // the fragment stays open and no message is shown.
            dismissProgress();
            if (baseResponse != null) {
                ToastUtils.show(getContext(), baseResponse.getMessage());
                closeSelf();
            }
        }
    }

    @Override
    public void showMessage(int requestTag, String result) {
        super.showMessage(requestTag, result);
        // This clears the progress opened in submitReset when the reply ends in a message instead
        // of onSuccess.
        if (requestTag == 16) {
            dismissProgress();
        }
    }

    /**
     * 初始化
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        txvIncHeadCenterTitle.setText(R.string.reset_password);
        // Only the confirmation field submits from the keyboard; the first field's done key does
        // not trigger a reset.
        edtEnterPasswordAgain.setOnEditorActionListener(this);
        // 设置键盘偏移量
        SoftKeyboardHelper.applyKeyboardOffset(getActivity(), scrollViewForgetSecond);
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString("phone");
        }
    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:// 返回
                closeAll();
                break;
            case R.id.btn_complete:// 完成
                submitReset();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pw_second, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling runs before unbinding, while the fields the callbacks use are still set.
        RequestManager.getInstance(getContext()).cancelAll(16);
        super.onDestroyView();
        // unbinder is assigned in onCreateView. Unbinding a second time throws, because the
        // binding refuses to clear twice.
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the done action so no default editor handling follows. Any other
        // action returns false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitReset();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared header has left, title and right slots; this screen pads it for the status
        // bar and hides the right icon.
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

}
