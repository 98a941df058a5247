/*
 * Binds AddBankCardFragment's header and form views to its fields and sends taps on the back arrow
 * and the submit button to its onClick; unbind, allowed once, clears all of them again.
 */
package com.android.administrator.learningdrops.act.setup.frg;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  private AddBankCardFragment target;

  /**
   * The back arrow and submit button are bound for clicks only, with no field in the fragment, so
   * these two references are unbind's only way to reach them and remove their listeners.
   */
  private View headLeftView;

  private View submitView;

  /**
   * Each lookup throws if its id is missing from source or has the wrong type; the quoted text
   * names the field or method in the error.
   */
  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtBankNo = Utils.findRequiredViewAsType(source, R.id.edt_bank_no, "field 'edtBankNo'", EditText.class);
    target.spinnerBankName = Utils.findRequiredViewAsType(source, R.id.spinner_bank_name, "field 'spinnerBankName'", Spinner.class);
    target.edtAccountName = Utils.findRequiredViewAsType(source, R.id.edt_account_name, "field 'edtAccountName'", EditText.class);
    target.edtOpeningBank = Utils.findRequiredViewAsType(source, R.id.edt_opening_bank, "field 'edtOpeningBank'", EditText.class);
    target.scrollViewAddBank = Utils.findRequiredViewAsType(source, R.id.scroll_view_add_bank, "field 'scrollViewAddBank'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    headLeftView = view;
    // Both listeners call the same onClick, which picks the action by the tapped view's id, and
    // both are wrapped in ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtBankNo = null;
    target.spinnerBankName = null;
    target.edtAccountName = null;
    target.edtOpeningBank = null;
    target.scrollViewAddBank = null;

    // The listeners are removed because each one holds the fragment.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
