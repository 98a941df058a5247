/*
 * Binds AreaFragment's view fields by resource id from the inflated layout and routes clicks on
 * the head-left icon to AreaFragment.onClick through a debouncing listener. The constructor fills
 * the fields; unbind nulls them and detaches the click listener. unbind may be called only once.
 */
package com.android.administrator.learningdrops.act.mall.area.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AreaFragment_ViewBinding implements Unbinder {
  private AreaFragment target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View headLeftView;

  public AreaFragment_ViewBinding(final AreaFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after one it just
    // handled.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous click
    // handler.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
