/*
 * Binds the MyBankCardActivity layout into the activity's fields and forwards clicks on the two
 * head icons to its onClick. The constructor looks up every view by id in the source view, and
 * Butter Knife's helpers throw with the quoted description if one is missing or mistyped. unbind
 * clears the fields, detaches both listeners through the saved views, and throws if called twice.
 */
package com.android.administrator.learningdrops.act.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * The two clickable views are kept privately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewImvIncHeadLeft;

  private View viewImvIncHeadRight;

  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup is both cast into the activity field and given the debouncing listener, so
    // the field and the listened-to view are the same object.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The list and refresh layout are bound without listeners here; the activity attaches its own
    // handlers to them in onCreate after binding.
    target.recyclerViewBankCard = Utils.findRequiredViewAsType(source, R.id.recycler_view_bank_card, "field 'recyclerViewBankCard'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second call would hit the private view fields already set to null, so it fails early with
    // a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewBankCard = null;
    target.refreshLayout = null;

    // Removing the listeners stops the debounced callbacks from reaching onClick on the activity
    // after unbinding.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewImvIncHeadRight.setOnClickListener(null);
    viewImvIncHeadRight = null;
  }
}
