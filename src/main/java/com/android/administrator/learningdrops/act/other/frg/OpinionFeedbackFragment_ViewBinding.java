/*
 * Binds OpinionFeedbackFragment's header views, feedback input and submit button into its fields.
 * Clicks on the back icon and the submit button go to the fragment's onClick. The constructor
 * fails when a required view is missing or has another type. unbind may run once: it nulls those
 * fields and detaches both listeners.
 */
package com.android.administrator.learningdrops.act.other.frg;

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

public class OpinionFeedbackFragment_ViewBinding implements Unbinder {
  private OpinionFeedbackFragment target;

  /**
   * Both View fields are held only so unbind can detach the listeners set on these two views.
   */
  private View headLeftView;

  private View submitView;

  public OpinionFeedbackFragment_ViewBinding(final OpinionFeedbackFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // Debounced: a click that follows another right away is ignored, so a quick double tap on
    // submit sends the feedback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // The input gets no listener; the fragment reads its text when submit is clicked.
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btnSubmitFeedback' and method 'onClick'");
    target.btnSubmitFeedback = Utils.castView(view, R.id.btn_submit_feedback, "field 'btnSubmitFeedback'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionFeedbackFragment target = this.target;
    // Once target is null, any later unbind throws here before it touches the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtFeedback = null;
    target.btnSubmitFeedback = null;

    // Detaching removes the views' references to the fragment held by the captured target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
