/*
 * Wires a NewsActivity to its layout by finding each view in source and storing it in the matching
 * activity field, and routes clicks on four views to target.onClick through debouncing listeners.
 * unbind reverses this: it nulls the fields and detaches the listeners, and it may run only once.
 */
package com.android.administrator.learningdrops.act.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * These clicked views are kept here so unbind can detach their listeners. imvLeftView exists
   * only here, because NewsActivity has no field for that view.
   */
  private View txvRightView;
  private View btnCancelView;
  private View btnDeleteView;
  private View imvLeftView;

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted description goes into the error message.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    txvRightView = view;
    // Each listener forwards to target.onClick, which switches on the view id;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerViewNewsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_news_list, "field 'recyclerViewNewsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relDelEdit = Utils.findRequiredViewAsType(source, R.id.rel_del_edit, "field 'relDelEdit'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click method, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // this.target is cleared right after the check, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewNewsList = null;
    target.btnCancel = null;
    target.btnDelete = null;
    target.relDelEdit = null;
    target.refreshLayout = null;

    // The listeners capture the activity, so removing them drops that reference from the views.
    txvRightView.setOnClickListener(null);
    txvRightView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    imvLeftView.setOnClickListener(null);
    imvLeftView = null;
  }
}
