/*
 * Binds the views of MyQrCodeFragment's layout into its fields and sends clicks on four of them to
 * the fragment's single onClick method. The constructor looks up each view by id in the inflated
 * source and keeps the clickable views in its own fields. A lookup fails when a required view is
 * absent or has another type. unbind may run only once after construction: it clears the
 * fragment's fields and uses the kept views to detach the listeners.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyQrCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyQrCodeFragment target;

  /**
   * The four View fields are held only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View headLeftView;

  private View qrCodeView;

  private View shareWeChatView;

  private View shareCircleView;

  /**
   * findRequiredView throws when the id is missing from source, and the description string names
   * the field and method in that error. Each listener captures target, so the view tree refers to
   * the fragment until unbind.
   */
  public MyQrCodeFragment_ViewBinding(final MyQrCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // DebouncingOnClickListener lets one click through and ignores clicks that follow it right
    // away, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // Same lookup, cast and listener as the header icon; the fragment's onClick tells the four
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.imv_qr_code, "field 'imvQrCode' and method 'onClick'");
    target.imvQrCode = Utils.castView(view, R.id.imv_qr_code, "field 'imvQrCode'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilRecommend = Utils.findRequiredViewAsType(source, R.id.lil_recommend, "field 'lilRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_share_we_chat, "field 'txvShareWeChat' and method 'onClick'");
    target.txvShareWeChat = Utils.castView(view, R.id.txv_share_we_chat, "field 'txvShareWeChat'", TextView.class);
    shareWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends' and method 'onClick'");
    target.txvShareCircleOfFriends = Utils.castView(view, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends'", TextView.class);
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading indicator gets no listener, so unbind only nulls its field.
    target.aviQrCode = Utils.findRequiredViewAsType(source, R.id.avi_qr_code, "field 'aviQrCode'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    MyQrCodeFragment target = this.target;
    // A second call throws here, before it can touch the view fields that the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.imvQrCode = null;
    target.lilRecommend = null;
    target.txvShareWeChat = null;
    target.txvShareCircleOfFriends = null;
    target.aviQrCode = null;

    // Removing each listener drops the view's reference to the fragment through the captured
    // target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    shareWeChatView.setOnClickListener(null);
    shareWeChatView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
  }
}
