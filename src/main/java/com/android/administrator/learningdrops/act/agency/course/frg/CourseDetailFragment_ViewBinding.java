/*
 * Looks up the course detail screen's views inside a source view by resource id and stores each
 * one in a field of the given CourseDetailFragment. Twelve of those views also get a click
 * listener that forwards every click to the fragment's single onClick method. The binding keeps
 * its own reference to each of those twelve views, because unbind has to detach their listeners
 * later. The constructor does all the binding at once, and unbind reverses it by nulling the
 * fragment's fields, removing the listeners and dropping the fragment; a second unbind call
 * throws.
 */
package com.android.administrator.learningdrops.act.agency.course.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.view.CourseGroupViewSwitcher;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.youth.banner.Banner;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CourseDetailFragment target;

  /**
   * This field and the eleven below hold only the views that received a click listener, so unbind
   * can call setOnClickListener(null) on exactly those views; views without a listener are not
   * kept here.
   */
  private View viewImvIncHeadLeft;

  private View viewImvIncHeadRight;

  private View viewTxvMoreCurriculum;

  private View viewTxvMechanismNavigation;

  private View viewTxvCourseGroupMore;

  private View viewRelBuyCourse;

  private View viewRelWeChatFriends;

  private View viewRelQrCode;

  private View viewRelCircleOfFriends;

  private View viewTxvTelephone;

  private View viewTxvConsultation;

  private View viewRelCourseGroup;

  /**
   * Every lookup is required: if source lacks an id, Utils raises an error whose message includes
   * the quoted field description, so the layout inside source must contain every id used below.
   * The assignments run in sequence, so a failure part-way leaves the fields bound before it
   * already set on target.
   */
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found first as a plain View, so the same object
    // can be cast into the target field, stored for unbind and given a listener.
    View view;
    // The description names both the field and onClick because this id is needed for both; the
    // same pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    // castView checks the found view against ImageView and raises an error naming the field if the
    // layout puts another type at this id.
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener suppresses a burst of rapid clicks, so a double tap does not run
    // onClick twice; Butter Knife shares its enabled flag among all such listeners, so one click
    // also briefly blocks the other views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same target.onClick with the clicked view, so v is the
        // only thing the fragment has to tell them apart.
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no reference is
    // kept here because unbind has no listener to detach from them.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    viewImvIncHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.bannerCurriculumDetail = Utils.findRequiredViewAsType(source, R.id.banner_curriculum_detail, "field 'bannerCurriculumDetail'", Banner.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvCurriculumPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_present_price, "field 'txvCurriculumPresentPrice'", TextView.class);
    target.txvCurriculumOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_original_price, "field 'txvCurriculumOriginalPrice'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_more_curriculum, "field 'txvMoreCurriculum' and method 'onClick'");
    target.txvMoreCurriculum = Utils.castView(view, R.id.txv_more_curriculum, "field 'txvMoreCurriculum'", TextView.class);
    viewTxvMoreCurriculum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilL1 = Utils.findRequiredViewAsType(source, R.id.lil_l1, "field 'lilL1'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at this divider id is accepted.
    target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field 'viewDivider1'");
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "field 'txvMechanismNavigation' and method 'onClick'");
    target.txvMechanismNavigation = Utils.castView(view, R.id.txv_mechanism_navigation, "field 'txvMechanismNavigation'", TextView.class);
    viewTxvMechanismNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCourseGroupNum = Utils.findRequiredViewAsType(source, R.id.txv_course_group_num, "field 'txvCourseGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_course_group_more, "field 'txvCourseGroupMore' and method 'onClick'");
    target.txvCourseGroupMore = Utils.castView(view, R.id.txv_course_group_more, "field 'txvCourseGroupMore'", TextView.class);
    viewTxvCourseGroupMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The expected type is the app's own CourseGroupViewSwitcher, so binding fails unless the
    // layout declares that class or a subclass at this id.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", CourseGroupViewSwitcher.class);
    target.lilCourseGroup = Utils.findRequiredViewAsType(source, R.id.lil_course_group, "field 'lilCourseGroup'", LinearLayout.class);
    target.lilCurriculumDetailTable = Utils.findRequiredViewAsType(source, R.id.lil_curriculum_detail_table, "field 'lilCurriculumDetailTable'", LinearLayout.class);
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'viewDivider2'");
    target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", AlignAtTextView.class);
    target.relTableInfo = Utils.findRequiredViewAsType(source, R.id.rel_table_info, "field 'relTableInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "field 'relWeChatFriends' and method 'onClick'");
    target.relWeChatFriends = Utils.castView(view, R.id.rel_we_chat_friends, "field 'relWeChatFriends'", RelativeLayout.class);
    viewRelWeChatFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_qr_code, "field 'relQrCode' and method 'onClick'");
    target.relQrCode = Utils.castView(view, R.id.rel_qr_code, "field 'relQrCode'", RelativeLayout.class);
    viewRelQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "field 'relCircleOfFriends' and method 'onClick'");
    target.relCircleOfFriends = Utils.castView(view, R.id.rel_circle_of_friends, "field 'relCircleOfFriends'", RelativeLayout.class);
    viewRelCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilShare = Utils.findRequiredViewAsType(source, R.id.lil_share, "field 'lilShare'", LinearLayout.class);
    target.viewRelBottomDivider = Utils.findRequiredView(source, R.id.view_rel_bottom_divider, "field 'viewRelBottomDivider'");
    view = Utils.findRequiredView(source, R.id.txv_telephone, "field 'txvTelephone' and method 'onClick'");
    target.txvTelephone = Utils.castView(view, R.id.txv_telephone, "field 'txvTelephone'", TextView.class);
    viewTxvTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_consultation, "field 'txvConsultation' and method 'onClick'");
    target.txvConsultation = Utils.castView(view, R.id.txv_consultation, "field 'txvConsultation'", TextView.class);
    viewTxvConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCoursePrice = Utils.findRequiredViewAsType(source, R.id.txv_course_price, "field 'txvCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_buy_course, "field 'relBuyCourse' and method 'onClick'");
    target.relBuyCourse = Utils.castView(view, R.id.rel_buy_course, "field 'relBuyCourse'", RelativeLayout.class);
    viewRelBuyCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvGroupPrice = Utils.findRequiredViewAsType(source, R.id.txv_group_price, "field 'txvGroupPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_course_group, "field 'relCourseGroup' and method 'onClick'");
    target.relCourseGroup = Utils.castView(view, R.id.rel_course_group, "field 'relCourseGroup'", RelativeLayout.class);
    viewRelCourseGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup; reaching the end of the constructor means every required id was
    // present with the expected type.
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailFragment target = this.target;
    // Target is nulled on the first call, so a second call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so if a later step throws, a repeat call still hits the
    // guard above.
    this.target = null;

    // Every field that the constructor assigns is reset here; a field added to the constructor
    // needs a matching line in this list, or the fragment keeps pointing at an old view.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.bannerCurriculumDetail = null;
    target.txvPopularity = null;
    target.txvCurriculumName = null;
    target.txvCurriculumPresentPrice = null;
    target.txvCurriculumOriginalPrice = null;
    target.rel1 = null;
    target.txvMoreCurriculum = null;
    target.lilL1 = null;
    target.viewDivider1 = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.txvMechanismNavigation = null;
    target.txvCourseGroupNum = null;
    target.txvCourseGroupMore = null;
    target.viewSwitcher = null;
    target.lilCourseGroup = null;
    target.lilCurriculumDetailTable = null;
    target.viewDivider2 = null;
    target.txvIntroduceInfo = null;
    target.relTableInfo = null;
    target.relWeChatFriends = null;
    target.relQrCode = null;
    target.relCircleOfFriends = null;
    target.lilShare = null;
    target.viewRelBottomDivider = null;
    target.txvTelephone = null;
    target.txvConsultation = null;
    target.txvCoursePrice = null;
    target.relBuyCourse = null;
    target.txvGroupPrice = null;
    target.relCourseGroup = null;
    target.relBottom = null;

    // Each listener captures the fragment, so removing it keeps a detached view from still calling
    // into and holding on to the fragment.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewImvIncHeadRight.setOnClickListener(null);
    viewImvIncHeadRight = null;
    viewTxvMoreCurriculum.setOnClickListener(null);
    viewTxvMoreCurriculum = null;
    viewTxvMechanismNavigation.setOnClickListener(null);
    viewTxvMechanismNavigation = null;
    viewTxvCourseGroupMore.setOnClickListener(null);
    viewTxvCourseGroupMore = null;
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
    viewRelBuyCourse.setOnClickListener(null);
    viewRelBuyCourse = null;
    viewRelCourseGroup.setOnClickListener(null);
    // After this the binding holds no views and no fragment; nothing in it rebinds, so it cannot
    // be reused for a new layout.
    viewRelCourseGroup = null;
  }
}
