/*
 * Binds a category row's name text and divider to its holder, and nulls both on unbind.
 */
package com.android.administrator.learningdrops.act.mall.product.classify.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallClassifyAdapter.ViewHolder target;

  public MallClassifyAdapter$ViewHolder_ViewBinding(MallClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvClassifyName = Utils.findRequiredViewAsType(source, R.id.txv_classify_name, "field 'txvClassifyName'", TextView.class);
    // The divider is fetched as a plain View, so any view type under that id fits.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    MallClassifyAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvClassifyName = null;
    target.viewDivider = null;
  }
}
