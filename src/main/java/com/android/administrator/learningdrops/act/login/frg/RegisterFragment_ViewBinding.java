/*
 * Connects the views of the register layout to RegisterFragment's fields and click handler, and
 * later disconnects them. The constructor looks up each view by id in the inflated root, casts it
 * to the field's type and assigns it on the fragment. The five clickable views also get a
 * debouncing listener that forwards to the fragment's onClick and are kept in private fields.
 * unbind clears the fragment's fields and removes those listeners, and it may run only once per
 * instance.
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

/**
 * 注册
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null marks the bindings as cleared.
   */
  private RegisterFragment target;

  /**
   * Kept only so unbind can detach the click listeners after the fragment's own fields have been
   * nulled.
   */
  private View imvIncHeadLeftView;
  private View imvIncHeadRightView;
  private View getVerificationView;
  private View registerButtonView;
  private View agreementView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, with the quoted field and
   * method names in the message, so the layout and the fragment fields must stay in step.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
        // DebouncingOnClickListener drops clicks that follow one another almost at once, so a
        // double tap does not reach onClick twice and send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
    }
        });
    // Views without a click handler are found and cast in a single call.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
    }
        });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification' and method 'onClick'");
    target.txvRegisterGetVerification = Utils.castView(view, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification'", TextView.class);
    getVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
    }
        });
    target.relRegisterCode = Utils.findRequiredViewAsType(source, R.id.rel_register_code, "field 'relRegisterCode'", RelativeLayout.class);
    target.edtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'edtRegisterCode'", ClearEditText.class);
    target.edtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtRegisterPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
    }
        });
    target.txvAgreementHint = Utils.findRequiredViewAsType(source, R.id.txv_agreement_hint, "field 'txvAgreementHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_agreement, "field 'txvAgreement' and method 'onClick'");
    target.txvAgreement = Utils.castView(view, R.id.txv_agreement, "field 'txvAgreement'", TextView.class);
    agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
    }
        });
    target.scrollViewRegister = Utils.findRequiredViewAsType(source, R.id.scroll_view_register, "field 'scrollViewRegister'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared before the fields are nulled, so a second call
    // finds null and throws instead of clearing an already-cleared fragment again.
    RegisterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtRegisterPhone = null;
    target.txvRegisterGetVerification = null;
    target.relRegisterCode = null;
    target.edtRegisterCode = null;
    target.edtRegisterPassword = null;
    target.btnRegister = null;
    target.txvAgreementHint = null;
    target.txvAgreement = null;
    target.scrollViewRegister = null;

    // Listeners are removed so that, if the views are kept, they no longer hold the anonymous
    // listeners that capture the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
