/*
 * Lists members with avatar, nickname and registration date, on the project's RecyclerViewAdapter
 * base. The data sits in the private items list: setItems replaces it, addItems appends to it, and
 * each ends with notifyDataSetChanged. The base class reaches rows through createItem and
 * bindItem, which build the inner ViewHolder and cast back to it. An empty list still yields one
 * row, of view type -1, in place of data.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.MemberProfile;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class AgencyCustomerAdapter extends RecyclerViewAdapter {
    /**
     * Used by the image loader, not for inflation.
     */
    private Context context;

    public AgencyCustomerAdapter(Context context) {
        this.context = context;
    }

    public int count() {
        return items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates item_fans_list with the parent's context and attachToRoot false.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list, parent, false));
    }

    private ArrayList<MemberProfile> items = new ArrayList<>();

    public MemberProfile getItem(int position) {
        // Valid only for 0..count()-1; the lone empty-state position 0 has no item behind it.
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItem always builds this ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * If the register time cannot be formatted, the exception is logged and the join date view is
     * cleared. Name and avatar are still set.
     */
    public void bindHolder(ViewHolder holder, int position) {
        MemberProfile item = getItem(position);
        if (item != null) {
            String formatMillis = "";
            try {
                formatMillis = DateUtils.formatMillis(item.getRegisterTime(), DateUtils.YEAR_MONTH_DAY);
                // setText sits inside the try, so a formatting failure skips it and the catch
                // clears the view instead.
                holder.txvJoinDatetime.setText(formatMillis);
            } catch (Exception e) {
                holder.txvJoinDatetime.setText("");
                e.printStackTrace();
            }
            holder.txvName.setText(item.getNickname());
            // The avatar loads with full disk caching, a placeholder while loading and load_fail
            // on error, center-cropped.
            ImageLoader2.with(context)
                    .load(item.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvHeadPicture);

        }
    }

    public void setItems(List<MemberProfile> items) {
        this.items.clear();
        // Order: clear, then showNoData, then addItems, which notifies; a null list ends up empty.
        showNoData();
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }


    public void addItems(List<MemberProfile> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Empty data still reports one row: 0 members gives 1, 5 members gives 5.
        if (count() <= 0) {
            return 1;
        }
        return count();
    }

    @Override
    public int getItemViewType(int position) {
        if (count() <= 0) {
            // -1 identifies that single empty row; with data, the base class decides the type.
            return -1;
        }
        return super.getItemViewType(position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_head_picture)
        ImageView imvHeadPicture;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_join_datetime)
        TextView txvJoinDatetime;
        @BindView(R.id.txv_account_of_money)
        TextView txvAccountOfMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
