/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. Every load goes
 * through requestOrders with the user id and the parent listener's start and end dates. Code 234
 * sends no page number and replaces the list; code 235 sends currentPage + 1 and appends to it.
 * onSuccess records the returned page number and updates the adapter, and both onSuccess and
 * showMessage end the matching refresh or load-more state. Reloads come from the first load, a
 * pull, the page becoming visible, refresh() and onReload().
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;


public class OrderRefundListFragment extends OrderBasePagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private OrderListAdapter orderAdapter;
    /**
     * Page number from the last parsed reply. While it is null, onLoadMore calls refreshLayout.j()
     * instead of sending a request.
     */
    private Integer currentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_refund_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * actionId becomes the request code, so onSuccess and showMessage can tell a reload (234) from
     * a next-page load (235).
     */
    private void requestOrders(Integer pageNo, int actionId) {
        String url = ApiUrl.getApiUrl(48);
        // The dates come from getOrderListener() on every call, so each reload follows the range
        // currently set there.
        JSONObject params = RequestParams.orderList(UserPrefs.getUserId(getContext())
                , 20
                , null
                , getOrderListener().getStartDate()
                , getOrderListener().getEndDate()
                , pageNo, null);
        RequestManager.getInstance(getContext())
                .request(this, actionId, url, params, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        requestOrders(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 234:
            case 235:
                PayRequestPage page = JsonHelper.getInstance().fromJson(result, PayRequestPage.class);
                if (page != null) {
                    // Each parsed reply updates currentPage; for example, a reply for page 3 makes
                    // the next load-more ask for page 4.
                    currentPage = page.getPageNo();
                    // hasNextPage is passed to refreshLayout.b on every parsed reply;
                    // onActivityCreated starts it with false.
                    refreshLayout.b(page.hasNextPage());

                    // 235 appends the next page, 234 replaces the list
                    if (requestCode == 235) {
                        orderAdapter.appendOrders(page.getDataList());
                        refreshLayout.h();
                    } else {
                        orderAdapter.setOrders(page.getDataList());
                        refreshLayout.g();
                    }
                } else if (requestCode == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestOrders(null, 234);
    }

    @Override
    public void onPageVisibilityChanged(boolean visibility, boolean loaded) {
        super.onPageVisibilityChanged(visibility, loaded);
        // Reloads only when the page becomes visible after it has already been loaded once.
        if (visibility && loaded) {
            requestOrders(null, 234);
        }

    }

    @Override
    public void showMessage(int requestCode, String result) {
        super.showMessage(requestCode, result);
        switch (requestCode) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (currentPage != null) {
            // For example, currentPage 2 requests page 3 under code 235.
            requestOrders(currentPage + 1, 235);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        requestOrders(null, 234);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reloads only while this page is visible to the user.
        if (getUserVisibleHint()) {
            requestOrders(null, 234);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels this fragment's pending list requests and stops the adapter's timer before the
        // views are unbound.
        RequestManager.getInstance(getContext())
                .cancelAll(this);
        orderAdapter.stopTimer();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The casts choose which a overload receives this fragment for each listener interface.
        refreshLayout.a(((OnRefreshListener) this));
        refreshLayout.a((OnLoadMoreListener) this);
        refreshLayout.b(false);

        // The adapter is given this fragment and must exist before any reply arrives, because
        // onSuccess writes to it.
        orderAdapter = new OrderListAdapter(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration decoration =
                new LinearDividerDecoration(16, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setDrawHeadEdge(true);
        recyclerViewOrder.addItemDecoration(decoration);
        recyclerViewOrder.setAdapter(orderAdapter);

    }
}
