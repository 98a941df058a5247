/*
 * Fills the four TextView fields of a BillListAdapter row holder from that row's view, and clears
 * them on unbind. Each lookup requires the id to exist and to be a TextView, and fails otherwise.
 * The row has no click bindings. unbind nulls target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.android.administrator.learningdrops.act.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class BillListAdapter$BillListAdapterViewHolder_ViewBinding implements Unbinder {
  private BillListAdapter.BillListAdapterViewHolder target;

  @UiThread
  public BillListAdapter$BillListAdapterViewHolder_ViewBinding(
      BillListAdapter.BillListAdapterViewHolder target, View source) {
    this.target = target;

    target.txvBillType = Utils.findRequiredViewAsType(source, R.id.txv_bill_type, "field 'txvBillType'", TextView.class);
    // txv_balance is searched only inside this row's view, so it is distinct from the view with
    // the same id on the balance screen.
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_amount_of_money, "field 'txvAmountOfMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListAdapter.BillListAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvBillType = null;
    target.txvBalance = null;
    target.txvDatetime = null;
    target.txvAmountOfMoney = null;
  }
}
