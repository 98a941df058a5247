/*
 * Shows course summaries as clickable cards with image, title, selling price, struck-through
 * market price and popularity, and opens the course detail page on tap. Unlike the other agency
 * adapters here, it extends RecyclerView.Adapter directly, reports exactly items.size() rows and
 * has no empty-state row. The host ModuleFragment supplies the context for inflation, the format
 * strings, the image loader's target and page navigation. setItems replaces the list and addItems
 * appends to it; both end in notifyDataSetChanged.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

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
import com.android.administrator.learningdrops.act.agency.course.CourseActivity;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.model.CourseSummary;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class AgencyCourseAdapter extends RecyclerView.Adapter {
    private ArrayList<CourseSummary> items = new ArrayList<>();
    /**
     * Held for the adapter's whole life and used in every create, bind and click.
     */
    private ModuleFragment fragment;

    public AgencyCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public AgencyCourseAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's context rather than the parent's, with attachToRoot false
        // so that RecyclerView adds the row.
        return new AgencyCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_mechanism_course, parent, false));
    }

    public CourseSummary getItem(int position) {
        return items.get(position);
    }

    public void bindHolder(AgencyCourseAdapterViewHolder holder, int position) {
        CourseSummary item = getItem(position);
        if (item != null) {
            holder.txvTitle.setText(item.getCourseName());
            // Both prices go through the same money_icon_num format string.
            holder.txvPresentPrice.setText(fragment.getString(R.string.money_icon_num, item.getSellingPrice()));
            holder.txvOriginalPrice.setText(fragment.getString(R.string.money_icon_num, item.getMarketPrice()));
            // Concatenating with "" turns popularity into text before formatting, whatever numeric
            // type getPopularity returns.
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, "" + item.getPopularity()));
            // The image loader gets the fragment, caches on disk fully, shows seize_a_seat while
            // loading and load_fail on error, and center-crops the image into the row.
            ImageLoader2.with(fragment)
                    .load(item.getListImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);
        }
    }

    /**
     * Replaces the list; null input leaves it empty, and addItems still notifies.
     */
    public void setItems(List<CourseSummary> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<CourseSummary> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No placeholder row: an empty list shows zero rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AgencyCourseAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected class AgencyCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public AgencyCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all paint flags with strike-through plus anti-alias, so the
            // original price appears crossed out; doing this once per holder suffices because the
            // paint keeps it across rebinds.
            txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvOriginalPrice.getPaint().setAntiAlias(true);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the holder is being removed or before a pending layout
            // runs; ignoring the tap avoids reading a stale index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CourseSummary item = getItem(position);
            if (item != null) {
                Bundle args = new Bundle();
                // The detail page receives the course id and the list image URL under these keys,
                // and opens in CourseActivity with CourseDetailFragment's class name as the tag.
                args.putLong("courseId", item.getCourseId());
                args.putString("bitmapUrl", item.getListImg());
                fragment.startPageWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), args);
            }

        }
    }
}
