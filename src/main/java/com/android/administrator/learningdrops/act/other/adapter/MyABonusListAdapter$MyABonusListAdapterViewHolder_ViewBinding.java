/*
 * Binds the three text views of one bonus-list row to its holder and clears them again. The
 * constructor looks up each id under the inflated row view and stores the result in the holder's
 * matching field. unbind nulls those fields and drops the target reference.
 */
package com.android.administrator.learningdrops.act.other.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MyABonusListAdapter$MyABonusListAdapterViewHolder_ViewBinding implements Unbinder {
  private MyABonusListAdapter.MyABonusListAdapterViewHolder target;

  @UiThread
  public MyABonusListAdapter$MyABonusListAdapterViewHolder_ViewBinding(MyABonusListAdapter.MyABonusListAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or the view is not a TextView, so the
    // layout must contain all three.
    target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyABonusListAdapter.MyABonusListAdapterViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderTitle = null;
    target.txvDatetime = null;
    target.txvMyABonusNum = null;
  }
}
