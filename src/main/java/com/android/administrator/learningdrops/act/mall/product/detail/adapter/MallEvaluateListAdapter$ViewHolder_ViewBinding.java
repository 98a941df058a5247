/*
 * Binds the seven view fields of MallEvaluateListAdapter.ViewHolder to views in one evaluation row
 * and clears them again on unbind. The constructor looks each view up by id and casts it, and it
 * throws if a view is missing or of the wrong type. unbind nulls the fields and throws if it is
 * called a second time.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.StarGradeView1;

public class MallEvaluateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallEvaluateListAdapter.ViewHolder target;

  public MallEvaluateListAdapter$ViewHolder_ViewBinding(MallEvaluateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // No listeners are attached, so unbinding only has to null the fields.
    target.imvImgHead = Utils.findRequiredViewAsType(source, R.id.imv_img_head, "field 'imvImgHead'", ImageView.class);
    target.txvUserName = Utils.findRequiredViewAsType(source, R.id.txv_user_name, "field 'txvUserName'", TextView.class);
    target.startGradeView = Utils.findRequiredViewAsType(source, R.id.start_grade_view, "field 'startGradeView'", StarGradeView1.class);
    target.txvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txv_evaluate_content, "field 'txvEvaluateContent'", TextView.class);
    target.lilImg = Utils.findRequiredViewAsType(source, R.id.lil_img, "field 'lilImg'", LinearLayout.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvFormat = Utils.findRequiredViewAsType(source, R.id.txv_format, "field 'txvFormat'", TextView.class);
  }

  @Override
  public void unbind() {
    MallEvaluateListAdapter.ViewHolder target = this.target;
    // The first unbind sets this.target to null, which is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvImgHead = null;
    target.txvUserName = null;
    target.startGradeView = null;
    target.txvEvaluateContent = null;
    target.lilImg = null;
    target.txvTime = null;
    target.txvFormat = null;
  }
}
