/*
 * Connects the reset fragment's eight annotated fields to views found by id in the inflated
 * layout, and sends clicks on the back icon and the complete button to the fragment's onClick.
 * Each required lookup throws when the id is missing or the view has another type, and the message
 * names the field. The two clickable views are also kept here so unbind can remove their
 * listeners. unbind clears all of this and may run only once.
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

public class ForgetPwSecondFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private ForgetPwSecondFragment target;

  /**
   * Kept apart from the target's fields so the listener can still be detached after those fields
   * are nulled.
   */
  private View imvIncHeadLeftView;
  private View btnCompleteView;

  @UiThread
  public ForgetPwSecondFragment_ViewBinding(final ForgetPwSecondFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View first, so the listener can be attached before the
    // view is cast into the field.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // DebouncingOnClickListener ignores a click that comes while the previous one is still
    // pending, which helps a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use the single typed lookup.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.edtEnterPassword = Utils.findRequiredViewAsType(source, R.id.edt_enter_password, "field 'edtEnterPassword'", ClearEditText.class);
    target.edtEnterPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_enter_password_again, "field 'edtEnterPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.scrollViewForgetSecond = Utils.findRequiredViewAsType(source, R.id.scroll_view_forget_second, "field 'scrollViewForgetSecond'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwSecondFragment target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any use of a view after onDestroyView fails with a null pointer
    // rather than touching a detached view.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.edtEnterPassword = null;
    target.edtEnterPasswordAgain = null;
    target.btnComplete = null;
    target.relIncHeadContent = null;
    target.scrollViewForgetSecond = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
