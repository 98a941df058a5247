/*
 * Binds the views of the MyFansFragment layout onto the fragment's fields, and routes clicks on
 * the header back arrow, the only view given a listener, to the fragment's onClick. unbind nulls
 * every bound field and then removes that listener through a saved reference; a second call
 * throws.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class MyFansFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, where null marks the bindings as already cleared.
   */
  private MyFansFragment target;

  /**
   * Kept so the back arrow's listener can still be removed after the fragment's field for it has
   * been nulled.
   */
  private View viewImvIncHeadLeft;

  @UiThread
  public MyFansFragment_ViewBinding(final MyFansFragment target, View source) {
    this.target = target;

    View view;
    // The back arrow is fetched as a plain View so the same reference can be cast, stored and
    // given the click listener.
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
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    // txvRight is bound here but gets no listener, so clicks on it do not reach the fragment's
    // onClick.
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvMyFansHint = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_hint, "field 'txvMyFansHint'", TextView.class);
    target.txvMyFansCount = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_count, "field 'txvMyFansCount'", TextView.class);
    target.tabLayoutFans = Utils.findRequiredViewAsType(source, R.id.tab_layout_fans, "field 'tabLayoutFans'", TabLayout.class);
    target.recyclerViewFans = Utils.findRequiredViewAsType(source, R.id.recycler_view_fans, "field 'recyclerViewFans'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target and clears this.target first, so a repeated call hits the null check and
    // throws instead of clearing the bindings twice.
    MyFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvMyFansHint = null;
    target.txvMyFansCount = null;
    target.tabLayoutFans = null;
    target.recyclerViewFans = null;
    target.refreshLayout = null;

    // Detaches the listener through the saved reference, because target.imvIncHeadLeft is already
    // null at this point.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
