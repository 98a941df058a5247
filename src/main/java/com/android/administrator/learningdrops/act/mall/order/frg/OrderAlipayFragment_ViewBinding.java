/*
 * Connects OrderAlipayFragment to its layout. The constructor looks up every bound view, each of
 * which must exist with the expected type. It also attaches debouncing click listeners to the back
 * image and the pay button; both forward to the fragment's onClick, which tells them apart by view
 * id. The two clicked views are kept in their own fields so that unbind can detach their listeners
 * after clearing the fragment's view fields. unbind may run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.android.administrator.learningdrops.act.mall.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAlipayFragment_ViewBinding implements Unbinder {
  private OrderAlipayFragment target;
  /**
   * The back image view, kept so that unbind can remove its click listener.
   */
  private View viewHeadLeft;
  /**
   * The pay button view, kept for the same reason.
   */
  private View viewAlipay;

  public OrderAlipayFragment_ViewBinding(final OrderAlipayFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener, so a missing view fails here
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap is
    // delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.txvSubmitTime = Utils.findRequiredViewAsType(source, R.id.txv_submit_time, "field 'txvSubmitTime'", TextView.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onClick'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", Button.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAlipayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvOrderNumber = null;
    target.txvSubmitTime = null;
    target.txvOrderType = null;
    target.txvTotalPrice = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.btnAlipay = null;

    // The listeners are removed so the views no longer hold a reference to the fragment.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
  }
}
