/*
 * Shows a paged order list for the signed-in user in a RecyclerView wrapped by a
 * SmartRefreshLayout. It fetches page one on load, on becoming visible, on refresh and on reload,
 * and fetches later pages when more are asked for. All requests go through requestOrders with this
 * fragment as the callback. onSuccess turns the reply into a PayRequestPage and replaces or
 * extends the adapter's list according to the request code, while showMessage closes the operation
 * on the other path. nextPage carries the last reported page number between replies, and
 * onDestroyView cancels pending requests before unbinding the views.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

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
import com.android.administrator.learningdrops.act.agency.order.adapter.OrderListAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.pager.OrderBasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.PayRequestPage;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class OrderCompleteFragment extends OrderBasePagerFragment implements
        d, e {

    Unbinder unbinder;
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private OrderListAdapter adapter;

    /**
     * Page is null for a first-page request; the constant 11 is the only request parameter that
     * differs from OrderAlreadyFragment's request, which otherwise uses the same user id, the
     * dates from getOrderListener() and the same URL index.
     */
    private void requestOrders(Integer page, int requestCode) {
        String url = ApiUrl.getApiUrl(48);
        JSONObject params = RequestParams.buildParams(
                UserPrefs.getUserId(getContext()), Integer.valueOf(11),
                null, getOrderListener().getStartDate(), getOrderListener().getEndDate(),
                page, null);
        // The same fragment object is later given to cancelAll, so any request still pending is
        // dropped when the view is destroyed.
        RequestManager.getInstance(getContext()).request(this, Integer.valueOf(requestCode), url, params, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Each markLoaded call starts a new request for page one.
        requestOrders(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // 234 loads the first page, 235 appends the next one
        switch (requestCode) {
            case 234:
            case 235:
                PayRequestPage requests = JsonHelper.getInstance().fromJson(
                        response, PayRequestPage.class);
                // A null parse result leaves nextPage and the list unchanged and only ends the
                // refresh or load-more.
                if (requests != null) {
                    // Load-more requests this value plus one: pageNo 1 leads to page 2 next.
                    nextPage = requests.getPageNo();
                    // Replaces the initial false from onActivityCreated with the reply's
                    // hasNextPage.
                    refreshLayout.b(requests.hasNextPage());
                    // Appending keeps earlier pages; a 234 reply instead replaces the list,
                    // discarding pages fetched before the refresh.
                    if (requestCode == 235) {
                        adapter.appendOrders(requests.getDataList());
                        refreshLayout.h();
                    } else {
                        adapter.setOrders(requests.getDataList());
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
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        // Each of the two codes gets the same closing call as in onSuccess, while nextPage and the
        // list keep their values; other codes go only to the base class.
        switch (requestCode) {
            case 235:
                refreshLayout.h();
                break;
            case 234:
                refreshLayout.g();
                break;
        }
    }

    /**
     * Stays null until a reply parses, and b() sends no request while it is null; every parsed
     * reply, first page included, overwrites it.
     */
    private Integer nextPage;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        // Starts from b(false) until a reply reports hasNextPage.
        refreshLayout.b(false);
        // The adapter is built here, after the views are bound, and its timer is stopped in
        // onDestroyView.
        adapter = new OrderListAdapter(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));

        LinearDividerDecoration decoration = new LinearDividerDecoration(
                16, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)
        );
        decoration.setDrawHeadEdge(true);
        recyclerViewOrder.addItemDecoration(decoration);
        recyclerViewOrder.setAdapter(adapter);
    }

    @Override
    public void a(j refreshLayout) {
        // Always restarts from page one with code 234, so the reply replaces the list.
        requestOrders(null, 234);
    }

    @Override
    public void b(j refreshLayout) {
        // Requests page nextPage + 1 with code 235; with no parsed reply yet it calls j() on the
        // parameter, which hides the field refreshLayout, and sends nothing.
        if (nextPage != null) {
            requestOrders(nextPage + 1, 235);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_complete, container, false);
        // Assigns recyclerViewOrder and refreshLayout through OrderCompleteFragment_ViewBinding;
        // both are null until here and after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean visibleHint) {
        super.onPageVisibilityChanged(visible, visibleHint);
        // Page one is requested only when both flags are true.
        if (visible && visibleHint) {
            requestOrders(null, 234);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Refresh always goes back to page one after the base class's refresh.
        requestOrders(null, 234);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Nothing is requested while the fragment is not marked visible to the user.
        if (getUserVisibleHint()) {
            requestOrders(null, 234);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind matters because a later reply would reach refreshLayout in
        // onSuccess or showMessage after unbind has set it to null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        adapter.stopTimer();
        super.onDestroyView();
        unbinder.unbind();
    }

}
