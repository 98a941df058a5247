/*
 * Binds SuccessfulPaymentFragment's header, icon and two text views into its fields, and sends
 * clicks on the back icon to its onClick. Only the back icon gets a listener. The other views are
 * plain lookups that fail when a view is missing or has another type. unbind may run once and
 * undoes both the fields and the listener.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class SuccessfulPaymentFragment_ViewBinding implements Unbinder {
  private SuccessfulPaymentFragment target;

  /**
   * Kept so unbind can remove the one click listener set in the constructor.
   */
  private View headLeftView;

  public SuccessfulPaymentFragment_ViewBinding(final SuccessfulPaymentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // Debounced, so quick repeated taps on the back icon reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_icon, "field 'imvIcon'", ImageView.class);
    target.txvSuccessPayHint = Utils.findRequiredViewAsType(source, R.id.txv_success_pay_hint, "field 'txvSuccessPayHint'", TextView.class);
    target.txvAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_amount_of_money, "field 'txvAmountOfMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessfulPaymentFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.imvIcon = null;
    target.txvSuccessPayHint = null;
    target.txvAmountOfMoney = null;

    // Removing the listener drops the view's reference to the fragment captured in it.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
