/*
 * Connects the eleven view fields of GiftPackageShareActivity to the views in its layout, and
 * routes clicks on four of them to the activity's onClick. The four clickable views are also kept
 * in private fields so that unbind can remove their listeners. unbind then nulls every field and
 * may be called only once.
 */
package com.android.administrator.learningdrops.act.mall.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class GiftPackageShareActivity_ViewBinding implements Unbinder {
  private GiftPackageShareActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the same holds for the three view
   * fields below.
   */
  private View viewIncHeadLeft;

  private View viewShareWeChat;

  private View viewShareCircleOfFriends;

  private View viewQrCode;

  public GiftPackageShareActivity_ViewBinding(final GiftPackageShareActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, saved
    // for unbind and given a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming both the field and onClick when the
    // id is missing, and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewIncHeadLeft = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable runnable posted to the
    // main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain fields without a click handler are found and cast in one call, which throws on a
    // missing id or a wrong type.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_share_we_chat, "field 'txvShareWeChat' and method 'onClick'");
    target.txvShareWeChat = Utils.castView(view, R.id.txv_share_we_chat, "field 'txvShareWeChat'", TextView.class);
    viewShareWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends' and method 'onClick'");
    target.txvShareCircleOfFriends = Utils.castView(view, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends'", TextView.class);
    viewShareCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lilShare = Utils.findRequiredViewAsType(source, R.id.lil_share, "field 'lilShare'", LinearLayout.class);
    target.txvShareHint = Utils.findRequiredViewAsType(source, R.id.txv_share_hint, "field 'txvShareHint'", TextView.class);
    target.lilRecommend = Utils.findRequiredViewAsType(source, R.id.lil_recommend, "field 'lilRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_qr_code, "field 'imvQrCode' and method 'onClick'");
    target.imvQrCode = Utils.castView(view, R.id.imv_qr_code, "field 'imvQrCode'", ImageView.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GiftPackageShareActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvShareWeChat = null;
    target.txvShareCircleOfFriends = null;
    target.lilShare = null;
    target.txvShareHint = null;
    target.lilRecommend = null;
    target.imvQrCode = null;

    // Removing the listeners drops the anonymous listener classes that hold the activity, so the
    // views no longer reach it after unbind.
    viewIncHeadLeft.setOnClickListener(null);
    viewIncHeadLeft = null;
    viewShareWeChat.setOnClickListener(null);
    viewShareWeChat = null;
    viewShareCircleOfFriends.setOnClickListener(null);
    viewShareCircleOfFriends = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
