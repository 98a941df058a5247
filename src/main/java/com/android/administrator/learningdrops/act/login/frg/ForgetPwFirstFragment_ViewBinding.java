/*
 * Binds ForgetPwFirstFragment's fields to views in its layout and routes clicks on four views to
 * the fragment's onClick. Each required view is looked up, cast and assigned, and the four
 * clickable ones are also kept in this object. unbind may run only once: it nulls every fragment
 * field, then removes the listeners from the kept views.
 */
package com.android.administrator.learningdrops.act.login.frg;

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

public class ForgetPwFirstFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there as the marker that binding is already undone.
   */
  private ForgetPwFirstFragment target;

  /**
   * These hold the four clicked views so unbind can detach their listeners after the fragment
   * fields are gone.
   */
  private View viewImvIncHeadLeft;

  private View viewTxvRegisterGetVerification;

  private View viewBtnForgetPasswordSecond;

  private View viewTxvSpeechVerification;

  public ForgetPwFirstFragment_ViewBinding(final ForgetPwFirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // Each DebouncingOnClickListener ignores clicks repeated before the last one was handled and
    // forwards the rest to onClick, where the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification' and method 'onClick'");
    target.txvRegisterGetVerification = Utils.castView(view, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification'", TextView.class);
    viewTxvRegisterGetVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without listeners need only one lookup that also checks the type.
    target.relRegisterCode = Utils.findRequiredViewAsType(source, R.id.rel_register_code, "field 'relRegisterCode'", RelativeLayout.class);
    target.edtRegisterVerification = Utils.findRequiredViewAsType(source, R.id.edt_register_verification, "field 'edtRegisterVerification'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password_second, "field 'btnForgetPasswordSecond' and method 'onClick'");
    target.btnForgetPasswordSecond = Utils.castView(view, R.id.btn_forget_password_second, "field 'btnForgetPasswordSecond'", Button.class);
    viewBtnForgetPasswordSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvSpeechVerificationHint = Utils.findRequiredViewAsType(source, R.id.txv_speech_verification_hint, "field 'txvSpeechVerificationHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_speech_verification, "field 'txvSpeechVerification' and method 'onClick'");
    target.txvSpeechVerification = Utils.castView(view, R.id.txv_speech_verification, "field 'txvSpeechVerification'", TextView.class);
    viewTxvSpeechVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relSpeechVerification = Utils.findRequiredViewAsType(source, R.id.rel_speech_verification, "field 'relSpeechVerification'", RelativeLayout.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // The scroll view bound here is the one onActivityCreated passes to SoftKeyboardHelper.
    target.scrollViewForget = Utils.findRequiredViewAsType(source, R.id.scroll_view_forget, "field 'scrollViewForget'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ForgetPwFirstFragment target = this.target;
    // A second call fails fast here rather than dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so the guard above holds for any later call.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.edtRegisterPhone = null;
    target.txvRegisterGetVerification = null;
    target.relRegisterCode = null;
    target.edtRegisterVerification = null;
    target.btnForgetPasswordSecond = null;
    target.txvSpeechVerificationHint = null;
    target.txvSpeechVerification = null;
    target.relSpeechVerification = null;
    target.relIncHeadContent = null;
    target.scrollViewForget = null;

    // Listeners are removed last. Each forwarder holds the fragment, so detaching them keeps
    // clicks from reaching onClick after the fields are null.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvRegisterGetVerification.setOnClickListener(null);
    viewTxvRegisterGetVerification = null;
    viewBtnForgetPasswordSecond.setOnClickListener(null);
    viewBtnForgetPasswordSecond = null;
    viewTxvSpeechVerification.setOnClickListener(null);
    viewTxvSpeechVerification = null;
  }
}
