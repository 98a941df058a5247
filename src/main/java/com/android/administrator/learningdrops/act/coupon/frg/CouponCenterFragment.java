/*
 * Shows a paged coupon list inside a refresh layout and lets the user send a use request for a
 * coupon. Loading starts when the page is marked loaded or first becomes visible. Pull-down and
 * load-more both go through requestCoupons with a request code, and onSuccess and showMessage use
 * that code to decide how the result is applied. currentPage holds the last page number the server
 * returned and is the base for the next load-more. clickedPosition carries the tapped row from
 * onCouponUse to the response that removes it.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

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
import com.android.administrator.learningdrops.act.coupon.adapter.CouponCenterAdapter;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.ProductPage;
import com.android.administrator.learningdrops.model.Coupon;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

public class CouponCenterFragment extends BasePagerFragment implements CouponCenterAdapter.OnCouponUseListener,
        d, e
{
    /**
     * The request codes keep the three kinds of response apart in the shared onSuccess and
     * showMessage callbacks.
     */
    private static final int REQUEST_CODE_COUPON_USE = 73;
    private static final int REQUEST_CODE_COUPON_DEFAULT = 234;
    private static final int REQUEST_CODE_LOAD_MORE_COUPONS = 235;

    Unbinder       unbinder;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView        recyclerViewCoupon;
    @BindView(R.id.avi_coupon)
    AVLoadingIndicatorView aviCoupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout     refreshLayout;

    private CouponCenterAdapter adapter;
    /**
     * Null until a page has been parsed, and load-more checks this before asking for the next
     * page.
     */
    private Integer currentPage;//当前页
    private int clickedPosition;

    @Override
    public void markLoaded()
    {
        super.markLoaded();
        requestCoupons(null,REQUEST_CODE_COUPON_DEFAULT);
    }

    @Override
    public void onPageVisibilityChanged(boolean isVisible, boolean isFirstVisible)
    {
        super.onPageVisibilityChanged(isVisible, isFirstVisible);
        // Only the first time the page turns visible; later visibility changes keep the rows
        // already loaded.
        if (isVisible && isFirstVisible)
        {
            requestCoupons(null, REQUEST_CODE_COUPON_DEFAULT);
        }
    }

    @Override
    public void onCouponUse(int position, Coupon coupon)
    {
        // Only a coupon with status 0 sends a request; for any other status the tap is ignored.
        if (coupon.getStatus() == 0)
        {
            // Saved for the success branch, which removes this row.
            clickedPosition = position;
            showLoading(null);
            JSONObject params = RequestParams.buildCouponUseParams(UserPrefs.getUserId(getContext()),
                    coupon.getCouponId());
            ApiRequest.sendNullable(getContext(), this, REQUEST_CODE_COUPON_USE, params, this);
        }
    }

    @Override
    public void onSuccess(int requestCode, String response)
    {
        super.onSuccess(requestCode, response);
        switch (requestCode)
        {
            //切换页面请求或者下拉刷新请求
            case REQUEST_CODE_COUPON_DEFAULT:
            case REQUEST_CODE_LOAD_MORE_COUPONS:
                ProductPage productPage = JsonHelper.getInstance().fromJson(response, ProductPage.class);
                // If parsing yields null, the branches below still make the same end call as the
                // parsed path for that request code: h() for load-more and g() for the default
                // request.
                if (productPage != null)
                {
                    currentPage = productPage.getPageNo();//当前页数
                    refreshLayout.b(productPage.hasNextPage());//拿来判断之后更新加载(根据当前页面能否还动)
                    switch (requestCode) {
                        case REQUEST_CODE_COUPON_DEFAULT:
                            // A default request replaces the rows and a load-more request appends
                            // them. For example, after page 2 loads currentPage is 2, so the next
                            // load-more asks for page 3.
                            adapter.setItems(productPage.getDataList());//开始设置数据
                            refreshLayout.g();//刷新完成
                            break;
                        case REQUEST_CODE_LOAD_MORE_COUPONS:
                            adapter.addItems(productPage.getDataList());
                            refreshLayout.h();//更新完成
                            break;
                    }
                }
                else if (requestCode == REQUEST_CODE_LOAD_MORE_COUPONS)
                {
                    refreshLayout.h();
                }
                else
                {
                    refreshLayout.g();
                }
                break;
            case REQUEST_CODE_COUPON_USE:
                BaseResponse BaseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
                // The progress shown in onCouponUse is dismissed whether or not the body parses,
                // and the row is kept if it does not parse.
                dismissProgress();
                if (BaseResponse != null) {
                    ToastUtils.show(getContext(), BaseResponse.getMessage());
                    adapter.removeItem(clickedPosition);
                }
                break;
        }
    }
    @Override
    public void showMessage(int requestCode, String message)
    {
        super.showMessage(requestCode, message);
        // Failures make the same end calls as the success path for each request code, so g(), h()
        // and dismissProgress each follow every request of their kind.
        switch (requestCode)
        {
            case REQUEST_CODE_COUPON_DEFAULT:
                refreshLayout.g();
                break;
            case REQUEST_CODE_LOAD_MORE_COUPONS:
                refreshLayout.h();
                break;
            case REQUEST_CODE_COUPON_USE:
                dismissProgress();
                break;
        }
    }
    // 下拉刷新: reload the first page
    @Override
    public void a(j layout)
    {
        requestCoupons(null, REQUEST_CODE_COUPON_DEFAULT);
    }
    //更新请求//当前加1
    @Override
    public void b(j refreshLayout)
    {
        if (currentPage != null) {
            requestCoupons(currentPage + 1, REQUEST_CODE_LOAD_MORE_COUPONS);
        }else {
            // Here refreshLayout is the parameter of type j, which shadows the field of the same
            // name, so j() is called on the passed-in object.
            refreshLayout.j();//与加载完成//朝另一方向滑动//没有更多的数据了
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The casts pick the a overload for each listener interface, because this fragment
        // implements both d and e.
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);//更多不可用

        adapter = new CouponCenterAdapter(this);
        adapter.setListener(this);

        LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(20, ResourceUtils.getColor(getContext(),
                R.color.color_f8f8f8));
        dividerDecoration.setDrawHeadEdge(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.addItemDecoration(dividerDecoration);
        recyclerViewCoupon.setAdapter(adapter);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_coupon_center, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Pending requests are cancelled before unbind nulls refreshLayout, because the response
        // callbacks dereference it.
        RequestManager.getInstance(getContext()).cancelAll(this);//注销
        super.onDestroyView();
        unbinder.unbind();
    }
    //当前页数 和 请求码  请求数据专用
    private void requestCoupons(Integer pageIndex, int requestCode)
    {
        String apiUrl = ApiUrl.getApiUrl(74);
        // Default requests pass a null pageIndex and load-more passes currentPage + 1; the third
        // builder argument is always null here.
        JSONObject couponListParams = RequestParams.buildCouponListParams(UserPrefs.getUserId(getContext()),
                pageIndex, null);
        RequestManager.getInstance(getContext()).request(this,requestCode, apiUrl, couponListParams, this);
    }
}
