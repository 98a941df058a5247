/*
 * Connects the views of the order confirmation layout to ConfirmOrderActivity's fields and sends
 * clicks on its back, address, coupon and order views to the activity's onClick. The constructor
 * looks up each view in the given root, checks its type and stores it on the activity. It keeps
 * the four clickable views so unbind can detach their listeners. unbind nulls every bound field,
 * removes the listeners and then refuses to run again.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private ConfirmOrderActivity target;

  /**
   * Held only so unbind can remove the listeners from these four views.
   */
  private View headLeftView;

  private View addressView;

  private View couponView;

  private View orderView;

  /**
   * Each lookup fails at once if its id is absent from source or has a different view type, so the
   * activity never runs with some views unbound. The quoted text only names the field or method in
   * that failure message.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // Repeated quick taps are filtered before onClick, which helps keep the order button from
    // sending the submit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvMoreIcon = Utils.findRequiredViewAsType(source, R.id.imv_more_icon, "field 'imvMoreIcon'", ImageView.class);
    target.imvAddressIcon = Utils.findRequiredViewAsType(source, R.id.imv_address_icon, "field 'imvAddressIcon'", ImageView.class);
    target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'relAddress' and method 'onClick'");
    target.relAddress = Utils.castView(view, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.txv_delivery_method, "field 'txvDeliveryMethod'", TextView.class);
    target.txvCouponPrice = Utils.findRequiredViewAsType(source, R.id.txv_coupon_price, "field 'txvCouponPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_coupon, "field 'lilCoupon' and method 'onClick'");
    target.lilCoupon = Utils.castView(view, R.id.lil_coupon, "field 'lilCoupon'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    // Bound with a SmartRefreshLayout type check, matching the refreshView field the activity uses
    // for pull-to-refresh.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_order, "field 'txvOrder' and method 'onClick'");
    target.txvOrder = Utils.castView(view, R.id.txv_order, "field 'txvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvMoreIcon = null;
    target.imvAddressIcon = null;
    target.txvReceiver = null;
    target.txvPhone = null;
    target.txvAddress = null;
    target.relAddress = null;
    target.recyclerView = null;
    target.txvDeliveryMethod = null;
    target.txvCouponPrice = null;
    target.lilCoupon = null;
    target.txvProductNum = null;
    target.refreshView = null;
    target.txvPrice = null;
    target.txvOrder = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
