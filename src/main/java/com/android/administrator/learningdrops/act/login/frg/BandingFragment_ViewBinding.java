/*
 * Wires BandingFragment to its layout. The constructor finds each required view in the root, casts
 * it and assigns the matching fragment field, and it attaches click forwarders to the three views
 * that the fragment's onClick handles. unbind reverses this once by nulling the fields and
 * removing those listeners.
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

public class BandingFragment_ViewBinding implements Unbinder {
  private BandingFragment target;

  /**
   * The three clickable views are kept here only so unbind can clear their listeners after the
   * fragment fields are nulled.
   */
  private View viewImvIncHeadLeft;

  private View viewBtnBanding;

  private View viewTxvBandingRegister;

  public BandingFragment_ViewBinding(final BandingFragment target, View source) {
    this.target = target;

    View view;
    // Looks up a view that must exist; if it is absent, the description string goes into the
    // exception ButterKnife throws.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
    // handled. It forwards the rest to the fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are bound with a single lookup that also checks the type.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtBandingAccount = Utils.findRequiredViewAsType(source, R.id.edt_banding_account, "field 'edtBandingAccount'", ClearEditText.class);
    target.edtBandingPassword = Utils.findRequiredViewAsType(source, R.id.edt_banding_password, "field 'edtBandingPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_banding, "field 'btnBanding' and method 'onClick'");
    target.btnBanding = Utils.castView(view, R.id.btn_banding, "field 'btnBanding'", Button.class);
    viewBtnBanding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_banding_register, "field 'txvBandingRegister' and method 'onClick'");
    target.txvBandingRegister = Utils.castView(view, R.id.txv_banding_register, "field 'txvBandingRegister'", TextView.class);
    viewTxvBandingRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollViewBanding = Utils.findRequiredViewAsType(source, R.id.scroll_view_banding, "field 'scrollViewBanding'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    BandingFragment target = this.target;
    // A second unbind call fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtBandingAccount = null;
    target.edtBandingPassword = null;
    target.btnBanding = null;
    target.txvBandingRegister = null;
    target.scrollViewBanding = null;

    // Removing the listeners stops the forwarders, which hold the fragment, from calling onClick
    // after the fields are null.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnBanding.setOnClickListener(null);
    viewBtnBanding = null;
    viewTxvBandingRegister.setOnClickListener(null);
    viewTxvBandingRegister = null;
  }
}
