/*
 * Binds a ReceiveCouponAdapterViewHolder to its row. The constructor looks up the money, validity,
 * condition and collect-label TextViews and the collect RelativeLayout by id. It also attaches a
 * click listener to that layout which forwards to the holder's onClick. The layout view is kept so
 * unbind can detach that listener after clearing the holder's fields.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class ReceiveCouponAdapter$ReceiveCouponAdapterViewHolder_ViewBinding implements Unbinder {
  private ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder target;

  /**
   * Held only so unbind can remove the click listener after the holder's own field is nulled.
   */
  private View relCollectCouponView;

  public ReceiveCouponAdapter$ReceiveCouponAdapterViewHolder_ViewBinding(
      final ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    target.txvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.txv_term_of_validity, "field 'txvTermOfValidity'", TextView.class);
    // Found as a plain View first, because the same view both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_collect_coupon, "field 'relCollectCoupon' and method 'onClick'");
    target.relCollectCoupon = Utils.castView(view, R.id.rel_collect_coupon, "field 'relCollectCoupon'", RelativeLayout.class);
    relCollectCouponView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first is handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCondition = Utils.findRequiredViewAsType(source, R.id.txv_condition, "field 'txvCondition'", TextView.class);
    target.txvCollectCoupon = Utils.findRequiredViewAsType(source, R.id.txv_collect_coupon, "field 'txvCollectCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder target = this.target;
    // A second unbind throws, so the listener removal below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvMoney = null;
    target.txvTermOfValidity = null;
    target.relCollectCoupon = null;
    target.txvCondition = null;
    target.txvCollectCoupon = null;

    // Removing the listener stops the row view from calling into a holder whose fields are now
    // null.
    relCollectCouponView.setOnClickListener(null);
    relCollectCouponView = null;
  }
}
