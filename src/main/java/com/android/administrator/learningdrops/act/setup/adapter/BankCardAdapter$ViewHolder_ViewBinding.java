/*
 * Binds a bank card row's views into BankCardAdapter.ViewHolder and forwards taps on the edit
 * label to the holder's onClick; unbind later clears those fields and the listener, and may run
 * only once.
 */
package com.android.administrator.learningdrops.act.setup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.ViewHolder holder;

  private View txvBankCardEdtView;

  /**
   * Throws if any of the five ids is missing from the row layout or has the wrong view type,
   * naming the field in the message.
   */
  public BankCardAdapter$ViewHolder_ViewBinding(final BankCardAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    View view;
    holder.imvBankIcon = Utils.findRequiredViewAsType(source, R.id.imv_bank_icon, "field 'imvBankIcon'", ImageView.class);
    holder.txvBankName = Utils.findRequiredViewAsType(source, R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    holder.txvLastDigitsNumber = Utils.findRequiredViewAsType(source, R.id.txv_last_digits_number, "field 'txvLastDigitsNumber'", TextView.class);
    holder.txvCardType = Utils.findRequiredViewAsType(source, R.id.txv_card_type, "field 'txvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_bank_card_edt, "field 'txvBankCardEdt' and method 'onClick'");
    holder.txvBankCardEdt = Utils.castView(view, R.id.txv_bank_card_edt, "field 'txvBankCardEdt'", TextView.class);
    txvBankCardEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imvBankIcon = null;
    holder.txvBankName = null;
    holder.txvLastDigitsNumber = null;
    holder.txvCardType = null;
    holder.txvBankCardEdt = null;

    // The edit label's listener captures the holder, so it is removed before the reference is
    // dropped.
    txvBankCardEdtView.setOnClickListener(null);
    txvBankCardEdtView = null;
  }
}
