/*
 * Assigns the two view fields of OrderAlreadyFragment from the inflated layout and clears them
 * again on unbind.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAlreadyFragment_ViewBinding implements Unbinder {
    private OrderAlreadyFragment target;

    public OrderAlreadyFragment_ViewBinding(OrderAlreadyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so construction either sets both fields or fails.
        target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderAlreadyFragment target = this.target;
        // unbind works once: target is cleared before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewOrder = null;
        target.refreshLayout = null;
    }
}
