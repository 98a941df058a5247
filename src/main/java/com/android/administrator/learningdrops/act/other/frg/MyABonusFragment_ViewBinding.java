/*
 * Binds the views of a MyABonusFragment layout onto the fragment's fields and sends clicks from
 * four of them to the fragment's onClick. The constructor looks up each id in the source view and
 * casts it to the field's type. For each clickable view it also keeps the raw View in a private
 * field, so unbind can detach its listener after the fragment's fields have been nulled. unbind
 * may run only once: the cleared target makes a second call throw.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyABonusFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is what marks the bindings as cleared.
   */
  private MyABonusFragment target;

  /**
   * This and the three View fields below hold the clickable views separately from the fragment's
   * fields, because unbind nulls those fields before it removes the listeners.
   */
  private View viewImvIncHeadLeft;

  private View viewTxvRight;

  private View viewRelSettled;

  private View viewRelUnSettled;

  /**
   * Must run on the UI thread. The description strings passed to the Utils lookups only name the
   * field and method in the error raised when an id is missing or has the wrong type.
   */
  @UiThread
  public MyABonusFragment_ViewBinding(final MyABonusFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is first fetched as a plain View, so the same reference can be cast into
    // the field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // All four clickable views call the same target.onClick, so the fragment must branch on
    // v.getId(). The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no click listener are found and cast in one step, and nothing extra is kept
    // for them.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    viewTxvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvAlreadySettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_hint, "field 'txvAlreadySettledABonusHint'", TextView.class);
    target.txvAlreadySettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_num, "field 'txvAlreadySettledABonusNum'", TextView.class);
    target.txvUnSettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_hint, "field 'txvUnSettledABonusHint'", TextView.class);
    target.txvUnSettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_num, "field 'txvUnSettledABonusNum'", TextView.class);
    target.relABonusHead = Utils.findRequiredViewAsType(source, R.id.rel_a_bonus_head, "field 'relABonusHead'", RelativeLayout.class);
    target.recyclerViewMyBonus = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_bonus, "field 'recyclerViewMyBonus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_settled, "field 'relSettled' and method 'onClick'");
    target.relSettled = Utils.castView(view, R.id.rel_settled, "field 'relSettled'", RelativeLayout.class);
    viewRelSettled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_un_settled, "field 'relUnSettled' and method 'onClick'");
    target.relUnSettled = Utils.castView(view, R.id.rel_un_settled, "field 'relUnSettled'", RelativeLayout.class);
    viewRelUnSettled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Reads the target, throws if it is already null, and clears this.target before doing anything
   * else, so a repeated call fails rather than clearing the bindings twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyABonusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvAlreadySettledABonusHint = null;
    target.txvAlreadySettledABonusNum = null;
    target.txvUnSettledABonusHint = null;
    target.txvUnSettledABonusNum = null;
    target.relABonusHead = null;
    target.recyclerViewMyBonus = null;
    target.relSettled = null;
    target.relUnSettled = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved View references, because the fragment's fields were
    // nulled just above.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvRight.setOnClickListener(null);
    viewTxvRight = null;
    viewRelSettled.setOnClickListener(null);
    viewRelSettled = null;
    viewRelUnSettled.setOnClickListener(null);
    viewRelUnSettled = null;
  }
}
