/*
 * Wires a ShopCartAdapter.ViewHolder to its item layout. Each of the eight view fields is looked
 * up by id and cast to its declared type. The check mark, minus and plus buttons also get click
 * listeners that forward to the holder's onClick. unbind reverses this by nulling the holder's
 * fields and detaching those three listeners.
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

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.ViewHolder target;

  /**
   * The three clickable views are kept here so that unbind can still remove their listeners after
   * the holder's fields are cleared.
   */
  private View viewImvChecked;

  private View viewImbLess;

  private View viewImbAdd;

  public ShopCartAdapter$ViewHolder_ViewBinding(final ShopCartAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so the item layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.imv_checked, "field 'imvChecked' and method 'onClick'");
    target.imvChecked = Utils.castView(view, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    viewImvChecked = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run once after the first click, which limits rapid repeat taps on the cart controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    viewImbLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    viewImbAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind() {
    ShopCartAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of running again, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChecked = null;
    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.imbLess = null;
    target.txvProductNum = null;
    target.imbAdd = null;

    viewImvChecked.setOnClickListener(null);
    viewImvChecked = null;
    viewImbLess.setOnClickListener(null);
    viewImbLess = null;
    viewImbAdd.setOnClickListener(null);
    viewImbAdd = null;
  }
}
