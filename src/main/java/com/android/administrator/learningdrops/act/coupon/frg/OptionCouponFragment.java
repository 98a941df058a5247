/*
 * Lists the coupons available at one agency, whose id comes from the fragment arguments, and hands
 * a chosen coupon back to the calling activity. requestCoupons sends the stored user id and
 * agencyId with the fixed apiType 45, and onSuccess loads the parsed list into the adapter; there
 * is no paging. When the adapter reports a coupon through onCouponUse, it is turned into JSON and
 * returned as the "result" extra with RESULT_OK. The activity is then removed through AppManager.
 * The back arrow in the header calls closeSelf instead.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.coupon.adapter.OptionCouponAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.AgencyCoupon;
import com.android.administrator.learningdrops.model.response.CouponPagePayload;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

public class OptionCouponFragment extends BasePagerFragment implements View.OnClickListener, OptionCouponAdapter.OnCouponUseListener, d {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //机构ID
    private long agencyId = 0;
    Unbinder unbinder;
    private OptionCouponAdapter adapter;

    /**
     * agencyId is read at call time, so a request sent before onActivityCreated has read the
     * arguments carries 0.
     */
    private void requestCoupons() {
        String url = ApiUrl.getApiUrl(45);
        JSONObject params = RequestParams.getAgencyCouponParams(UserPrefs.getUserId(getContext()), agencyId);
        RequestManager.getInstance(getContext()).request(this, 45, url, params, this);
    }

    /**
     * Requests the list when the base class marks the page loaded; pull-down refresh in a repeats
     * the same request.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        requestCoupons();
    }

    /**
     * Called with the chosen coupon; pos is not used, and only the item's JSON is passed on.
     */
    @Override
    public void onCouponUse(int pos, AgencyCoupon item) {
        String json = JsonHelper.getInstance().toJson(item);
        returnResult(json);
    }

    @Override
    public void onSuccess(int apiType, String response) {
        super.onSuccess(apiType, response);
        if (apiType == 45) {
            CouponPagePayload payload = JsonHelper.getInstance().fromJson(response, CouponPagePayload.class);
            // Runs for every apiType 45 response, including one that parses to null; a null
            // payload leaves the current list unchanged.
            refreshLayout.g();
            if (payload != null) {
                adapter.setCoupons(payload.getDataList());
            }
        }
    }

    @Override
    public void showMessage(int apiType, String message) {
        super.showMessage(apiType, message);
        // A failed request gets the same refreshLayout call as a finished one.
        if (apiType == 45) {
            refreshLayout.g();
        }
    }

    /**
     * 关闭自己，返回 activity result
     */
    public void returnResult(String jsonResult) {
        // The caller reads the coupon JSON from the "result" extra. getActivity must be non-null
        // here, since both the result and the removal act on it.
        Intent intent = new Intent();
        intent.putExtra("result", jsonResult);
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().removeActivity(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.my_coupon);
        // Called with false before any data, as in MyCouponFragment; with a single unpaged
        // request, this file never changes it again.
        refreshLayout.b(false);
        refreshLayout.a(this);

        // This fragment is passed for both constructor arguments; it implements
        // OnCouponUseListener, which receives the chosen coupon.
        adapter = new OptionCouponAdapter(this, this);
        LinearDividerDecoration divider = new LinearDividerDecoration(
                20, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        divider.setDrawHeadEdge(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.addItemDecoration(divider);
        recyclerViewCoupon.setAdapter(adapter);

        Bundle bundle = getArguments();
        // Without arguments, or without the key, agencyId stays 0.
        if (bundle != null) {
            agencyId = bundle.getLong("agencyId", 0);
        }
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View view) {
        // The binding class attaches this method only to the left header image; the id check keeps
        // any other view that reaches it from closing the fragment.
        if (view.getId() == R.id.imv_inc_head_left) {
            closeSelf();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_option_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels with the tag that requestCoupons passes, before unbind clears the views the
        // callbacks use.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        // fitStatusBar is applied to the header layout after the status bar is made translucent,
        // and the right header icon is hidden.
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    //下拉刷新
    @Override
    public void a(j refreshLayout) {
        requestCoupons();
    }
}
