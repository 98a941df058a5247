/*
 * Binds the seven views of one course row to the matching fields of an
 * IndexCourseAdapterViewHolder, and clears them again on unbind. The constructor looks up each
 * view by id inside the inflated row and assigns it to the holder. unbind nulls the same fields.
 * The target field links the two calls, so unbind can succeed only once.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class IndexCourseAdapter$IndexCourseAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private IndexCourseAdapter.IndexCourseAdapterViewHolder target;

  public IndexCourseAdapter$IndexCourseAdapterViewHolder_ViewBinding(IndexCourseAdapter.IndexCourseAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. The quoted
    // field text appears only in the error raised when a required view is missing.
    target.imvItemIndexCurriculumPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_curriculum_picture, "field 'imvItemIndexCurriculumPicture'", ImageView.class);
    target.txvItemIndexCurriculumTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_title, "field 'txvItemIndexCurriculumTitle'", TextView.class);
    target.txvItemIndexCurriculumPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_present_price, "field 'txvItemIndexCurriculumPresentPrice'", TextView.class);
    target.txvItemIndexCurriculumOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_original_price, "field 'txvItemIndexCurriculumOriginalPrice'", TextView.class);
    target.txvItemIndexCurriculumOrganizationName = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_organization_name, "field 'txvItemIndexCurriculumOrganizationName'", TextView.class);
    target.txvItemIndexCurriculumLocationDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_location_distance, "field 'txvItemIndexCurriculumLocationDistance'", TextView.class);
    target.txvItemIndexCurriculumPopularity = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_popularity, "field 'txvItemIndexCurriculumPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexCourseAdapter.IndexCourseAdapterViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be freed even if the holder object itself is
    // still referenced.
    target.imvItemIndexCurriculumPicture = null;
    target.txvItemIndexCurriculumTitle = null;
    target.txvItemIndexCurriculumPresentPrice = null;
    target.txvItemIndexCurriculumOriginalPrice = null;
    target.txvItemIndexCurriculumOrganizationName = null;
    target.txvItemIndexCurriculumLocationDistance = null;
    target.txvItemIndexCurriculumPopularity = null;
  }
}
