/*
 * Connects MallMainFragment's annotated fields to views in the inflated layout, and sends clicks
 * on three of those views to target.onClick. ButterKnife.bind in onCreateView runs the
 * constructor, and onDestroyView calls unbind. unbind nulls every field, then detaches the three
 * click listeners through references kept for that purpose, so the views no longer hold the
 * fragment.
 */
package com.android.administrator.learningdrops.act.mall.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.noscroll.HNestedScrollview;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallMainFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A later unbind call sees null and throws.
     */
    private MallMainFragment target;

    /**
     * The clickable views are kept here because unbind clears the fragment's own fields before it
     * detaches the listeners.
     */
    private View viewImvIncHeadLeft;
    private View viewRelSearch;
    private View viewImvGiftPackage;

    public MallMainFragment_ViewBinding(final MallMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not in the layout. The description string names the
        // field and the method so the error points at what is missing.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        viewImvIncHeadLeft = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open a page
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in a single step, and no reference to
        // them is kept here.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_search, "field 'relSearch' and method 'onClick'");
        target.relSearch = Utils.castView(view, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
        viewRelSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relSearchMall = Utils.findRequiredViewAsType(source, R.id.rel_search_mall, "field 'relSearchMall'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_gift_package, "field 'imvGiftPackage' and method 'onClick'");
        target.imvGiftPackage = Utils.castView(view, R.id.imv_gift_package, "field 'imvGiftPackage'", ImageView.class);
        viewImvGiftPackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.lilMallContent = Utils.findRequiredViewAsType(source, R.id.lil_mall_content, "field 'lilMallContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HNestedScrollview.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MallMainFragment target = this.target;
        // Guards against a second unbind. Without it, the listener references below would already
        // be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.relSearch = null;
        target.relSearchMall = null;
        target.imvGiftPackage = null;
        target.recyclerView = null;
        target.viewPager = null;
        target.lilMallContent = null;
        target.scrollView = null;
        target.refreshView = null;

        // Detaching the listeners stops the views from calling back into the fragment after its
        // views are destroyed.
        viewImvIncHeadLeft.setOnClickListener(null);
        viewImvIncHeadLeft = null;
        viewRelSearch.setOnClickListener(null);
        viewRelSearch = null;
        viewImvGiftPackage.setOnClickListener(null);
        viewImvGiftPackage = null;
    }
}
