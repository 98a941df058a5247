/*
 * Binds the six views of a coupon-center row holder by id and type. Clicks on the claim button go
 * to the holder's onClick through a debouncing listener. unbind nulls the fields and removes that
 * listener, and it throws if called twice.
 */
package com.android.administrator.learningdrops.act.coupon.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CouponCenterAdapter$CouponCenterAdapterViewHolder_ViewBinding implements Unbinder {
  private CouponCenterAdapter.CouponCenterAdapterViewHolder target;

  /**
   * Only the claim button gets a listener, so it is the only view kept for unbind.
   */
  private View viewTxvImmediateUse;

  public CouponCenterAdapter$CouponCenterAdapterViewHolder_ViewBinding(final CouponCenterAdapter.CouponCenterAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvCouponAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_coupon_amount_of_money, "field 'txvCouponAmountOfMoney'", TextView.class);
    target.txvDueDate = Utils.findRequiredViewAsType(source, R.id.txv_due_date, "field 'txvDueDate'", TextView.class);
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'", RelativeLayout.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    // The untyped view is fetched first because it is needed both for the cast field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.txv_immediate_use, "field 'txvImmediateUse' and method 'onClick'");
    target.txvImmediateUse = Utils.castView(view, R.id.txv_immediate_use, "field 'txvImmediateUse'", TextView.class);
    viewTxvImmediateUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a field only, with no click handler in this holder.
    target.txvWantSendPeople = Utils.findRequiredViewAsType(source, R.id.txv_want_send_people, "field 'txvWantSendPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponCenterAdapter.CouponCenterAdapterViewHolder target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCouponAmountOfMoney = null;
    target.txvDueDate = null;
    target.relPicture = null;
    target.txvMechanismName = null;
    target.txvImmediateUse = null;
    target.txvWantSendPeople = null;

    viewTxvImmediateUse.setOnClickListener(null);
    viewTxvImmediateUse = null;
  }
}
