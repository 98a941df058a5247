/*
 * Shows and submits the user's real name and ID card number. On creation it requests api 26 with
 * the user id, and onSuccess fills the two fields from the parsed payload. The submit button
 * checks the inputs and sends api 27 with userId, realName and idCard. When that succeeds, the
 * page shows any server message and closes the activity. Each call's request code is what
 * onSuccess switches on, and both requests end the progress shown before them.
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
import com.android.administrator.learningdrops.model.response.AddressPayload;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证：读取已提交的姓名和身份证号（api 26），提交新的姓名和身份证号（api 27）。
 */
public class IDAutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled from the api 26 response and read on submit.
     */
    private EditText edtRealName;

    private EditText edtIdCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_aut, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), view.findViewById(R.id.rel_inc_head_content));
        view.findViewById(R.id.imv_inc_head_right).setVisibility(View.GONE);
        view.findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.txv_inc_head_center_title)).setText("实名认证");
        edtRealName = (EditText) view.findViewById(R.id.edt_real_name);
        edtIdCard = (EditText) view.findViewById(R.id.edt_id_card);

        // This progress is dismissed by onSuccess or by showMessage, whichever answers.
        showDefaultProgress();
        // RequestParams.forUser builds {"userId": id}, and 26 is also the request code onSuccess
        // matches.
        RequestManager.getInstance(getContext()).request(this, 26, ApiUrl.getApiUrl(26),
                RequestParams.forUser(UserPrefs.getUserId(getContext())), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeAll();
                break;
            case R.id.btn_submit:
                // Both values are trimmed, so spaces alone count as empty and fail the checks.
                String realName = edtRealName.getText().toString().trim();
                String idCard = edtIdCard.getText().toString().trim();
                // The name is checked first, so a bad ID number is reported only once a name is
                // present.
                if (Validator.isEmpty(realName)) {
                    DialogUtils.make(v, getString(R.string.input_name_please)).applyStyle().show();
                } else if (!Validator.isIdCard(idCard)) {
                    DialogUtils.make(v, "请输入正确的身份证号").applyStyle().show();
                } else {
                    // forUserField gives userId and realName, and idCard is added next. A null
                    // user id drops the userId key, because RequestParams leaves out null values.
                    JSONObject params = RequestParams.forUserField(UserPrefs.getUserId(getContext()), "realName", realName);
                    try {
                        params.put("idCard", idCard);
                    } catch (JSONException e) {
                        // a String value is never refused
                    }
                    showDefaultProgress();
                    RequestManager.getInstance(getContext()).request(this, 27, ApiUrl.getApiUrl(27), params, this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        dismissProgress();
        switch (requestCode) {
            case 26:
                // The payload type is AddressPayload. A response that does not parse leaves the
                // fields as they were.
                AddressPayload payload = JsonHelper.getInstance().fromJson(response, AddressPayload.class);
                if (payload != null) {
                    edtRealName.setText(payload.getRealName());
                    edtIdCard.setText(payload.getIdCard());
                }
                break;
            case 27:
                // The activity closes after this even when the response has no message or does not
                // parse; the toast appears only for a non-empty message.
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
                if (baseResponse != null && Validator.isNotEmpty(baseResponse.getMessage())) {
                    ToastUtils.show(getContext(), baseResponse.getMessage());
                }
                AppManager.getInstance().removeActivity(getActivity());
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        // The page stays open on this path, so the user can correct the fields and submit again.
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
