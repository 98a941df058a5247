/*
 * Shows one paged list of mall orders, filtered by the status argument, and keeps it current after
 * the user acts on an order. The first page is requested when the page is marked loaded while
 * visible, or when it first becomes visible. The refresh layout callback a requests the first page
 * again, and b asks for the page after the last pageNo received. The adapter's pay, evaluate,
 * cancel and confirm-receipt callbacks store the row position and then start another screen, a
 * dialog or a request. The matching result, in onActivityResult or onSuccess, either removes that
 * row or updates it in place.
 */
package com.android.administrator.learningdrops.act.mall.order.frg;

import android.app.Activity;
import android.content.Intent;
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
import com.android.administrator.learningdrops.act.mall.order.MallOrderEvaluateActivity;
import com.android.administrator.learningdrops.act.mall.order.adapter.MallOrderListAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.response.PagedListResponse;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.dialog.TextPromptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

/**
 * Description: 商城订单列表
 */
public class MallOrderListFragment extends BasePagerFragment implements MallOrderListAdapter.OrderActionListener,
        TextPromptDialog.ResultListener, b_2,
        d {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder unbinder;

    /**
     * Order status filter read from the "status" argument. With 0, requestOrderList sends no
     * status, and handled rows are updated with updateOrderCount instead of being removed.
     */
    private int status;
    private MallOrderListAdapter adapter;
    /**
     * Page number from the last successful list response. It is null until one arrives, and in
     * that case b calls j on the layout without sending a request.
     */
    private Integer page;
    /**
     * Adapter position of the latest action. Each action overwrites it, so a result always applies
     * to the row of the most recent action.
     */
    private int position;
    /**
     * Order id held between onCancelOrder and the dialog's onConfirm, because the dialog callback
     * does not carry the order.
     */
    private Long orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // A page that is not visible sends nothing here; it waits until onPageVisibilityChanged
        // reports it visible during initialisation.
        if (getUserVisibleHint())
            requestOrderList(null, 254);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before the views are unbound, so a late
        // response does not reach the cleared recyclerView or refreshView fields.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            status = bundle.getInt("status", 0);
        adapter = new MallOrderListAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(getResources().
                getDimensionPixelOffset(R.dimen.dimen_8dp), 0);
        decoration.setDrawHeadEdge(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        refreshView.b(false);
        // The same object is registered once for each callback interface; the casts select the
        // matching overload.
        refreshView.a((d) this);
        refreshView.a((b_2) this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so a cancelled payment or evaluation leaves the row as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 233: // 付款
                    // Example: on the status-0 list, a paid order at position 3 gets
                    // updateOrderCount(3, 11). On any other status list the row at position 3 is
                    // removed instead.
                    if (status != 0)
                        adapter.removeOrder(position);
                    else
                        adapter.updateOrderCount(position, 11);
                    break;
                case 234: // 评价
                    if (status != 0)
                        adapter.removeOrder(position);
                    else
                        adapter.updateOrderCount(position, 14);
                    break;
            }
        }
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean fromInit) {
        super.onPageVisibilityChanged(visible, fromInit);
        if (visible && fromInit) {
            requestOrderList(null, 254);
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        switch (requestCode) {
            case 254: // 刷新列表
                // Both list cases parse the same PagedListResponse and store pageNo, so the next b
                // call asks for pageNo + 1. A refresh replaces the rows with setOrders, while a
                // load-more appends them with addOrders.
                PagedListResponse response = JsonHelper.getInstance().fromJson(json, PagedListResponse.class);
                if (response != null) {
                    page = response.getPageNo();
                    refreshView.b(response.hasNextPage());
                    refreshView.g();
                    adapter.setOrders(response.getList());
                } else {
                    refreshView.g();
                }
                break;
            case 255: // 加载更多
                response = JsonHelper.getInstance().fromJson(json, PagedListResponse.class);
                if (response != null) {
                    page = response.getPageNo();
                    refreshView.b(response.hasNextPage());
                    refreshView.h();
                    adapter.addOrders(response.getList());
                } else {
                    refreshView.h();
                }
                break;
            case 103: // 取消订单
                // The progress shown by onConfirmReceipt or cancelOrder is dismissed before the
                // row is changed.
                dismissProgress();
                if (status != 0)
                    adapter.removeOrder(position);
                else
                    adapter.updateOrderCount(position, 0);
                break;
            case 104: // 确认收货
                dismissProgress();
                if (status != 0)
                    adapter.removeOrder(position);
                else
                    adapter.updateOrderCount(position, 13);
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String json) {
        super.showMessage(requestCode, json);
        switch (requestCode) {
            // A failed refresh also puts the adapter into its error state. A failed load-more
            // keeps the rows already loaded.
            case 254:
                refreshView.g();
                adapter.setError();
                break;
            case 255:
                refreshView.h();
                break;
            case 103:
            case 104:
                dismissProgress();
                break;
            default:
                // Other request codes return here, so no toast is shown for them.
                return;
        }
        ToastUtils.show(getContext(), json);
    }

    // 下拉刷新
    @Override
    public void a(j refreshLayout) {
        requestOrderList(null, 254);
    }

    // 上拉加载更多
    @Override
    public void b(j refreshLayout) {
        // Example: after a response with pageNo 2, this requests page 3 with code 255.
        if (page != null) {
            requestOrderList(page + 1, 255);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public void onPay(int position, Long orderId) {
        this.position = position;
        Bundle bundle = new Bundle();
        // The payment screen receives orderType 0, the order id and isForResult. With isForResult,
        // OrderAlipayFragment sets RESULT_OK on success, and the result comes back here with code
        // 233.
        bundle.putInt("orderType", 0);
        bundle.putLong("orderId", orderId);
        bundle.putBoolean("isForResult", true);
        startPageForResultWithTag(WXPayEntryActivity.class, 233, OrderAlipayFragment.class.getName(), bundle);
    }

    @Override
    public void onEvaluate(int position, Long orderId) {
        this.position = position;
        Bundle bundle = new Bundle();
        // The evaluation screen also receives isForResult, and its result returns with code 234.
        bundle.putLong("orderId", orderId);
        bundle.putBoolean("isForResult", true);
        startPageForResult(MallOrderEvaluateActivity.class, 234, bundle);
    }

    @Override
    public void onCancelOrder(int position, Long orderId) {
        this.position = position;
        // Nothing is sent yet; the order is cancelled only when the prompt is accepted in
        // onConfirm.
        this.orderId = orderId;
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确定要取消该商品订单?");
        TextPromptDialog.showDialog(getContext(), getFragmentManager(), bundle, this, isResumed());
    }

    @Override
    public void onConfirmReceipt(int position, Long orderId) {
        showDefaultProgress();
        this.position = position;
        // Receipt is confirmed without a prompt, and the response returns to onSuccess or
        // showMessage under code 104.
        String url = ApiUrl.getApiUrl(104);
        JSONObject params = RequestParams.confirmReceiptParams(orderId);
        RequestManager.getInstance(getContext()).addRequest(this, 104, url, params, this);
    }

    @Override
    public void onConfirm(Integer id) {
        // Cancels the order stored by onCancelOrder, with position still pointing at its row.
        cancelOrder(orderId);
    }

    /**
     * Declining the prompt sends nothing, so the order and its row stay as they are.
     */
    @Override
    public void onCancel(Integer id) {

    }

    /**
     * 加载订单列表
     */
    private void requestOrderList(Integer page, int requestMode) {
        String url = ApiUrl.getApiUrl(102);
        // Refreshes pass a null page and load-more passes the next page number. Status 0 is sent
        // as null, so that list is not filtered by status.
        JSONObject params = RequestParams.orderListParams(page, null, null, status == 0 ?
                null : status, null);
        // requestMode is 254 or 255 and comes back as the request code in onSuccess and
        // showMessage, which is how refresh and load-more responses are told apart.
        RequestManager.getInstance(getContext()).addRequest(this, requestMode, url, params, this);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(Long orderId) {
        // The progress stays until onSuccess or showMessage handles code 103.
        showDefaultProgress();
        String url = ApiUrl.getApiUrl(103);
        JSONObject params = RequestParams.cancelOrderParams(orderId);
        RequestManager.getInstance(getContext()).addRequest(this, 103, url, params, this);
    }
}
