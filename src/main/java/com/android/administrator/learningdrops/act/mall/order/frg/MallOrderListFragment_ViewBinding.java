/*
 * Connects MallOrderListFragment to its layout. The constructor looks up the recycler and refresh
 * views, which must exist with the expected types, and unbind clears those fields again. unbind
 * may run only once per binding; a second call throws because target has already been cleared.
 */
package com.android.administrator.learningdrops.act.mall.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderListFragment_ViewBinding implements Unbinder {
  private MallOrderListFragment target;

  public MallOrderListFragment_ViewBinding(MallOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
