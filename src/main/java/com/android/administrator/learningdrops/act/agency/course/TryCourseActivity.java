/*
 * Shows a TabLayout over a NoScrollViewPager whose pages come from TryCoursePagerAdapter, with tab
 * titles from the my_try_course string array. onCreate links the tabs to the pager and opens the
 * page saved under curItem, or page 0 on a fresh start. onSaveInstanceState writes that key back.
 * Selecting a tab moves the pager without animation for positions 0 to 4. The page-change
 * callbacks and the unselect and reselect callbacks are registered but empty.
 */
package com.android.administrator.learningdrops.act.agency.course;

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
import com.android.administrator.learningdrops.adapter.pager.TryCoursePagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class TryCourseActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener{

    // 公共头部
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
    // Tab导航栏和子页面
    @BindView(R.id.tab_layout_try_course)
    TabLayout tabLayoutTryCourse;
    @BindView(R.id.view_pager_try_course)
    NoScrollViewPager viewPagerTryCourse;

    private TryCoursePagerAdapter pagerAdapter;  // viewPager适配器

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        // Only the left header image is bound to this method, and it leaves the screen.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_course);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);

        // Tab导航栏
        tabLayoutTryCourse.addOnTabSelectedListener(this);

        //ViewPager
        viewPagerTryCourse.addOnPageChangeListener(this);
        pagerAdapter = new TryCoursePagerAdapter(this, getSupportFragmentManager(), viewPagerTryCourse.getId());
        viewPagerTryCourse.setAdapter(pagerAdapter);
        // Titles reach the adapter before setupWithViewPager, which builds the tabs from that
        // adapter.
        pagerAdapter.setTitles(getResources().getStringArray(R.array.my_try_course));
        tabLayoutTryCourse.setupWithViewPager(viewPagerTryCourse);  // 关联tab和viewPager
        // This is the title left on screen, since it overrides the confirm_order text set earlier
        // in onCreate.
        txvIncHeadCenterTitle.setText(R.string.my_audition);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so all five
        // positions that onTabSelected handles stay attached.
        viewPagerTryCourse.setOffscreenPageLimit(4);
        // This runs after the tabs are linked. The saved curItem is used when state exists, with 0
        // as the fallback for both a missing bundle and a missing key.
        viewPagerTryCourse.setCurrentItem(savedInstanceState == null ? 0 : savedInstanceState.getInt("curItem", 0), false);
    }

    /**
     * 保存当前选中的子页面
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key written here is the one onCreate reads back to restore the selected page.
        outState.putInt("curItem", viewPagerTryCourse.getCurrentItem());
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each case passes the tab's own position with smooth scrolling off, and a position above
        // 4 changes nothing.
        switch (tab.getPosition()) {
            case 0:
                viewPagerTryCourse.setCurrentItem(0, false);
                break;
            case 1:
                viewPagerTryCourse.setCurrentItem(1, false);
                break;
            case 2:
                viewPagerTryCourse.setCurrentItem(2, false);
                break;
            case 3:
                viewPagerTryCourse.setCurrentItem(3, false);
                break;
            case 4:
                viewPagerTryCourse.setCurrentItem(4, false);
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
