/*
 * Binds ConsultActivity's ten view fields by id and routes taps on the header's left image and the
 * submit button to its onClick through DebouncingOnClickListener. The two clickable views are
 * found with findRequiredView and then cast, so the same View can be kept for unbind. unbind nulls
 * every field, detaches both listeners and throws if it is called a second time.
 */
package com.android.administrator.learningdrops.act.other;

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

public class ConsultActivity_ViewBinding implements Unbinder {
  private ConsultActivity target;

  /**
   * These keep the clickable views so that unbind can detach their listeners even after the
   * matching target fields have been nulled.
   */
  private View headLeftView;
  private View submitView;

  public ConsultActivity_ViewBinding(final ConsultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous click
    // from any debounced listener is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on as is, so ConsultActivity.onClick can tell which control
        // was tapped by its id.
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
    target.edtTelephone = Utils.findRequiredViewAsType(source, R.id.edt_telephone, "field 'edtTelephone'", ClearEditText.class);
    target.edtConsultationTitle = Utils.findRequiredViewAsType(source, R.id.edt_consultation_title, "field 'edtConsultationTitle'", ClearEditText.class);
    target.edtConsultationContent = Utils.findRequiredViewAsType(source, R.id.edt_consultation_content, "field 'edtConsultationContent'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_consultation_submit, "field 'btnConsultationSubmit' and method 'onClick'");
    target.btnConsultationSubmit = Utils.castView(view, R.id.btn_consultation_submit, "field 'btnConsultationSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind finds null and throws.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtName = null;
    target.edtTelephone = null;
    target.edtConsultationTitle = null;
    target.edtConsultationContent = null;
    target.btnConsultationSubmit = null;

    // Detaching the listeners stops later taps from calling back into the unbound activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
