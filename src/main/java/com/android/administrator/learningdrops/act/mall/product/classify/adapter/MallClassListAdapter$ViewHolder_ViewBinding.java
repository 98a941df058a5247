/*
 * Binds the four views of a product-list row to its holder and releases them again. The
 * constructor looks up each id in the row view and assigns the view to the holder's field; unbind
 * nulls those fields and the holder reference.
 */
package com.android.administrator.learningdrops.act.mall.product.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallClassListAdapter.ViewHolder target;

  public MallClassListAdapter$ViewHolder_ViewBinding(MallClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the message names the field.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvStoreName = Utils.findRequiredViewAsType(source, R.id.txv_store_name, "field 'txvStoreName'", TextView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvStoreName = null;
    target.txvProductTitle = null;
    target.txvSellPrice = null;
  }
}
