/*
 * Connects a SelectAreaAdapter row's single text view to its holder field and nulls that field on
 * unbind. Unbinding a second time throws IllegalStateException.
 */
package com.android.administrator.learningdrops.act.mall.area.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class SelectAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectAreaAdapter.ViewHolder target;

    public SelectAreaAdapter$ViewHolder_ViewBinding(SelectAreaAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if the row layout lacks txv_area.
        target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectAreaAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvArea = null;
    }
}
