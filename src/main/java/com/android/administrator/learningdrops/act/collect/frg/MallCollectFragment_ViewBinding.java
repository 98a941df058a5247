/*
 * Binds the RecyclerView and the SmartRefreshLayout of MallCollectFragment by id from its layout,
 * and nulls them again on unbind.
 */
package com.android.administrator.learningdrops.act.collect.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallCollectFragment_ViewBinding implements Unbinder {
  private MallCollectFragment target;

  public MallCollectFragment_ViewBinding(MallCollectFragment target, View source) {
    this.target = target;

    // Required lookups fail here if the layout lacks either id, so the fields are never left null
    // after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallCollectFragment target = this.target;
    // Calling unbind twice throws. The target is cleared before the fields, so the binding drops
    // its fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
