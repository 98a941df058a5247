/*
 * ButterKnife binding for MallOrderEvaluateActivity. The constructor looks up each view in source,
 * stores it in the activity's fields, and wires the back arrow and save button to the activity's
 * onClick; unbind reverses all of this. Lookups use the required form, so a missing id fails with
 * the quoted field description instead of leaving a null field.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind clears it, which is how a second unbind call is detected.
     */
    private MallOrderEvaluateActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners.
     */
    private View imvIncHeadLeftView;
    private View btnSaveView;

    public MallOrderEvaluateActivity_ViewBinding(final MallOrderEvaluateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // The debouncing listener ignores a click that follows too closely on one just handled, so
        // a double tap does not run onClick twice.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MallOrderEvaluateActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.btnSave = null;

        // Listeners are detached so these views no longer reach the activity through them.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
