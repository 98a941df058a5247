/*
 * Shows a tab strip linked to a non-swipeable pager whose pages come from CollectPagerAdapter,
 * with tab titles taken from a string array resource. onCreate binds the views, fits the header
 * under a translucent status bar, installs the adapter and its titles, links the tabs, and then
 * picks the starting page. The starting page is the saved "curItem" if there is one, otherwise
 * "collection_type" from the launch intent's bundle, otherwise 0. onSaveInstanceState records the
 * current page so that a recreated activity returns to it.
 */
package com.android.administrator.learningdrops.act.collect;

import android.content.Intent;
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
import com.android.administrator.learningdrops.adapter.pager.CollectPagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.android.administrator.shawbeframe.util.BundleKeys;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.imv_inc_head_left)          ImageView         imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)  TextView          txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)         ImageView         imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)       RelativeLayout    relIncHeadContent;
    @BindView(R.id.tab_layout_collection)      TabLayout         tabLayoutCollection;
    @BindView(R.id.view_pager_collection)      NoScrollViewPager viewPagerCollection;

    private CollectPagerAdapter collectionAdapter;

    /**
     * Only the back arrow is routed here. The annotation is what attaches the click, and the
     * interface supplies the signature.
     */
    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick (View v) {

        switch (v.getId ()) {

            case R.id.imv_inc_head_left:
                onBackPressed ();
                break;
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);

        setContentView (R.layout.activity_my_collection);
        // Binding must follow setContentView, because it searches the layout that was just
        // inflated.
        ButterKnife.bind (this);

        StatusBarUtils.setTranslucent (this);
        // This call uses relIncHeadContent, so it depends on the bind above having run.
        StatusBarUtils.fitStatusBar (this, relIncHeadContent);

        imvIncHeadRight.setVisibility (View.GONE);
        txvIncHeadCenterTitle.setText (R.string.my_collecton);

        collectionAdapter = new CollectPagerAdapter (this, getSupportFragmentManager (), viewPagerCollection.getId ());

        viewPagerCollection.setAdapter (collectionAdapter);
        // The titles are given before the tabs are linked below, which build their labels from the
        // adapter.
        collectionAdapter.setTitles (getResources ().getStringArray (R.array.my_collections));

        //set viewPager and tab link
        tabLayoutCollection.setupWithViewPager (viewPagerCollection);

        //set currentItem
        int currentItem = 0;

        // Example: launched with collection_type 2 and no saved state, the activity opens page 2.
        Intent intent = getIntent ();

        if (null != intent) {

            // Expects the launching intent to carry a nested Bundle under the key returned by
            // BundleKeys.getKeyName(0).
            Bundle bundle = intent.getBundleExtra (BundleKeys.getKeyName (0));

            currentItem = bundle.getInt ("collection_type", 0);
        }

        // Saved state wins over the intent. If the activity is recreated while page 1 is showing,
        // it reopens on page 1 even when the intent asked for page 2.
        viewPagerCollection.setCurrentItem (null == savedInstanceState ? currentItem : savedInstanceState.getInt ("curItem", currentItem));
    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {

        super.onSaveInstanceState (outState);

        // Written under the same key that onCreate reads back when the activity is recreated.
        outState.putInt ("curItem", viewPagerCollection.getCurrentItem ());
    }
}
