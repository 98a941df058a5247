/*
 * Binds AgencyOrderActivity's header, tab layout and pager fields from a root view in the
 * generated ButterKnife form. The back arrow forwards clicks to onClick through a debouncing
 * listener. unbind nulls each field and detaches that listener, and it works only once.
 */
package com.android.administrator.learningdrops.act.agency;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class AgencyOrderActivity_ViewBinding implements Unbinder {
    private AgencyOrderActivity target;

    /**
     * Held so that unbind can remove the click listener after the activity's field is cleared.
     */
    private View imvIncHeadLeftView;

    public AgencyOrderActivity_ViewBinding(final AgencyOrderActivity target, View source) {
        this.target = target;

        View view;
        // This lookup's error message names both the field and the onClick method, since the back
        // arrow carries both.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // The debouncing wrapper ignores repeat clicks arriving in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
        // The view must be a NoScrollViewPager in the layout, or the typed lookup throws.
        target.viewPagerCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_collection, "field 'viewPagerCollection'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        AgencyOrderActivity target = this.target;
        // target is nulled on the first call, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.tabLayoutOrder = null;
        target.viewPagerCollection = null;

        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
    }
}
