/*
 * Binds the time and info text views of a ViewLogisticsAdapter.ViewHolder by id and clears them
 * again in unbind.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class ViewLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewLogisticsAdapter.ViewHolder target;

  public ViewLogisticsAdapter$ViewHolder_ViewBinding(ViewLogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id.
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvInfo = Utils.findRequiredViewAsType(source, R.id.txv_info, "field 'txvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewLogisticsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTime = null;
    target.txvInfo = null;
  }
}
