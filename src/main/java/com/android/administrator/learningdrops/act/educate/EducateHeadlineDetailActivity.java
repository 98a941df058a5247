/*
 * Loads one news item by the id passed in the extras and shows its title, date and body; a failed
 * request leaves the screen. onCreate binds the views and reads newsId, and markLoaded sends the
 * single request with code 65. onSuccess or showMessage, switching on that code, clears the
 * progress shown before the request.
 */
package com.android.administrator.learningdrops.act.educate;

import android.os.Bundle;
import android.view.View;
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
import com.android.administrator.learningdrops.model.Notice;
import com.android.administrator.learningdrops.response.NewsDetailResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

public class EducateHeadlineDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView        imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView         txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView        imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView         txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout   relIncHeadContent;
    @BindView(R.id.txv_title)
    TextView         txvTitle;
    @BindView(R.id.txv_time)
    TextView         txvTime;
    @BindView(R.id.txv_msg)
    AlignAtTextView txvMsg;

    /**
     * Read from the "newsId" extra that EducateHeadlineActivity puts when a row is tapped; -1 when
     * the key is missing, null when there are no extras.
     */
    private Long newsId;

    /**
     * @method 获取教育头条
     */
    private void requestHeadlinesDetail() {
        // Progress is shown first; both the success path and the failure path for code 65 dismiss
        // it.
        showEmptyProgress();
        String apiUrl = ApiUrl.getApiUrl(65);
        JSONObject param = RequestParams.newsDetail(newsId);
        // Request code 65 is the value onSuccess and showMessage match on.
        RequestManager.getInstance(this).request(this, 65, apiUrl, param, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        requestHeadlinesDetail();
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            case 65:
                NewsDetailResponse noticeResponse = JsonHelper.getInstance().fromJson(data, NewsDetailResponse.class);
                // Dismissed before the null checks, so progress also goes away when the data can't
                // be parsed or holds no details; the views then keep their layout text.
                dismissProgress();
                if (noticeResponse != null) {
                    final Notice notice = noticeResponse.getNewsDetails();
                    if (notice != null) {
                        txvTitle.setText(notice.getTitle());
                        // createTime is passed to formatMillis as milliseconds and shown as year,
                        // month and day.
                        txvTime.setText(DateUtils.formatMillis(notice.getCreateTime(), DateUtils.YEAR_MONTH_DAY));
                        txvMsg.setText(notice.getContent());
                    }
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        switch (requestCode) {
            case 65:
                dismissProgress();
                // On failure there is nothing to show, so after the base message handling the
                // screen closes.
                onBackPressed();
                break;
        }
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            this.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_education_headline_detial);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.education_headline);

        Bundle args = this.getExtraBundle();
        if (args != null) {
            this.newsId = BundleUtils.getLong(args, "newsId", -1L);
        }
    }

    @Override
    protected void onDestroy() {
        // Outstanding requests are cancelled with this activity as the key before the base
        // teardown.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
