/*
 * Shows fan members in a RecyclerView through the project's RecyclerViewAdapter base, which this
 * class supplies with createItem and bindItem. setItems clears the list, calls showNoData and
 * appends the new members, while addItems only appends and refreshes. Each member row shows the
 * avatar, the nickname and the registration date in year-month-day form. An empty list still
 * reports a single row with its own view type.
 */
package com.android.administrator.learningdrops.adapter;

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
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class FansListAdapter extends RecyclerViewAdapter<FansListAdapter.FansListAdapterViewHolder> {

    /**
     * ButterKnife.bind in the constructor fills every annotated field before bindItem can run.
     */
    protected class FansListAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_head_picture)
        ImageView imvHeadPicture;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_join_datetime)
        TextView txvJoinDatetime;
        @BindView(R.id.txv_account_of_money)
        TextView txvAccountOfMoney;

        public FansListAdapterViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passed to ImageLoader2.with when avatars are loaded.
     */
    private ModuleFragment fragment;
    /**
     * Can be empty while getItemCount still returns 1, so only positions below getDataCount are
     * valid for getItem.
     */
    private ArrayList<MemberProfile> items = new ArrayList<>();

    public FansListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FansListAdapterViewHolder createItem(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list, parent, false);
        return new FansListAdapterViewHolder(view);
    }

    /**
     * Throws IndexOutOfBoundsException at or beyond getDataCount, which includes position 0 when
     * the list is empty.
     */
    public MemberProfile getItem(int position) {
        return items.get(position);
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public void bindItem(FansListAdapterViewHolder holder, int position) {
        MemberProfile item = getItem(position);
        // A null member binds nothing, so the row keeps whatever the reused holder last showed.
        if (item != null) {
            // A failure while formatting the register time is logged and clears the date, so the
            // name and avatar are still bound.
            try {
                holder.txvJoinDatetime.setText(DateUtils.formatMillis(item.getRegisterTime(), DateUtils.YEAR_MONTH_DAY));
            } catch (Exception e) {
                holder.txvJoinDatetime.setText("");
                e.printStackTrace();
            }
            holder.txvName.setText(item.getNickname());
            ImageLoader2.with(fragment)
                    .load(item.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvHeadPicture);
        }
    }

    public void setItems(List<MemberProfile> list) {
        items.clear();
        // showNoData, from the base class, runs between the clear and the append. addItems then
        // refreshes once, whether or not list is null.
        showNoData();
        addItems(list);
    }

    /**
     * Appends without removing duplicates; a null list only triggers a refresh.
     */
    public void addItems(List<MemberProfile> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    // Without data a single row of type -1 is shown instead of the list
    @Override
    public int getItemCount() {
        // With 0 members this returns 1; with 5 members it returns 5.
        if (getDataCount() <= 0) {
            return 1;
        }
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: an empty list's lone row is position 0 with type -1. A non-empty
        // list uses the base class's type for each position.
        if (getDataCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }
}
