/*
 * Shows a paged list of the user's trial-course entries and supports cancelling one after
 * confirmation. After binding in onCreateView and setup in onActivityCreated, markLoaded fetches
 * the first page. Request code 234 loads a first page and 235 appends the next one, and onSuccess
 * and showMessage branch on the code to update the adapter and make the matching refreshLayout
 * call. A confirmed cancel sends code 61, and any parsed reply removes the row saved in position.
 * Requests are cancelled in onDestroyView before the views are unbound.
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
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

/**
 * This instance is registered for both listener interfaces on refreshLayout and as the adapter's
 * cancel listener.
 */
public class TryCourseRepliesFragment extends BasePagerFragment implements d, TyrCourseAdapter.CancelApplyListener, e {

    /**
     * Binding from onCreateView; unbinding it in onDestroyView nulls recyclerViewAudition and
     * refreshLayout.
     */
    Unbinder binding;
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private TyrCourseAdapter adapter;
    /**
     * Last page number from a parsed list response, or null before any has parsed; b requests
     * nextPage + 1.
     */
    private Integer nextPage;
    /**
     * Row of the latest cancel request, written by deleteCourse and used by the code 61 success
     * branch.
     */
    private int position;


    public TryCourseRepliesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_course_replies, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The two casts select the overload of a for each listener interface.
        refreshLayout.a((d)this);
        refreshLayout.a((e) this);
        // Initially false; each parsed page supplies coursePage.hasNextPage() to this same call.
        refreshLayout.b(false);
        adapter = new TyrCourseAdapter(this);
        adapter.setCancelListener(this);
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                ResourceUtils.getColor(getContext(),R.color.color_f8f8f8));
        linearDividerDecoration.setDrawHeadEdge(true);
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(linearDividerDecoration);
        recyclerViewAudition.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Uses the same tag given to addRequest and sendNullable, and runs before unbind nulls the
        // views.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * 加载数据
     */
    private void requestList(Integer pageNo , int code){
        String apiUrl = ApiUrl.getApiUrl(59);
        // The 1 given to trialListParams is this fragment's only request difference from its
        // siblings. A null pageNo asks for the first page, and the code selects replace (234) or
        // append (235).
        JSONObject paramObject = RequestParams.trialListParams(UserPrefs.getUserId(getContext()),1,pageNo,null);
        RequestManager.getInstance(getContext()).addRequest(this, code, apiUrl, paramObject, this);
    }


    /**
     * 取消报名
     */
    private void deleteCourse(int position , TrialCourseEntry course){
        // Kept so the reply, which carries no row index, can remove the right row.
        this.position = position;
        // Hidden again by both the success branch and the error branch for code 61.
        showDefaultProgress();
        JSONObject paramObj = RequestParams.cancelTrialParams(UserPrefs.getUserId(getContext()),course.getTryId());
        // Code 61 ties this request to the matching branches in onSuccess and showMessage.
        ApiRequest.sendNullable(getContext(), this, 61, paramObj, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // A null page with code 234 makes the first response replace the adapter's items.
        requestList(null,234);
    }

    @Override
    public void onCancelApply(int position, TrialCourseEntry course) {
        // deleteCourse is reached only through the confirm action of this prompt.
        DialogUtils.make(refreshLayout,"您确定要取消课程试听?")
                .applyStyle().setAction("确定",v->{
            deleteCourse(position,course);
        }).show();
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code){
            case 234 : case 235 :
                CoursePage coursePage = JsonHelper.getInstance().fromJson(result,CoursePage.class);
                if(coursePage != null) {
                    // Recorded before the items are applied; for example, pageNo 2 means the next
                    // b call asks for page 3.
                    nextPage = coursePage.getPageNo();
                    refreshLayout.b(coursePage.hasNextPage());
                    if(code == 235) {
                        adapter.addItems(coursePage.getDataList());
                        refreshLayout.h();
                    }else {
                        adapter.setItems(coursePage.getDataList());
                        refreshLayout.g();
                    }
                }else if(code == 235) {
                    refreshLayout.h();
                }else {
                    refreshLayout.g();
                }
                break;
            case 61 :
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(result,BaseResponse.class);
                dismissProgress();
                // Any non-null parsed reply removes the stored row and shows its message, whatever
                // its code.
                if(baseResponse != null){
                    adapter.removeItem(position);
                    ToastUtils.show(getContext(),baseResponse.getMessage());
                }
                break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        // Reloads with a null page and code 234, which replaces the list and sets nextPage again.
        requestList(null,234);
    }

    @Override
    public void showMessage(int code, String errorMsg) {
        // Failure counterpart of onSuccess: list codes make the same refreshLayout calls, and code
        // 61 just hides the progress.
        super.showMessage(code, errorMsg);
        switch (code) {
            case 234  : refreshLayout.g();  break;
            case 235:  refreshLayout.h();  break;
            case 61 :
                dismissProgress();
                break;
        }
    }

    @Override
    public void b(j refreshLayout) {
        // No page has parsed while nextPage is null, so the parameter refreshLayout, which shadows
        // the field, receives a call instead of a new request.
        if(nextPage != null) {
            requestList(nextPage+1,235);
        }else {
            refreshLayout.j();
        }
    }
}
