/*
 * Fills MyCouponFragment's view fields by finding each required id in the inflated layout and
 * casting it to the field's type, and clears them all again on unbind. The constructor and unbind
 * share only the target reference. unbind nulls it first, so a second call throws instead of
 * clearing twice.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type, so the layout must contain every id bound here.
    target.txvCouponTotalHint = Utils.findRequiredViewAsType(source, R.id.txv_coupon_total_hint, "field 'txvCouponTotalHint'", TextView.class);
    target.txvCouponTotal = Utils.findRequiredViewAsType(source, R.id.txv_coupon_total, "field 'txvCouponTotal'", TextView.class);
    target.lilTop = Utils.findRequiredViewAsType(source, R.id.lil_top, "field 'lilTop'", LinearLayout.class);
    target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.aviCoupon = Utils.findRequiredViewAsType(source, R.id.avi_coupon, "field 'aviCoupon'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCouponTotalHint = null;
    target.txvCouponTotal = null;
    target.lilTop = null;
    target.recyclerViewCoupon = null;
    target.refreshLayout = null;
    target.aviCoupon = null;
  }
}
