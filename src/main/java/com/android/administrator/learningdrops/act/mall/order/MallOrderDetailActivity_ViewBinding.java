/*
 * Connects the order-detail screen's views to MallOrderDetailActivity. The constructor looks up
 * each required view by id in the source hierarchy, casts it and stores it in the matching
 * activity field. Three views get a debouncing click listener that forwards to the activity's
 * onClick: the header's back image and the two bottom buttons. Those three are also kept in fields
 * here. unbind clears every activity field, then detaches the three listeners, and it can be run
 * only once.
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
import com.android.administrator.shawbeframe.noscroll.FNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private MallOrderDetailActivity target;

  /**
   * These three view references exist only so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View viewImvIncHeadLeft;

  private View viewTxvLeftBtn;

  private View viewTxvRightBtn;

  public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is missing or the view is
    // not of the given type.
    target.txvDetailHint = Utils.findRequiredViewAsType(source, R.id.txv_detail_hint, "field 'txvDetailHint'", TextView.class);
    target.imvDetailImg = Utils.findRequiredViewAsType(source, R.id.imv_detail_img, "field 'imvDetailImg'", ImageView.class);
    target.relNewHead = Utils.findRequiredViewAsType(source, R.id.rel_new_head, "field 'relNewHead'", RelativeLayout.class);
    target.imvAddressIcon = Utils.findRequiredViewAsType(source, R.id.imv_address_icon, "field 'imvAddressIcon'", ImageView.class);
    target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.relAddress = Utils.findRequiredViewAsType(source, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.txvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.txv_delivery_method, "field 'txvDeliveryMethod'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", FNestedScrollView.class);
    // A view that is also a click source is looked up once, cast for its field, and given a
    // listener. All three listeners call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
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
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_left_btn, "field 'txvLeftBtn' and method 'onClick'");
    target.txvLeftBtn = Utils.castView(view, R.id.txv_left_btn, "field 'txvLeftBtn'", TextView.class);
    viewTxvLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_right_btn, "field 'txvRightBtn' and method 'onClick'");
    target.txvRightBtn = Utils.castView(view, R.id.txv_right_btn, "field 'txvRightBtn'", TextView.class);
    viewTxvRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilBottom = Utils.findRequiredViewAsType(source, R.id.lil_bottom, "field 'lilBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallOrderDetailActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvDetailHint = null;
    target.imvDetailImg = null;
    target.relNewHead = null;
    target.imvAddressIcon = null;
    target.txvReceiver = null;
    target.txvPhone = null;
    target.txvAddress = null;
    target.relAddress = null;
    target.recyclerView = null;
    target.txvTime = null;
    target.txvOrderNumber = null;
    target.txvDeliveryMethod = null;
    target.scrollView = null;
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.refreshView = null;
    target.txvPrice = null;
    target.txvLeftBtn = null;
    target.txvRightBtn = null;
    target.lilBottom = null;

    // Listeners are removed through the references kept here, because the activity's fields are
    // already null at this point.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvLeftBtn.setOnClickListener(null);
    viewTxvLeftBtn = null;
    viewTxvRightBtn.setOnClickListener(null);
    viewTxvRightBtn = null;
  }
}
