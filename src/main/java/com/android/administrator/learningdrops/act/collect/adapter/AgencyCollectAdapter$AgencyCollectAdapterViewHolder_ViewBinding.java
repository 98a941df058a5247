/*
 * Connects the views of one collected-agency row (picture, title, address and cancel label) to its
 * holder. Cancel-label taps are forwarded to the holder's onClick. The constructor performs all
 * lookups, and unbind reverses them.
 */
package com.android.administrator.learningdrops.act.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AgencyCollectAdapter$AgencyCollectAdapterViewHolder_ViewBinding implements Unbinder {
    private AgencyCollectAdapter.AgencyCollectAdapterViewHolder target;

    private View txvCancelCollectionView;

    public AgencyCollectAdapter$AgencyCollectAdapterViewHolder_ViewBinding(final AgencyCollectAdapter.AgencyCollectAdapterViewHolder target, View source) {
        this.target = target;

        View view;
        target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        // This lookup also serves the click binding, so the view must exist even though the field
        // itself is cast afterwards.
        view = Utils.findRequiredView(source, R.id.txv_cancel_collection, "field 'txvCancelCollection' and method 'onClick'");
        target.txvCancelCollection = Utils.castView(view, R.id.txv_cancel_collection, "field 'txvCancelCollection'", TextView.class);
        // This reference is kept so unbind can detach the listener later.
        txvCancelCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgencyCollectAdapter.AgencyCollectAdapterViewHolder target = this.target;
        // Calling unbind twice fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvPicture = null;
        target.txvTitle = null;
        target.txvAddress = null;
        target.txvCancelCollection = null;

        // The label's listener holds the holder, so clearing it releases that link.
        txvCancelCollectionView.setOnClickListener(null);
        txvCancelCollectionView = null;
    }
}
