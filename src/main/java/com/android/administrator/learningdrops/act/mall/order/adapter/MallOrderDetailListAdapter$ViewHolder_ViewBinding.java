/*
 * Binds the five view fields of a MallOrderDetailListAdapter row holder to the views in its layout
 * by id, and clears them again in unbind. No listeners are set here, so unbind only has fields to
 * clear. Each lookup fails with an exception if the layout lacks that id or the view has a
 * different type.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallOrderDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallOrderDetailListAdapter.ViewHolder holder;

  public MallOrderDetailListAdapter$ViewHolder_ViewBinding(
      MallOrderDetailListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    holder.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    holder.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    holder.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    holder.txvTxvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_txv_product_num, "field 'txvTxvProductNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderDetailListAdapter.ViewHolder holder = this.holder;
    // Unbinding twice is rejected, because the first call has already dropped the holder
    // reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imvProductImg = null;
    holder.txvProductTitle = null;
    holder.txvProductFormat = null;
    holder.txvSellPrice = null;
    holder.txvTxvProductNum = null;
  }
}
