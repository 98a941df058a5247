/*
 * Lets the user give an order a star score and a written comment, then sends both to the server as
 * request 53. onCreate binds the views, shows the default score on the star view and reads orderId
 * from the launch extras. The star listener keeps starScore current, and the submit click reads it
 * along with the trimmed text. A response tagged 53 comes back through onSuccess or showMessage,
 * and each of those dismisses the loading dialog opened at submit. onDestroy cancels requests
 * still tagged with this activity.
 */
package com.android.administrator.learningdrops.act.agency.order;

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
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.controls.StarGradeView;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 订单评价
 */
public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.edt_curriculum_de_evaluate)
    EditText edtCurriculumDeEvaluate;
    @BindView(R.id.btn_curriculum_audition_submit)
    Button btnCurriculumAuditionSubmit;
    @BindView(R.id.star_view)
    StarGradeView starView;

    /**
     * Stays null when the activity is opened without extras; when extras exist, -10L is passed to
     * BundleUtils as the fallback for a missing key.
     */
    private Long orderId;//订单ID
    /**
     * Pushed to the star view in onCreate, so the score shown and the score sent agree until the
     * user taps a different star.
     */
    private int starScore = 5;//默认评分等级

    /**
     * Only request id 53 is handled here. The dialog is dismissed after parsing, so a null parse
     * leaves the user on the form with the spinner gone and no navigation.
     */
    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case 53:
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
                dismissProgress();
                if (baseResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "商品评价");
                    bundle.putString("hint", "评价成功");
                    bundle.putString("reply", "您已评价该商品,快去好友分享吧!");
                    // Opens SuccessfulPaymentFragment inside OtherActivity; the title, hint and
                    // reply texts travel in the bundle.
                    navigateWithActionOptionalFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
                }
                break;
        }
    }

    /**
     * Any status message tagged 53 closes the loading dialog from onClick and leaves the form as
     * it was, so the user can submit again.
     */
    @Override
    public void showMessage(int tag, String statusMessage) {
        super.showMessage(tag, statusMessage);
        switch (tag) {
            case 53:
                dismissProgress();
                break;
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
                // The text is trimmed only; an empty comment is sent as it is.
                String content = edtCurriculumDeEvaluate.getText().toString().trim();
                showLoading(null);
                String url = ApiUrl.getApiUrl(53);
                // Sends the user id, orderId (which may be null or the fallback from onCreate),
                // the latest starScore and the comment; the JSON layout is decided by
                // RequestParams.build.
                JSONObject params = RequestParams.build(UserPrefs.getUserId(this), orderId, starScore, content);
                // The activity is passed both as the tag and as the callback, which lets
                // cancelAll(this) in onDestroy find the request.
                RequestManager.getInstance(this).request(this, 53, url, params, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        // Must run after setContentView, because every bound field read below comes from the
        // inflated layout.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.come_here_score);
        starView.setStarProgress(starScore);
        // Each tap updates starScore, so submit never has to query the view for the score.
        starView.setStarGradeViewListener(new StarGradeView.StarSelectListener() {
            @Override
            public void onStarSelected(int starCount) {
                starScore = starCount;
            }
        });

        Bundle extras = getExtraBundle();
        if (extras != null) {
            orderId = BundleUtils.getLong(extras, "orderId", -10L);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity (the tag passed in onClick) before the
        // activity is torn down.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
