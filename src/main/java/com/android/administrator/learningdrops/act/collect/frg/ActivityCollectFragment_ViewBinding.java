/*
 * Binds ActivityCollectFragment's list and refresh layout fields to views found by id under the
 * given root. unbind clears those fields; it works once, and a second call throws
 * IllegalStateException.
 */
package com.android.administrator.learningdrops.act.collect.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCollectFragment_ViewBinding implements Unbinder {
  private ActivityCollectFragment target;

  public ActivityCollectFragment_ViewBinding(ActivityCollectFragment target, View source) {
    this.target = target;

    // Both views are required; ButterKnife throws if an id is missing or the view has another
    // type.
    target.recyclerViewActCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_act_collection, "field 'recyclerViewActCollection'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActCollection = null;
    target.refreshLayout = null;
  }
}
