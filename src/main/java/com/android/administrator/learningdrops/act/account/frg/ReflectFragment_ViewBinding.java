/*
 * Connects ReflectFragment's annotated fields to the views of its inflated layout. Clicks on the
 * back image, the add-card text and the withdraw button are routed to the fragment's single
 * onClick, which tells them apart by view id. The constructor performs every lookup and listener
 * assignment at once. unbind clears the fields and removes the listeners, and it throws if called
 * a second time.
 */
package com.android.administrator.learningdrops.act.account.frg;

import android.support.v7.widget.RecyclerView;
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

public class ReflectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is what makes a second unbind fail.
   */
  private ReflectFragment target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners after the
   * fragment's fields have been set to null.
   */
  private View imvIncHeadLeftView;
  private View txvAddABankCardView;
  private View btnReflectView;

  public ReflectFragment_ViewBinding(final ReflectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Each debouncing listener drops rapid repeat taps and then calls the same onClick, so the
    // withdraw button cannot fire twice from a double tap.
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
    // Typed as ClearEditText to match the fragment's field; a view of another type would make the
    // cast fail here.
    target.edtReflectTotal = Utils.findRequiredViewAsType(source, R.id.edt_reflect_total, "field 'edtReflectTotal'", ClearEditText.class);
    target.recyclerViewBankCard = Utils.findRequiredViewAsType(source, R.id.recycler_view_bank_card, "field 'recyclerViewBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txv_add_a_bank_card, "field 'txvAddABankCard' and method 'onClick'");
    target.txvAddABankCard = Utils.castView(view, R.id.txv_add_a_bank_card, "field 'txvAddABankCard'", TextView.class);
    txvAddABankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reflect, "field 'btnReflect' and method 'onClick'");
    target.btnReflect = Utils.castView(view, R.id.btn_reflect, "field 'btnReflect'", Button.class);
    btnReflectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReflectFragment target = this.target;
    // Calling unbind a second time throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no references to views it no longer shows.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtReflectTotal = null;
    target.recyclerViewBankCard = null;
    target.txvAddABankCard = null;
    target.btnReflect = null;

    // Removes each listener before dropping the view reference, so later clicks on these views no
    // longer reach the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvAddABankCardView.setOnClickListener(null);
    txvAddABankCardView = null;
    btnReflectView.setOnClickListener(null);
    btnReflectView = null;
  }
}
