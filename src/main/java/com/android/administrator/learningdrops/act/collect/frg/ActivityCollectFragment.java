/*
 * Shows the collected entries that the user fetches with type value 3 as a paged list, and lets
 * the user remove them. First-page loads (code 234) run on the first visible showing, on every
 * resume and from a(j); b(j) asks for the page after nextPage with code 235. Replies return
 * through onSuccess or showMessage, which switch on the request code to fill
 * ActivityCollectAdapter and call the matching refreshLayout method. A removal runs from onCancel
 * through a confirm dialog to cancelCollect (code 5), then to removeItem at the saved
 * pendingRemovePosition.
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
import com.android.administrator.learningdrops.act.collect.adapter.ActivityCollectAdapter;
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

public class ActivityCollectFragment extends BasePagerFragment implements
        ActivityCollectAdapter.OnCancelListener,
        d,
        e {
    @BindView(R.id.recycler_view_act_collection)
    RecyclerView                  recyclerViewActCollection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ActivityCollectAdapter adapter;
    /**
     * Set by cancelCollect and read by the code-5 reply; it holds one position, so a second cancel
     * before the reply overwrites the first.
     */
    private int                    pendingRemovePosition;
    Unbinder     unbinder;
    private LinearDividerDecoration decoration;
    /**
     * Page number from the latest parsed list reply; while it is null, b(j) requests nothing.
     */
    private Integer nextPage;

    private void cancelCollect(int position, ActivityItem activityItem) {
        // The loading indicator stays up until the code-5 reply or failure calls dismissProgress.
        showLoading(null);
        pendingRemovePosition = position;
        JSONObject request = RequestParams.getCancelCollectParams(activityItem.getCollectId(),
                UserPrefs.getUserId(getContext()),
                Integer.valueOf(3));
        // Code 5 routes the reply to the case 5 branches of onSuccess and showMessage.
        ApiRequest.sendNullable(getContext(), this, 5, request, this);

    }

    // Request code 234 loads the first page, 235 the following one.
    private void loadPage(Integer page, int taskId) {
        String url = ApiUrl.getApiUrl(28);
        // A null page asks for the first page; b(j) passes nextPage + 1 for later pages.
        JSONObject request = RequestParams.getCollectListParams(UserPrefs.getUserId(getContext()),
                Integer.valueOf(3),
                page,
                null);
        // Each request is tagged with this fragment, so cancelAll(this) in onDestroyView drops any
        // that are still pending.
        RequestManager.getInstance(getContext())
                .addRequest(this, taskId, url, request, this);
    }

    @Override
    public void onCancel(final int position, final ActivityItem activityItem) {
        // Nothing is sent until the dialog's action is tapped; otherwise the row stays.
        DialogUtils.make(refreshLayout, "您确定要取消收藏?")
                .applyStyle()
                .setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelCollect(position, activityItem);
                    }
                })
                .show();

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast to d decides which a overload this first call binds to.
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        refreshLayout.b(false);
        adapter = new ActivityCollectAdapter(this);
        // Registers this fragment as the adapter's OnCancelListener, so row cancels arrive in
        // onCancel.
        adapter.setOnCancelListener(this);
        recyclerViewActCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        decoration = new LinearDividerDecoration(16,
                ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setDrawHeadEdge(true);
        recyclerViewActCollection.addItemDecoration(decoration);
        recyclerViewActCollection.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbind nulls refreshLayout, which every reply handler
        // touches.
        RequestManager.getInstance(getContext())
                .cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean firstVisit) {
        super.onPageVisibilityChanged(visible, firstVisit);
        // Only the first visible showing loads here; later returns rely on onResume and a(j).
        if (visible && firstVisit) {
            loadPage(null, 234);
        }
    }

    @Override
    public void a(j refreshLayout) {
        loadPage(null, 234);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for the first page again, and its reply replaces the list.
        loadPage(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 235:
            case 234:
                PagedListPayload pagedListPayload = JsonHelper.getInstance()
                        .fromJson(response,
                                PagedListPayload.class);
                if (pagedListPayload != null) {
                    // The stored page drives the next b(j): a reply with page 2 makes the next
                    // load ask for page 3.
                    nextPage = pagedListPayload.getPageNo();
                    refreshLayout.b(pagedListPayload.hasMore());
                    // Code 235 appends the page and calls h; code 234 replaces the adapter
                    // contents and calls g.
                    if (requestCode == 235) {
                        adapter.addItems(pagedListPayload.getList());
                        refreshLayout.h();
                    } else {
                        adapter.setItems(pagedListPayload.getList());
                        refreshLayout.g();
                    }
                } else if (requestCode == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }

                break;
            case 5:
                BaseResponse baseResponse = JsonHelper.getInstance()
                        .fromJson(response,
                                BaseResponse.class);
                dismissProgress();
                // The row is removed and the message is toasted only when the reply parses.
                if (baseResponse != null) {
                    adapter.removeItem(pendingRemovePosition);
                    ToastUtils.show(getContext(), baseResponse.getMessage());

                }
                break;
        }

    }

    @Override
    public void showMessage(int requestCode, String err) {
        super.showMessage(requestCode, err);
        // A failure makes the same h or g call as onSuccess does for that code; code 5 only hides
        // the loading indicator and leaves the row.
        switch (requestCode) {
            case 235:
                refreshLayout.h();

                break;
            case 234:

                refreshLayout.g();
                break;
            case 5:
                dismissProgress();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void b(j refreshLayout) {
        // While nextPage is null, j() is called on the given layout instead of sending a request.
        if (nextPage != null) {
            loadPage(nextPage + 1, 235);
        } else
            refreshLayout.j();

    }

}
