/*
 * Lets the user give a coupon to another member by entering that member's mobile number. The
 * coupon id arrives in the fragment arguments. The confirm button and the keyboard's done action
 * both validate the number, and if it passes they show progress and send one request under
 * REQUEST_CODE_COUPON_GIVE. onSuccess and showMessage handle the outcome: both dismiss the
 * progress, and a parsed success passes the server message and SuccessfulPaymentFragment's name to
 * startPageWithTagAndFinish.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

import android.os.Bundle;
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
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

public class CouponGiveFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener
{
    /**
     * Used both as the request code and as the key passed to ApiUrl.getApiUrl.
     */
    private static final int REQUEST_CODE_COUPON_GIVE = 39;

    /**
     * Stays null when the fragment has no arguments; when arguments exist but lack the couponId
     * key it becomes 0.
     */
    private Long couponId;
    Unbinder unbinder;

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
    @BindView(R.id.edt_member_account)
    EditText       edtMemberAccount;
    @BindView(R.id.btn_confirm)
    Button         btnConfirm;

    @Override
    public void onSuccess(int requestCode, String response)
    {
        super.onSuccess(requestCode, response);
        switch (requestCode)
        {
            case REQUEST_CODE_COUPON_GIVE:
                BaseResponse BaseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
                // Progress is dismissed before the parse result is checked, so a body that fails
                // to parse still clears it but opens no page.
                dismissProgress();
                if (BaseResponse != null)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("title","优惠券赠送");
                    bundle.putString("hint",BaseResponse.getMessage());
                    startPageWithTagAndFinish(OtherActivity.class,SuccessfulPaymentFragment.class.getName(),bundle,true);
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String message)
    {
        super.showMessage(requestCode, message);
        switch (requestCode)
        {
            case REQUEST_CODE_COUPON_GIVE:
                // Only the progress is cleared here for a failed give request, after
                // super.showMessage has run for every request code.
                dismissProgress();
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
       // The title and the editor listener are set here because the views were bound in
       // onCreateView, which runs earlier in the lifecycle.
       txvIncHeadCenterTitle .setText(R.string.coupon_give);
       edtMemberAccount.setOnEditorActionListener(this);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            couponId = arguments.getLong("couponId", 0l);
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_confirm})
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imv_inc_head_left://关闭当前页面
                closeSelf();
                break;
            case R.id.btn_confirm://点击确认
                // The number is trimmed before validation and is sent in its trimmed form.
                String phoneNo = edtMemberAccount.getText().toString().trim();
                // An invalid number only shows a toast, and nothing is sent.
                if (Validator.isNotMobile(phoneNo))
                    ToastUtils.show(getContext(), R.string.input_correct_phone_number_please);
                else
                {
                    showDefaultProgress();
                    String apiUrl = ApiUrl.getApiUrl(REQUEST_CODE_COUPON_GIVE);
                    // couponId is passed as it stands, so it is null if the fragment had no
                    // arguments.
                    JSONObject couponGiveParams = RequestParams.buildCouponGiveParams(UserPrefs
                            .getUserId(getContext()), couponId, phoneNo);
                    RequestManager.getInstance(getContext()).request(this,
                            REQUEST_CODE_COUPON_GIVE, apiUrl, couponGiveParams, this);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_conpon_give, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        RequestManager.getInstance(getContext()).cancelAll(this);//注销Volley
        super.onDestroyView();
        unbinder.unbind();
    }

    //回车键的监听事件,键盘上相应按钮的点击事件监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only IME_ACTION_DONE is handled, with the same validation and request as the confirm
        // button. It returns true only when the request is sent, so an invalid number or any other
        // action returns false and leaves the editor's default handling in place.
        switch (actionId)
        {
            case EditorInfo.IME_ACTION_DONE://收到键盘上的完成按钮
                // The keyboard is hidden before validation, so it is already gone when the error
                // toast appears.
                ScreenUtils.hideSoftInput(getActivity());
                String phoneNo = edtMemberAccount.getText().toString().trim();
                if (Validator.isNotMobile(phoneNo)) ToastUtils.show(getContext(), R.string.input_correct_phone_number_please);
                else
                {
                    showDefaultProgress();
                    String apiUrl = ApiUrl.getApiUrl(REQUEST_CODE_COUPON_GIVE);
                    JSONObject couponGiveParams = RequestParams.buildCouponGiveParams(UserPrefs
                            .getUserId(getContext()), couponId, phoneNo);
                    RequestManager.getInstance(getContext()).request(this,
                            REQUEST_CODE_COUPON_GIVE, apiUrl, couponGiveParams, this);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        // After the status bar is made translucent, the header layout is passed to fitStatusBar.
        // This page has no use for the right header icon, so it is hidden.
        StatusBarUtils.fitStatusBar(getContext(),relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
