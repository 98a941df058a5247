/*
 * Butter Knife binding for OrderActivity: the constructor finds the header and pager views by ID,
 * writes them into the activity's fields, and routes clicks on the back image and right text to
 * onClick. unbind() nulls every field and removes both click listeners, and it may run only once.
 */
package com.android.administrator.learningdrops.act.agency.order;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View viewImvIncHeadLeft;

  private View viewTxvRight;

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onClick, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    viewTxvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
    target.viewPagerCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_collection, "field 'viewPagerCollection'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.tabLayoutOrder = null;
    target.viewPagerCollection = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer reference it.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvRight.setOnClickListener(null);
    viewTxvRight = null;
  }
}
