/*
 * Connects AuditionApplyDetailActivity's fields to views in its layout and routes three clickable
 * views to its onClick. The constructor looks up fifteen field views by id and fails with the
 * quoted description when one is absent. It attaches debouncing listeners to the back icon, the
 * course row and the navigation row. Only the back icon is also stored in a target field; the two
 * rows are held here just so unbind can detach them. unbind clears the target first, nulls every
 * field and removes the three listeners.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AuditionApplyDetailActivity_ViewBinding implements Unbinder {
  private AuditionApplyDetailActivity target;

  private View viewHeadLeft;

  /**
   * The course-detail row has no field in the activity; this reference exists only for unbind.
   */
  private View viewCourseDetail;

  private View viewMechanismNavigation;

  public AuditionApplyDetailActivity_ViewBinding(final AuditionApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewHeadLeft = view;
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
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.txvApplyNo = Utils.findRequiredViewAsType(source, R.id.txv_apply_no, "field 'txvApplyNo'", TextView.class);
    target.txvApplyDatetime = Utils.findRequiredViewAsType(source, R.id.txv_apply_datetime, "field 'txvApplyDatetime'", TextView.class);
    target.txvApplyContent = Utils.findRequiredViewAsType(source, R.id.txv_apply_content, "field 'txvApplyContent'", TextView.class);
    target.txvReply = Utils.findRequiredViewAsType(source, R.id.txv_reply, "field 'txvReply'", TextView.class);
    // The description names only the method because no field receives this view; a missing id
    // still fails binding.
    view = Utils.findRequiredView(source, R.id.lil_course_detail, "method 'onClick'");
    viewCourseDetail = view;
    // Each listener forwards to the same target.onClick, which tells the views apart by id, and
    // debouncing makes a fast double tap reach it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mechanism_navigation, "method 'onClick'");
    viewMechanismNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditionApplyDetailActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvState = null;
    target.imvPicture = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.txvApplyNo = null;
    target.txvApplyDatetime = null;
    target.txvApplyContent = null;
    target.txvReply = null;

    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    // Detaching the listeners drops the hold these views keep, through the anonymous listeners, on
    // the activity.
    viewCourseDetail.setOnClickListener(null);
    viewCourseDetail = null;
    viewMechanismNavigation.setOnClickListener(null);
    viewMechanismNavigation = null;
  }
}
