/*
 * Collects a trial-lesson application (name, mobile number, learning notes) for the course whose
 * id arrives in the launching intent, and sends it to the server. onCreate binds the views and
 * reads courseId. The submit click validates the three fields in order, shows a progress indicator
 * and sends the request tagged 7. The reply comes back through onSuccess or showMessage, which
 * both hide that progress; a parsed reply opens the success screen. onDestroy cancels requests
 * still tied to this activity.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 提交申请
 */
public class AuditionApplyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.edt_curriculum_audition_full_name)
    ClearEditText edtCurriculumAuditionFullName;
    @BindView(R.id.edt_curriculum_audition_telephone)
    ClearEditText edtCurriculumAuditionTelephone;
    @BindView(R.id.edt_curriculum_audition_learn_info)
    EditText edtCurriculumAuditionLearnInfo;
    @BindView(R.id.btn_curriculum_audition_submit)
    Button btnCurriculumAuditionSubmit;
    /**
     * Stays null when the intent or its bundle is missing, and then submit does nothing; a bundle
     * without the "courseId" key gives 0 instead, because Bundle.getLong defaults to 0.
     */
    private Long courseId;//试听课程id
    
    @Override
    public void onSuccess(int loader, String msg) {
        super.onSuccess(loader, msg);
        // 7 is the tag onClick gives the apply request, so other replies handled by the base class
        // are ignored here.
        if (loader == 7) {
            BaseResponse response = JsonHelper.getInstance().fromJson(msg, BaseResponse.class);
            // Progress is hidden before the null check so it disappears even when the body cannot
            // be parsed; in that case the user simply stays on the form.
            dismissProgress();
            if (response != null) {
                Bundle bundle = new Bundle();
                // The success fragment receives an empty title and hint plus a customer-service
                // reply line, and the inherited navigation helper opens it inside OtherActivity
                // with its trailing flag set to true.
                bundle.putString("title", "");
                bundle.putString("hint","");
                bundle.putString("reply","客服将工作时间内给予答复");
                navigateWithActionOptionalFinish(OtherActivity.class,
                        SuccessfulPaymentFragment.class.getName(), bundle, true);
            }
        }
    }
    
    @Override
    public void showMessage(int loader, String msg) {
        super.showMessage(loader, msg);
        // Only the apply request's progress is dismissed here; the form stays open so the user can
        // submit again.
        if (loader == 7) {
            dismissProgress();
        }
    }
    
    @OnClick({R.id.imv_inc_head_left, R.id.btn_curriculum_audition_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_curriculum_audition_submit:
                // With no course there is nothing to apply for, so the click is ignored without
                // feedback.
                if (courseId == null) {
                    return;
                }
                String name = edtCurriculumAuditionFullName.getText().toString();
                String phone = null;
                String learnInfo = null;
                // Fields are checked in screen order, and the first failure shows a long message
                // anchored to the clicked button and stops, so at most one message appears per
                // click.
                if (Validator.isEmpty(name)) {
                    DialogUtils.make(v, getString(R.string.input_name_please)).setLong().show();
                    return;
                }
                phone = edtCurriculumAuditionTelephone.getText().toString();
                // The number is accepted only when Validator.isNotMobile returns false.
                if (Validator.isNotMobile(phone)) {
                    DialogUtils.make(v, getString(R.string.input_confirm_phone_please)).setLong().show();
                    return;
                }
                learnInfo = edtCurriculumAuditionLearnInfo.getText().toString();
                if (Validator.isEmpty(learnInfo)) {
                    DialogUtils.make(v, getString(R.string.enter_learn_info_please)).setLong().show();
                    return;
                }
                // This progress is hidden in onSuccess or showMessage once the tag-7 reply or
                // message arrives.
                showEmptyProgress();
                // The user id from UserPrefs is read at submit time and sent with the course id
                // and the three typed values.
                JSONObject jsonObject = RequestParams.buildApplyTrialParams(courseId, UserPrefs.getUserId(this),
                        name, phone, learnInfo);
                ApiRequest.send(this, this, 7, jsonObject, this);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_curriculum_eudition);
        // Binding must follow setContentView, because the bound fields are found in the inflated
        // layout, including relIncHeadContent, which is used next.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.audition);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            if(bundle!=null){
                courseId = bundle.getLong("courseId");
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        // Pending requests tied to this activity are cancelled before teardown, so no reply
        // reaches the callbacks after the views are gone.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
