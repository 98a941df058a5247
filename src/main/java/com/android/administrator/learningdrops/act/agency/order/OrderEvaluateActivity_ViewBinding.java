/*
 * Connects OrderEvaluateActivity's fields to the views under source. The constructor looks up
 * eight required views and stores each one on the target. Clicks on the back arrow and the submit
 * button are routed to target.onClick through a debouncing listener. unbind undoes all of this: it
 * clears every field and both listeners, and it can run only once per binding.
 */
package com.android.administrator.learningdrops.act.agency.order;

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
import com.android.administrator.shawbeframe.controls.StarGradeView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderEvaluateActivity target;

  /**
   * Holds the raw clickable view so unbind can remove its listener after the target field has been
   * cleared; viewBtnCurriculumAuditionSubmit plays the same role for the submit button.
   */
  private View viewImvIncHeadLeft;

  private View viewBtnCurriculumAuditionSubmit;

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before its reset runs on
    // the main thread, which keeps a fast double tap on submit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step; it throws if the view is
    // absent or of the wrong type.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtCurriculumDeEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_de_evaluate, "field 'edtCurriculumDeEvaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit' and method 'onClick'");
    target.btnCurriculumAuditionSubmit = Utils.castView(view, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit'", Button.class);
    viewBtnCurriculumAuditionSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarGradeView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second call throws, because the next line nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtCurriculumDeEvaluate = null;
    target.btnCurriculumAuditionSubmit = null;
    target.starView = null;

    // Uses the stored view references, since the target's fields were nulled just above.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnCurriculumAuditionSubmit.setOnClickListener(null);
    viewBtnCurriculumAuditionSubmit = null;
  }
}
