/*
 * Shows a paged list of orders for the agency and date range that the host supplies through
 * orderFilter, loading through RequestManager with a request code that comes back in the
 * callbacks. Code 234 fetches the first page and replaces the adapter's items, while 235 fetches
 * page nextPage + 1 and appends to them. Each of these codes ends on the refresh layout with g()
 * for 234 or h() for 235, whether the response parses, fails to parse or comes back as a message.
 * The first page is requested on first visibility, on every onResume and whenever the refresh
 * layout calls a(), while b() drives paging. Pending requests for this fragment are cancelled in
 * onDestroyView before the views are unbound.
 */
package com.android.administrator.learningdrops.act.agency.frg;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.adapter.AgencyOrderAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.OrderItem;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.PayRequestPage;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

/**
 * Paged order list inside an agency pager. Filter values come from the host through
 * orderFilter. Codes 234 and 235 share one response path; 52 is handled on its own.
 */
public class AgencyOrderWaitFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OnItemClickListener, d, e {
    private AgencyOrderAdapter adapter;
    /**
     * Page number of the last parsed page, null until one arrives; b() requests nextPage + 1, so a
     * response with pageNo 2 makes the next call ask for page 3.
     */
    private Integer nextPage;

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    @Override
    public void onItemClick(int position, OrderItem item) {

    }

    // 234 loads the first page, 235 appends the next one
    private void loadOrders(Integer page, int what){
        // Agency ID and dates are read from orderFilter on every call, so a changed filter takes
        // effect on the next load; first-page calls pass null as page, and what is passed through
        // unchanged as the code onSuccess and showMessage switch on.
        String path = ApiUrl.getApiUrl(48);
        JSONObject paramsObj =  RequestParams.buildOrderParams(orderFilter.getAgencyId(),
                0, null, orderFilter.getStartDate(), orderFilter.getEndDate(), page, null);
        // The fragment is passed both as the first argument and as the listener; onDestroyView
        // cancels with the same fragment through cancelAll(this).
        RequestManager.getInstance(this.getContext()).addRequest(this, what, path, paramsObj, this);
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onPageVisibilityChanged(visible, firstVisible);
        // Only the first time the page becomes visible triggers a load here; later visibility
        // changes leave loading to onResume and the refresh callbacks.
        if (visible && firstVisible){
            loadOrders(null, 234);
        }
    }

    @Override
    public void showMessage(int what, String message) {
        super.showMessage(what, message);
        // Makes the same layout call that onSuccess makes for each code, so a 234 or 235 request
        // that ends in a message still calls g() or h(); 52 only dismisses the progress.
        switch (what){
            case 234:{
                refreshLayout.g();
                break;
            }
            case 235:{
                refreshLayout.h();
                break;
            }
            case 52:{
                dismissProgress();
                break;
            }
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        switch (what){
            case 234:
            case 235:{
                PayRequestPage page = JsonHelper.getInstance().fromJson(response, PayRequestPage.class);
                if (page != null){
                    nextPage = page.getPageNo();
                    // b() receives hasNextPage() after every parsed page, and false at setup
                    // before any page exists.
                    refreshLayout.b(page.hasNextPage());
                    // 235 appends to what is shown, while 234 replaces it, so reloading from the
                    // top drops every earlier page.
                    if (what == 235) {
                        adapter.addItems(page.getDataList());
                        refreshLayout.h();
                    }else {
                        adapter.setItems(page.getDataList());
                        refreshLayout.g();
                    }
                }else if (what == 235) {
                    refreshLayout.h();
                }else {
                    refreshLayout.g();
                }
                break;
            }
            case 52:{
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
                dismissProgress();
                if (baseResponse != null){
                    // orderState selects the adapter position whose item gets status 6;
                    // notifyDataSetChanged then redraws the whole list.
                    adapter.getItem(orderState).setStatus(6);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    private int orderState;

    @Override
    public void b(j refreshlayout) {
        // Until a page has parsed, nextPage is null, so no request is made and refreshlayout.j()
        // is called instead.
        if (nextPage != null) {
            loadOrders(nextPage + 1, 235);
        }else {
            refreshlayout.j();
        }
    }

    @Override
    public void a(j refreshlayout) {
        loadOrders(null, 234);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment implements both d and e; the cast picks the overload of a that takes d, and
        // the next call passes the fragment uncast.
        refreshLayout.a((d)this);
        refreshLayout.a(this);
        refreshLayout.b(false);

        // Created after onCreateView has bound the views; onSuccess calls into adapter, so it has
        // to exist before the first response.
        adapter = new AgencyOrderAdapter(this.getContext());
        adapter.setListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(this.getContext()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(16,
                ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setDrawHeadEdge(true);
        recyclerViewOrder.addItemDecoration(decoration);
        recyclerViewOrder.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_order_total, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled first, while refreshLayout and recyclerViewOrder, the fields the
        // callbacks use, are still set; unbind then nulls them.
        RequestManager.getInstance(this.getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads page one with code 234, replacing the list and restarting paging
        // from the pageNo that comes back.
        loadOrders(null, 234);
    }
}
