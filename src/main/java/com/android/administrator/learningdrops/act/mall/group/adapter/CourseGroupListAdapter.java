/*
 * Backs the group list with a LoadStateAdapter. setItems replaces the rows, and bindViewHolder
 * draws each GroupMember's avatar, nickname and remaining-member count. A tap on a row's join text
 * is mapped back to its GroupMember and passed to the OnItemClickListener. Empty input and errors
 * both leave the list cleared.
 */
package com.android.administrator.learningdrops.act.mall.group.adapter;

import android.content.Context;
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
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.entity.GroupMember;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Count, creation and binding go through LoadStateAdapter's getDataCount, createItem and
 * bindItem hooks, not the plain RecyclerView ones.
 */
public class CourseGroupListAdapter extends LoadStateAdapter {

    private Context context;
    /**
     * setItems copies the caller's elements into this list instead of keeping the caller's list.
     */
    private ArrayList<GroupMember> items = new ArrayList<>();
    private OnItemClickListener listener;

    public CourseGroupListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_group, parent, false));
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // getItem returns null for an out-of-range position, and the row is then left as the
        // recycled holder last showed it.
        GroupMember item = getItem(position);
        if (item != null) {
            // The avatar is cropped to a circle, and the same default head image shows while
            // loading and when the load fails.
            ImageLoader2.with(context).load(item.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_tou_xiang)
                    .error(R.drawable.ic_tou_xiang)
                    .into(holder.imvUserImg);
            holder.txvNickname.setText(item.getNickName());
            // overNum is turned into a string before it is formatted into R.string.over_group_num;
            // for example, an overNum of 3 is passed as "3".
            holder.txvNeedNum.setText(context.getString(R.string.over_group_num, String.valueOf(item.getOverNum())));
        }
    }

    public GroupMember getItem(int position) {
        // Guards against RecyclerView.NO_POSITION (-1), which getAdapterPosition returns once a
        // holder no longer maps to adapter data, and against indexes past the end.
        if (position >= 0 && position < getDataCount()) {
            return items.get(position);
        } else return null;
    }

    public void setItems(List<GroupMember> items) {
        // Cleared first so old rows never mix with new ones, even when the new list is empty.
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            // Only the non-empty path notifies here; the empty path is left to setNoData.
            notifyDataSetChanged();
        } else setNoData();
    }

    /**
     * A non-static inner class, so onClick can use the adapter's getItem and listener directly.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_user_img)
        ImageView imvUserImg;
        @BindView(R.id.txv_nickname)
        TextView txvNickname;
        @BindView(R.id.txv_fight_group)
        TextView txvFightGroup;
        @BindView(R.id.txv_need_num)
        TextView txvNeedNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.txv_fight_group})
        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // The position is read at tap time rather than stored at bind time, so a row that has
            // moved still maps to the right item.
            GroupMember item = getItem(adapterPosition);
            if (item != null) {
                int id = v.getId();
                if (id == R.id.txv_fight_group) {
                    if (listener != null) listener.onItemClick(item);
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GroupMember item);
    }

    @Override
    public void onNoData() {
        // Clears and refreshes so that no stale rows remain behind the no-data state.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // An error empties the list in the same way as no data.
        items.clear();
        notifyDataSetChanged();
    }
}
