/*
 * Looks up each bound field of CouponsActivity in the given view tree, casting each view to its
 * declared type and failing when an id is missing. It also sends clicks on the left header icon to
 * onClick through a debouncing listener. unbind clears those fields and that listener, and it may
 * run only once.
 */
package com.android.administrator.learningdrops.act.coupon;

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

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's fields have been
   * cleared.
   */
  private View viewImvIncHeadLeft;

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and the description names both
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap does not
    // trigger onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.tabLayoutCoupons = Utils.findRequiredViewAsType(source, R.id.tab_layout_coupons, "field 'tabLayoutCoupons'", TabLayout.class);
    target.viewPagerCoupons = Utils.findRequiredViewAsType(source, R.id.view_pager_coupons, "field 'viewPagerCoupons'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.tabLayoutCoupons = null;
    target.viewPagerCoupons = null;

    // Uses the saved view reference, because the target field pointing to the same view was nulled
    // above.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
