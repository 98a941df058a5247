/*
 * Hosts the order pages in a NoScrollViewPager driven by a TabLayout, titles the header by page,
 * and exposes a date range through getStartDate and getEndDate. The right header text opens a
 * screening dialog: whole, seven days, one month or three months set the range and label at once,
 * while custom time opens OtherActivity and takes its range from onActivityResult. Each completed
 * change rewrites the title and calls refresh() on each Refreshable fragment held by the support
 * fragment manager. The starting page comes from the intent's "state" extra or, on recreation,
 * from the saved "curItemPosition".
 */
package com.android.administrator.learningdrops.act.agency.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.android.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.android.administrator.learningdrops.adapter.pager.OrderPagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.callback.Labeled;
import com.android.administrator.learningdrops.callback.Refreshable;
import com.android.administrator.learningdrops.model.NameCount;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.android.administrator.shawbeframe.util.BundleKeys;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener, Labeled {
    private OrderPagerAdapter pagerAdapter;
    /**
     * Range bounds formatted as YEAR_MONTH_DAY_HOUR_MINUTE_SECOND; both are null after choosing
     * whole and before any filter is picked.
     */
    private String startDate;
    private String endDate;
    /**
     * Dialog position of the last choice, passed back as the selected position when the dialog
     * reopens.
     */
    private int screenIndex;
    /**
     * Shown in parentheses after the page title; null or empty adds nothing.
     */
    private String screenLabel;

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
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;

    /**
     * Positions 0 to 3 map to whole, pending payment, already paid and completed, and anything
     * else to refund_1; for example, position 1 after a seven-day choice gives the pending payment
     * text followed by "(" plus the seven_day string plus ")".
     */
    private void updateTitle(int position){
        String label = Validator.isEmpty(screenLabel) ? "" : "(" + screenLabel + ")";
        txvIncHeadCenterTitle.setText(getString((position == 0) ? R.string.whole :
                (position == 1) ? (R.string.pending_payment) :
                        (position == 2) ? (R.string.already_paid) :
                                (position == 3) ? (R.string.completed) :
                                        (R.string.refund_1)) + label);

    }

    private void showScreenDialog(){
        ScreenListDialogFragment dialogFragment = ScreenListDialogFragment.getInstance(this, getSupportFragmentManager());
        // getInstance can return null, and then no dialog is shown at all.
        if (dialogFragment != null){
            dialogFragment.setTopOffset(relIncHeadContent.getBottom());
            dialogFragment.setSelectedPosition(screenIndex);
            dialogFragment.setItems(buildScreenItems());
            dialogFragment.setOnItemClickListener(new ScreenDialogAdapter.OnScreenItemClickListener() {
                @Override
                public void onItemClick(int position, Object object) {
                    // Recorded before the choice is acted on, so the custom entry stays selected
                    // even though its dates only arrive in onActivityResult.
                    screenIndex = position;
                    NameCount nameCount = (NameCount) object;
                    if (nameCount != null){
                        // Custom range: OtherActivity hosts CustomTimeFragment under request code
                        // 1246, and the title and fragments are updated only when its result comes
                        // back.
                        if (nameCount.getCount() == 4 ){
                            //自定义时间筛选
                            startForResultWithAction(OtherActivity.class, 1246,
                                    CustomTimeFragment.class.getName(), null);
                        }else {
                            // Count is the key set in buildScreenItems; for example, count 2 sets
                            // startDate to one month before now, endDate to now and the label to
                            // one_month.
                            switch (nameCount.getCount()){
                                case 0:
                                    startDate = null;
                                    endDate = null;
                                    screenLabel = null;
                                    break;
                                case 1:
                                    screenLabel = getString(R.string.seven_day);
                                    startDate = DateUtils.formatAfterDays(- 7, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                    endDate = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);

                                    break;
                                case 2:
                                    screenLabel = getString(R.string.one_month);
                                    startDate = DateUtils.formatAfterMonths(- 1, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                    endDate = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);

                                    break;
                                case 3:
                                    screenLabel = getString(R.string.three_month);
                                    startDate = DateUtils.formatAfterMonths(- 3, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                    endDate = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);

                                    break;
                            }
                            // The title is rebuilt for whichever page is current, so the new label
                            // appears at once.
                            updateTitle(viewPagerCollection.getCurrentItem());
                            refreshFragments();
                        }
                    }
                    // Dismissed for every choice. isActivityResumed() is passed so a dismissal
                    // after state saving can be handled.
                    dialogFragment.dismissDialog(isActivityResumed());
                }
            });
            dialogFragment.showFragment(getSupportFragmentManager(), ScreenListDialogFragment.class.getName(), isActivityResumed());
        }
    }

    /**
     * Walks every fragment in the support fragment manager, skipping null entries, so only pages
     * that currently exist receive refresh().
     */
    private void refreshFragments(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if(fragment != null && fragment instanceof Refreshable){
                ((Refreshable)fragment).refresh();
            }
        }
    }

    /**
     * The counts 0 to 4 are the keys the dialog click handler switches on, with 4 meaning custom
     * time; changing a value here means changing that switch too.
     */
    private ArrayList<NameCount> buildScreenItems(){
        ArrayList<NameCount> items = new ArrayList<>();
        items.add(new NameCount(getString(R.string.whole), 0));
        items.add(new NameCount(getString(R.string.seven_day), 1));
        items.add(new NameCount(getString(R.string.one_month), 2));
        items.add(new NameCount(getString(R.string.three_month), 3));
        items.add(new NameCount(getString(R.string.custom_time), 4));
        return items;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 1246 with non-null data is used; a cancelled
        // custom-time screen leaves the previous range, label and title in place.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1246:{
                    if (data !=null){
                        try {
                            // Missing extras default to 0 millis; if formatting throws, the trace
                            // is printed and the label and refresh below still run with whatever
                            // dates were assigned.
                            startDate = DateUtils.formatMillis(data.getLongExtra("start_time", 0),
                                    DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                            endDate =  DateUtils.formatMillis(data.getLongExtra("end_time", 0),
                                    DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        screenLabel = "自定义";
                        refreshFragments();
                        updateTitle(viewPagerCollection.getCurrentItem());
                    }
                    break;
                }
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right})
    @Override
    public void onClick(View v) {
        // Bound through @OnClick for the back image, which goes back, and the right text, which
        // opens the screening dialog.
        switch (v.getId()){
            case R.id.imv_inc_head_left:{
                onBackPressed();
                break;
            }
            case R.id.txv_right:{
                showScreenDialog();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding has to precede every view access below.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        // Replaced by the page title at the end of onCreate, once the starting page is known.
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);
        tabLayoutOrder.addOnTabSelectedListener(this);
        viewPagerCollection.addOnPageChangeListener(this);
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(), viewPagerCollection.getId());
        viewPagerCollection.setAdapter(pagerAdapter);
        pagerAdapter.setTitles(getResources().getStringArray(R.array.my_order));
        tabLayoutOrder.setupWithViewPager(viewPagerCollection);

        Intent intent = getIntent();
        Bundle bundle;
        int count = 0;
        // The start page comes from the bundle under BundleKeys.getKeyName(0) as "state",
        // defaulting to 0; a saved "curItemPosition" overrides it, so a recreated screen reopens
        // on the page last shown.
        if (intent != null && (bundle = intent.getBundleExtra(BundleKeys.getKeyName(0))) != null){
            count = bundle.getInt("state", 0);
        }
        if (savedInstanceState != null){
            count = savedInstanceState.getInt("curItemPosition", count);
        }

        // Same mapping as updateTitle but with no label, since no filter has been chosen yet.
        txvIncHeadCenterTitle.setText((count == 0) ? R.string.whole :
                (count == 1) ? (R.string.pending_payment) :
                        (count == 2) ? (R.string.already_paid) :
                                (count == 3) ? (R.string.completed) :
                                        (R.string.refund_1));
        // Keeps up to four pages on each side alive, so across the positions 0 to 4 that
        // onTabSelected handles, no page is dropped while another is shown.
        viewPagerCollection.setOffscreenPageLimit(4);
        viewPagerCollection.setCurrentItem(count, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header title, including any filter label, in step with the page swiped or
        // selected.
        updateTitle(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the page after recreation.
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each tab position 0 to 4 moves the pager to the same position without animation; any
        // other position is ignored.
        switch (tab.getPosition()){
            case 0:{
                viewPagerCollection.setCurrentItem(0, false);
                break;
            }
            case 1:{
                viewPagerCollection.setCurrentItem(1, false);
                break;
            }
            case 2:{
                viewPagerCollection.setCurrentItem(2, false);
                break;
            }
            case 3:{
                viewPagerCollection.setCurrentItem(3, false);
                break;
            }
            case 4:{
                viewPagerCollection.setCurrentItem(4, false);
                break;
            }
            default: return;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
