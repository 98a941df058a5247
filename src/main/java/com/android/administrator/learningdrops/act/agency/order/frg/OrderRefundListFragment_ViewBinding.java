/*
 * Fills OrderRefundListFragment's list and refresh layout fields from the inflated view, and
 * clears them in unbind. Both ids are required, so a layout lacking either makes the constructor's
 * lookup fail. unbind throws if the bindings were already cleared.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRefundListFragment_ViewBinding implements Unbinder {
  private OrderRefundListFragment target;

  public OrderRefundListFragment_ViewBinding(OrderRefundListFragment target, View source) {
    this.target = target;

    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
