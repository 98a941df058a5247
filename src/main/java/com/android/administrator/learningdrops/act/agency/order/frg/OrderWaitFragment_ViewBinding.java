/*
 * Assigns the two @BindView fields of OrderWaitFragment from its inflated layout and clears them
 * on unbind; ButterKnife.bind in onCreateView creates it.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderWaitFragment_ViewBinding implements Unbinder {
  private OrderWaitFragment target;

  public OrderWaitFragment_ViewBinding(OrderWaitFragment target, View source) {
    this.target = target;

    // Throws when either id is missing from the layout or points to a view of another type.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check and throws.
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
