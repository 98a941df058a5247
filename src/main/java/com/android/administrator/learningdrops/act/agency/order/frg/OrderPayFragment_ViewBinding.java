/*
 * Connects OrderPayFragment's view fields to the views in its inflated layout and wires its
 * clicks. The constructor looks up each required id in source, casts it to the field's type and
 * stores it on the target. The back icon and the pay button also get click listeners that forward
 * to target.onClick. unbind, reached through the fragment's Unbinder in onDestroyView, clears
 * every bound field and both listeners, and it throws if called a second time.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  /**
   * The two click targets are kept as plain Views so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View imvIncHeadLeftView;

  private View txvImmediatePaymentView;

  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // on pay reaches onClick once.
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
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.imvOrderImg = Utils.findRequiredViewAsType(source, R.id.imv_order_img, "field 'imvOrderImg'", ImageView.class);
    target.txvOrderName = Utils.findRequiredViewAsType(source, R.id.txv_order_name, "field 'txvOrderName'", TextView.class);
    target.txvOrderHint = Utils.findRequiredViewAsType(source, R.id.txv_order_hint, "field 'txvOrderHint'", TextView.class);
    target.recycleViewOption = Utils.findRequiredViewAsType(source, R.id.recycle_view_option, "field 'recycleViewOption'", RecyclerView.class);
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_immediate_payment, "field 'txvImmediatePayment' and method 'onClick'");
    target.txvImmediatePayment = Utils.castView(view, R.id.txv_immediate_payment, "field 'txvImmediatePayment'", TextView.class);
    txvImmediatePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_orderNum, "field 'txvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    // A second unbind throws, so the fragment must unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvOrderType = null;
    target.imvOrderImg = null;
    target.txvOrderName = null;
    target.txvOrderHint = null;
    target.recycleViewOption = null;
    target.txvOrderTotalAmount = null;
    target.txvImmediatePayment = null;
    target.txvOrderNum = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through the
    // forwarding lambdas.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvImmediatePaymentView.setOnClickListener(null);
    txvImmediatePaymentView = null;
  }
}
