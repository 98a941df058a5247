/*
 * Shows the user's collected courses in a RecyclerView, one row per item with picture, title,
 * selling price, struck-through market price and popularity. An empty list shows a single
 * placeholder row. Callers load data with setItems or addItems and remove rows with removeItem.
 * Each holder sends cancel taps to the caller's listener and opens the course detail page on other
 * taps, using the hosting fragment for strings, images and navigation.
 */
package com.android.administrator.learningdrops.act.collect.adapter;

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
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.course.CourseActivity;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.ActivityItem;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectAdapter extends RecyclerViewAdapter<CourseCollectAdapter.CourseCollectAdapterViewHolder> {
    private ModuleFragment fragment;
    private CourseCollectAdapter.OnCancelListener cancelListener;

    /**
     * The data list; row positions match its indices whenever it holds any items.
     */
    private ArrayList<ActivityItem> items = new ArrayList<>();

    public CourseCollectAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The real item count, as opposed to getItemCount, which never drops below one.
     */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public CourseCollectAdapter.CourseCollectAdapterViewHolder createItem(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent without attaching it, as RecyclerView adds the
        // view itself.
        return new CourseCollectAdapter.CourseCollectAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_curriculum_collection, parent, false));
    }

    public ActivityItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(CourseCollectAdapter.CourseCollectAdapterViewHolder holder, int position) {
        ActivityItem item = getItem(position);
        if (item != null) {
            holder.txvTitle.setText(item.getTitle());
            // The selling price is turned into text by string concatenation and placed into the
            // money_icon_num format.
            holder.txvPresentPrice.setText(fragment.getString(R.string.money_icon_num, item.getSellingPrice() + ""));
            // The market price goes through the same format; the holder draws this label with a
            // strike-through.
            holder.txvOriginalPrice.setText(fragment.getString(R.string.money_icon_num, item.getMarketPrice() + ""));
            // Popularity is shown through the popularity_num format, with its value converted to
            // text first.
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, item.getPopularity() + ""));
            // Images are cached on disk in all forms and center-cropped. A placeholder shows
            // during loading and a failure image shows on error.
            ImageLoader2.with(fragment).load(item.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop
                    ()
                    .into(holder.imvPicture);
        }
    }

    public void setOnCancelListener(CourseCollectAdapter.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * A full replace: the existing data is cleared before the new list is added. Passing null
     * leaves the adapter showing only the empty row.
     */
    public void setItems(List<ActivityItem> items) {
        this.items.clear();
        showNoData();
        addItems(items);
    }

    public void removeItem(int position) {
        // Only a real data index is valid here. The empty row has no backing item, so removing at
        // its position fails in the list.
        items.remove(position);
        // After the last item goes, the empty row fills the single slot, so a removal animation
        // would not match the count of one. A full refresh is done instead.
        if (getDataCount() == 0) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(position);
        // The range covers everything after the removed row. For example, removing position 2 of 5
        // items leaves 4, which gives notifyItemRangeChanged(2, 2).
        notifyItemRangeChanged(position, getDataCount() - position);
    }

    /**
     * New items go after the existing ones. Null adds nothing, but the list still refreshes.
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
     * A course row's views. Taps on the row and on the cancel label share one onClick handler.
     */
    protected class CourseCollectAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_present_price)
        TextView txvPresentPrice;
        @BindView(R.id.txv_original_price)
        TextView txvOriginalPrice;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;
        @BindView(R.id.txv_cancel_collection)
        TextView txvCancelCollection;

        public CourseCollectAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is included here to
            // keep it alongside the strike-through.
            txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            txvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
            // The row body's taps come here directly; the cancel label's taps arrive through the
            // binding.
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txv_cancel_collection)
        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // Skips taps on a holder that has lost its position, for example while it is being
            // removed.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final ActivityItem item = getItem(adapterPosition);
            if (item != null) {
                switch (v.getId()) {
                    case R.id.txv_cancel_collection:
                        if (cancelListener != null) {
                            // The caller receives the position and item and decides whether to
                            // remove the row.
                            cancelListener.onCancel(adapterPosition, item);
                        }
                        break;
                    // Any tap outside the cancel label opens the course detail page, passing the
                    // item's collect id under the key courseId.
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putLong("courseId", item.getCollectId());
                        fragment.startPageWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                        break;
                }
            }
        }
    }

    public interface OnCancelListener {
        void onCancel(int position, ActivityItem item);
    }
}
