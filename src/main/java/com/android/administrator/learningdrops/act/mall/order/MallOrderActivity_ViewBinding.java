/*
 * Connects the order-list screen's views to MallOrderActivity. The constructor looks up each
 * required view by id in the source hierarchy, casts it and stores it in the activity's field, and
 * unbind later reverses this. Only the header's left image gets a click listener, which forwards
 * to the activity's onClick. That view is also kept here so unbind can detach the listener.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MallOrderActivity target;

  private View viewImvIncHeadLeft;

  public MallOrderActivity_ViewBinding(final MallOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message when the id is missing or the view has
    // the wrong type. This view is looked up once and then cast because it serves both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MallOrderActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is detached last, through the reference kept by the constructor, because the
    // activity's field was already nulled above.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
