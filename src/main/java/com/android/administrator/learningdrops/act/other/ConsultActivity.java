/*
 * Collects a name, mobile number, title and content for a consultation and submits them as request
 * 11. onCreate reads advisoryId and advisoryType from a bundle inside the starting intent. onClick
 * checks the fields in order and shows the first failure in a dialog; if every check passes, it
 * shows progress and sends the request with this activity as the callback. onSuccess and
 * showMessage both dismiss that progress for request 11, and onDestroy cancels this activity's
 * requests through RequestManager.
 */
package com.android.administrator.learningdrops.act.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

public class ConsultActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.edt_telephone)
    ClearEditText edtTelephone;
    @BindView(R.id.edt_consultation_title)
    ClearEditText edtConsultationTitle;
    @BindView(R.id.edt_consultation_content)
    ClearEditText edtConsultationContent;
    @BindView(R.id.btn_consultation_submit)
    Button btnConsultationSubmit;

    /**
     * Left null when the intent carries no bundle. Once a bundle is present it becomes that
     * bundle's long value, or 0 if the key is missing.
     */
    private Long advisoryId;
    private int advisoryType;

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Only request code 11 is handled; other codes get only the superclass handling.
        switch (requestCode) {
            case 11:
                // The reply is parsed into BaseResponse, and its message is toasted only when
                // parsing yields an object.
                BaseResponse response = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
                // dismissProgress is called on both the success path and the failure path in
                // showMessage.
                dismissProgress();
                if (response != null) {
                    ToastUtils.show(this, response.getMessage());
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        switch (requestCode) {
            case 11:
                dismissProgress();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_consultation_submit, R.id.imv_inc_head_left})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_consultation_submit:
                String name = edtName.getText().toString().trim();
                String telephone = edtTelephone.getText().toString().trim();
                String title = edtConsultationTitle.getText().toString().trim();
                String content = edtConsultationContent.getText().toString().trim();

                // msg is still null only on the branch that sends the request, and that branch
                // returns early, so the dialog below always gets a message.
                String msg = null;
                if (Validator.isEmpty(name)) {
                    msg = getString(R.string.input_name_please);
                } else if (Validator.isNotMobile(telephone)) {
                    msg = getString(R.string.input_confirm_phone_please);
                } else if (Validator.isEmpty(title)) {
                    msg = "标题不能为空";
                } else if (Validator.isEmpty(content)) {
                    msg = "请填写咨询信息";
                } else {
                    showEmptyProgress();
                    String url = ApiUrl.getApiUrl(11);
                    // The arguments run type, id, user id, name, title, telephone, content, which
                    // puts telephone after title, unlike the order of the form fields.
                    JSONObject params = RequestParams.buildConsultParams(advisoryType, advisoryId, UserPrefs.getUserId(this),
                            name, title, telephone, content);
                    RequestManager.getInstance(this).request(this, 11, url, params, this);
                    // Returning here skips the validation dialog below.
                    return;
                }

                DialogUtils.make(view, msg).applyStyle().show();

                break;
            case R.id.imv_inc_head_left:
                // The header's left image works as the back button.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_consultation);

        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        // Makes the status bar translucent, then adjusts the header layout for it.
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.need_consulation_with_me);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            if (bundle != null) {
                // Bundle.getLong returns 0 when the key is absent.
                advisoryId = bundle.getLong("advisoryId");
                advisoryType = bundle.getInt("advisoryType", 0);
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before teardown, so no reply arrives for this request
        // code after the screen is gone.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
