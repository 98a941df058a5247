/*
 * Shows one news message passed in as JSON under the bundle key "news", with its title, creation
 * date and text. When the message has status 0, onCreate keeps its id and markLoaded then sends
 * request 31 with it. The reply goes to the inherited BaseActivity handling, since no onSuccess is
 * overridden here, and onDestroy cancels the request.
 */
package com.android.administrator.learningdrops.act.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.model.NewsMessage;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left) ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
    @BindView(R.id.txv_right) TextView txvRight;
    @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_title) TextView txvTitle;
    @BindView(R.id.txv_time) TextView txvTime;
    @BindView(R.id.view_divider) View viewDivider;
    @BindView(R.id.txv_msg) AlignAtTextView txvMsg;

    /**
     * Non-null only for a message whose status is 0.
     */
    private Long newsId;

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Without an id no request is sent, so markLoaded only sends one after onCreate has set
        // newsId.
        if (Validator.isNotNull(newsId)) {
            String url = ApiUrl.getApiUrl(31);
            // Both the path and the request id are 31, and the parameters carry the user id and
            // the message id.
            JSONObject param = RequestParams.buildWithId(UserPrefs.getUserId(this), newsId);
            RequestManager.getInstance(this).request(this, 31, url, param, this);
        }
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imv_inc_head_left) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_news_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);

        txvIncHeadCenterTitle.setText(R.string.news_detail);

        // A missing bundle, an empty string or a failed parse leaves every text view as it is in
        // the layout.
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            String news = bundle.getString("news");
            if (Validator.isNotEmpty(news)) {
                NewsMessage item = JsonHelper.getInstance().fromJson(news, NewsMessage.class);
                if (item != null) {
                    if (item.getStatus() == 0) {
                        newsId = item.getMessageId();
                    }
                    txvTitle.setText(item.getTitle());
                    // A failed date format leaves only the time blank; the message text below is
                    // still set.
                    try {
                        txvTime.setText(DateUtils.formatMillis(item.getCreateTime(), DateUtils.YEAR_MONTH_DAY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    txvMsg.setText(item.getMsg());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request 31 before super.onDestroy runs.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
