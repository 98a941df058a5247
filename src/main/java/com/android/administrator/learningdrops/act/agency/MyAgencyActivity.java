/*
 * Lists the signed-in user's agencies and opens a detail screen for whichever figure of an agency
 * is tapped. onCreate sets up the header and creates the adapter with a mode taken from the user
 * type and this activity as its listener. It then sends request 56 with the user id, and onSuccess
 * hands the parsed agency list to the adapter. Each listener callback builds a Bundle that holds
 * "agencyId" plus extras for its target screen, then navigates. Requests still pending are
 * cancelled in onDestroy.
 */
package com.android.administrator.learningdrops.act.agency;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.adapter.MyAgencyAdapter;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.AgencyInfo;
import com.android.administrator.learningdrops.model.DashboardStats;
import com.android.administrator.learningdrops.model.response.AgencyListData;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.json.JSONObject;

public class MyAgencyActivity extends BaseActivity implements MyAgencyAdapter.AgencyActionListener,
        View.OnClickListener {

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycle_view_agency)
    RecyclerView recycleViewAgency;
    @BindView(R.id.refresh_layout_agency)
    SmartRefreshLayout refreshLayoutAgency;

    private MyAgencyAdapter adapter;

    /**
     * The clicked position is passed under "day" together with the agency id.
     */
    @Override
    public void onOrderClick(int position, int dateType, AgencyInfo info) {
        Bundle bundle = new Bundle();
        bundle.putInt("day", position);
        bundle.putLong("agencyId", info.getAgencyId().intValue());
        navigateTo(AgencyOrderActivity.class, bundle);
    }

    /**
     * The "agencyId" key matches the one AgencySaleReportActivity reads in its onCreate.
     */
    @Override
    public void onSaleClick(int dateType, AgencyInfo info) {
        Bundle bundle = new Bundle();
        bundle.putLong("agencyId", info.getAgencyId().intValue());
        navigateTo(AgencySaleReportActivity.class, bundle);
    }

    /**
     * Only request 56 is handled. A reply that fails to parse leaves the adapter's current list
     * unchanged.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == 56) {
            AgencyListData listData = JsonHelper.getInstance().fromJson(result, AgencyListData.class);
            if (listData != null) {
                List<AgencyInfo> agencyInfoList = listData.getAgencyList();
                adapter.setAgencies(agencyInfoList);
            }
        }
    }

    /**
     * Nothing happens when the agency has no stats. Otherwise the client count from those stats
     * travels with the selected date type.
     */
    @Override
    public void onCustomerClick(int dateType, int index, AgencyInfo info) {
        DashboardStats stats = info.getAgencyData();
        if (stats != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", dateType);
            bundle.putLong("agencyId", info.getAgencyId().intValue());
            bundle.putInt("CustomerCount", stats.getAgencyClient());
            navigateTo(AgencyCustomerActivity.class, bundle);
        }
    }

    /**
     * AgencyActivity is opened with the AgencyDetailFragment class name as the action.
     */
    @Override
    public void onShopClick(int dateType, AgencyInfo info) {
        Bundle bundle = new Bundle();
        bundle.putLong("agencyId", info.getAgencyId().intValue());
        navigateWithAction(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
    }

    /**
     * The type argument, not dateType, is what gets stored under the "dateType" key.
     */
    @Override
    public void onDividendsClick(int type, int dateType, AgencyInfo info) {
        Bundle bundle = new Bundle();
        bundle.putInt("dateType", type);
        bundle.putLong("agencyId", info.getAgencyId().intValue());
        navigateTo(AgencyABonusActivity.class, bundle);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_mechanism);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText(R.string.my_mechanism);

        // The mode and listener are set before the adapter is attached to the list.
        adapter = new MyAgencyAdapter(this);
        adapter.setMode(UserPrefs.getUserType(this).intValue());
        adapter.setListener(this);

        recycleViewAgency.setLayoutManager(new LinearLayoutManager(this));
        recycleViewAgency.addItemDecoration(new LinearDividerDecoration(16,
                ContextCompat.getColor(this, R.color.color_f8f8f8)));
        recycleViewAgency.setAdapter(adapter);

        // Code 56 must match the check in onSuccess.
        JSONObject jsonObject = RequestParams.buildAgencyList(UserPrefs.getUserId(this));
        ApiRequest.sendNullable(this, this, 56, jsonObject, this);

    }

    /**
     * Requests registered under this activity are cancelled before super.onDestroy, so their
     * replies do not arrive after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this)
                .cancelAll(this);
        super.onDestroy();
    }
}
