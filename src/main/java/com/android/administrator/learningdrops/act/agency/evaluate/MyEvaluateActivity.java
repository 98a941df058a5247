/*
 * Shows the user's evaluations as a tabbed screen: a TabLayout drives a NoScrollViewPager whose
 * pages come from EvaluatePagerAdapter, with tab titles from the my_evaluate string array.
 * onCreate binds the views, sets up the header and connects the tabs to the pager.
 * onSaveInstanceState stores the current page so that onCreate can reopen it after the activity is
 * recreated. The left header icon returns to the previous screen through onClick.
 */
package com.android.administrator.learningdrops.act.agency.evaluate;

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
import com.android.administrator.learningdrops.adapter.pager.EvaluatePagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

public class MyEvaluateActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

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
    @BindView(R.id.tab_layout_my_evaluate)
    TabLayout tabLayoutMyEvaluate;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;

    /**
     * Built in onCreate with the pager's view id, so the pager has to be bound before this adapter
     * is created.
     */
    private EvaluatePagerAdapter tabAdapter;

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View view) {
        // Only the left header icon is handled here; a click from any other id falls through and
        // does nothing.
        switch (view.getId()){
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_evaluate);
        // Must run right after setContentView, because every later step in onCreate reads the
        // bound fields.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.my_evaluate);

        tabLayoutMyEvaluate.addOnTabSelectedListener(this);

        tabAdapter = new EvaluatePagerAdapter(this, getSupportFragmentManager(), viewPagerCollection.getId());
        tabAdapter.setTitles(getResources().getStringArray(R.array.my_evaluate));
        viewPagerCollection.setAdapter(tabAdapter);
        // The TabLayout is linked after the adapter is set so that it can take its tab titles from
        // that adapter.
        tabLayoutMyEvaluate.setupWithViewPager(viewPagerCollection);

        // Keeps up to two pages on each side of the current one alive, so switching between tabs
        // does not rebuild their fragments.
        viewPagerCollection.setOffscreenPageLimit(2);

        // A fresh start opens tab 0. After recreation, the page saved under curItemPosition is
        // restored, or 0 if that key is absent. Passing false skips the scroll animation.
        int curItemPosition = savedInstanceState == null ? 0 : savedInstanceState.getInt("curItemPosition", 0);
        viewPagerCollection.setCurrentItem(curItemPosition, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 move the pager; any other position leaves the current page as it
        // is.
        switch (tab.getPosition()){
            case 0:
                viewPagerCollection.setCurrentItem(0);
                break;
            case 1:
                viewPagerCollection.setCurrentItem(1);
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
