/*
 * Connects the seven views of one SearchCourseAdapter row to its holder's fields and releases them
 * again. The constructor finds each id inside the row view, checks it against the expected class
 * and writes it to the holder. unbind nulls the same seven fields, after which the holder keeps no
 * view references.
 */
package com.android.administrator.learningdrops.act.agency.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class SearchCourseAdapter$SearchCourseAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null.
   */
  private SearchCourseAdapter.SearchCourseAdapterViewHolder target;

  public SearchCourseAdapter$SearchCourseAdapterViewHolder_ViewBinding(SearchCourseAdapter.SearchCourseAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // class, and the field is named in the message.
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
    SearchCourseAdapter.SearchCourseAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind call throws at the check above
    // rather than nulling the fields twice.
    this.target = null;

    target.imvItemIndexCurriculumPicture = null;
    target.txvItemIndexCurriculumTitle = null;
    target.txvItemIndexCurriculumPresentPrice = null;
    target.txvItemIndexCurriculumOriginalPrice = null;
    target.txvItemIndexCurriculumOrganizationName = null;
    target.txvItemIndexCurriculumLocationDistance = null;
    target.txvItemIndexCurriculumPopularity = null;
  }
}
