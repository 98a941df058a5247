/*
 * Binds the six view fields of MyCollectionActivity to views under a root view, and sends taps on
 * the back arrow to the activity's onClick through a debouncing listener. Only that one view gets
 * a listener, so it is the only view this object keeps for unbind to detach. unbind clears the
 * fields and throws if it is called twice.
 */
package com.android.administrator.learningdrops.act.collect;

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

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as spent.
     */
    private MyCollectionActivity target;
    /**
     * Kept so that unbind can remove the click listener from the back arrow.
     */
    private View headLeftView;

    /**
     * Each lookup throws when its id is missing under source, so a layout without any of these six
     * ids fails here.
     */
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the activity. This is why unbind removes the listener
                // rather than just dropping the field.
                target.onClick(v);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        // The right header image gets no listener here, only a typed field.
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.tabLayoutCollection = Utils.findRequiredViewAsType(source, R.id.tab_layout_collection, "field 'tabLayoutCollection'", TabLayout.class);
        target.viewPagerCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_collection, "field 'viewPagerCollection'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second unbind call fails instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.tabLayoutCollection = null;
        target.viewPagerCollection = null;

        // Detaching the listener releases the activity held by the listener, and nulling the field
        // releases the view.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
