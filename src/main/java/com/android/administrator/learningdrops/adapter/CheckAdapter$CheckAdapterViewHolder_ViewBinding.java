/*
 * Binds a CheckAdapter row holder to its layout by storing the text view found under txv_checked,
 * and clears that field again in unbind, which may run only once.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

/**
 * @FileName: com.android.administrator.learningdrops.adapter.CheckAdapter$CheckAdapterViewHolder_ViewBinding.java
 */
public class CheckAdapter$CheckAdapterViewHolder_ViewBinding implements Unbinder {
    private CheckAdapter.CheckAdapterViewHolder target;

    public CheckAdapter$CheckAdapterViewHolder_ViewBinding(CheckAdapter.CheckAdapterViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout has no such id or the view found is not a TextView.
        target.txvChecked = Utils.findRequiredViewAsType(source, R.id.txv_checked, "field 'txvChecked'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckAdapter.CheckAdapterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvChecked = null;
    }
}
