/*
 * Sends a new nickname for the current user and closes the page once the server answers. The
 * confirm button refuses a blank name; otherwise it shows progress and requests api 20 with the
 * user id and nickName. onSuccess dismisses that progress, shows any server message and removes
 * the activity. showMessage only dismisses the progress, so the page stays open.
 */
package com.android.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;

/**
 * 修改昵称：把新昵称作为个人信息的 nickName 提交（api 20），成功后回到个人信息页，由它重新读取。
 */
public class ModifyNicknameFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read only on confirm; nothing fills it in beforehand.
     */
    private EditText edtNickname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_nickname, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), view.findViewById(R.id.rel_inc_head_content));
        view.findViewById(R.id.imv_inc_head_right).setVisibility(View.GONE);
        view.findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.txv_inc_head_center_title)).setText("修改昵称");
        edtNickname = (EditText) view.findViewById(R.id.edt_nickname);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeAll();
                break;
            case R.id.btn_confirm:
                // Trimming turns a name made only of spaces into an empty one, which is refused;
                // the trimmed text is what gets sent.
                String nickname = edtNickname.getText().toString().trim();
                if (Validator.isEmpty(nickname)) {
                    DialogUtils.make(v, "请输入昵称").applyStyle().show();
                } else {
                    showDefaultProgress();
                    // forUserField builds {"userId": id, "nickName": nickname}. The number 20 is
                    // both the api and the request code.
                    RequestManager.getInstance(getContext()).request(this, 20, ApiUrl.getApiUrl(20),
                            RequestParams.forUserField(UserPrefs.getUserId(getContext()), "nickName", nickname), this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Only one request is ever made here, so requestCode is not checked.
        dismissProgress();
        BaseResponse baseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
        // The toast appears only when the response parses and carries a non-empty message.
        if (baseResponse != null && Validator.isNotEmpty(baseResponse.getMessage())) {
            ToastUtils.show(getContext(), baseResponse.getMessage());
        }
        // The activity closes whether or not the response carries a message.
        AppManager.getInstance().removeActivity(getActivity());
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        // After an error the page stays open, so the user can edit the name and confirm again.
        dismissProgress();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending requests made with this fragment as their first argument, before the
        // view goes away.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
    }
}
