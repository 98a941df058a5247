/*
 * Binds CourseGroupDetailActivity's view fields by resource id from the given source view. It also
 * routes clicks on the head-left icon and the invite button to the activity's onClick, each
 * through a debouncing listener. The constructor assigns every annotated field, and a missing id
 * or wrong view type raises an error that uses the description string. unbind nulls each field,
 * detaches both click listeners and may be called only once.
 */
package com.android.administrator.learningdrops.act.mall.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.controls.SmoothRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseGroupDetailActivity_ViewBinding implements Unbinder {
  private CourseGroupDetailActivity target;

  /**
   * Kept so unbind can detach the click listener on the head-left icon.
   */
  private View headLeftView;

  /**
   * Kept so unbind can detach the click listener on the invite button.
   */
  private View inviteFriendView;

  public CourseGroupDetailActivity_ViewBinding(final CourseGroupDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // view is reused for the two clickable views, since each needs both a cast field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops a click that comes too soon after one just handled, so a
    // double tap doesn't trigger onClick twice.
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
    target.imvCourseImg = Utils.findRequiredViewAsType(source, R.id.imv_course_img, "field 'imvCourseImg'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.txvGroupCount = Utils.findRequiredViewAsType(source, R.id.txv_group_count, "field 'txvGroupCount'", TextView.class);
    target.txvOrganizer = Utils.findRequiredViewAsType(source, R.id.txv_organizer, "field 'txvOrganizer'", TextView.class);
    target.txvGroupOver = Utils.findRequiredViewAsType(source, R.id.txv_group_over, "field 'txvGroupOver'", TextView.class);
    target.smoothRecyclerView = Utils.findRequiredViewAsType(source, R.id.smooth_recycler_view, "field 'smoothRecyclerView'", SmoothRecyclerView.class);
    target.txvEndTime = Utils.findRequiredViewAsType(source, R.id.txv_end_time, "field 'txvEndTime'", TextView.class);
    // The invite button is looked up as a plain view first so that the same reference can be cast
    // to Button and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onClick'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    inviteFriendView = view;
    // Clicks go to the same onClick as the head-left icon; the activity tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // refreshView is bound last, but the order of these lookups makes no difference, since each
    // resolves its own id independently.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseGroupDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvCourseImg = null;
    target.txvCourseName = null;
    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
    target.txvGroupCount = null;
    target.txvOrganizer = null;
    target.txvGroupOver = null;
    target.smoothRecyclerView = null;
    target.txvEndTime = null;
    target.btnInviteFriend = null;
    target.refreshView = null;

    // Detaching both listeners drops each view's reference to the activity held by the anonymous
    // click handlers.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
  }
}
