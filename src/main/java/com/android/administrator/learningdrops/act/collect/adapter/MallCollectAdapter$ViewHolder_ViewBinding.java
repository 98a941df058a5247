/*
 * Wires a MallCollectAdapter.ViewHolder to its row view. The constructor finds the image, title,
 * price and cancel views by id and stores them in the holder's fields. It also sends clicks on the
 * cancel view to the holder's onClick. unbind undoes this once by nulling the fields and dropping
 * the click listener; a second call throws IllegalStateException.
 */
package com.android.administrator.learningdrops.act.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MallCollectAdapter.ViewHolder target;
    /**
     * Kept so that unbind can remove the listener set on the cancel view.
     */
    private View viewCancelCollect;

    public MallCollectAdapter$ViewHolder_ViewBinding(final MallCollectAdapter.ViewHolder target,
                                                     View source) {
        this.target = target;

        View view;
        target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
        target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
        target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_cancel_collect, "field 'txvCancelCollect' and method 'onClick'");
        target.txvCancelCollect = Utils.castView(view, R.id.txv_cancel_collect, "field 'txvCancelCollect'", TextView.class);
        viewCancelCollect = view;
        // Passes each click on through doClick to the same onClick that handles the row root;
        // onClick tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MallCollectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvProductImg = null;
        target.txvProductTitle = null;
        target.txvSellPrice = null;
        target.txvCancelCollect = null;

        viewCancelCollect.setOnClickListener(null);
        viewCancelCollect = null;
    }
}
