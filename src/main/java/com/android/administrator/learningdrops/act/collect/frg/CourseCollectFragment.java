/*
 * Shows the signed-in user's collected courses in a paged list and lets the user withdraw an entry
 * after confirming it. List loads go through requestList, with request code 234 for the first page
 * and 235 for the next one, and the cancel request uses code 5. Replies come back to onSuccess,
 * which updates the adapter and the refresh layout; showMessage handles the same codes by only
 * closing the pending loading state. The page field links one list reply to the next load-more,
 * and the position field links a cancel request to the row it removes. Views are bound in
 * onCreateView and wired in onActivityCreated, and pending requests are cancelled before the views
 * are unbound.
 */
package com.android.administrator.learningdrops.act.collect.frg;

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
import com.android.administrator.learningdrops.act.collect.adapter.CourseCollectAdapter;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.ActivityItem;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.PagedListPayload;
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
 * 课程收藏
 */
public class CourseCollectFragment extends BasePagerFragment
        implements CourseCollectAdapter.OnCancelListener, d, e {
    @BindView(R.id.recycler_view_cm_collection)
    RecyclerView recyclerViewCmCollection;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CourseCollectAdapter adapter;
    /**
     * Number of the last page received. It is null until a list reply parses, and while it is null
     * no load-more request is sent.
     */
    private Integer page;

    public CourseCollectFragment() {
        // Required empty public constructor
    }

    /**
     * Callers pass null with code 234 and a page number with code 235. The user id, the fixed
     * value 2 and the page go into the body, and the reply returns to this fragment under
     * requestCode.
     */
    private void requestList(Integer page, int requestCode) {
        String apiUrl = ApiUrl.getApiUrl(28);
        JSONObject paramJson = RequestParams.build(UserPrefs.getUserId(getContext()),
                2, page, null);
        RequestManager.getInstance(getContext())
                .request(this, requestCode, apiUrl, paramJson, this);
    }

    /**
     * Row index of the entry being withdrawn. It is kept between cancelCollect and case 5 of
     * onSuccess because onSuccess only receives the request code and the body.
     */
    private int position;

    /**
     * 取消收藏
     *
     * @param item activityItem
     */
    private void cancelCollect(int position, ActivityItem item) {
        // A null item sends nothing and shows no loading, so no progress is left open.
        if (item != null) {
            showLoading(null);
            // The position is stored before the request goes out, so it is in place when the reply
            // arrives.
            this.position = position;
            JSONObject paramJson = RequestParams.build(item.getCollectId(),
                    UserPrefs.getUserId(getContext()), 2);
            // Request code 5 routes the reply to case 5 of onSuccess or showMessage, and both of
            // them dismiss the loading shown above.
            ApiRequest.sendNullable(getContext(), this, 5,
                    paramJson, this);
        }
    }

    @Override
    public void onCancel(int position, ActivityItem item) {
        // Nothing is sent until the user confirms. The lambda captures this position and item, so
        // the later request uses the row that was tapped.
        DialogUtils.make(refreshLayout, "您确定要取消该课程收藏?").applyStyle()
                .setAction("确定", v -> cancelCollect(position, item))
                .show();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // cancel collection
            case 5:
                // dismissProgress runs whether or not the body parsed, but the row is removed only
                // for a parsed reply. An unparsable body closes the loading and keeps the entry.
                BaseResponse responseEntity = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
                dismissProgress();
                if (responseEntity != null) {
                    adapter.removeItem(position);
                    ToastUtils.show(getContext(), responseEntity.getMessage());
                }
                break;
            // first page / next page
            case 234:
            case 235:
                PagedListPayload listPayload =
                        JsonHelper.getInstance().fromJson(response, PagedListPayload.class);
                // A body that does not parse leaves the page and the list unchanged and only ends
                // the refresh or load-more.
                if (listPayload != null) {
                    // For example, a reply with page number 3 stores 3, so the next call to b
                    // requests page 4 with code 235.
                    this.page = listPayload.getPageNo();
                    refreshLayout.b(listPayload.hasMore());
                    // Results for 235 go after the rows already shown, while results for 234
                    // replace the list through setItems.
                    if (requestCode == 235) {
                        adapter.addItems(listPayload.getList());
                        refreshLayout.h();
                    } else {
                        adapter.setItems(listPayload.getList());
                        refreshLayout.g();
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
    public void a(j refreshlayout) {
        // Reloads from the first page with code 234; page keeps its old value until that reply
        // parses.
        requestList(null, 234);
    }

    @Override
    public void onPageVisibilityChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onPageVisibilityChanged(isVisibleToUser, isFirstVisible);
        // Loads the first time the page becomes visible. onResume also issues the same 234
        // request.
        if (isVisibleToUser && isFirstVisible) {
            requestList(null, 234);
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        // Mirrors onSuccess for each code: the list codes get the same closing call as their
        // success branch, and code 5 dismisses the loading. The list and page stay as they were.
        switch (requestCode) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
            case 5:
                dismissProgress();
                break;
        }
    }

    @Override
    public void b(j refreshlayout) {
        // While page is null no list reply has parsed yet, so there is no next number to request
        // and refreshlayout.j() is called instead.
        if (page != null) {
            requestList(page + 1, 235);
        } else {
            refreshlayout.j();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置刷新控件
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);
        // This runs after onCreateView, so the bound views are already set. setOnCancelListener
        // routes the adapter's cancel taps to onCancel.
        adapter = new CourseCollectAdapter(this);
        adapter.setOnCancelListener(this);
        recyclerViewCmCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first argument is the literal 16 rather than a dimension resource, and the second is
        // a colour read from resources.
        LinearDividerDecoration decoration = new LinearDividerDecoration(16,
                ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setDrawHeadEdge(true);
        recyclerViewCmCollection.addItemDecoration(decoration);
        recyclerViewCmCollection.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_curriculum_collection, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before unbinding, because onSuccess and showMessage use refreshLayout and
        // unbinding sets it to null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, reloads the first page with code 234.
        requestList(null, 234);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
