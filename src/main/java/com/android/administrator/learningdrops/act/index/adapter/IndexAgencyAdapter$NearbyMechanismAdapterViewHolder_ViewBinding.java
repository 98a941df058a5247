/*
 * Binds a NearbyMechanismAdapterViewHolder to its agency row. The constructor finds the picture,
 * title, label container, star grade view, review count, distance and content layout in the
 * inflated view and stores each one in the holder. unbind nulls all seven so that the holder no
 * longer keeps the views.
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

public class IndexAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding implements Unbinder {
  private IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target;

  public IndexAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding(IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so every field is non-null once construction
    // returns.
    target.imvItemNearbyMechanismPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_nearby_mechanism_picture, "field 'imvItemNearbyMechanismPicture'", ImageView.class);
    target.txvItemNearbyMechanismTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_title, "field 'txvItemNearbyMechanismTitle'", TextView.class);
    target.lilLabels = Utils.findRequiredViewAsType(source, R.id.lil_labels, "field 'lilLabels'", LinearLayout.class);
    // StarGradeView is a custom control, so the type check here fails if the layout declares
    // another view class under this id.
    target.startGradeViewItemNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_nearby_mechanism, "field 'startGradeViewItemNearbyMechanism'", StarGradeView.class);
    target.txvItemNearbyMechanismEvaluateNum = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_evaluate_num, "field 'txvItemNearbyMechanismEvaluateNum'", TextView.class);
    target.txvItemNearbyMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_distance, "field 'txvItemNearbyMechanismDistance'", TextView.class);
    target.relItemNearbyMechanismContent = Utils.findRequiredViewAsType(source, R.id.rel_item_nearby_mechanism_content, "field 'relItemNearbyMechanismContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target = this.target;
    // Once the target is cleared, the binding is spent, and a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.lilLabels = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
    target.relItemNearbyMechanismContent = null;
  }
}
