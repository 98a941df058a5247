/*
 * Links a MyEvaluateListAdapterViewHolder's fields to the views of one inflated list row. Clicks
 * on the header block, the centre block and the evaluate label all go to the holder's single
 * onClick, which tells them apart by view id. Each required id is looked up and cast to its
 * field's type, and the three clickable views are also kept in their own fields. unbind nulls
 * every holder field, detaches the three listeners and refuses a second call.
 */
package com.android.administrator.learningdrops.act.agency.evaluate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MyEvaluateListAdapter$MyEvaluateListAdapterViewHolder_ViewBinding implements Unbinder {
    private MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target;

    /**
     * These three references outlive the clearing of the holder's fields, so unbind can still
     * reach the views and remove their listeners.
     */
    private View viewRelHead;
    private View viewRelCenter;
    private View viewToEvaluate;

    public MyEvaluateListAdapter$MyEvaluateListAdapterViewHolder_ViewBinding(final MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target, View source) {
        this.target = target;

        View view;
        target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
        target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
        // relHead is both a bound field and a click source, so it is first found as a plain view,
        // then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.rel_head, "field 'relHead' and method 'onClick'");
        target.relHead = Utils.castView(view, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        viewRelHead = view;
        // Each clickable view gets its own debouncing listener, and all three forward to the same
        // holder method; rapid repeat taps are filtered before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
        target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
        target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
        target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
        viewRelCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
        // The evaluate label gets a listener even though the adapter may hide it; a view set to
        // GONE receives no taps.
        view = Utils.findRequiredView(source, R.id.txv_to_evaluate, "field 'txvToEvaluate' and method 'onClick'");
        target.txvToEvaluate = Utils.castView(view, R.id.txv_to_evaluate, "field 'txvToEvaluate'", TextView.class);
        viewToEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise fail on the view references that
        // the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvOrderNo = null;
        target.txvState = null;
        target.relHead = null;
        target.imvPicture = null;
        target.txvMechanismName = null;
        target.txvCurriculumName = null;
        target.relCenter = null;
        target.txvTotal = null;
        target.txvToEvaluate = null;
        target.txvOrderNum = null;

        // Each listener is detached and its reference dropped only after all holder fields have
        // been cleared.
        viewRelHead.setOnClickListener(null);
        viewRelHead = null;
        viewRelCenter.setOnClickListener(null);
        viewRelCenter = null;
        viewToEvaluate.setOnClickListener(null);
        viewToEvaluate = null;
    }
}
