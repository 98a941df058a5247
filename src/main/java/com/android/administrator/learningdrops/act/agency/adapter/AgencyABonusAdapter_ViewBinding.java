/*
 * Fills the three TextView fields declared on AgencyABonusAdapter itself from a source view, and
 * nulls them on unbind. The lookups are required, so the source must contain all three ids as
 * TextViews or the constructor throws.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AgencyABonusAdapter_ViewBinding implements Unbinder {
  private AgencyABonusAdapter target;

  public AgencyABonusAdapter_ViewBinding(AgencyABonusAdapter target, View source) {
    this.target = target;

    target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyABonusAdapter target = this.target;
    // Unbinding twice is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderTitle = null;
    target.txvDatetime = null;
    target.txvMyABonusNum = null;
  }
}
