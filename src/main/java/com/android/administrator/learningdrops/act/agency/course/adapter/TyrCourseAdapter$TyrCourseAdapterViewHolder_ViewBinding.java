/*
 * Connects the nine views of a trial-course application row to a TyrCourseAdapter view holder, and
 * routes clicks on the cancel and see buttons to the holder's onClick. Each view is looked up by
 * id and cast to its field type, and the two clickable views are also kept in this object so
 * unbind can detach their listeners. unbind may run only once: it drops the holder, nulls every
 * field and removes both click listeners.
 */
package com.android.administrator.learningdrops.act.agency.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class TyrCourseAdapter$TyrCourseAdapterViewHolder_ViewBinding implements Unbinder {
  private TyrCourseAdapter.TyrCourseAdapterViewHolder target;

  /**
   * Kept only so unbind can clear the click listener set on this view.
   */
  private View viewTxvCancelApply;

  private View viewTxvSee;

  public TyrCourseAdapter$TyrCourseAdapterViewHolder_ViewBinding(
      final TyrCourseAdapter.TyrCourseAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvApplyNo = Utils.findRequiredViewAsType(source, R.id.txv_apply_no, "field 'txvApplyNo'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.relCenter = Utils.findRequiredViewAsType(source, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    // The lookup and the cast are split because the raw view is needed both for the field and for
    // the listener; a missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.txv_cancel_apply, "field 'txvCancelApply' and method 'onClick'");
    target.txvCancelApply = Utils.castView(view, R.id.txv_cancel_apply, "field 'txvCancelApply'", TextView.class);
    viewTxvCancelApply = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled,
    // so a double tap sends a single onClick to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_see, "field 'txvSee' and method 'onClick'");
    target.txvSee = Utils.castView(view, R.id.txv_see, "field 'txvSee'", TextView.class);
    viewTxvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TyrCourseAdapter.TyrCourseAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvApplyNo = null;
    target.txvState = null;
    target.relHead = null;
    target.imvPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.relCenter = null;
    target.txvCancelApply = null;
    target.txvSee = null;

    viewTxvCancelApply.setOnClickListener(null);
    viewTxvCancelApply = null;
    viewTxvSee.setOnClickListener(null);
    viewTxvSee = null;
  }
}
