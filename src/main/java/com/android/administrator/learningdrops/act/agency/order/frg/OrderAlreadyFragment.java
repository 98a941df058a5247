/*
 * Loads a paged order list for the signed-in user into a RecyclerView inside a SmartRefreshLayout.
 * The first page is requested when the fragment is marked loaded, becomes visible, is refreshed or
 * is reloaded, and further pages are requested on demand. requestOrders sends each request with
 * this fragment as callback. onSuccess parses the reply and either replaces or appends the
 * adapter's list, and showMessage handles the other outcome. The request code records which of the
 * two operations is in flight, and nextPage, the page number from the latest parsed reply, links
 * one load-more to the next. onDestroyView cancels outstanding requests before the views are
 * unbound.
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

public class OrderAlreadyFragment extends OrderBasePagerFragment implements
        d, e {

    Unbinder unbinder;
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private OrderListAdapter adapter;

    /**
     * Builds the request from the stored user id, the start and end dates supplied by
     * getOrderListener(), and page, which is null for a first-page load; the constant 10 is the
     * one request parameter that differs from OrderCompleteFragment's otherwise identical request.
     */
    private void requestOrders(Integer page, int requestCode) {
        String url = ApiUrl.getApiUrl(48);
        JSONObject params = RequestParams.buildParams(
                UserPrefs.getUserId(getContext()), Integer.valueOf(10),
                null, getOrderListener().getStartDate(), getOrderListener().getEndDate(),
                page, null);
        // The fragment is passed first, the same object onDestroyView hands to cancelAll, and
        // last, and its onSuccess or showMessage later receives the reply under requestCode.
        RequestManager.getInstance(getContext()).request(this, Integer.valueOf(requestCode), url, params, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Marking the page loaded always starts a fresh first-page request.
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
                // If parsing yields null, nextPage, the list and the load-more flag keep their
                // previous values, and only the refresh or load-more is ended.
                if (requests != null) {
                    // A later load-more asks for this number plus one, so a reply with pageNo 3
                    // makes the next load-more request page 4.
                    nextPage = requests.getPageNo();
                    // This overwrites the false set in onActivityCreated on every parsed reply.
                    refreshLayout.b(requests.hasNextPage());
                    // Code 235 appends, keeping earlier pages; code 234 replaces the whole list,
                    // which also drops pages loaded before a refresh.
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
        // For 235 or 234 this makes the same layout call onSuccess makes for that code, while
        // nextPage and the list stay as they were; other codes are left to the base class.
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
     * Null until a reply parses; while it is null, b() calls j() instead of requesting a page. A
     * first-page reply resets it, so after a refresh load-more continues from the page that reply
     * reports.
     */
    private Integer nextPage;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        // Starts with b(false); each parsed reply later passes hasNextPage to the same call.
        refreshLayout.b(false);
        // Created here, after onCreateView has bound the views; onDestroyView stops its timer.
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
        // Requests the first page with code 234 regardless of nextPage, so onSuccess replaces the
        // list.
        requestOrders(null, 234);
    }

    @Override
    public void b(j refreshLayout) {
        // With a known page number this requests the following page with code 235; before any
        // reply has parsed it sends nothing and calls j() on the parameter, which shadows the
        // field of the same name.
        if (nextPage != null) {
            requestOrders(nextPage + 1, 235);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_already, container, false);
        // Fills recyclerViewOrder and refreshLayout through OrderAlreadyFragment_ViewBinding; both
        // are null before this runs and again after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean visibleHint) {
        super.onPageVisibilityChanged(visible, visibleHint);
        // The first page is requested again only when both flags are true; hiding the page sends
        // nothing.
        if (visible && visibleHint) {
            requestOrders(null, 234);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads from page one after the base class's refresh.
        requestOrders(null, 234);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reload is skipped while the fragment is not marked visible to the user.
        if (getUserVisibleHint()) {
            requestOrders(null, 234);
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbind nulls the views, because a reply arriving
        // afterwards would reach refreshLayout through onSuccess or showMessage while it is null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        adapter.stopTimer();
        super.onDestroyView();
        unbinder.unbind();
    }

}
