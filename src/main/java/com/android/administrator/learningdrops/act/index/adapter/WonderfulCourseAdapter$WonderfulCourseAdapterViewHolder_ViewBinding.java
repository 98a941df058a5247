/*
 * Connects the course item holder's five views to the inflated item layout and later releases
 * them. The constructor looks up each view by its id and type and stores it in the matching holder
 * field. unbind clears those fields and the stored target, so it can succeed only once per
 * binding.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class WonderfulCourseAdapter$WonderfulCourseAdapterViewHolder_ViewBinding implements Unbinder {
  private WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder target;

  public WonderfulCourseAdapter$WonderfulCourseAdapterViewHolder_ViewBinding(WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the item
    // layout or the view has another type, so the layout and the holder's field types must stay in
    // step.
    target.imvItemWonderfulCourseSelectionPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_wonderful_course_selection_picture, "field 'imvItemWonderfulCourseSelectionPicture'", ImageView.class);
    target.txvItemWonderfulCourseSelectionTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_title, "field 'txvItemWonderfulCourseSelectionTitle'", TextView.class);
    target.txvItemWonderfulCourseSelectionPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_present_price, "field 'txvItemWonderfulCourseSelectionPresentPrice'", TextView.class);
    target.txvItemWonderfulCourseSelectionOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_original_price, "field 'txvItemWonderfulCourseSelectionOriginalPrice'", TextView.class);
    target.txvItemWonderfulCourseSelectionPopularity = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_popularity, "field 'txvItemWonderfulCourseSelectionPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemWonderfulCourseSelectionPicture = null;
    target.txvItemWonderfulCourseSelectionTitle = null;
    target.txvItemWonderfulCourseSelectionPresentPrice = null;
    target.txvItemWonderfulCourseSelectionOriginalPrice = null;
    target.txvItemWonderfulCourseSelectionPopularity = null;
  }
}
