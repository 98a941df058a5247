/*
 * Connects RechargeFragment's annotated fields to the views of its inflated layout and routes
 * clicks on the back image and the recharge button to the fragment's onClick. The constructor
 * performs all lookups at once, and unbind reverses them; a binding can be used only once.
 */
package com.android.administrator.learningdrops.act.account.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is what makes a second unbind fail.
   */
  private RechargeFragment target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View imvIncHeadLeftView;
  private View btnRechargeView;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so one tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtRecharge = Utils.findRequiredViewAsType(source, R.id.edt_recharge, "field 'edtRecharge'", EditText.class);
    target.recycleViewRecharge = Utils.findRequiredViewAsType(source, R.id.recycle_view_recharge, "field 'recycleViewRecharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // Calling unbind a second time throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment does not keep references to views it no longer
    // shows.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtRecharge = null;
    target.recycleViewRecharge = null;
    target.btnRecharge = null;

    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
