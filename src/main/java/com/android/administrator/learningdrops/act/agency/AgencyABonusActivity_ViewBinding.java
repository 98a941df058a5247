/*
 * Binds the activity's view fields to its layout, routes clicks on four views to the activity's
 * onClick, and undoes both in unbind. The constructor looks up each id under sourceView, casts the
 * view to the field's type and stores it on target. The clickable views are also kept in this
 * class's own fields so unbind can clear their listeners. unbind nulls target first, so a second
 * call throws IllegalStateException.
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

public class AgencyABonusActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AgencyABonusActivity target;

  private View txvRightView;
  private View relSettledView;
  private View relUnSettledView;
  private View imvIncHeadLeftView;

  public AgencyABonusActivity_ViewBinding(AgencyABonusActivity target, View sourceView) {
    this.target = target;

    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(sourceView, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(sourceView, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    // The raw view is looked up and cast separately because it is also needed to attach the
    // listener; the description string names the field and method in the error ButterKnife raises
    // when a required view is absent.
    View view = Utils.findRequiredView(sourceView, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    txvRightView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeated click arriving
    // right after one it has handled, and then reach onClick with the clicked view, whose id picks
    // the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(sourceView, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvAlreadySettledABonusNum = Utils.findRequiredViewAsType(sourceView, R.id.txv_already_settled_a_bonus_num, "field 'txvAlreadySettledABonusNum'", TextView.class);
    view = Utils.findRequiredView(sourceView, R.id.rel_settled, "field 'relSettled' and method 'onClick'");
    target.relSettled = Utils.castView(view, R.id.rel_settled, "field 'relSettled'", RelativeLayout.class);
    relSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvUnSettledABonusNum = Utils.findRequiredViewAsType(sourceView, R.id.txv_un_settled_a_bonus_num, "field 'txvUnSettledABonusNum'", TextView.class);
    view = Utils.findRequiredView(sourceView, R.id.rel_un_settled, "field 'relUnSettled' and method 'onClick'");
    target.relUnSettled = Utils.castView(view, R.id.rel_un_settled, "field 'relUnSettled'", RelativeLayout.class);
    relUnSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewMyBonus = Utils.findRequiredViewAsType(sourceView, R.id.recycler_view_my_bonus, "field 'recyclerViewMyBonus'", RecyclerView.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(sourceView, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    view = Utils.findRequiredView(sourceView, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvAlreadySettledABonusHint = Utils.findRequiredViewAsType(sourceView, R.id.txv_already_settled_a_bonus_hint, "field 'txvAlreadySettledABonusHint'", TextView.class);
    target.txvUnSettledABonusHint = Utils.findRequiredViewAsType(sourceView, R.id.txv_un_settled_a_bonus_hint, "field 'txvUnSettledABonusHint'", TextView.class);
    target.relABonusHead = Utils.findRequiredViewAsType(sourceView, R.id.rel_a_bonus_head, "field 'relABonusHead'", RelativeLayout.class);
    // Every field is set once the constructor returns, which onCreate relies on right after
    // ButterKnife.bind(this).
    target.refreshLayout = Utils.findRequiredViewAsType(sourceView, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyABonusActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views it was bound to.
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvAlreadySettledABonusNum = null;
    target.relSettled = null;
    target.txvUnSettledABonusNum = null;
    target.relUnSettled = null;
    target.recyclerViewMyBonus = null;
    target.imvHeadPicture = null;
    target.imvIncHeadLeft = null;
    target.txvAlreadySettledABonusHint = null;
    target.txvUnSettledABonusHint = null;
    target.relABonusHead = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    txvRightView.setOnClickListener(null);
    txvRightView = null;
    relSettledView.setOnClickListener(null);
    relSettledView = null;
    relUnSettledView.setOnClickListener(null);
    relUnSettledView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
