/*
 * Binds the trial course list fragment's RecyclerView and SmartRefreshLayout by id; unbind sets
 * both fields back to null.
 */
package com.android.administrator.learningdrops.act.agency.course.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TryCourseAllFragment_ViewBinding implements Unbinder {
  private TryCourseAllFragment target;

  /**
   * Both ids must be present in source with the expected types, or binding fails.
   */
  public TryCourseAllFragment_ViewBinding(TryCourseAllFragment target, View source) {
    this.target = target;

    target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Works only once: target is cleared first, so a repeat call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TryCourseAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAudition = null;
    target.refreshLayout = null;
  }
}
