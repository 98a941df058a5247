/*
 * Connects AgencyDetailFragment to its layout in ButterKnife's style. The constructor looks up
 * each required view, stores it in the fragment's fields, and sends clicks from the eight
 * clickable views to the fragment's onClick. unbind clears those fields and the click listeners,
 * and AgencyDetailFragment calls it from onDestroyView through the Unbinder it stores. The
 * constructor must run after the layout is inflated, because every lookup is for a required view.
 */
package com.android.administrator.learningdrops.act.agency.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment and the clicked views so that unbind can undo exactly what the constructor
 * set up.
 */
public class AgencyDetailFragment_ViewBinding implements Unbinder {
  private AgencyDetailFragment target;

  /**
   * One field for each clickable view, so that unbind can remove its listener. Views used only for
   * clicks are not stored on the fragment.
   */
  private View viewImvIncHeadRight;

  private View viewImvIncHeadLeft;

  private View viewTxvMechanismNavigation;

  private View viewRelWeChatFriends;

  private View viewRelQrCode;

  private View viewRelCircleOfFriends;

  private View viewTxvTelephone;

  private View viewTxvConsultation;

  @UiThread
  public AgencyDetailFragment_ViewBinding(final AgencyDetailFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // The right header icon is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    viewImvIncHeadRight = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, then
    // hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.bannerCurriculumDetail = Utils.findRequiredViewAsType(source, R.id.banner_curriculum_detail, "field 'bannerCurriculumDetail'", Banner.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvMechanismLocation = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_location, "field 'txvMechanismLocation'", TextView.class);
    target.txvMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_distance, "field 'txvMechanismDistance'", TextView.class);
    target.recyclerViewMechanismCurriculum = Utils.findRequiredViewAsType(source, R.id.recycler_view_mechanism_curriculum, "field 'recyclerViewMechanismCurriculum'", RecyclerView.class);
    target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", AlignAtTextView.class);
    target.relTableInfo = Utils.findRequiredViewAsType(source, R.id.rel_table_info, "field 'relTableInfo'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The left header icon is only a click target, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "method 'onClick'");
    viewTxvMechanismNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two share rows and the QR row send clicks to onClick in the same way, where they become
    // share(0), share(1) and the QR dialog.
    view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "method 'onClick'");
    viewRelWeChatFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_qr_code, "method 'onClick'");
    viewRelQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "method 'onClick'");
    viewRelCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The telephone and consultation views are wired last. Their handlers in onClick depend on the
    // phone number and the login state.
    view = Utils.findRequiredView(source, R.id.txv_telephone, "method 'onClick'");
    viewTxvTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_consultation, "method 'onClick'");
    viewTxvConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.bannerCurriculumDetail = null;
    target.txvPopularity = null;
    target.txvMechanismName = null;
    target.txvMechanismLocation = null;
    target.txvMechanismDistance = null;
    target.recyclerViewMechanismCurriculum = null;
    target.txvIntroduceInfo = null;
    target.relTableInfo = null;
    target.refreshLayout = null;

    // Removing each listener breaks the link from the views back to the fragment, and the view
    // references are then dropped.
    viewImvIncHeadRight.setOnClickListener(null);
    viewImvIncHeadRight = null;
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvMechanismNavigation.setOnClickListener(null);
    viewTxvMechanismNavigation = null;
    viewRelWeChatFriends.setOnClickListener(null);
    viewRelWeChatFriends = null;
    viewRelQrCode.setOnClickListener(null);
    viewRelQrCode = null;
    viewRelCircleOfFriends.setOnClickListener(null);
    viewRelCircleOfFriends = null;
    viewTxvTelephone.setOnClickListener(null);
    viewTxvTelephone = null;
    viewTxvConsultation.setOnClickListener(null);
    viewTxvConsultation = null;
  }
}
