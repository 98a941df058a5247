/*
 * Looks up WaitEvaluateFragment's RecyclerView and SmartRefreshLayout by ID when constructed, and
 * nulls both fields in unbind.
 */
package com.android.administrator.learningdrops.act.agency.evaluate.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitEvaluateFragment_ViewBinding implements Unbinder {
  private WaitEvaluateFragment target;

  public WaitEvaluateFragment_ViewBinding(WaitEvaluateFragment target, View source) {
    this.target = target;

    // Missing IDs or views of another type make findRequiredViewAsType fail with a message naming
    // the field.
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_view_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitEvaluateFragment target = this.target;
    // Clearing target first makes a repeated unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEvaluate = null;
    target.refreshLayout = null;
  }
}
