/*
 * Connects the views of the course group pay fragment's layout to the fragment's fields and sends
 * clicks on four of them to the fragment's onClick. The constructor looks up every view in the
 * given root and stores the ones it needs. It keeps its own references to the four clickable views
 * so it can detach their listeners later. unbind clears the fragment's view fields and those
 * listeners, and it can run only once per binding.
 */
package com.android.administrator.learningdrops.act.mall.group.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CourseGroupAlipayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared and a second
   * unbind throws.
   */
  private CourseGroupAlipayFragment target;

  /**
   * These four clickable views are held here only so unbind can remove their listeners.
   */
  private View headLeftView;

  private View cashCouponView;

  private View usedCouponView;

  private View alipayView;

  /**
   * Lookups fail on the first id that is missing from source or has the wrong view type. The
   * quoted strings only name the field or method in that failure message, so the fragment is never
   * left with a partly bound view.
   */
  public CourseGroupAlipayFragment_ViewBinding(final CourseGroupAlipayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.imvCourseImg = Utils.findRequiredViewAsType(source, R.id.imv_course_img, "field 'imvCourseImg'", ImageView.class);
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_cash_coupon, "field 'txvCashCoupon' and method 'onClick'");
    target.txvCashCoupon = Utils.castView(view, R.id.txv_cash_coupon, "field 'txvCashCoupon'", TextView.class);
    cashCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_used_coupon, "field 'imvUsedCoupon' and method 'onClick'");
    target.imvUsedCoupon = Utils.castView(view, R.id.imv_used_coupon, "field 'imvUsedCoupon'", ImageView.class);
    usedCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    // The pay button is bound for its click only and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.txv_alipay, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseGroupAlipayFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvCourseName = null;
    target.imvCourseImg = null;
    target.txvAgencyName = null;
    target.txvCurriculumName = null;
    target.txvOrderNum = null;
    target.txvCashCoupon = null;
    target.imvUsedCoupon = null;
    target.recycleView = null;
    target.txvOrderTotalAmount = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    cashCouponView.setOnClickListener(null);
    cashCouponView = null;
    usedCouponView.setOnClickListener(null);
    usedCouponView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
