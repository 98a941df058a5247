/*
 * Copies a product row's views into the fields of MallOrderListAdapter.ProductViewHolder by id,
 * and clears them again on unbind. ButterKnife.bind in that holder's constructor finds this binder
 * by the holder's class name, so it runs once per inflated product row.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallOrderListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected and throws.
   */
  private MallOrderListAdapter.ProductViewHolder target;

  public MallOrderListAdapter$ProductViewHolder_ViewBinding(MallOrderListAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row layout lacks the id or the view has
    // another type. The layout and these fields must change together.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvTxvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_txv_product_num, "field 'txvTxvProductNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderListAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.txvTxvProductNum = null;
  }
}
