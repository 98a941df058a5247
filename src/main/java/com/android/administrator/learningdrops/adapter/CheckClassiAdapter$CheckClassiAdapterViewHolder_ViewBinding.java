/*
 * Binds a CheckClassiAdapter row holder to the text view under txv_checked in its layout, and
 * clears that field in unbind, which throws IllegalStateException if called a second time.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

/**
 * @FileName: com.android.administrator.learningdrops.adapter.CheckClassiAdapter$CheckClassiAdapterViewHolder_ViewBinding.java
 */
public class CheckClassiAdapter$CheckClassiAdapterViewHolder_ViewBinding implements Unbinder {
    private CheckClassiAdapter.CheckClassiAdapterViewHolder target;

    public CheckClassiAdapter$CheckClassiAdapterViewHolder_ViewBinding(CheckClassiAdapter.CheckClassiAdapterViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not a TextView, and its message
        // names txvChecked.
        target.txvChecked = Utils.findRequiredViewAsType(source, R.id.txv_checked, "field 'txvChecked'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckClassiAdapter.CheckClassiAdapterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvChecked = null;
    }
}
