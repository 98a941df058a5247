/*
 * Connects one classification-list row to its view holder. The constructor requires a txv_name
 * TextView in the row and stores it in txvName, and unbind drops that field again.
 */
package com.android.administrator.learningdrops.act.selector.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class ClassificationAdapter$ClassificationSelectorAdapterViewHolder_ViewBinding implements Unbinder {
  private ClassificationAdapter.ClassificationSelectorAdapterViewHolder target;

  public ClassificationAdapter$ClassificationSelectorAdapterViewHolder_ViewBinding(
      ClassificationAdapter.ClassificationSelectorAdapterViewHolder target, View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationAdapter.ClassificationSelectorAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any further unbind call throws the IllegalStateException above
    // instead of running twice.
    this.target = null;

    target.txvName = null;
  }
}
