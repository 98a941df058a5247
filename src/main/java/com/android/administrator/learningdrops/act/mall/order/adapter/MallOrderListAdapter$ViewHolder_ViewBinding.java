/*
 * Copies an order card's views into MallOrderListAdapter.ViewHolder by id and sends clicks on both
 * action buttons to its onClick. The constructor keeps the two button views so that unbind can
 * detach their listeners after it nulls every target field. Calling unbind a second time throws
 * because target is already null.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallOrderListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on this view.
   */
  private View btnLeftView;

  private View btnRightView;

  public MallOrderListAdapter$ViewHolder_ViewBinding(final MallOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
    target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, "field 'txvProductCount'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks the type on its
    // own, so a wrong view type names the field.
    view = Utils.findRequiredView(source, R.id.txv_btn_left, "field 'txvBtnLeft' and method 'onClick'");
    target.txvBtnLeft = Utils.castView(view, R.id.txv_btn_left, "field 'txvBtnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on a click it has just
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_right, "field 'txvBtnRight' and method 'onClick'");
    target.txvBtnRight = Utils.castView(view, R.id.txv_btn_right, "field 'txvBtnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNumber = null;
    target.txvStatusName = null;
    target.lilProduct = null;
    target.txvProductCount = null;
    target.txvTotalPrice = null;
    target.txvBtnLeft = null;
    target.txvBtnRight = null;

    // The button views were saved apart from the target fields, so nulling those fields above does
    // not prevent removing the listeners here.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
