/*
 * Wires a BankCardListAdapter row holder to its row layout. The constructor looks up the icon,
 * bank name, last digits, card type and check mark views by id and casts each one to its field's
 * type. unbind clears those five fields and forgets the holder, and it fails if called a second
 * time.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

/**
 * @FileName: com.android.administrator.learningdrops.adapter.BankCardListAdapter$BankCardListAdapterViewHolder_ViewBinding.java
 */
public class BankCardListAdapter$BankCardListAdapterViewHolder_ViewBinding implements Unbinder {
    private BankCardListAdapter.BankCardListAdapterViewHolder target;

    public BankCardListAdapter$BankCardListAdapterViewHolder_ViewBinding(BankCardListAdapter.BankCardListAdapterViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type, so a
        // layout mismatch surfaces as soon as the first row is created.
        target.imvBankIcon = Utils.findRequiredViewAsType(source, R.id.imv_bank_icon, "field 'imvBankIcon'", ImageView.class);
        target.txvBankName = Utils.findRequiredViewAsType(source, R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
        target.txvLastDigitsNumber = Utils.findRequiredViewAsType(source, R.id.txv_last_digits_number, "field 'txvLastDigitsNumber'", TextView.class);
        target.txvCardType = Utils.findRequiredViewAsType(source, R.id.txv_card_type, "field 'txvCardType'", TextView.class);
        target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    }

    @Override
    public void unbind() {
        BankCardListAdapter.BankCardListAdapterViewHolder target = this.target;
        // target is nulled right after this check, which makes unbind a one-shot call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvBankIcon = null;
        target.txvBankName = null;
        target.txvLastDigitsNumber = null;
        target.txvCardType = null;
        target.imvChecked = null;
    }
}
