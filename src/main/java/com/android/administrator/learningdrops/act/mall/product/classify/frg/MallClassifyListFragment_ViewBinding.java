/*
 * Binds the list fragment's recycler view and refresh layout from its root view, and nulls both on
 * unbind, which the fragment calls from onDestroyView.
 */
package com.android.administrator.learningdrops.act.mall.product.classify.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallClassifyListFragment_ViewBinding implements Unbinder {
  private MallClassifyListFragment target;

  public MallClassifyListFragment_ViewBinding(MallClassifyListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallClassifyListFragment target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
