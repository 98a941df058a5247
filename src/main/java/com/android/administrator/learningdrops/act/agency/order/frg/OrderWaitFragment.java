/*
 * Shows a paged list of orders that are queried with 0 as the second list argument, and lets the
 * user cancel any of them. requestList sends code 234 for the first page and 235 for the next, and
 * onSuccess replaces or appends rows and stores the returned page number for b. A cancel runs from
 * onItemButtonClick through onConfirm and requestCancel to the code-52 branch. There the confirmed
 * row is removed from the adapter and the server message is shown. Failures reach onErrorResponse,
 * whose branches end each request code with the same call as onSuccess.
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
import com.android.administrator.learningdrops.base.pager.OrderBasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.PayRequestPage;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.dialog.TextPromptDialog;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.volley.VolleyError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.e;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 状态为 0 的订单列表
 */
public class OrderWaitFragment extends OrderBasePagerFragment implements OrderListAdapter.OnItemButtonClickListener,
        TextPromptDialog.ResultListener, OnRefreshListener, e {
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set by ButterKnife.bind in onCreateView and released after the pending requests are
     * cancelled in onDestroyView.
     */
    Unbinder    unbinder;
    /**
     * Null until a list reply parses; b sends a next-page request only once this holds a number.
     */
    private Integer page;
    private OrderListAdapter adapter;
    /**
     * Row chosen in onItemButtonClick and used twice: for the order id of the cancel request and
     * for the row removed on success.
     */
    private int position;

    /**
     * Differs from the total list only in passing 0 as the second argument; a null pageNo asks for
     * the first page.
     */
    private void requestList(Integer pageNo, int requestCode) {
        String url = ApiUrl.getApiUrl(48);
        JSONObject json = RequestParams.buildOrderListParams(UserPrefs.getToken(
                getContext()), 0, null, getOrderListener().getStartDate(), getOrderListener().getEndDate(), pageNo, null);
        RequestManager.getInstance(getContext()).request(this, requestCode, url, json, this);
    }

    /**
     * Request code 52 sends the reply to the cancel branches of onSuccess and onErrorResponse.
     */
    private void requestCancel() {
        showLoading(null);
        String url = ApiUrl.getApiUrl(52);
        JSONObject json = RequestParams.buildCancelOrderParams(UserPrefs.getToken(
                getContext()), adapter.getOrder(position).getOrderId());
        RequestManager.getInstance(getContext()).request(this, 52, url, json, this);
    }

    /**
     * The first page is requested as soon as the base class marks the page loaded.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        requestList(null, 234);
    }

    @Override
    public void onItemButtonClick(int position) {
        this.position = position;
        Bundle b = new Bundle();
        b.putString("msg", "您确定要取消订单?");
        TextPromptDialog.showDialog(getContext(), getFragmentManager(), b, this, isResumed());
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        switch (requestCode) {
            case 52: {
                BaseResponse response = JsonHelper.getInstance().fromJson(json, BaseResponse.class);
                // Runs even when the body does not parse. onErrorResponse also calls it, so every finished
                // cancel reaches dismissProgress.
                dismissProgress();
                if (response != null) {
                    // The row leaves this list once the cancel succeeds, and the toast shows the
                    // server message from the same reply.
                    adapter.removeItem(position);
                    ToastUtils.show(getContext(), response.getMessage());
                }
                break;
            }
            // Code 234 replaces rows and ends with g, code 235 appends and ends with h, and both
            // calls are made even when the body does not parse.
            case 234:
            case 235: {
                PayRequestPage response = JsonHelper.getInstance().fromJson(json, PayRequestPage.class);
                if (response != null) {
                    // Example: if the reply for the next page reports pageNo 3, a later b call
                    // asks for page 4.
                    page = response.getPageNo();
                    refreshLayout.b(response.hasNextPage());
                    if (requestCode == 235) {
                        adapter.appendOrders(response.getDataList());
                        refreshLayout.h();
                    } else {
                        adapter.setOrders(response.getDataList());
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
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        switch ((Integer)tag) {
            case 52: {
                dismissProgress();
                break;
            }
            case 235: {
                refreshLayout.h();
                break;
            }
            case 234: {
                refreshLayout.g();
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestList(null, 234);
    }

    @Override
    public void b(j refreshLayout) {
        if (page != null) {
            requestList(page + 1, 235);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public void onConfirm(Integer i) {
        requestCancel();
    }

    @Override
    public void onCancel(Integer i) {

    }

    @Override
    public void refresh() {
        super.refresh();
        requestList(null, 234);
    }

    @Override
    public void onReload() {
        super.onReload();
        if (getUserVisibleHint()) {
            requestList(null, 234);
        }
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onPageVisibilityChanged(visible, firstVisible);
        if (visible && firstVisible) {
            requestList(null, 234);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.a((OnRefreshListener) this);
        refreshLayout.a(this);
        // false before any page has loaded; onSuccess later passes hasNextPage to this call.
        refreshLayout.b(false);
        adapter = new OrderListAdapter(this);
        adapter.setItemButtonListener(this);

        // 线性布局管理器
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // 添加分割线
        LinearDividerDecoration divider = new LinearDividerDecoration(16,
                ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        divider.setDrawTailEdge(true);
        recyclerViewOrder.addItemDecoration(divider);
        recyclerViewOrder.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_wait, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        adapter.stopTimer();
        super.onDestroyView();
        unbinder.unbind();
    }
}
