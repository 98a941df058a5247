/*
 * Shows an agency's orders for a one-day window as five tabbed pages. Each page is a fragment
 * named in getFragmentClassNames and titled from R.array.my_order. onCreate builds the pager and
 * tabs, then reads the day type and agency id from the extras and works out startDate and endDate,
 * which the Record getters expose. The selected page is saved in onSaveInstanceState and restored
 * in onCreate, and tab selections are mirrored onto the pager without animation.
 */
package com.android.administrator.learningdrops.act.agency;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.model.Record;
import com.android.administrator.learningdrops.act.agency.frg.AgencyOrderAlreadyFragment;
import com.android.administrator.learningdrops.act.agency.frg.AgencyOrderCompleteFragment;
import com.android.administrator.learningdrops.act.agency.frg.AgencyOrderRefundFragment;
import com.android.administrator.learningdrops.act.agency.frg.AgencyOrderTotalFragment;
import com.android.administrator.learningdrops.act.agency.frg.AgencyOrderWaitFragment;
import com.android.administrator.learningdrops.adapter.pager.ContainerPagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AgencyOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener, View.OnClickListener, Record {
    //类标识
    private static final String TAG = AgencyOrderActivity.class.getName();
    @BindView(R.id.imv_inc_head_left)
    ImageView                    imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView                     txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView                    imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView                     txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout               relIncHeadContent;
    @BindView(R.id.tab_layout_order)
    TabLayout                    tabLayoutOrder;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager            viewPagerCollection;
    //容器显示器适配器
    private   ContainerPagerAdapter pagerAdapter;
    /**
     * Both are null until onCreate computes them, and a date stays null if its computation throws.
     */
    private String  startDate;
    private String  endDate;
    private Long agencyId;

    /**
     * 1 selects the yesterday_order_num title and the formatAfterDays(-1) to formatNow window. Any
     * other value, including the default 0, selects today_order and the formatNow to
     * formatAfterDays(1) window.
     */
    private int dayType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        tabLayoutOrder.addOnTabSelectedListener(this);
        viewPagerCollection.addOnPageChangeListener(this);
        // The adapter receives the pager as well as the fragment manager. setData runs before
        // setupWithViewPager, so the tabs are built from the five titles at that point.
        pagerAdapter = new ContainerPagerAdapter(getSupportFragmentManager(), viewPagerCollection);
        viewPagerCollection.setAdapter(pagerAdapter);
        pagerAdapter.setData(getFragmentClassNames(), getResources().getStringArray(R.array.my_order));
        tabLayoutOrder.setupWithViewPager(viewPagerCollection);
        Bundle bundle = getExtraBundle();
        if(bundle != null){
            // Missing keys give dayType 0 and agencyId 0L; with no bundle at all, agencyId stays
            // null.
            dayType = bundle.getInt("day",0);
            this.agencyId = bundle.getLong("agencyId",0L);
        }
        txvIncHeadCenterTitle.setText(dayType == 1 ?R.string.yesterday_order_num:R.string.today_order);
        int position = 0;
        try{
            // Each day string is formatted again into the YEAR_MONTH_DAY_HOUR_MINUTE_SECOND
            // pattern. A failure is only printed, leaving any date not yet assigned null for its
            // getter.
            startDate = DateUtils.formatDate(dayType == 1?DateUtils.formatAfterDays(-1, DateUtils.YEAR_MONTH_DAY):DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
            endDate = DateUtils.formatDate(dayType == 1?DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY):DateUtils.formatAfterDays(1, DateUtils.YEAR_MONTH_DAY), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Restores the page saved under curItemPosition; without saved state, page 0 is shown.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("curItemPosition", position);
        }
        viewPagerCollection.setCurrentItem(position, false);
    }

    @Override
    @OnClick(R.id.imv_inc_head_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Index i pairs with title i of R.array.my_order and with tab position i in onTabSelected.
     */
    private List<String> getFragmentClassNames() {
        List<String> classNameList = new ArrayList<>();
        classNameList.add(AgencyOrderTotalFragment.class.getName());
        classNameList.add(AgencyOrderWaitFragment.class.getName());
        classNameList.add(AgencyOrderAlreadyFragment.class.getName());
        classNameList.add(AgencyOrderCompleteFragment.class.getName());
        classNameList.add(AgencyOrderRefundFragment.class.getName());
        return classNameList;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The date window and the agency that the order pages list.
     */
    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public Long getAgencyId() {
        return agencyId;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions 0 to 4 map one to one onto pager indices with no scroll animation; any
        // other position is ignored.
        switch (tab.getPosition()) {
            case 0:
                viewPagerCollection.setCurrentItem(0, false);
                break;
            case 1:
                viewPagerCollection.setCurrentItem(1, false);
                break;
            case 2:
                viewPagerCollection.setCurrentItem(2, false);
                break;
            case 3:
                viewPagerCollection.setCurrentItem(3, false);
                break;
            case 4:
                viewPagerCollection.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
