/*
 * A screen where the user binds a referrer by typing a numeric ID. When loaded, it requests the
 * default referrer ID (request code 110) and shows it in the prompt text. Submitting sends the
 * typed ID (request code 109). Both replies come back to the same success and message callbacks,
 * which branch on the request code, so a new request needs its own code and its own case in both
 * switches.
 */
package com.android.administrator.learningdrops.act.mall.product.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.response.UserImageResponse;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 说明:绑定推荐人
 */

public class AddGiftRecommendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_recommend_id)
    EditText edtRecommendId;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_recommend_prompt)
    TextView txvRecommendPrompt;

    /**
     * Shows progress and then sends request 110, passing this activity as the callback. The prompt
     * stays empty until onSuccess handles that code.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();
        String url=ApiUrl.getApiUrl(110);
        JSONObject jsonObjectRequest= RequestParams.getDefaultSourceUserIdParams(1115L);
        RequestManager.getInstance(this).request(this,110,url,jsonObjectRequest,this);
    }

    /**
     * Each case dismisses the progress that its request showed. Code 109 returns RESULT_OK to the
     * calling screen and closes this one. Code 110 fills the prompt template with the default
     * referrer ID. If parsing returns null, the prompt keeps its layout text.
     */
    @Override
    public void onSuccess(int requestCode, String jsonStr) {
        super.onSuccess(requestCode, jsonStr);
        switch (requestCode) {
            case 109:
                dismissProgress();
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case 110:
                UserImageResponse userImageResponse= JsonHelper.getInstance().fromJson(jsonStr,UserImageResponse.class);
                dismissProgress();
                if(userImageResponse!=null){
                    txvRecommendPrompt.setText(getString(R.string.recommend_id_prompt,String.valueOf(userImageResponse.getDefaultSourceUserId())));
                }
                break;
        }
    }

    /**
     * A message for a failed submit (109) only hides progress, so the user stays here and can
     * correct the ID. A failed lookup (110) closes the screen, because the prompt cannot be
     * filled.
     */
    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        switch (requestCode) {
            case 109:
                dismissProgress();
                break;
            case 110:
                dismissProgress();
                onBackPressed();
                break;
        }
    }

    /**
     * Both the header back icon and the submit button route here through the view binding.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.btn_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_submit:
                String recommendId=edtRecommendId.getText().toString().trim();
                // Trimmed input that is empty gets a toast and returns before showEmptyProgress
                // runs, so no progress indicator is left showing without a request behind it.
                if(Validator.isEmpty(recommendId)){
                    ToastUtils.show(this,"请输入推荐人ID");
                    return;
                }
                showEmptyProgress();
                String url= ApiUrl.getApiUrl(109);
                // The trimmed text is sent as a long. For example, "  42 " becomes 42L.
                JSONObject jsonObject=RequestParams.setSourceUserIdParams(Long.parseLong(recommendId));
                RequestManager.getInstance(this).request(this,109,url,jsonObject,this);
                break;
        }
    }
    /**
     * ButterKnife.bind must follow setContentView, because binding looks up every view in the
     * inflated layout. The status bar is made translucent before the header is fitted beneath it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gift_recommend);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this,relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("绑定推荐人");
    }
}
