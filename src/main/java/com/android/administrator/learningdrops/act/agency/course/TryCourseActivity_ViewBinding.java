/*
 * Binds TryCourseActivity's header, tab layout and pager fields to views in the given layout and
 * forwards clicks on the left header image to target.onClick. The left image is looked up once and
 * serves both the imvIncHeadLeft field and the click listener. unbind clears every field and
 * detaches that listener. A second call finds target null and throws.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class TryCourseActivity_ViewBinding implements Unbinder {
  private TryCourseActivity target;

  private View imvIncHeadLeftView;

  public TryCourseActivity_ViewBinding(final TryCourseActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the click binding, so the description names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    // castView checks that the found view really is an ImageView and fails with the field name
    // otherwise.
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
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
    target.tabLayoutTryCourse = Utils.findRequiredViewAsType(source, R.id.tab_layout_try_course, "field 'tabLayoutTryCourse'", TabLayout.class);
    // The view under this id must be a NoScrollViewPager, not just any ViewPager, or binding
    // fails.
    target.viewPagerTryCourse = Utils.findRequiredViewAsType(source, R.id.view_pager_try_course, "field 'viewPagerTryCourse'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TryCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.tabLayoutTryCourse = null;
    target.viewPagerTryCourse = null;

    // Removing the listener also drops the reference to target that the inner class holds through
    // the final constructor parameter.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
