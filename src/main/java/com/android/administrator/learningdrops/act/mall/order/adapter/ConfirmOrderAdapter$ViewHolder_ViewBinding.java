/*
 * Connects a ConfirmOrderAdapter row holder to its item views and routes taps on the minus and
 * plus buttons to the holder's onClick. The two button views are kept in their own fields so that
 * unbind can detach their click listeners as well as clear the holder's view fields. A missing
 * view, or one of the wrong type, makes the constructor fail with an exception.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.ViewHolder holder;

  private View imbLessView;

  private View imbAddView;

  public ConfirmOrderAdapter$ViewHolder_ViewBinding(final ConfirmOrderAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    holder.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    holder.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    holder.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    // The view is fetched once as a plain View, cast for the holder field and reused for the
    // listener, so the field and the listener refer to the same button.
    View view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    holder.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    imbLessView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before it calls
    // doClick, which forwards the tapped view to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
    holder.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    holder.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    imbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imvProductImg = null;
    holder.txvProductTitle = null;
    holder.txvProductFormat = null;
    holder.txvSellPrice = null;
    holder.imbLess = null;
    holder.txvProductNum = null;
    holder.imbAdd = null;

    // Listeners are removed before the references are dropped; otherwise the buttons would keep
    // the anonymous listeners and, through them, the holder.
    imbLessView.setOnClickListener(null);
    imbLessView = null;
    imbAddView.setOnClickListener(null);
    imbAddView = null;
  }
}
