/*
 * Butter Knife binding for AgencyOrderWaitFragment: the constructor finds recycler_view_order and
 * refresh_layout in the inflated view and writes them into the fragment's fields, failing if
 * either is absent or of the wrong type. unbind() nulls both fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.android.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyOrderWaitFragment_ViewBinding implements Unbinder {
  private AgencyOrderWaitFragment target;

  public AgencyOrderWaitFragment_ViewBinding(AgencyOrderWaitFragment target, View source) {
    this.target = target;

    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
