/*
 * Connects MyAgencyActivity to its layout. The constructor finds each required view in the source
 * view, including the refresh layout, assigns it to the activity's field, and routes the header's
 * left image to the activity's onClick through a debouncing listener. unbind nulls those fields
 * and detaches the listener. A repeated call throws IllegalStateException, because target is
 * already null.
 */
package com.android.administrator.learningdrops.act.agency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAgencyActivity_ViewBinding implements Unbinder {
  private MyAgencyActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View headLeftView;

  public MyAgencyActivity_ViewBinding(final MyAgencyActivity target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recycleViewAgency = Utils.findRequiredViewAsType(source, R.id.recycle_view_agency, "field 'recycleViewAgency'", RecyclerView.class);
    target.refreshLayoutAgency = Utils.findRequiredViewAsType(source, R.id.refresh_layout_agency, "field 'refreshLayoutAgency'", SmartRefreshLayout.class);
    // A required lookup, so a layout without imv_inc_head_left fails at bind time.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.recycleViewAgency = null;
    target.refreshLayoutAgency = null;

    // The listener is detached before the reference is dropped, so it no longer refers to the
    // activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
