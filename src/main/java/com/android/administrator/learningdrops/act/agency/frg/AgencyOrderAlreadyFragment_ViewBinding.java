/*
 * Finds the two views named by the fragment's @BindView fields and assigns them straight into
 * those fields, then clears them on unbind.
 */
package com.android.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyOrderAlreadyFragment_ViewBinding implements Unbinder {
  private AgencyOrderAlreadyFragment target;

  /**
   * Throws if either id is missing from source or has the wrong type; the quoted field name is
   * used in that error.
   */
  public AgencyOrderAlreadyFragment_ViewBinding(AgencyOrderAlreadyFragment target, View source) {
    this.target = target;

    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderAlreadyFragment target = this.target;
    // Because target is cleared on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
