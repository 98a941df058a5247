/*
 * Product order list screen with a tab strip over a ViewPager of order pages. onCreate binds the
 * views, styles the header and attaches the pager adapter and tabs. It then chooses the starting
 * page from saved state first, then from the launch extras, and otherwise uses page 0.
 * onSaveInstanceState stores the current page so a recreated screen reopens on the same tab.
 */
package com.android.administrator.learningdrops.act.mall.order;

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
import com.android.administrator.learningdrops.act.mall.order.adapter.MallOrderPagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

/**
 * 商品订单界面
 */

public class MallOrderActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Its pages come from the support fragment manager, so the pager's fragments follow the
     * activity's lifecycle.
     */
    private MallOrderPagerAdapter orderPagerAdapter;

    /**
     * Only the back arrow is wired; it behaves like the system back button.
     */
    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                this.onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("商品订单");
        orderPagerAdapter = new MallOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(orderPagerAdapter);
        // Must come after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        Bundle bundle = getExtraBundle();
        int curItem = 0;
        // A restored page wins over the launch extras, so rotating the screen does not jump back
        // to the tab the screen was opened with.
        if (savedInstanceState != null) {
            curItem = savedInstanceState.getInt("curItem", 0);
        } else {
            if (bundle != null) {
                curItem = bundle.getInt("curItem", 0);
            }
        }
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(curItem, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back as "curItem" in onCreate when the activity is recreated.
        outState.putInt("curItem", viewPager.getCurrentItem());
    }
}
