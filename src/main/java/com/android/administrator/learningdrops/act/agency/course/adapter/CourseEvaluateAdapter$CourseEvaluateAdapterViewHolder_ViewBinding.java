/*
 * Connects the four views of one review row to the fields of a CourseEvaluateAdapter view holder,
 * and disconnects them again. The constructor looks each view up by id in the inflated row and
 * casts it to the field's type. unbind clears the holder reference first and then nulls every
 * field, so it may run only once per binding.
 */
package com.android.administrator.learningdrops.act.agency.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.StarGradeView;

public class CourseEvaluateAdapter$CourseEvaluateAdapterViewHolder_ViewBinding implements Unbinder {
  private CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target;

  public CourseEvaluateAdapter$CourseEvaluateAdapterViewHolder_ViewBinding(
      CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, makes the lookup throw with the quoted field
    // description in its message, so the row layout must contain all four ids.
    target.imvItemCurriculumEvaluatePicture = Utils.findRequiredViewAsType(source, R.id.imv_item_curriculum_evaluate_picture, "field 'imvItemCurriculumEvaluatePicture'", ImageView.class);
    target.txvItemCurriculumEvaluateName = Utils.findRequiredViewAsType(source, R.id.txv_item_curriculum_evaluate_name, "field 'txvItemCurriculumEvaluateName'", TextView.class);
    target.startGradeViewItemCurriculumEvaluate = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_curriculum_evaluate, "field 'startGradeViewItemCurriculumEvaluate'", StarGradeView.class);
    target.txvItemCurriculumEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txv_item_curriculum_evaluate_content, "field 'txvItemCurriculumEvaluateContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemCurriculumEvaluatePicture = null;
    target.txvItemCurriculumEvaluateName = null;
    target.startGradeViewItemCurriculumEvaluate = null;
    target.txvItemCurriculumEvaluateContent = null;
  }
}
