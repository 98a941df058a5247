/*
 * Binds the search-record text view of a MallSearchAdapter.ViewHolder from its item view, and
 * clears it again on unbind.
 */
package com.android.administrator.learningdrops.act.mall.product.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallSearchAdapter.ViewHolder target;

  public MallSearchAdapter$ViewHolder_ViewBinding(MallSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or the view is not a TextView; the quoted
    // text names the field in that error.
    target.txvSearchRecord = Utils.findRequiredViewAsType(source, R.id.txv_search_record, "field 'txvSearchRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    MallSearchAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSearchRecord = null;
  }
}
