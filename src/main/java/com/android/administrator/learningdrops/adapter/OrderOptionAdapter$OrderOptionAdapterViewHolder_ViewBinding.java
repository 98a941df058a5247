/*
 * Looks up the txv_name TextView for an OrderOptionAdapterViewHolder and stores it in the holder.
 * unbind clears that field and may run once per binding; a second call throws
 * IllegalStateException.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class OrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding implements Unbinder {
  private OrderOptionAdapter.OrderOptionAdapterViewHolder target;

  public OrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding(
      OrderOptionAdapter.OrderOptionAdapterViewHolder target, View source) {
    this.target = target;

    // Throws if txv_name is missing from the row or is not a TextView.
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOptionAdapter.OrderOptionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
