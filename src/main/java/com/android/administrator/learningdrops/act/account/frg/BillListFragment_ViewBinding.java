/*
 * Connects BillListFragment's view fields and its two click sources to the fragment's inflated
 * layout, and releases them on unbind. The constructor looks up each required id in source, casts
 * it to the field's type and assigns it. The title and back views also get debouncing listeners
 * that forward to target.onClick, and they are kept here so unbind can detach them. unbind nulls
 * target first, so a second call throws.
 */
package com.android.administrator.learningdrops.act.account.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null marks the bindings as already cleared.
   */
  private BillListFragment target;

  /**
   * titleView and leftView are held only to remove their listeners in unbind.
   */
  private View titleView;

  private View leftView;

  @UiThread
  public BillListFragment_ViewBinding(final BillListFragment target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click source, and its tap opens the filter dialog through
    // onClick.
    view = Utils.findRequiredView(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle' and method 'onClick'");
    target.txvIncHeadCenterTitle = Utils.castView(view, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerViewBillList = Utils.findRequiredViewAsType(source, R.id.recycler_view_bill_list, "field 'recyclerViewBillList'", RecyclerView.class);
    // The back view is likewise both a field and a click source, and it is looked up once for
    // both.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    // Every list reply handler in the fragment calls methods on this field, so a missing
    // refresh_layout id fails here rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListFragment target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewBillList = null;
    target.imvIncHeadLeft = null;
    target.txvRight = null;
    target.refreshLayout = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    titleView.setOnClickListener(null);
    titleView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
