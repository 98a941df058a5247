/*
 * Shows the user's collected agencies in a RecyclerView, one row per item with picture, title and
 * formatted address. When there is no data it shows a single placeholder row. Data comes in
 * through setItems or addItems and leaves through removeItem, each followed by a RecyclerView
 * change notice. Row taps open the agency detail page through the hosting fragment. Cancel taps go
 * to the caller's listener, which decides whether to remove the row.
 */
package com.android.administrator.learningdrops.act.collect.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.ActivityItem;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class AgencyCollectAdapter extends RecyclerViewAdapter<AgencyCollectAdapter.AgencyCollectAdapterViewHolder> {
    private ModuleFragment fragment;
    private OnCancelListener cancelListener;

    /**
     * Holds the rows' data; agencies are carried in the same item model as activities.
     */
    private ArrayList<ActivityItem> items = new ArrayList<>();

    public AgencyCollectAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Counts only real data, so it is zero while the empty row is on screen.
     */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public AgencyCollectAdapterViewHolder createItem(ViewGroup parent, int viewType) {
        // Builds the row from the agency collection layout, using the fragment's context for
        // inflation.
        return new AgencyCollectAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_mechanism_collection, parent, false));
    }

    public ActivityItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(AgencyCollectAdapterViewHolder holder, int position) {
        // Row positions index straight into the data list.
        ActivityItem item = getItem(position);
        if (item != null) {
            holder.txvTitle.setText(item.getTitle());
            // The address is inserted into the address_info string resource as its format
            // argument.
            holder.txvAddress.setText(fragment.getString(R.string.address_info, item.getAddress()));
            // The image is center-cropped into the row picture. A placeholder shows until it loads
            // and a failure image shows if it cannot be fetched, with every form cached on disk.
            ImageLoader2.with(fragment).load(item.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop()
                    .into(holder.imvPicture);
        }
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Clears the old data before adding the new list. A null list leaves the adapter empty, with
     * its single placeholder row.
     */
    public void setItems(List<ActivityItem> items) {
        this.items.clear();
        showNoData();
        addItems(items);
    }

    /**
     * position must be a data index. The range update covers the rows from the removed one onward;
     * for example, removing position 1 of 3 items ends in notifyItemRangeChanged(1, 1).
     */
    public void removeItem(int position) {
        items.remove(position);
        // Once the data becomes empty, getItemCount still reports one row, so a single-row removal
        // notice would not match. A full refresh is used instead.
        if (getDataCount() == 0) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(position);
        // Rows after the removed one are rebound because each has moved up by one position.
        notifyItemRangeChanged(position, getDataCount() - position);
    }

    /**
     * Null input is skipped, but the view is refreshed either way.
     */
    public void addItems(List<ActivityItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    // Without data a single empty-state row is shown
    @Override
    public int getItemCount() {
        return getDataCount() > 0 ? getDataCount() : 1;
    }

    // -1 marks the empty-state row
    @Override
    public int getItemViewType(int position) {
        return getDataCount() > 0 ? super.getItemViewType(position) : -1;
    }

    /**
     * One row's views. Taps on the row and on the cancel label both land in onClick.
     */
    protected class AgencyCollectAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.txv_cancel_collection)
        TextView txvCancelCollection;

        public AgencyCollectAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row handles its own taps, separate from the cancel label's binding.
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txv_cancel_collection)
        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // Taps on a holder that is no longer at a valid position are ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final ActivityItem item = getItem(adapterPosition);
            if (item != null) {
                switch (v.getId()) {
                    case R.id.txv_cancel_collection:
                        if (cancelListener != null) {
                            // Removing the row is left to the listener, which gets the position
                            // and item.
                            cancelListener.onCancel(adapterPosition, item);
                        }
                        break;
                    // A tap anywhere else on the row opens the agency detail page, with the item's
                    // collect id under the key agencyId.
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putLong("agencyId", item.getCollectId());
                        fragment.startPageWithTag(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
                        break;
                }
            }
        }
    }

    public interface OnCancelListener {
        void onCancel(int position, ActivityItem item);
    }
}
