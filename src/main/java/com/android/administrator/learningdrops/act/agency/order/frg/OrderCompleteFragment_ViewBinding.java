/*
 * Assigns OrderCompleteFragment's list and refresh-layout fields from the inflated view and sets
 * them back to null on unbind.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCompleteFragment_ViewBinding implements Unbinder {
    private OrderCompleteFragment target;

    public OrderCompleteFragment_ViewBinding(OrderCompleteFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes findRequiredViewAsType throw with the
        // field name, so either both fields are set or binding fails.
        target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderCompleteFragment target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewOrder = null;
        target.refreshLayout = null;
    }
}
