/*
 * Binds IndexActivity's pager and tab bar to their views by id and type, failing if either is
 * absent. unbind sets both fields to null and throws if it runs a second time.
 */
package com.android.administrator.learningdrops.act.index;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.viewPagerIndex = Utils.findRequiredViewAsType(source, R.id.view_pager_index, "field 'viewPagerIndex'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerIndex = null;
    target.tabLayout = null;
  }
}
