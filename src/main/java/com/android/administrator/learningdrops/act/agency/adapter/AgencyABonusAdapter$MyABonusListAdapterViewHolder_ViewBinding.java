/*
 * Looks up the three text views of one bonus-list row inside the row's view and stores them in the
 * holder's fields, then clears them again on unbind. Each lookup is required and typed, so a
 * layout that lacks one of these ids, or holds another view class there, fails in this constructor
 * rather than later in bindHolder.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AgencyABonusAdapter$MyABonusListAdapterViewHolder_ViewBinding
    implements Unbinder {
  private AgencyABonusAdapter.MyABonusListAdapterViewHolder target;

  public AgencyABonusAdapter$MyABonusListAdapterViewHolder_ViewBinding(
      AgencyABonusAdapter.MyABonusListAdapterViewHolder target, View source) {
    this.target = target;

    target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyABonusAdapter.MyABonusListAdapterViewHolder target = this.target;
    // A second unbind call fails here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderTitle = null;
    target.txvDatetime = null;
    target.txvMyABonusNum = null;
  }
}
