/*
 * Connects OrderConfirmFragment's view fields to its layout and forwards clicks, in the form
 * ButterKnife's Unbinder uses. The constructor looks up each required view by id, casts it and
 * assigns it to the target's field. Four clickable views get a DebouncingOnClickListener that
 * calls target.onClick, and those views are kept in fields so unbind can detach the listeners.
 * unbind clears the target's fields and the listeners, and it can run only once.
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

public class OrderConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null so that a second call throws.
   */
  private OrderConfirmFragment target;

  /**
   * This field and the three after it keep the clickable views only so that unbind can remove
   * their listeners.
   */
  private View viewIncHeadLeft;

  private View viewCcashCoupon;

  private View viewUsedCoupon;

  private View viewImmediatePayment;

  /**
   * findRequiredView throws if an id is missing from the layout. The quoted text names the field
   * and method for that error message.
   */
  public OrderConfirmFragment_ViewBinding(final OrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewIncHeadLeft = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, then passes the view to the fragment's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here to the next clickable view are only bound, with no listener.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvCurriculum = Utils.findRequiredViewAsType(source, R.id.txv_curriculum, "field 'txvCurriculum'", TextView.class);
    target.imvCurriculumPicture = Utils.findRequiredViewAsType(source, R.id.imv_curriculum_picture, "field 'imvCurriculumPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvOrderUm = Utils.findRequiredViewAsType(source, R.id.txv_order_um, "field 'txvOrderUm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_ccash_coupon, "field 'txvCcashCoupon' and method 'onClick'");
    target.txvCcashCoupon = Utils.castView(view, R.id.txv_ccash_coupon, "field 'txvCcashCoupon'", TextView.class);
    viewCcashCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_used_coupon, "field 'imvUsedCoupon' and method 'onClick'");
    target.imvUsedCoupon = Utils.castView(view, R.id.imv_used_coupon, "field 'imvUsedCoupon'", ImageView.class);
    viewUsedCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleViewOption = Utils.findRequiredViewAsType(source, R.id.recycle_view_option, "field 'recycleViewOption'", RecyclerView.class);
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_immediate_payment, "field 'txvImmediatePayment' and method 'onClick'");
    target.txvImmediatePayment = Utils.castView(view, R.id.txv_immediate_payment, "field 'txvImmediatePayment'", TextView.class);
    viewImmediatePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then the listeners. A second call throws
   * IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    OrderConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvCurriculum = null;
    target.imvCurriculumPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.txvOrderUm = null;
    target.txvCcashCoupon = null;
    target.imvUsedCoupon = null;
    target.recycleViewOption = null;
    target.txvOrderTotalAmount = null;
    target.txvImmediatePayment = null;

    // Removing the listeners stops clicks from reaching the fragment after its view fields are
    // null.
    viewIncHeadLeft.setOnClickListener(null);
    viewIncHeadLeft = null;
    viewCcashCoupon.setOnClickListener(null);
    viewCcashCoupon = null;
    viewUsedCoupon.setOnClickListener(null);
    viewUsedCoupon = null;
    viewImmediatePayment.setOnClickListener(null);
    viewImmediatePayment = null;
  }
}
