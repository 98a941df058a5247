/*
 * Connects a CourseOptionAdapterViewHolder to its item layout: the constructor looks up the icon
 * and name views in the inflated row and stores them in the holder, and unbind clears both fields
 * again so the holder stops referencing those views.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CourseOptionAdapter$CourseOptionAdapterViewHolder_ViewBinding implements Unbinder {
  private CourseOptionAdapter.CourseOptionAdapterViewHolder target;

  public CourseOptionAdapter$CourseOptionAdapterViewHolder_ViewBinding(CourseOptionAdapter.CourseOptionAdapterViewHolder target,
      View source) {
    this.target = target;

    target.imvOptionIcon = Utils.findRequiredViewAsType(source, R.id.imv_option_icon, "field 'imvOptionIcon'", ImageView.class);
    target.txvOptionName = Utils.findRequiredViewAsType(source, R.id.txv_option_name, "field 'txvOptionName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseOptionAdapter.CourseOptionAdapterViewHolder target = this.target;
    // A second unbind call throws instead of passing silently, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvOptionIcon = null;
    target.txvOptionName = null;
  }
}
