/*
 * Binds the seven views of a nearby-agency row to a NearbyMechanismAdapterViewHolder: logo, name,
 * label container, star rating, review count, distance and content area. unbind clears them again.
 * The constructor performs all lookups against the inflated row. The target field links the two
 * calls, so unbind works once.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.StarGradeView;

public class NearAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the binding as spent.
   */
  private NearAgencyAdapter.NearbyMechanismAdapterViewHolder target;

  public NearAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding(NearAgencyAdapter.NearbyMechanismAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the requested class. It raises an
    // error naming the field if the view is missing.
    target.imvItemNearbyMechanismPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_nearby_mechanism_picture, "field 'imvItemNearbyMechanismPicture'", ImageView.class);
    target.txvItemNearbyMechanismTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_title, "field 'txvItemNearbyMechanismTitle'", TextView.class);
    // The label container only needs to exist here; NearAgencyAdapter fills it with text views at
    // bind time.
    target.lilLabels = Utils.findRequiredViewAsType(source, R.id.lil_labels, "field 'lilLabels'", LinearLayout.class);
    target.startGradeViewItemNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_nearby_mechanism, "field 'startGradeViewItemNearbyMechanism'", StarGradeView.class);
    target.txvItemNearbyMechanismEvaluateNum = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_evaluate_num, "field 'txvItemNearbyMechanismEvaluateNum'", TextView.class);
    target.txvItemNearbyMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_distance, "field 'txvItemNearbyMechanismDistance'", TextView.class);
    target.relItemNearbyMechanismContent = Utils.findRequiredViewAsType(source, R.id.rel_item_nearby_mechanism_content, "field 'relItemNearbyMechanismContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearAgencyAdapter.NearbyMechanismAdapterViewHolder target = this.target;
    // Throws rather than repeating the clearing if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the row views be freed even while the holder is still
    // referenced.
    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.lilLabels = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
    target.relItemNearbyMechanismContent = null;
  }
}
