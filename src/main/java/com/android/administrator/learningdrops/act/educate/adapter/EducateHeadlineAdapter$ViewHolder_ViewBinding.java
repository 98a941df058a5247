/*
 * Wires the three views of an education headline row into a ViewHolder's fields and later clears
 * them. The constructor finds each view by id in the row and checks its type, failing if one is
 * absent. unbind sets all three fields to null and drops its own target, so a second call throws.
 */
package com.android.administrator.learningdrops.act.educate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class EducateHeadlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducateHeadlineAdapter.ViewHolder target;

  public EducateHeadlineAdapter$ViewHolder_ViewBinding(EducateHeadlineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvItemEducationHeadlinePicture = Utils.findRequiredViewAsType(source, R.id.imv_item_education_headline_picture, "field 'imvItemEducationHeadlinePicture'", ImageView.class);
    target.txvItemEducationHeadlineTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_education_headline_title, "field 'txvItemEducationHeadlineTitle'", TextView.class);
    target.txvItemEducationHeadlineTime = Utils.findRequiredViewAsType(source, R.id.txv_item_education_headline_time, "field 'txvItemEducationHeadlineTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EducateHeadlineAdapter.ViewHolder target = this.target;
    // Dropping the target on the first call makes this binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemEducationHeadlinePicture = null;
    target.txvItemEducationHeadlineTitle = null;
    target.txvItemEducationHeadlineTime = null;
  }
}
