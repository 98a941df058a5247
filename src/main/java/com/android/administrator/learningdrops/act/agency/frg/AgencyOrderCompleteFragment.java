/*
 * Shows a paged, pull-to-refresh order list for the agency id and date range in the inherited
 * orderFilter, with 11 as the second list parameter. requestOrders sends each load tagged 234 for
 * a fresh first page or 235 for the next page. onSuccess and showMessage use that tag to replace
 * or append adapter items and to call g or h on the refresh layout. The first page loads from
 * markLoaded, on first visibility, and from the refresh callback a, and b drives paging from the
 * stored pageNumber. Views are bound in onCreateView and configured in onActivityCreated, and
 * outstanding requests are cancelled before the bindings are cleared.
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
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class AgencyOrderCompleteFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OnItemClickListener, d, e {

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private AgencyOrderAdapter adapter;

    /**
     * Last page number reported by a parsed response; null until then, which makes b skip the
     * request.
     */
    private Integer pageNumber;

    /**
     * Adapter index of the row that a code-52 success changes.
     */
    private int status;


    /**
     * Loads the first page whenever markLoaded runs, in addition to the load on first visibility.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        requestOrders(null, 234);
    }

    @Override
    public void onItemClick(int position, OrderItem orderItem) {

    }

    /**
     * Dispatches on the request code; for 234 and 235 the g or h call always happens, parsed or
     * not, so each load gets its closing call.
     */
    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        switch (what) {
            // 234 loads the first page, 235 the next one
            case 234:
            case 235:
                PayRequestPage data = JsonHelper.getInstance().fromJson(response, PayRequestPage.class);
                if (data != null) {
                    // Saved before the items are used so b requests the following page; after page
                    // 4 arrives, the next load asks for 5.
                    pageNumber = data.getPageNo();
                    // Updated from hasNextPage on each parsed response; it starts false in
                    // onActivityCreated.
                    refreshLayout.b(data.hasNextPage());
                    if (what == 235) {
                        // Appends for code 235; code 235 grows the list, while code 234 replaces
                        // it through setItems and loses any pages appended earlier.
                        adapter.addItems(data.getDataList());
                        refreshLayout.h();
                    } else {
                        adapter.setItems(data.getDataList());
                        refreshLayout.g();
                    }
                } else if (what == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;

            case 52:

                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
                dismissProgress();
                if (baseResponse != null) {
                    // Gives the row at index status the value 6 and refreshes all rows; an
                    // unparsable body leaves the list alone, though progress is still dismissed.
                    adapter.getItem(status).setStatus(6);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Always requests the first page under code 234, with no page number.
     */
    @Override
    public void a(j refreshlayout) {
        requestOrders(null, 234);
    }


    /**
     * Triggers a load only on the first visible transition; later ones do nothing here.
     */
    @Override
    public void onPageVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onPageVisibilityChanged(visible, firstVisible);
        if (visible && firstVisible) {
            requestOrders(null, 234);
        }
    }


    /**
     * Error counterpart of onSuccess, making the same g, h or dismissProgress call per code so a
     * failed request closes like an empty one.
     */
    @Override
    public void showMessage(int what, String message) {
        super.showMessage(what, message);
        switch (what) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
            case 52:
                dismissProgress();
                break;
        }
    }

    /**
     * Uses code 235 for the page after pageNumber; with no page loaded yet, it calls j on the
     * given layout and sends nothing.
     */
    @Override
    public void b(j refreshlayout) {
        if (pageNumber != null) {
            requestOrders(pageNumber + 1, 235);
        } else {
            refreshlayout.j();
        }
    }


    /**
     * Relies on onCreateView having already bound recyclerViewOrder and refreshLayout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast selects the overload taking d; the fragment is passed again uncast on the next
        // line.
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        refreshLayout.b(false);
        adapter = new AgencyOrderAdapter(getContext());
        adapter.setListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 16 divider in color_f8f8f8, also drawn above the first row because of setDrawHeadEdge.
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(16, ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
        linearDividerDecoration.setDrawHeadEdge(true);
        recyclerViewOrder.addItemDecoration(linearDividerDecoration);
        recyclerViewOrder.setAdapter(adapter);
    }

    public AgencyOrderCompleteFragment() {
    }

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding fails unless this layout has recycler_view_order and refresh_layout.
        View view = inflater.inflate(R.layout.fragment_agency_order_total, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels first, because unbind nulls refreshLayout and both response callbacks use it.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fills the order-list request from orderFilter's agency id and dates; a null page marks a
     * first-page load, and requestCode is returned as what to the callbacks.
     */
    private void requestOrders(Integer page, int requestCode) {
        String url = ApiUrl.getApiUrl(48);

        JSONObject jsonObject = RequestParams.buildOrderListParams(orderFilter.getAgencyId(), 11, null, orderFilter.getStartDate(), orderFilter.getEndDate(), page, null);

        RequestManager.getInstance(getContext()).request(this, requestCode, url, jsonObject, this);
    }
}
