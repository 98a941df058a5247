/*
 * Binds OptionCouponFragment's header and list views from the inflated layout and wires the left
 * header image to the fragment's onClick through a DebouncingOnClickListener. That view is kept in
 * leftView so unbind can detach the listener after nulling the fragment's fields. target doubles
 * as the already-unbound flag, so a second unbind throws.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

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

public class OptionCouponFragment_ViewBinding implements Unbinder {
  private OptionCouponFragment target;

  private View leftView;

  public OptionCouponFragment_ViewBinding(final OptionCouponFragment target, View source) {
    this.target = target;

    // The view is fetched once and then cast, because the same object serves as both the
    // imvIncHeadLeft field and the click source; the description string names both uses for the
    // error raised when it is missing.
    View leftView = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(leftView, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    this.leftView = leftView;
    // DebouncingOnClickListener is ButterKnife's guard against rapid repeated clicks. doClick
    // forwards the clicked view, so the id check in onClick sees imv_inc_head_left.
    leftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OptionCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewCoupon = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which would
    // otherwise stay reachable from the view.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
