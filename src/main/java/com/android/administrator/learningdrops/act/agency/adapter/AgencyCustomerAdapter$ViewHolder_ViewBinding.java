/*
 * Finds the avatar, name, join date and amount views of one member row and stores them in the
 * holder; unbind nulls all four. Every lookup is required, so the layout must carry all four ids
 * with the declared view types, or the constructor throws.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AgencyCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgencyCustomerAdapter.ViewHolder target;

  public AgencyCustomerAdapter$ViewHolder_ViewBinding(AgencyCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvJoinDatetime = Utils.findRequiredViewAsType(source, R.id.txv_join_datetime, "field 'txvJoinDatetime'", TextView.class);
    target.txvAccountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_account_of_money, "field 'txvAccountOfMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyCustomerAdapter.ViewHolder target = this.target;
    // Refuses a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadPicture = null;
    target.txvName = null;
    target.txvJoinDatetime = null;
    target.txvAccountOfMoney = null;
  }
}
