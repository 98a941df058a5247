/*
 * Hosts two coupon pages, the user's own coupons and a coupon center, in a pager that is switched
 * by a tab strip instead of by swiping. The header title follows the selected page. onCreate binds
 * the views and builds the pager adapter from fragment class names, with the my_coupon string
 * array as tab titles. It then links the tabs to the pager and reopens the page index saved under
 * "curItem". Selecting a tab moves the pager without animation and updates the title, and the left
 * header icon goes back.
 */
package com.android.administrator.learningdrops.act.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.coupon.frg.CouponCenterFragment;
import com.android.administrator.learningdrops.act.coupon.frg.MyCouponFragment;
import com.android.administrator.learningdrops.adapter.pager.ContainerPagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的优惠券界面
 *
 */
public class CouponsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout_coupons)
    TabLayout tabLayoutCoupons;
    @BindView(R.id.view_pager_coupons)
    NoScrollViewPager viewPagerCoupons;

    /**
     * Built from the fragment manager and the pager, and given its pages and titles through
     * setData.
     */
    private ContainerPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        // Replaced a few lines below by the title of the page that is actually shown.
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);
        // Registered here so tab taps reach onTabSelected as well as the pager link made by
        // setupWithViewPager.
        tabLayoutCoupons.addOnTabSelectedListener(this);
        adapter = new ContainerPagerAdapter(getSupportFragmentManager(), viewPagerCoupons);
        viewPagerCoupons.setAdapter(adapter);
        // Titles are paired with pages by index, so the order of the my_coupon array has to match
        // the order returned by getFragmentNames.
        adapter.setData(getFragmentNames(), getResources().getStringArray(R.array.my_coupon));
        tabLayoutCoupons.setupWithViewPager(viewPagerCoupons);
        // No saved state, or a saved index of 0, gives the my_coupon title, and any other index
        // gives coupon_center. For example, a saved 1 after rotation shows the center title.
        txvIncHeadCenterTitle.setText(savedInstanceState == null
                || savedInstanceState.getInt("curItem", 0) == 0 ? R.string.my_coupon
                : R.string.coupon_center);
        // false turns off the scroll animation, so the restored page appears at once.
        viewPagerCoupons.setCurrentItem(savedInstanceState == null ? 0 : savedInstanceState
                .getInt("curItem", 0), false);
    }

    /**
     * List order fixes the tab positions: 0 is MyCouponFragment and 1 is CouponCenterFragment, and
     * both title rules in this class depend on that.
     */
    public List<String> getFragmentNames() {
        List<String> names = new ArrayList<>();
        names.add(MyCouponFragment.class.getName());
        names.add(CouponCenterFragment.class.getName());
        return names;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so the same page reopens after the activity is recreated.
        outState.putInt("curItem", viewPagerCoupons.getCurrentItem());
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        // Only the left header icon is routed here, and any other id does nothing.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Uses the same title rule as onCreate: position 0 gives my_coupon and anything else gives
        // coupon_center.
        viewPagerCoupons.setCurrentItem(tab.getPosition(), false);
        txvIncHeadCenterTitle.setText(tab.getPosition() == 0 ? R.string.my_coupon
                : R.string.coupon_center);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
