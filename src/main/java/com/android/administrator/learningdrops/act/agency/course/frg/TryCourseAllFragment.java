/*
 * Shows the current user's trial courses in a paged RecyclerView inside a SmartRefreshLayout and
 * lets the user cancel a trial from that list. The first page is requested when the base class
 * calls markLoaded; a reloads from scratch, and b asks for the page after the one last received.
 * Every network reply comes back through onSuccess or showMessage, where the request code decides
 * whether list items are replaced, appended or removed. Views are bound in onCreateView and set up
 * in onActivityCreated, and pending requests are cancelled before the bindings are cleared in
 * onDestroyView.
 */
package com.android.administrator.learningdrops.act.agency.course.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.course.adapter.TyrCourseAdapter;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.TrialCourseEntry;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.CoursePage;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class TryCourseAllFragment
        extends BasePagerFragment
        implements TyrCourseAdapter.CancelApplyListener, d, e {
    /**
     * Request codes tag each call so that onSuccess and showMessage can route its reply; the three
     * values must stay distinct.
     */
    private static final int REQUEST_UPDATE_TRY_LIST = 234;
    private static final int REQUEST_LOAD_MORE_TRY_LIST = 235;
    private static final int REQUEST_CANCEL_TRY_COURSE = 61;

    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private TyrCourseAdapter tyrCourseAdapter;
    private Integer nextPageNum;//已加载的页码，加载更多时请求其下一页

    /**
     * Adapter index of the row being cancelled; it is saved when the request is sent and read back
     * when the reply arrives, so only one pending cancel is tracked at a time.
     */
    private int selectedPosition;

    /**
     * Passing null as pageNum is how the initial load and a reload ask for the first page, while
     * load-more passes a number. The fragment is passed both as the first argument and as the
     * callback, and onDestroyView cancels by that same fragment.
     */
    private void loadPage(Integer pageNum, int requestCode) {
        String url = ApiUrl.getApiUrl(59);
        JSONObject jsonObject = RequestParams.buildTryCourseListParams(
                UserPrefs.getUserId(getContext()),
                null, pageNum, null);
        RequestManager.getInstance(getContext())
                .request(this, requestCode, url, jsonObject, this);
    }

    /**
     * showLoading here is paired with dismissProgress in both onSuccess and showMessage, so the
     * indicator is closed whether the cancel succeeds or fails.
     */
    private void cancelTryCourse(int position, TrialCourseEntry course){
        this.selectedPosition = position;
        showLoading(null);
        JSONObject jsonObject = RequestParams.buildCancelTryCourseParams(UserPrefs.getUserId(getContext())
        , course.getTryId());
        ApiRequest.sendNullable(getContext(), this, REQUEST_CANCEL_TRY_COURSE,
                jsonObject, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        loadPage(null, REQUEST_UPDATE_TRY_LIST);
    }

    @Override
    public void onCancelApply(int position, TrialCourseEntry course) {
        // Nothing is sent until the user confirms; the lambda captures position and course, so the
        // cancel uses the row that was tapped.
        DialogUtils.make(refreshLayout, "您确定要取消课程试听?")
                .applyStyle()
                .setAction("确定", v -> cancelTryCourse(position, course))
                .show();
    }

    @Override
    public void onSuccess(int requestCode, String resultJson) {
        super.onSuccess(requestCode, resultJson);
        switch (requestCode){
            case REQUEST_UPDATE_TRY_LIST:
            case REQUEST_LOAD_MORE_TRY_LIST:
                CoursePage page = JsonHelper.getInstance().fromJson(resultJson, CoursePage.class);
                if (page != null) {
                    // Records the page just received. For example, after a reload returns page 1,
                    // b asks for page 2, and if that reply reports page 2, the next b asks for
                    // page 3.
                    nextPageNum = page.getPageNo();
                    refreshLayout.b(page.hasNextPage());
                    if (requestCode == REQUEST_LOAD_MORE_TRY_LIST){
                        // Load-more appends the new page, while a reload replaces the whole list,
                        // including rows added by earlier load-more pages.
                        tyrCourseAdapter.addItems(page.getDataList());
                        refreshLayout.h();
                    }else {
                        tyrCourseAdapter.setItems(page.getDataList());
                        refreshLayout.g();
                    }
                }else if (requestCode == REQUEST_LOAD_MORE_TRY_LIST){
                    refreshLayout.h();
                }else {
                    refreshLayout.g();
                }
                break;
            case REQUEST_CANCEL_TRY_COURSE:
                BaseResponse response = JsonHelper.getInstance().fromJson(resultJson, BaseResponse.class);
                dismissProgress();
                // If the reply cannot be parsed, the row stays in place and no toast is shown,
                // though the progress indicator has already been dismissed.
                if (response != null) {
                    tyrCourseAdapter.removeItem(selectedPosition);
                    ToastUtils.show(getContext(), response.getMessage());
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        switch (requestCode){
            case REQUEST_UPDATE_TRY_LIST:
                refreshLayout.g();
                break;
            case REQUEST_LOAD_MORE_TRY_LIST:
                refreshLayout.h();
                break;
            case REQUEST_CANCEL_TRY_COURSE:
                dismissProgress();
                break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        loadPage(null, REQUEST_UPDATE_TRY_LIST);
    }

    @Override
    public void b(j refreshLayout) {
        // nextPageNum stays null until a page reply has been parsed, so load-more before that
        // sends nothing and only calls j on the layout.
        if (nextPageNum != null) {
            loadPage(nextPageNum + 1, REQUEST_LOAD_MORE_TRY_LIST);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);

        tyrCourseAdapter = new TyrCourseAdapter(this);
        tyrCourseAdapter.setCancelListener(this);
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        linearDividerDecoration.setDrawHeadEdge(true);

        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(linearDividerDecoration);
        recyclerViewAudition.setAdapter(tyrCourseAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_try_course_all, container,false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Runs first, while the bound views still exist, so that replies which would touch
        // refreshLayout are cancelled before unbind nulls that field.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
