/*
 * Connects AuditionApplyActivity's fields to views in its layout and wires its two clickable views
 * to its onClick. The constructor looks up each view by id, casts it to the field's type and
 * assigns it. The back icon and the submit button get debouncing listeners that forward to
 * target.onClick. unbind reverses this once: it drops the target, nulls every field and removes
 * both listeners.
 */
package com.android.administrator.learningdrops.act.agency.course;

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
import com.android.administrator.shawbeframe.controls.ClearEditText;

public class AuditionApplyActivity_ViewBinding implements Unbinder {
  private AuditionApplyActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in
   * target.imvIncHeadLeft.
   */
  private View viewHeadLeft;

  private View viewSubmit;

  public AuditionApplyActivity_ViewBinding(final AuditionApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // layout that drops this view breaks binding in onCreate.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtCurriculumAuditionFullName = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_audition_full_name, "field 'edtCurriculumAuditionFullName'", ClearEditText.class);
    target.edtCurriculumAuditionTelephone = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_audition_telephone, "field 'edtCurriculumAuditionTelephone'", ClearEditText.class);
    target.edtCurriculumAuditionLearnInfo = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_audition_learn_info, "field 'edtCurriculumAuditionLearnInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit' and method 'onClick'");
    target.btnCurriculumAuditionSubmit = Utils.castView(view, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditionApplyActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtCurriculumAuditionFullName = null;
    target.edtCurriculumAuditionTelephone = null;
    target.edtCurriculumAuditionLearnInfo = null;
    target.btnCurriculumAuditionSubmit = null;

    // Listeners are removed so these views no longer hold anonymous listeners that reference the
    // activity.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
