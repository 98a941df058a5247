/*
 * Looks up the login fragment's twelve bound fields by id in the inflated layout and attaches
 * debounced click listeners to five views. All five forward to LoginFragment.onClick, which tells
 * them apart by id. The WeChat row is only a click source and has no field on the fragment, so its
 * view is kept only here. Required lookups throw when an id is missing or has another type, with a
 * message naming the field. unbind nulls the fields, detaches the five listeners and throws on a
 * second call.
 */
package com.android.administrator.learningdrops.act.login.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.ClearEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a repeated call.
   */
  private LoginFragment target;

  /**
   * These five views are kept to detach their listeners later. Each matches a target field except
   * relWxLoginView, which has no field.
   */
  private View btnLoginView;
  private View txvLoginRegisterView;
  private View txvForgetPasswordView;
  private View imvIncHeadLeftView;
  private View relWxLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", ClearEditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", ClearEditText.class);
    // Clickable views are fetched as a plain View so the listener can be attached, then cast into
    // the typed field.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_login_register, "field 'txvLoginRegister' and method 'onClick'");
    target.txvLoginRegister = Utils.castView(view, R.id.txv_login_register, "field 'txvLoginRegister'", TextView.class);
    txvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider field is a plain View, so it needs no typed cast.
    target.viewLoginDivider = Utils.findRequiredView(source, R.id.view_login_divider, "field 'viewLoginDivider'");
    view = Utils.findRequiredView(source, R.id.txv_forget_password, "field 'txvForgetPassword' and method 'onClick'");
    target.txvForgetPassword = Utils.castView(view, R.id.txv_forget_password, "field 'txvForgetPassword'", TextView.class);
    txvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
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
    target.scrollViewLogin = Utils.findRequiredViewAsType(source, R.id.scroll_view_login, "field 'scrollViewLogin'", NestedScrollView.class);
    // No cast follows, because no field receives this view; the message names only the method.
    view = Utils.findRequiredView(source, R.id.rel_wx_login, "method 'onClick'");
    relWxLoginView = view;
    // Like the other four, this listener calls the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the fragment is null, so views cannot be reached once
    // onDestroyView has run.
    target.edtLoginAccount = null;
    target.edtLoginPassword = null;
    target.btnLogin = null;
    target.txvLoginRegister = null;
    target.viewLoginDivider = null;
    target.txvForgetPassword = null;
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.scrollViewLogin = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous classes that point at the fragment.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txvLoginRegisterView.setOnClickListener(null);
    txvLoginRegisterView = null;
    txvForgetPasswordView.setOnClickListener(null);
    txvForgetPasswordView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    relWxLoginView.setOnClickListener(null);
    relWxLoginView = null;
  }
}
