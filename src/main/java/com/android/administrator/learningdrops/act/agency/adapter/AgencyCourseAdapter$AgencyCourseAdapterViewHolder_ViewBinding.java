/*
 * Looks up the picture, title, two price views and popularity view of one course row and assigns
 * them to the holder, then clears all five on unbind. Each lookup is required and typed: an id
 * absent from the layout, or a view of another class, makes construction throw with the field name
 * in the message.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AgencyCourseAdapter$AgencyCourseAdapterViewHolder_ViewBinding
    implements Unbinder {
  private AgencyCourseAdapter.AgencyCourseAdapterViewHolder target;

  public AgencyCourseAdapter$AgencyCourseAdapterViewHolder_ViewBinding(
      AgencyCourseAdapter.AgencyCourseAdapterViewHolder target, View source) {
    this.target = target;

    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_present_price, "field 'txvPresentPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyCourseAdapter.AgencyCourseAdapterViewHolder target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPicture = null;
    target.txvTitle = null;
    target.txvPresentPrice = null;
    target.txvOriginalPrice = null;
    target.txvPopularity = null;
  }
}
