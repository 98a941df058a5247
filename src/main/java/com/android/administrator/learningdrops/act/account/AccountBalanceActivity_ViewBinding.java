/*
 * Connects AccountBalanceActivity's view fields and click handler to an inflated view tree, and
 * later undoes that connection. The constructor looks up each required id in source, casts it to
 * the field's type and assigns it. The four clickable views get a debouncing listener that
 * forwards to target.onClick, and they are kept here so unbind can detach them. unbind nulls
 * target first, so a second call throws.
 */
package com.android.administrator.learningdrops.act.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private AccountBalanceActivity target;

  /**
   * rightView, leftView, rechargeView and reflectView are held only so unbind can remove their
   * listeners.
   */
  private View rightView;

  private View leftView;

  private View rechargeView;

  private View reflectView;

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    // txv_right is both a field and a click source, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    rightView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    // The back, recharge and reflect views have no field in the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reflect, "method 'onClick'");
    reflectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvBalance = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    reflectView.setOnClickListener(null);
    reflectView = null;
  }
}
