/*
 * Connects the cart screen's layout to ShopCartActivity. The constructor looks up each view by id,
 * casts it and stores it in the activity's fields, and routes clicks on the four clickable views
 * to the activity's single onClick. unbind reverses this by clearing the fields and removing the
 * click listeners, and it may be called only once per instance.
 */
package com.android.administrator.learningdrops.act.mall.order.cart;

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

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value is what marks the bindings as already released.
   */
  private ShopCartActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View headLeftClick;
  private View rightClick;
  private View checkedAllClick;
  private View orderClick;

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftClick = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // It then forwards to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    rightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_checked_all, "field 'txvCheckedAll' and method 'onClick'");
    target.txvCheckedAll = Utils.castView(view, R.id.txv_checked_all, "field 'txvCheckedAll'", TextView.class);
    checkedAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_order, "field 'txvOrder' and method 'onClick'");
    target.txvOrder = Utils.castView(view, R.id.txv_order, "field 'txvOrder'", TextView.class);
    orderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.txvCheckedAll = null;
    target.txvPrice = null;
    target.txvOrder = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous click
    // classes.
    headLeftClick.setOnClickListener(null);
    headLeftClick = null;
    rightClick.setOnClickListener(null);
    rightClick = null;
    checkedAllClick.setOnClickListener(null);
    checkedAllClick = null;
    orderClick.setOnClickListener(null);
    orderClick = null;
  }
}
