/*
 * Binds ProductFormatDialog's view fields to views found by id in the inflated layout and routes
 * clicks on the close, minus, plus, add-to-cart and buy views to the dialog's onClick. The
 * constructor runs when the dialog calls ButterKnife.bind, and unbind runs once from
 * onDestroyView. The five clickable views are kept in their own fields so unbind can detach their
 * listeners after the dialog's fields are nulled.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class ProductFormatDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and later uses that to detect a second call.
   */
  private ProductFormatDialog target;

  /**
   * Each clickable view is held separately because unbind must remove its listener even after the
   * target's matching field has been nulled.
   */
  private View viewImbClose;

  private View viewImbLess;

  private View viewImbAdd;

  private View viewTxvAddCart;

  private View viewTxvBuy;

  public ProductFormatDialog_ViewBinding(final ProductFormatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong class; the
    // description string names the field in that error.
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.lilPrice = Utils.findRequiredViewAsType(source, R.id.lil_price, "field 'lilPrice'", LinearLayout.class);
    target.txvInStock = Utils.findRequiredViewAsType(source, R.id.txv_in_stock, "field 'txvInStock'", TextView.class);
    target.txvHint1 = Utils.findRequiredViewAsType(source, R.id.txv_hint1, "field 'txvHint1'", TextView.class);
    // For clickable views, the view is found once and then cast, so one lookup serves both the
    // field and the listener registration.
    view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onClick'");
    target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
    viewImbClose = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, so a fast double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvHint2 = Utils.findRequiredViewAsType(source, R.id.txv_hint2, "field 'txvHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    viewImbLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    viewImbAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilProductNum = Utils.findRequiredViewAsType(source, R.id.lil_product_num, "field 'lilProductNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_add_cart, "field 'txvAddCart' and method 'onClick'");
    target.txvAddCart = Utils.castView(view, R.id.txv_add_cart, "field 'txvAddCart'", TextView.class);
    viewTxvAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onClick'");
    target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    viewTxvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.relProductImg = Utils.findRequiredViewAsType(source, R.id.rel_product_img, "field 'relProductImg'", RelativeLayout.class);
  }

  /**
   * Must be called exactly once after binding; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ProductFormatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so that a reentrant or repeated call hits the exception
    // instead of working on a half-cleared target.
    this.target = null;

    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
    target.lilPrice = null;
    target.txvInStock = null;
    target.txvHint1 = null;
    target.imbClose = null;
    target.txvHint = null;
    target.recyclerView = null;
    target.txvHint2 = null;
    target.imbLess = null;
    target.txvProductNum = null;
    target.imbAdd = null;
    target.lilProductNum = null;
    target.txvAddCart = null;
    target.txvBuy = null;
    target.imvProductImg = null;
    target.relProductImg = null;

    // Removing the listeners drops the anonymous classes that capture the dialog, so the old views
    // no longer reach it.
    viewImbClose.setOnClickListener(null);
    viewImbClose = null;
    viewImbLess.setOnClickListener(null);
    viewImbLess = null;
    viewImbAdd.setOnClickListener(null);
    viewImbAdd = null;
    viewTxvAddCart.setOnClickListener(null);
    viewTxvAddCart = null;
    viewTxvBuy.setOnClickListener(null);
    viewTxvBuy = null;
  }
}
