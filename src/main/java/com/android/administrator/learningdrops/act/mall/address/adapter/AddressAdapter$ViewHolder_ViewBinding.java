/*
 * Connects an address row's views to AddressAdapter.ViewHolder. The constructor looks up six text
 * views in the row by id and stores them in the holder's fields. It also sends clicks on the
 * default, delete and edit views to the holder's single onClick. unbind reverses this by nulling
 * the holder's fields and detaching the three click listeners, and it can succeed only once per
 * binding.
 */
package com.android.administrator.learningdrops.act.mall.address.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null here means the binding is already released and a second unbind
     * throws IllegalStateException.
     */
    private AddressAdapter.ViewHolder target;

    /**
     * The three clickable views are held here as well as in the holder, so unbind can still detach
     * their listeners after the holder's fields are nulled.
     */
    private View viewDefault;

    private View viewDelete;

    private View viewEdit;

    public AddressAdapter$ViewHolder_ViewBinding(final AddressAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
        target.txvReceiptPhone = Utils.findRequiredViewAsType(source, R.id.txv_receipt_phone, "field 'txvReceiptPhone'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        // findRequiredView fails with a message naming the field and method if the row layout
        // lacks this id, so item_address must contain all six ids.
        view = Utils.findRequiredView(source, R.id.txv_default, "field 'txvDefault' and method 'onClick'");
        target.txvDefault = Utils.castView(view, R.id.txv_default, "field 'txvDefault'", TextView.class);
        viewDefault = view;
        // A debouncing listener lets rapid repeat taps through only once. All three buttons go to
        // the same holder method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_delete, "field 'txvDelete' and method 'onClick'");
        target.txvDelete = Utils.castView(view, R.id.txv_delete, "field 'txvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_edit, "field 'txvEdit' and method 'onClick'");
        target.txvEdit = Utils.castView(view, R.id.txv_edit, "field 'txvEdit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvReceiver = null;
        target.txvReceiptPhone = null;
        target.txvAddress = null;
        target.txvDefault = null;
        target.txvDelete = null;
        target.txvEdit = null;

        viewDefault.setOnClickListener(null);
        viewDefault = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
