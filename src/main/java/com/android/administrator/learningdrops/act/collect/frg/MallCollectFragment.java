/*
 * Shows the signed-in user's collected mall goods in a paged list and lets the user withdraw an
 * entry after a confirmation dialog. requestList sends list loads with code 234 for the first page
 * and 235 for the next, and cancelCollect sends code 5. onSuccess applies each reply to the
 * adapter and the refresh view, while showMessage only closes the loading state for the same
 * codes. The page and position fields carry state from one request to its reply, and requests are
 * cancelled in onDestroyView before the views are unbound.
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
import com.android.administrator.learningdrops.act.collect.adapter.MallCollectAdapter;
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
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

/**
 * 商城商品收藏
 */
public class MallCollectFragment extends BasePagerFragment implements MallCollectAdapter.OnCollectCancelListener, b_2, d {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder unbinder;
    private MallCollectAdapter adapter;

    public MallCollectFragment() {
        // Required empty public constructor
    }

    /**
     * Same request as the course list, except that the fixed body value is 4 instead of 2. A null
     * page goes with code 234 and a number with 235.
     */
    private void requestList(Integer page, int requestCode) {
        String apiUrl = ApiUrl.getApiUrl(28);
        JSONObject paramJson = RequestParams.build(UserPrefs.getUserId(getContext()),
                4, page, null);
        RequestManager.getInstance(getContext())
                .request(this, requestCode, apiUrl, paramJson, this);
    }

    /**
     * Row that the pending cancel will remove. It is set just before the request because onSuccess
     * gets only the code and the body.
     */
    private int position;

    /**
     * 取消收藏
     *
     * @param item activityItem
     */
    private void cancelCollect(int position, ActivityItem item) {
        // With a null item nothing is sent and no loading is shown.
        if (item != null) {
            showLoading(null);
            this.position = position;
            JSONObject paramJson = RequestParams.build(item.getCollectId(),
                    UserPrefs.getUserId(getContext()), 4);
            // Code 5 sends the reply to case 5 in onSuccess and showMessage, and both of them
            // dismiss this loading.
            ApiRequest.sendNullable(getContext(), this, 5,
                    paramJson, this);
        }
    }

    @Override
    public void onCancel(int position, ActivityItem item) {
        // The request is sent only from the confirm action. The captured position and item tie it
        // to the tapped row.
        DialogUtils.make(refreshView, "您确定要取消该商品收藏?").applyStyle()
                .setAction("确定", v -> cancelCollect(position, item))
                .show();
    }

    /**
     * Null until a list reply parses; b reads it to compute the next page.
     */
    private Integer page;

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // cancel collection
            case 5:
                // The loading is closed before the null check, so an unparsable reply still clears
                // it but leaves the row in place.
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
                    // For example, page number 2 in the reply makes the next b call request page
                    // 3.
                    this.page = listPayload.getPageNo();
                    refreshView.b(listPayload.hasMore());
                    // Results for 235 are appended through appendItems, and results for 234
                    // replace the list.
                    if (requestCode == 235) {
                        adapter.appendItems(listPayload.getList());
                        refreshView.h();
                    } else {
                        adapter.setItems(listPayload.getList());
                        refreshView.g();
                    }
                } else if (requestCode == 235) {
                    refreshView.h();
                } else {
                    refreshView.g();
                }
                break;
        }

    }

    @Override
    public void a(j refreshlayout) {
        // Starts again from the first page; the stored page changes only when this reply parses.
        requestList(null, 234);
    }

    @Override
    public void onPageVisibilityChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onPageVisibilityChanged(isVisibleToUser, isFirstVisible);
        // The first visible call loads the list, and onResume issues the same 234 request as well.
        if (isVisibleToUser && isFirstVisible) {
            requestList(null, 234);
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        // Failed list codes only get the closing call of their success branch, and code 5
        // dismisses the loading, so the rows and page stay unchanged.
        switch (requestCode) {
            case 234:
                refreshView.g();
                break;
            case 235:
                refreshView.h();
                break;
            case 5:
                dismissProgress();
                break;
        }
    }

    @Override
    public void b(j refreshlayout) {
        // A null page means no list reply has parsed yet, so refreshlayout.j() is called instead
        // of a request.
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
        refreshView.a((d) this);
        refreshView.a((b_2) this);
        refreshView.b(false);
        // Both constructor arguments are this fragment, which implements
        // MallCollectAdapter.OnCollectCancelListener, and no listener setter follows.
        adapter = new MallCollectAdapter(this, this);
        // With nested scrolling off, the RecyclerView does not dispatch its scrolls to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first argument is the 10dp dimension resource converted to pixels, and the second is
        // 0, unlike the course list's literal 16 and colour.
        LinearDividerDecoration decoration = new LinearDividerDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.dimen_10dp), 0);
        decoration.setDrawHeadEdge(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_collect, container, false);
        // The Unbinder is stored for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before unbinding because the reply handlers use refreshView, which unbind sets to
        // null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first included, reloads page one with code 234.
        requestList(null, 234);
    }

}
