/*
 * Shows promotion activities as cards on the index screen and opens an activity's detail page when
 * one is tapped. The data lives in activities, filled through setActivities (replace) or
 * addActivities (append), and both end with a full refresh. RecyclerViewAdapter drives creation
 * and binding through createItem and bindItem, which this class routes to its own holder type.
 * When the list is empty, the adapter reports one row of view type -1 instead of zero rows and
 * leaves that row to the base class.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.graphics.Paint;
import android.os.Bundle;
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
import com.android.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.PromotionActivity;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩活动adapter
 */
public class IndexActivityAdapter extends RecyclerViewAdapter {

    /**
     * Never null; the caller's lists are copied into it.
     */
    private ArrayList<PromotionActivity> activities = new ArrayList<>();
    private ModuleFragment fragment;


    public IndexActivityAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * Inflates with the fragment's context rather than the parent's; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    public IndexActivityAdapterViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new IndexActivityAdapterViewHolder(LayoutInflater.from(
                fragment.getContext()).inflate(R.layout.item_index_wonderful_activity, parent, false));
    }

    public PromotionActivity getActivity(int position) {
        return activities.get(position);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Narrows the base holder to this class's holder, which is the type createItem returns.
        bindItem((IndexActivityAdapterViewHolder) holder, position);
    }

    public void bindItem(IndexActivityAdapterViewHolder holder, int position) {
        PromotionActivity activity = getActivity(position);
        if (activity != null) {
            // Each count and price goes through a format string resource. For example, a sell
            // number of 12 fills have_join_count with the text "12", and both prices use the same
            // money_icon_num pattern.
            holder.txvItemIndexActivityJoinCount.setText(fragment.getString(R.string.have_join_count, activity.getSellNum().toString()));
            holder.txvItemIndexActivityOriginalPrice.setText(fragment.getString(R.string.money_icon_num, activity.getMarketPrice()));
            holder.txvItemIndexActivityPresentPrice.setText(fragment.getString(R.string.money_icon_num, activity.getSellingPrice()));
            holder.txvItemIndexActivityTime.setText(activity.getTimeRangeText());
            holder.txvItemIndexActivityTitle.setText(activity.getActivityName());
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, String.valueOf(activity.getPopularity())));
            // centerCrop fills the image slot, and dontAnimate skips the fade so that recycled
            // rows swap images without a transition.
            ImageLoader2.with(fragment)
                    .load(activity.getListImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .centerCrop()
                    .error(R.mipmap.load_fail)
                    .dontAnimate()
                    .into(holder.imvItemIndexActivityPicture);
        }

    }

    public void setActivities(List<PromotionActivity> list) {
        activities.clear();
        // showNoData is called before addActivities, whose notifyDataSetChanged then redraws with
        // zero activities, so getItemCount gives the single placeholder row.
        if (list == null || list.size() <= 0) {
            showNoData();
        }
        addActivities(list);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void addActivities(List<PromotionActivity> list) {
        if (list != null)
            activities.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the empty state has a slot; for example, 0
        // activities gives 1 item and 3 activities give 3 items.
        if (getActivityCount() <= 0) {
            return 1;
        }
        return getActivityCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks that lone empty row; when there is data, the types come from the base class.
        if (getActivityCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }


    protected class IndexActivityAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_index_activity_picture)
        ImageView imvItemIndexActivityPicture;
        @BindView(R.id.txv_item_index_activity_title)
        TextView txvItemIndexActivityTitle;
        @BindView(R.id.txv_item_index_activity_present_price)
        TextView txvItemIndexActivityPresentPrice;
        @BindView(R.id.txv_item_index_activity_original_price)
        TextView txvItemIndexActivityOriginalPrice;
        @BindView(R.id.txv_item_index_activity_time)
        TextView txvItemIndexActivityTime;
        @BindView(R.id.txv_item_index_activity_join_count)
        TextView txvItemIndexActivityJoinCount;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;

        public IndexActivityAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags with strike-through plus anti-alias, which
            // crosses out the original price; this is done once per holder because binding only
            // changes the text.
            txvItemIndexActivityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG);
            txvItemIndexActivityOriginalPrice.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Ignores taps on a row that is being removed or whose position is pending after a
            // data change.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PromotionActivity activity = getActivity(position);
            if (activity != null) {
                // The id and the list image url travel in a Bundle to ActivityDetailFragment,
                // which startPageWithTag opens inside PlatformActivity.
                Bundle bundle = new Bundle();
                bundle.putLong("activityId", activity.getActivityId());
                bundle.putString("bitmapUrl", activity.getListImg());
                fragment.startPageWithTag(PlatformActivity.class, ActivityDetailFragment.class.getName(), bundle);
            }
        }
    }
}
