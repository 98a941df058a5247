/*
 * Looks up the image, title, sell-price and original-price views of a
 * MallSearchResultAdapter.ViewHolder inside one item view, and nulls them on unbind.
 */
package com.android.administrator.learningdrops.act.mall.product.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallSearchResultAdapter.ViewHolder target;

  public MallSearchResultAdapter$ViewHolder_ViewBinding(MallSearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view has a different
    // type, so the layout must contain all four views.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MallSearchResultAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
  }
}
