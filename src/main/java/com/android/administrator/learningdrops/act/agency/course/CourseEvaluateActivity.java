/*
 * Shows a paged list of evaluations for one course, with refresh and load-more driven by a
 * SmartRefreshLayout. onCreate binds the views and registers the activity with the layout through
 * a((d) this) and a((e) this). It then sets up the adapter and reads courseId from the intent's
 * bundle, and markLoaded sends the first request. Each request goes through requestEvaluates and
 * returns in onSuccess or showMessage, keyed by id 234 (refresh) or 235 (load more). The page
 * number from each parsed response is kept in page, and b(j) adds one to it for the next load.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.android.administrator.learningdrops.act.agency.course.adapter.CourseEvaluateAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.GroupPagePayload;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class CourseEvaluateActivity extends BaseActivity implements View.OnClickListener, d, e {

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    // 评论列表
    @BindView(R.id.recycler_view_curriculum_evaluate)
    RecyclerView recyclerView;
    // 刷新和加载控件
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    // 当前页码
    private Integer page;
    // 评价列表适配器
    private CourseEvaluateAdapter adapter;
    // 课程ID
    private Long courseId;

    /**
     * 请求课程评价列表
     * @param pageNo
     * @param reqId
     */
    private void requestEvaluates(Integer pageNo, int reqId){
        // The first page and every refresh pass a null page number; load more passes the stored
        // page plus one.
        String url = ApiUrl.getApiUrl(6);
        JSONObject params = RequestParams.buildEvaluateParams(courseId, pageNo, null);
        // The activity is both the first argument, the same object later given to cancelAll in
        // onDestroy, and the listener whose onSuccess and showMessage receive reqId.
        RequestManager.getInstance(this).request(this, reqId, url, params, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Loading starts here rather than in onCreate, with id 234, so the result replaces the
        // adapter's items instead of appending to them.
        requestEvaluates(null, 234);
    }

    @Override
    public void onSuccess(int reqId, String response) {
        super.onSuccess(reqId, response);
        switch (reqId) {
            // 234：刷新，235：加载更多
            case 234:
            case 235: {
                GroupPagePayload comments = JsonHelper.getInstance().getGson().fromJson(response,
                        GroupPagePayload.class);
                // A null parse result leaves the list and page unchanged and only ends the refresh
                // or load-more.
                if(comments != null) {
                    // The stored page is the base for the next load more: for example, a response
                    // with pageNo 2 makes b(j) request page 3 with id 235.
                    page = comments.getPageNo();
                    // hasMore() from every parsed response is passed to b(boolean), the same call
                    // onCreate makes with false before any data has arrived.
                    refreshLayout.b(comments.hasMore());
                    // Load more appends and calls h(), while refresh replaces the items and calls
                    // g(), the same pairing showMessage uses for failures.
                    if(reqId == 235) {
                        adapter.addItems(comments.getList());
                        refreshLayout.h();
                    }else {
                        adapter.setItems(comments.getList());
                        refreshLayout.g();
                    }
                }else if(reqId == 235) {
                    refreshLayout.h();
                }else {
                    refreshLayout.g();
                }
            }
            break;
        }
    }


    @Override
    public void a(j refreshLayout) {
        // Restarts from a null page number with id 234, so the list is replaced rather than
        // extended.
        requestEvaluates(null, 234);
    }

    @Override
    public void showMessage(int reqId, String msg) {
        super.showMessage(reqId, msg);
        switch (reqId) {
            case 234:{
                // A failed first load or refresh calls g() and then leaves the screen through
                // onBackPressed, while a failed load more (235) only calls h() and keeps the list.
                refreshLayout.g();
                onBackPressed();
            }
            break;
            case 235:
                refreshLayout.h();
                break;
        }

    }

    @Override
    public void b(j refreshLayout) {
        // With no page stored yet (null) or a page of 0 or less, no request is sent. In that case
        // j() is called on the passed-in object, because the parameter shadows the refreshLayout
        // field.
        if(page != null && page > 0)
            requestEvaluates(page + 1, 235);
        else
            refreshLayout.j();
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        // Only the left header button is routed here by the binding class, so the id check matters
        // just for direct calls with another view.
        if(v.getId() == R.id.imv_inc_head_left) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_curriculum_evaluate);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.evaluate);

        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);

        // 内容列表初始化
        adapter = new CourseEvaluateAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(2,  ContextCompat.getColor(this, R.color.color_f8f8f8)));
        recyclerView.setAdapter(adapter);

        // 初始化课程
        Intent intent = getIntent();
        if(intent != null) {
            // If the intent carries no bundle under this key, courseId stays null and that null is
            // passed to buildEvaluateParams. Bundle.getLong gives 0 when the bundle lacks a
            // courseId entry.
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            if(bundle != null) {
                courseId = bundle.getLong("courseId");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // cancelAll receives the same activity object that requestEvaluates passes to request, and
        // runs before the base class teardown.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
