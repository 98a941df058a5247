/*
 * Connects OrderApplyRefundActivity's annotated fields and its onClick handler to views found
 * under a root view. The constructor assigns each required view to its field, failing if the view
 * is absent or of the wrong type. It attaches a debouncing listener that forwards to
 * target.onClick on five clickable views. unbind reverses this: it nulls the fields, detaches the
 * listeners and drops the target. It may run only once.
 */
package com.android.administrator.learningdrops.act.agency.order;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.ClearEditText;

public class OrderApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null marks the bindings as cleared.
   */
  private OrderApplyRefundActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View telView;
  private View confirmRefundView;
  private View leftView;
  private View navigationView;
  private View courseDetailView;

  public OrderApplyRefundActivity_ViewBinding(final OrderApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the error thrown when the view is missing or has the
    // wrong type.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    target.txvOrderTotal = Utils.findRequiredViewAsType(source, R.id.txv_order_total, "field 'txvOrderTotal'", TextView.class);
    target.edtRefundReason = Utils.findRequiredViewAsType(source, R.id.edt_refund_reason, "field 'edtRefundReason'", ClearEditText.class);
    target.scrollViewOrderRefund = Utils.findRequiredViewAsType(source, R.id.scroll_view_order_refund, "field 'scrollViewOrderRefund'", NestedScrollView.class);
    // btn_tel is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_tel, "field 'btnTel' and method 'onClick'");
    target.btnTel = Utils.castView(view, R.id.btn_tel, "field 'btnTel'", Button.class);
    telView = view;
    // Every bound click goes through a DebouncingOnClickListener, which swallows repeat taps in
    // quick succession. This keeps the refund dialog from opening twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_refund, "field 'btnConfirmRefund' and method 'onClick'");
    target.btnConfirmRefund = Utils.castView(view, R.id.btn_confirm_refund, "field 'btnConfirmRefund'", Button.class);
    confirmRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
    // The back arrow has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_course_detail, "method 'onClick'");
    courseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderApplyRefundActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after unbinding.
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.imvPicture = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.txvOrderNo = null;
    target.txvOrderType = null;
    target.txvOrderTime = null;
    target.txvOrderTotal = null;
    target.edtRefundReason = null;
    target.scrollViewOrderRefund = null;
    target.btnTel = null;
    target.btnConfirmRefund = null;
    target.txvOrderNum = null;

    // Removing the listeners drops their references to the activity, and the views themselves are
    // released after that.
    telView.setOnClickListener(null);
    telView = null;
    confirmRefundView.setOnClickListener(null);
    confirmRefundView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    courseDetailView.setOnClickListener(null);
    courseDetailView = null;
  }
}
