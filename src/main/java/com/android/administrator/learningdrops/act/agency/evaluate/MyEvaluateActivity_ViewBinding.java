/*
 * Connects MyEvaluateActivity's annotated fields to the views under a given root view, and routes
 * clicks on the left header icon to the activity's onClick. The constructor looks up each required
 * id, casts it to the field's type and keeps a reference to the clickable view. unbind later nulls
 * those fields and removes the click listener, and it can run only once.
 */
package com.android.administrator.learningdrops.act.agency.evaluate;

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

public class MyEvaluateActivity_ViewBinding implements Unbinder {
    private MyEvaluateActivity target;

    /**
     * Kept so that unbind can still detach the click listener after the activity's own field has
     * been cleared.
     */
    private View viewHeadLeft;

    public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not trigger back
        // navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.tabLayoutMyEvaluate = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_evaluate, "field 'tabLayoutMyEvaluate'", TabLayout.class);
        target.viewPagerCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_collection, "field 'viewPagerCollection'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MyEvaluateActivity target = this.target;
        // A null target means unbind has already run. A second call throws here instead of
        // reaching viewHeadLeft, which is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.tabLayoutMyEvaluate = null;
        target.viewPagerCollection = null;

        // The listener is removed only after the fields are cleared, using the view reference
        // saved in the constructor.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
    }
}
