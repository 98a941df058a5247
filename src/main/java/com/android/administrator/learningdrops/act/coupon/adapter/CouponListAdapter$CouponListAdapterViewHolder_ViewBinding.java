/*
 * Binds the six views of a user-coupon row holder by id and type. It attaches debouncing click
 * listeners to both the use button and the give-away link, and each forwards to the holder's
 * onClick, which tells them apart by view id. unbind nulls the fields, detaches both listeners and
 * throws if run twice.
 */
package com.android.administrator.learningdrops.act.coupon.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CouponListAdapter$CouponListAdapterViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.CouponListAdapterViewHolder target;

  /**
   * Saved so unbind can remove this button's listener.
   */
  private View viewTxvImmediateUse;

  /**
   * Saved for the same reason as the use button, since this view also gets a listener.
   */
  private View viewTxvWantSendPeople;

  public CouponListAdapter$CouponListAdapterViewHolder_ViewBinding(
      final CouponListAdapter.CouponListAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvCouponAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_coupon_amount_of_money, "field 'txvCouponAmountOfMoney'", TextView.class);
    target.txvDueDate = Utils.findRequiredViewAsType(source, R.id.txv_due_date, "field 'txvDueDate'", TextView.class);
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'", RelativeLayout.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    // Both clickable views are fetched untyped first, so the raw view is available for
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.txv_immediate_use, "field 'txvImmediateUse' and method 'onClick'");
    target.txvImmediateUse = Utils.castView(view, R.id.txv_immediate_use, "field 'txvImmediateUse'", TextView.class);
    viewTxvImmediateUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The local view variable is reused here, so the first view's reference lives on only in
    // viewTxvImmediateUse.
    view = Utils.findRequiredView(source, R.id.txv_want_send_people, "field 'txvWantSendPeople' and method 'onClick'");
    target.txvWantSendPeople = Utils.castView(view, R.id.txv_want_send_people, "field 'txvWantSendPeople'", TextView.class);
    viewTxvWantSendPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CouponListAdapter.CouponListAdapterViewHolder target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCouponAmountOfMoney = null;
    target.txvDueDate = null;
    target.relPicture = null;
    target.txvMechanismName = null;
    target.txvImmediateUse = null;
    target.txvWantSendPeople = null;

    // Both listeners are detached through the saved references after the fields are cleared.
    viewTxvImmediateUse.setOnClickListener(null);
    viewTxvImmediateUse = null;
    viewTxvWantSendPeople.setOnClickListener(null);
    viewTxvWantSendPeople = null;
  }
}
