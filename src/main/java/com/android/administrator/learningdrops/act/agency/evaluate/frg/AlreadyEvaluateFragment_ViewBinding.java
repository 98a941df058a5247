/*
 * Binds AlreadyEvaluateFragment's RecyclerView and SmartRefreshLayout fields by view ID on
 * construction and clears them again in unbind.
 */
package com.android.administrator.learningdrops.act.agency.evaluate.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlreadyEvaluateFragment_ViewBinding implements Unbinder {
  private AlreadyEvaluateFragment target;

  public AlreadyEvaluateFragment_ViewBinding(AlreadyEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the ID is absent or the
    // view has another type.
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_view_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlreadyEvaluateFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEvaluate = null;
    target.refreshLayout = null;
  }
}
