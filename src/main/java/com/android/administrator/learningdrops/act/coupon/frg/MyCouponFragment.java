/*
 * Shows the stored user's coupons in a paged, pull-to-refresh list, with a face-value total above
 * it. requestCoupons sends the user id and an optional page number, tagged with an apiType. 234 is
 * used for a request with no page number, whose result replaces the list; 235 is used for the page
 * after currentPage, whose result is appended. onSuccess and showMessage branch on that apiType to
 * update the adapter, the total and the refresh layout, so the two paths must stay in step. Views
 * are bound in onCreateView and set up in onActivityCreated, and requests are cancelled in
 * onDestroyView before the bindings are cleared.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.coupon.adapter.CouponListAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.CouponPagePayload;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

public class MyCouponFragment extends BasePagerFragment implements d, e {

    Unbinder unbinder;
    @BindView(R.id.txv_coupon_total_hint)
    TextView txvCouponTotalHint;
    @BindView(R.id.txv_coupon_total)
    TextView txvCouponTotal;
    @BindView(R.id.lil_top)
    LinearLayout lilTop;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.avi_coupon)
    AVLoadingIndicatorView aviCoupon;

    private CouponListAdapter adapter;
    //当前页码
    private Integer currentPage;

    /**
     * Sends a first request, with no page number and apiType 234, when the base class marks the
     * page loaded.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        requestCoupons(null, 234);
    }

    /**
     * A null pageNo means no page number is sent, and the third argument to getCouponListParams is
     * always null here. The fragment is passed as both the request tag and the callback, so
     * onSuccess and showMessage receive the apiType given here.
     */
    private void requestCoupons(Integer pageNo, int apiType) {
        String url = ApiUrl.getApiUrl(38);
        JSONObject params = RequestParams.getCouponListParams(UserPrefs.getUserId(getContext()), pageNo, null);
        RequestManager.getInstance(getContext()).request(this, apiType, url, params, this);
    }

    @Override
    public void onSuccess(int apiType, String response) {
        super.onSuccess(apiType, response);
        switch (apiType) {
            case 234:
            case 235:
                // Both request types parse the same payload. The total and currentPage are updated
                // from every parsed page, so a next-page response overwrites them with that page's
                // values.
                CouponPagePayload payload = JsonHelper.getInstance().fromJson(response, CouponPagePayload.class);
                if (payload != null) {
                    txvCouponTotal.setText(getString(R.string.money_icon_num, NumberUtils.format(payload.getTotalFaceValue().doubleValue(), 2, 4)));
                    currentPage = payload.getPageNo();
                    // Passes the payload's hasMore flag to the refresh layout; onActivityCreated
                    // makes the same call with false before any data arrives.
                    refreshLayout.b(payload.hasMore());
                    // A 234 response replaces the adapter's items and hides the loading indicator
                    // shown in onActivityCreated. A 235 response appends, so page 2, for example,
                    // is added under page 1.
                    if (apiType == 234) {
                        adapter.setItems(payload.getDataList());
                        refreshLayout.g();
                        aviCoupon.hide();
                    } else {
                        adapter.addItems(payload.getDataList());
                        refreshLayout.h();
                    }
                } else if (apiType == 234) {
                    refreshLayout.g();
                } else {
                    refreshLayout.h();
                }
                break;
        }
    }

    @Override
    public void showMessage(int apiType, String message) {
        super.showMessage(apiType, message);
        // Mirrors the per-type refreshLayout calls in onSuccess, so a failed request of either
        // type gets the same follow-up call as a finished one, and a failed 234 also hides the
        // indicator.
        switch (apiType) {
            case 234:
                refreshLayout.g();
                aviCoupon.hide();
                break;
            case 235:
                refreshLayout.h();
                break;
        }
    }

    @Override
    public void onPageVisibilityChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onPageVisibilityChanged(isVisibleToUser, isFirstVisible);
        // Only the first time the page becomes visible sends a request; markLoaded also asks for
        // the first page, so both paths can fire.
        if (isVisibleToUser && isFirstVisible) {
            requestCoupons(null, 234);
        }
    }

    //下拉刷新
    @Override
    public void a(j refreshLayout) {
        requestCoupons(null, 234);
    }

    //加载下一页
    @Override
    public void b(j refreshLayout) {
        // With currentPage 3 this asks for page 4 as apiType 235; a value of 0 or less sends
        // nothing and calls j on the layout instead.
        if (currentPage > 0) {
            requestCoupons(currentPage + 1, 235);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        aviCoupon.show();
        // The cast picks the overload that takes interface d. The second call passes the same
        // object, which also implements e, so this fragment serves as both listeners.
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        refreshLayout.b(false);
        // Shows a zero total until the first parsed response writes the real sum.
        txvCouponTotal.setText(getString(R.string.money_icon_num, "0.00"));
        // onSuccess dereferences adapter, so it must exist before any response is handled.
        adapter = new CouponListAdapter(this);
        LinearDividerDecoration divider = new LinearDividerDecoration(
                20, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        divider.setDrawHeadEdge(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.addItemDecoration(divider);
        recyclerViewCoupon.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Called with the same tag that requestCoupons passes to request, and before unbind clears
        // the views that onSuccess and showMessage write to.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
    }
}
