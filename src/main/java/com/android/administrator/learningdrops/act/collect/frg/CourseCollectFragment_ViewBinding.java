/*
 * Binds the RecyclerView and the SmartRefreshLayout of CourseCollectFragment from its inflated
 * layout by id, and sets both fields back to null on unbind.
 */
package com.android.administrator.learningdrops.act.collect.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseCollectFragment_ViewBinding implements Unbinder {
  private CourseCollectFragment target;

  public CourseCollectFragment_ViewBinding(CourseCollectFragment target, View source) {
    this.target = target;

    // Both lookups are required ones, so a layout missing either id fails here instead of leaving
    // the field null.
    target.recyclerViewCmCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_cm_collection, "field 'recyclerViewCmCollection'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseCollectFragment target = this.target;
    // A second unbind throws. The target reference is cleared first, so afterwards the binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCmCollection = null;
    target.refreshLayout = null;
  }
}
