/*
 * Connects OrderDetailActivity's annotated fields to the views in a root view and sends their
 * clicks to the activity. The constructor looks up each id in the source view, casts it to the
 * field's type and assigns it to the target. The six clickable views also get a debouncing
 * listener that forwards to target.onClick, and each is kept in its own field. unbind nulls every
 * target field, detaches those six listeners, and can only run once.
 */
package com.android.administrator.learningdrops.act.agency.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

/**
 * It is created with the activity and its root view, and must be unbound at most once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept separately so that unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View viewImvIncHeadLeft;

  private View viewRelCourseDetail;

  private View viewLilNavi;

  private View viewBtnTel;

  private View viewBtnCenter;

  private View viewBtnRight;

  /**
   * findRequiredView throws if an id is missing from source, and the description string names the
   * field in that error. This means every id listed here must exist in the layout.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap cannot,
    // for example, start two payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick, which chooses the action by view id.
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the
    // typed cast in one call.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.imvMore = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imvMore'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_course_detail, "field 'relCourseDetail' and method 'onClick'");
    target.relCourseDetail = Utils.castView(view, R.id.rel_course_detail, "field 'relCourseDetail'", RelativeLayout.class);
    viewRelCourseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.relAgencyInfo = Utils.findRequiredViewAsType(source, R.id.rel_agency_info, "field 'relAgencyInfo'", RelativeLayout.class);
    target.txvMechanismNavigation = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_navigation, "field 'txvMechanismNavigation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_navi, "field 'lilNavi' and method 'onClick'");
    target.lilNavi = Utils.castView(view, R.id.lil_navi, "field 'lilNavi'", LinearLayout.class);
    viewLilNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    target.txvOrderTotal = Utils.findRequiredViewAsType(source, R.id.txv_order_total, "field 'txvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tel, "field 'btnTel' and method 'onClick'");
    target.btnTel = Utils.castView(view, R.id.btn_tel, "field 'btnTel'", Button.class);
    viewBtnTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onClick'");
    target.btnCenter = Utils.castView(view, R.id.btn_center, "field 'btnCenter'", Button.class);
    viewBtnCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnRight is bound like the other clickable views; its label and enabled state are set later
    // by the activity after the details load.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lilBtn and txvOrderNum are display-only, so they have no listener to remove in unbind.
    target.lilBtn = Utils.findRequiredViewAsType(source, R.id.lil_btn, "field 'lilBtn'", LinearLayout.class);
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released.
    OrderDetailActivity target = this.target;
    // A second unbind fails loudly instead of failing on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field keeps the activity from holding its view tree after unbinding.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvState = null;
    target.imvPicture = null;
    target.imvMore = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.relCourseDetail = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.relAgencyInfo = null;
    target.txvMechanismNavigation = null;
    target.lilNavi = null;
    target.txvOrderNo = null;
    target.txvOrderType = null;
    target.txvOrderTime = null;
    target.txvOrderTotal = null;
    target.btnTel = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.lilBtn = null;
    target.txvOrderNum = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // cleared above.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewRelCourseDetail.setOnClickListener(null);
    viewRelCourseDetail = null;
    viewLilNavi.setOnClickListener(null);
    viewLilNavi = null;
    viewBtnTel.setOnClickListener(null);
    viewBtnTel = null;
    viewBtnCenter.setOnClickListener(null);
    viewBtnCenter = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
