/*
 * Binds the evaluation dialog's edit box and its two buttons into the fragment's fields. Both
 * buttons' clicks go through a debouncing listener to the fragment's onClick. unbind clears the
 * fields, removes the listeners and throws if it is called a second time.
 */
package com.android.administrator.learningdrops.act.mall.order.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class EditEvaluateDialog_ViewBinding implements Unbinder {
  private EditEvaluateDialog target;

  /**
   * These references are kept only so unbind can detach their click listeners.
   */
  private View cancelClick;
  private View confirmClick;

  public EditEvaluateDialog_ViewBinding(final EditEvaluateDialog target, View source) {
    this.target = target;

    View view;
    // The edit box has no click handler, so it is looked up and cast in one step; a missing id
    // fails with the given description.
    target.edtEvaluateContent = Utils.findRequiredViewAsType(source, R.id.edt_evaluate_content, "field 'edtEvaluateContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is wired like cancel, so both end in the same onClick, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEvaluateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEvaluateContent = null;
    target.txvCancel = null;
    target.txvConfirm = null;

    cancelClick.setOnClickListener(null);
    cancelClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
  }
}
