/*
 * Connects the views of one collected-course row to its holder: the picture, the title, the
 * current and original prices, the popularity label and the cancel label. The constructor resolves
 * each view by id, and a tap on the cancel label calls the holder's onClick. Unbind sets every
 * field back to null and removes that label's listener, so no tap can reach a cleared holder.
 */
package com.android.administrator.learningdrops.act.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CourseCollectAdapter$CourseCollectAdapterViewHolder_ViewBinding implements Unbinder {
    private CourseCollectAdapter.CourseCollectAdapterViewHolder target;

    private View txvCancelCollectionView;

    public CourseCollectAdapter$CourseCollectAdapterViewHolder_ViewBinding(final CourseCollectAdapter.CourseCollectAdapterViewHolder target, View source) {
        this.target = target;

        View view;
        // If the row layout has no view with this id, or the view is of another type, the lookup
        // fails with an exception whose message includes the given field description.
        target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_present_price, "field 'txvPresentPrice'", TextView.class);
        target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
        target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
        // This single lookup serves both the field and the click handler, so the label must be
        // present in every row layout.
        view = Utils.findRequiredView(source, R.id.txv_cancel_collection, "field 'txvCancelCollection' and method 'onClick'");
        target.txvCancelCollection = Utils.castView(view, R.id.txv_cancel_collection, "field 'txvCancelCollection'", TextView.class);
        // Saved here because unbind needs it to detach the listener after the holder's fields are
        // cleared.
        txvCancelCollectionView = view;
        // Taps that arrive in quick succession are filtered out, so a fast double tap gives one
        // onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CourseCollectAdapter.CourseCollectAdapterViewHolder target = this.target;
        // A second call throws, since the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvPicture = null;
        target.txvTitle = null;
        target.txvPresentPrice = null;
        target.txvOriginalPrice = null;
        target.txvPopularity = null;
        target.txvCancelCollection = null;

        // Detaching the listener drops its reference to the holder.
        txvCancelCollectionView.setOnClickListener(null);
        txvCancelCollectionView = null;
    }
}
