/*
 * Groups a RecyclerView holder for a no-data, loading and error hint row, with each field
 * annotated by its view id for ButterKnife binding.
 */
package com.android.administrator.learningdrops.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RViewHolder {
    /**
     * Its fields are package-private, so the binding class in the same package can assign them
     * directly.
     */
    public static class NoDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_no_data)
        ImageView imvNoData;
        @BindView(R.id.txv_no_data)
        TextView txvNoData;
        @BindView(R.id.lil_no_data)
        LinearLayout lilNoData;
        @BindView(R.id.avi_view)
        AVLoadingIndicatorView aviView;
        @BindView(R.id.imv_error)
        ImageView imvError;
        @BindView(R.id.txv_error)
        TextView txvError;
        @BindView(R.id.lil_error)
        LinearLayout lilError;

        /**
         * The constructor is protected, so only subclasses and code in this package can create the
         * holder.
         */
        protected NoDataViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
