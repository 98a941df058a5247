/*
 * Connects SearchAgencyFragment's view fields to views found by id in its inflated layout, and
 * routes clicks on three of those views to the fragment's onClick, which tells them apart by view
 * id. The constructor runs when the fragment calls ButterKnife.bind in onCreateView, and unbind,
 * called from onDestroyView, reverses each step. Every lookup is required: a missing id or wrong
 * type throws, and the message names the field. Click handlers are wrapped in
 * DebouncingOnClickListener.
 */
package com.android.administrator.learningdrops.act.agency.search.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAgencyFragment_ViewBinding implements Unbinder {
    /**
     * The target becomes null on unbind, which marks these bindings as cleared.
     */
    private SearchAgencyFragment target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View viewImvIncHeadLeft;
    private View viewRelIndexLeft;
    private View viewRelIndexCenter;

    public SearchAgencyFragment_ViewBinding(final SearchAgencyFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception thrown when the id is not in the
        // layout.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        viewImvIncHeadLeft = view;
        // All three clickable views send their clicks to the same onClick, which decides the
        // action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each of these fields is looked up and type-checked in one call, and none of them gets a
        // listener.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
        target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
        viewRelIndexLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
        target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
        viewRelIndexCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
        target.recyclerViewAgency = Utils.findRequiredViewAsType(source, R.id.recycler_view_agency, "field 'recyclerViewAgency'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchAgencyFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the binding is marked spent even
        // if a later step fails.
        this.target = null;

        // Nulling the fields lets the fragment drop its view references after onDestroyView.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.txvIndexLeft = null;
        target.relIndexLeft = null;
        target.txvIndexCenter = null;
        target.relIndexCenter = null;
        target.spinnerIndexRight = null;
        target.recyclerViewAgency = null;
        target.refreshLayout = null;

        // The anonymous listeners hold the fragment, so they are removed from the views to drop
        // those references.
        viewImvIncHeadLeft.setOnClickListener(null);
        viewImvIncHeadLeft = null;
        viewRelIndexLeft.setOnClickListener(null);
        viewRelIndexLeft = null;
        viewRelIndexCenter.setOnClickListener(null);
        viewRelIndexCenter = null;
    }
}
