/*
 * Binds the three row text-view fields declared directly on the adapter by looking up each id
 * under a given source view. unbind nulls those fields and drops the target, and a second call
 * throws.
 */
package com.android.administrator.learningdrops.act.other.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MyABonusListAdapter_ViewBinding implements Unbinder {
  private MyABonusListAdapter target;

  @UiThread
  public MyABonusListAdapter_ViewBinding(MyABonusListAdapter target, View source) {
    this.target = target;

    // Each lookup fails if the source view lacks the id or the view found is not a TextView.
    target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyABonusListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderTitle = null;
    target.txvDatetime = null;
    target.txvMyABonusNum = null;
  }
}
