/*
 * Generated ButterKnife binder for a PartnerGroupAdapter row. The constructor fills the avatar and
 * organizer views from the row layout and throws if either id is missing, and unbind clears both
 * fields. No click listener is attached.
 */
package com.android.administrator.learningdrops.act.mall.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class PartnerGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartnerGroupAdapter.ViewHolder target;

    public PartnerGroupAdapter$ViewHolder_ViewBinding(PartnerGroupAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
        target.txvOrganizer = Utils.findRequiredViewAsType(source, R.id.txv_organizer, "field 'txvOrganizer'", TextView.class);
    }

    @Override
    public void unbind() {
        PartnerGroupAdapter.ViewHolder target = this.target;
        // Unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imvUserImg = null;
        target.txvOrganizer = null;
    }
}
