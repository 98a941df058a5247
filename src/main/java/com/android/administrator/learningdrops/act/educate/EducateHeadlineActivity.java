/*
 * Shows a paged list of education headlines that can be refreshed and extended, and opens a detail
 * screen when a row is tapped. onCreate binds the views, wires the refresh layout to this class's
 * a and b callbacks, and reads typeId from the extras. markLoaded then asks for the first page.
 * Each response arrives in onSuccess, or in showMessage on failure, keyed by the request code the
 * call used. The stored page number decides which page the next load-more asks for.
 */
package com.android.administrator.learningdrops.act.educate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.educate.adapter.EducateHeadlineAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.NewsItem;
import com.android.administrator.learningdrops.model.response.CourseSummaryPage;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class EducateHeadlineActivity extends BaseActivity implements View.OnClickListener, EducateHeadlineAdapter.OnItemClickListener, d, e {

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
    @BindView(R.id.recycler_view_education_headline)
    RecyclerView recyclerViewEducationHeadline;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout     refreshLayout;

    /**
     * Receives whole pages on refresh and appended pages on load-more; row taps come back to
     * onItemClick.
     */
    private EducateHeadlineAdapter headlineAdapter;

    /**
     * Read from the "typeId" extra, with -1 when the bundle lacks it and null when there are no
     * extras at all; it is sent with every list request.
     */
    private Long    typeId;
    /**
     * Page number from the last successful response, null until one arrives; load-more asks for
     * this value plus one.
     */
    private Integer pageIndex;

    /**
     * @method 获取教育头条
     */
    private void requestHeadlines(Integer pageIndex, int requestCode) {
        String apiUrl = ApiUrl.getApiUrl(64);
        JSONObject param = RequestParams.headlineList(typeId, pageIndex, null);
        RequestManager.getInstance(this).request(this, requestCode, apiUrl, param, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // The first load uses the refresh code 234 with no page number, so its result replaces the
        // list rather than appending to it.
        requestHeadlines(null, 234);
    }

    @Override
    public void onItemClick(int position, NewsItem item) {
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("newsId", item.getNewsId().intValue());
            navigateTo(EducateHeadlineDetailActivity.class, bundle);
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            // 234: 刷新, 235: 加载更多
            case 234:
            case 235:
                // A null result, from empty or unparsable data, falls to the else branches below,
                // so the same h() or g() call is still made as on success.
                CourseSummaryPage courseSummaryPage = JsonHelper.getInstance().fromJson(data, CourseSummaryPage.class);
                if (courseSummaryPage != null) {
                    // Example: a refresh returns pageNo 1, so the next load-more requests page 2;
                    // when that succeeds, pageIndex becomes 2.
                    pageIndex = courseSummaryPage.getPageNo();
                    // b receives hasNextPage for every page, replacing the false set in onCreate.
                    refreshLayout.b(courseSummaryPage.hasNextPage());
                    if (requestCode == 235) {
                        refreshLayout.h();
                        headlineAdapter.appendItems(courseSummaryPage.getDataList());
                    } else {
                        refreshLayout.g();
                        headlineAdapter.replaceItems(courseSummaryPage.getDataList());
                    }
                } else if (requestCode == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        // Same request as the first load, with no page number and code 234, so the list is
        // replaced and pageIndex is reset from the answer.
        requestHeadlines(null, 234);
    }

    @Override
    public void showMessage(int requestCode, String message) {
        // Failures only call g() or h() by request code, matching the success paths; the list and
        // pageIndex stay as they were.
        super.showMessage(requestCode, message);
        switch (requestCode) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
        }
    }

    @Override
    public void b(j refreshLayout) {
        // With no successful page yet there is no number to advance, so no request is made and j()
        // is called on the passed layout instead.
        if (pageIndex != null) {
            requestHeadlines(pageIndex + 1, 235);
        } else {
            refreshLayout.j();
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

        setContentView(R.layout.fragment_education_headline);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.education_headline);

        // The class implements both d and e, so the cast makes the overload taking d apply.
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        refreshLayout.b(false);

        headlineAdapter = new EducateHeadlineAdapter(this);
        headlineAdapter.setItemClickListener(this);
        recyclerViewEducationHeadline.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEducationHeadline.addItemDecoration(new LinearDividerDecoration(2, 0));
        recyclerViewEducationHeadline.setAdapter(headlineAdapter);


        Bundle args = this.getExtraBundle();
        if (args != null) {
            this.typeId = BundleUtils.getLong(args, "typeId", -1L);
            this.txvIncHeadCenterTitle.setText("教育头条");
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled with this activity as the key, ahead of the base
        // teardown.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
