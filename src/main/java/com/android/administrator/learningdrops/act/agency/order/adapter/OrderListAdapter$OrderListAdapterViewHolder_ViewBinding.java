/*
 * Connects one order row's sixteen views to the fields of OrderListAdapter's view holder. The head
 * block, the center block and the two action buttons each get a debouncing click listener that
 * calls the holder's onClick, and the plain view is stored so it can be detached later. unbind
 * nulls every holder field, removes those four listeners and throws if called a second time.
 */
package com.android.administrator.learningdrops.act.agency.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class OrderListAdapter$OrderListAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind nulls it, and a null value marks the binding as already
   * cleared.
   */
  private OrderListAdapter.OrderListAdapterViewHolder target;

  /**
   * viewRelHead, viewRelCenter, viewTxvBtn1 and viewTxvBtn2 keep the four clickable views, so
   * their listeners can still be removed once the holder's fields are gone.
   */
  private View viewRelHead;

  private View viewRelCenter;

  private View viewTxvBtn1;

  private View viewTxvBtn2;

  public OrderListAdapter$OrderListAdapterViewHolder_ViewBinding(
      final OrderListAdapter.OrderListAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    // Non-clickable views are found and cast in one call, which throws with the quoted field name
    // if the id is missing or the type does not match.
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    // Clickable views are found as a plain View first and cast afterwards, so the same object can
    // be kept in viewRelHead and receive the listener.
    view = Utils.findRequiredView(source, R.id.rel_head, "field 'relHead' and method 'onClick'");
    target.relHead = Utils.castView(view, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    viewRelHead = view;
    // The debouncing listener drops repeat taps that arrive before its main-thread reset, so one
    // fast double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvGroupStatus = Utils.findRequiredViewAsType(source, R.id.txv_group_status, "field 'txvGroupStatus'", TextView.class);
    target.txvGroupInfo = Utils.findRequiredViewAsType(source, R.id.txv_group_info, "field 'txvGroupInfo'", TextView.class);
    target.lilCourseGroupInfo = Utils.findRequiredViewAsType(source, R.id.lil_course_group_info, "field 'lilCourseGroupInfo'", LinearLayout.class);
    target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
    target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    viewRelCenter = view;
    // Same pattern as the head block: the center block also forwards to the holder's onClick,
    // which opens the order detail for both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTotalHint = Utils.findRequiredViewAsType(source, R.id.txv_total_hint, "field 'txvTotalHint'", TextView.class);
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_btn_1, "field 'txvBtn1' and method 'onClick'");
    target.txvBtn1 = Utils.castView(view, R.id.txv_btn_1, "field 'txvBtn1'", TextView.class);
    viewTxvBtn1 = view;
    // Both action buttons forward to the same onClick; the holder tells them apart by view id and
    // order status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_2, "field 'txvBtn2' and method 'onClick'");
    target.txvBtn2 = Utils.castView(view, R.id.txv_btn_2, "field 'txvBtn2'", TextView.class);
    viewTxvBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListAdapter.OrderListAdapterViewHolder target = this.target;
    // Guards against double unbind: target is checked, then nulled, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNo = null;
    target.txvState = null;
    target.relHead = null;
    target.txvGroupStatus = null;
    target.txvGroupInfo = null;
    target.lilCourseGroupInfo = null;
    target.lilHead = null;
    target.imvPicture = null;
    target.txvMechanismName = null;
    target.txvNum = null;
    target.txvCurriculumName = null;
    target.relCenter = null;
    target.txvTotalHint = null;
    target.txvTotal = null;
    target.txvBtn1 = null;
    target.txvBtn2 = null;

    // Listeners are removed last, through the saved views, because the holder's fields were nulled
    // above.
    viewRelHead.setOnClickListener(null);
    viewRelHead = null;
    viewRelCenter.setOnClickListener(null);
    viewRelCenter = null;
    viewTxvBtn1.setOnClickListener(null);
    viewTxvBtn1 = null;
    viewTxvBtn2.setOnClickListener(null);
    viewTxvBtn2 = null;
  }
}
