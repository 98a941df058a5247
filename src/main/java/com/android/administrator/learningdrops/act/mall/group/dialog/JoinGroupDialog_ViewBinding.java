/*
 * Connects JoinGroupDialog's fields to the views in its inflated layout and routes join button
 * clicks to its onClick. ButterKnife.bind in onCreateView creates this object, and the unbind call
 * in onDestroyView clears every reference again.
 */
package com.android.administrator.learningdrops.act.mall.group.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.controls.SmoothRecyclerView;

public class JoinGroupDialog_ViewBinding implements Unbinder {
    private JoinGroupDialog target;

    private View btnJoinGroupView;

    public JoinGroupDialog_ViewBinding(final JoinGroupDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or has the wrong type; the quoted text names
        // the field in that error.
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
        target.smoothRecyclerView = Utils.findRequiredViewAsType(source, R.id.smooth_recycler_view, "field 'smoothRecyclerView'", SmoothRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_join_group, "field 'btnJoinGroup' and method 'onClick'");
        target.btnJoinGroup = Utils.castView(view, R.id.btn_join_group, "field 'btnJoinGroup'", Button.class);
        btnJoinGroupView = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap cannot open the order
        // page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JoinGroupDialog target = this.target;
        // A second unbind throws, which surfaces double teardown instead of silently ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitle = null;
        target.txvHint = null;
        target.smoothRecyclerView = null;
        target.btnJoinGroup = null;

        // Detaching the listener removes the view's reference to the dialog along with the field
        // references.
        btnJoinGroupView.setOnClickListener(null);
        btnJoinGroupView = null;
    }
}
