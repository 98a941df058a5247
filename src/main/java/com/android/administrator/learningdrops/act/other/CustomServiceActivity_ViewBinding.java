/*
 * Connects CustomServiceActivity to its layout. The constructor looks up each required view by id,
 * assigns the activity's bound fields, and routes clicks on four views to target.onClick through
 * debouncing listeners. unbind reverses this, nulling the fields and detaching the listeners it
 * kept references to.
 */
package com.android.administrator.learningdrops.act.other;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.ClearEditText;

public class CustomServiceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call finds it null and throws.
   */
  private CustomServiceActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewTxvCity;
  private View viewBtnSubmitInformation;
  private View viewImvIncHeadLeft;
  private View viewBtnTelephoneConsultation;

  public CustomServiceActivity_ViewBinding(final CustomServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_group_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    // txvCity is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.txv_city, "field 'txvCity' and method 'onClick'");
    target.txvCity = Utils.castView(view, R.id.txv_city, "field 'txvCity'", TextView.class);
    viewTxvCity = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view to onClick,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioGroupAge = Utils.findRequiredViewAsType(source, R.id.radio_group_age, "field 'radioGroupAge'", RadioGroup.class);
    target.recyclerViewInterest = Utils.findRequiredViewAsType(source, R.id.recycler_view_interest, "field 'recyclerViewInterest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_information, "field 'btnSubmitInformation' and method 'onClick'");
    target.btnSubmitInformation = Utils.castView(view, R.id.btn_submit_information, "field 'btnSubmitInformation'", Button.class);
    viewBtnSubmitInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollViewCustomService = Utils.findRequiredViewAsType(source, R.id.scroll_view_custom_service, "field 'scrollViewCustomService'", NestedScrollView.class);
    // The back icon and the call button have no field on the activity, only a click handler, so
    // just the view reference is kept.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_telephone_consultation, "method 'onClick'");
    viewBtnTelephoneConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtName = null;
    target.radioGroupSex = null;
    target.edtPhone = null;
    target.txvCity = null;
    target.radioGroupAge = null;
    target.recyclerViewInterest = null;
    target.btnSubmitInformation = null;
    target.scrollViewCustomService = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that reference
    // the activity.
    viewTxvCity.setOnClickListener(null);
    viewTxvCity = null;
    viewBtnSubmitInformation.setOnClickListener(null);
    viewBtnSubmitInformation = null;
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnTelephoneConsultation.setOnClickListener(null);
    viewBtnTelephoneConsultation = null;
  }
}
