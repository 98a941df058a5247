/*
 * Copies the option cell's txv_name view into the holder's txvName field and clears it on unbind.
 * A missing or wrongly typed view makes the constructor throw, and a second unbind throws because
 * target is already null.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallOrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding implements Unbinder {
  private MallOrderOptionAdapter.OrderOptionAdapterViewHolder target;

  public MallOrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding(
      MallOrderOptionAdapter.OrderOptionAdapterViewHolder target, View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderOptionAdapter.OrderOptionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
