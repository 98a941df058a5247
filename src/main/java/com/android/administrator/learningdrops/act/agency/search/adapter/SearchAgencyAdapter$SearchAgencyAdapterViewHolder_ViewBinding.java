/*
 * Connects the six views of one SearchAgencyAdapter row to its holder's fields and later releases
 * them. The constructor looks up each id inside the row view, checks its type and stores it on the
 * holder. unbind nulls the same six fields, so the holder no longer refers to the views.
 */
package com.android.administrator.learningdrops.act.agency.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.StarGradeView;

public class SearchAgencyAdapter$SearchAgencyAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it back to null.
   */
  private SearchAgencyAdapter.SearchAgencyAdapterViewHolder target;

  public SearchAgencyAdapter$SearchAgencyAdapterViewHolder_ViewBinding(SearchAgencyAdapter.SearchAgencyAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different class, and
    // the quoted field description goes into the message.
    target.imvItemNearbyMechanismPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_nearby_mechanism_picture, "field 'imvItemNearbyMechanismPicture'", ImageView.class);
    target.txvItemNearbyMechanismTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_title, "field 'txvItemNearbyMechanismTitle'", TextView.class);
    target.lilLabels = Utils.findRequiredViewAsType(source, R.id.lil_labels, "field 'lilLabels'", LinearLayout.class);
    target.startGradeViewItemNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_nearby_mechanism, "field 'startGradeViewItemNearbyMechanism'", StarGradeView.class);
    target.txvItemNearbyMechanismEvaluateNum = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_evaluate_num, "field 'txvItemNearbyMechanismEvaluateNum'", TextView.class);
    target.txvItemNearbyMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_distance, "field 'txvItemNearbyMechanismDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAgencyAdapter.SearchAgencyAdapterViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails at this check instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.lilLabels = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
  }
}
