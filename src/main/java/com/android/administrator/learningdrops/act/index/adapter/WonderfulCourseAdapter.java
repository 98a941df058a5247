/*
 * Shows a list of course summaries as clickable rows and opens a course detail page when one is
 * tapped. RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createItemViewHolder and bindViewHolder. Both read the summaries held in items, which setItems
 * replaces. The fragment passed in supplies the context for inflation, the formatted strings, the
 * image loader's lifecycle and the page navigation, so it must stay attached while rows are shown
 * and clicked.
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

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.act.agency.course.CourseActivity;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.model.CourseSummary;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class WonderfulCourseAdapter extends RecyclerView.Adapter {


    public WonderfulCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set once in the constructor and used for inflation, string formatting, image loading and
     * navigation.
     */
    private ModuleFragment fragment;


    /**
     * Declared as an inner (non-static) class so a click can reach getItem and the fragment of the
     * adapter that created the holder.
     */
    public class WonderfulCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_wonderful_course_selection_picture)
        ImageView imvItemWonderfulCourseSelectionPicture;
        @BindView(R.id.txv_item_wonderful_course_selection_title)
        TextView txvItemWonderfulCourseSelectionTitle;
        @BindView(R.id.txv_item_wonderful_course_selection_present_price)
        TextView txvItemWonderfulCourseSelectionPresentPrice;
        @BindView(R.id.txv_item_wonderful_course_selection_original_price)
        TextView txvItemWonderfulCourseSelectionOriginalPrice;
        @BindView(R.id.txv_item_wonderful_course_selection_popularity)
        TextView txvItemWonderfulCourseSelectionPopularity;

        public WonderfulCourseAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            //为原价设置中划线
            txvItemWonderfulCourseSelectionOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG);
            // setFlags above replaces all of the paint's flags with strike-through plus anti-alias
            // rather than adding to them, and this call turns anti-alias on again explicitly.
            txvItemWonderfulCourseSelectionOriginalPrice.getPaint().setAntiAlias(true);

            // The whole row is the click target, and clicks land in onClick below.
            view.setOnClickListener(this);
        }

        /**
         * 条目点击事件回调
         *
         * @param v
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the holder has no current adapter position, for example
            // after setItems and before the next layout. Passing it to getItem would make
            // items.get throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CourseSummary courseSummary = getItem(position);
            if (courseSummary != null) {
                Bundle bundle = new Bundle();
                // The detail page receives the course id and the list image URL under these keys.
                // A null summary opens nothing.
                bundle.putLong("courseId", courseSummary.getCourseId());
                bundle.putString("bitmapUrl", courseSummary.getListImg());
                fragment.startPageWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }

    /**
     * 定义集合
     */
    private ArrayList<CourseSummary> items = new ArrayList<>();

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public WonderfulCourseAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached (false),
        // because RecyclerView attaches it itself. viewType is ignored since there is only one row
        // kind.
        return new WonderfulCourseAdapterViewHolder(LayoutInflater.from(fragment
                .getContext()).inflate(R.layout.item_index_main_wonderful_course_selection, parent, false));
    }

    /**
     * 获取对应位置的item对象
     *
     * @param position
     * @return
     */
    public CourseSummary getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0..size-1. A null comes back only
        // if a null element was passed into setItems.
        return items.get(position);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    public void bindViewHolder(WonderfulCourseAdapterViewHolder holder, int position) {
        CourseSummary courseSummary = getItem(position);
        if (courseSummary != null) {
            // Both prices use the same money_icon_num format: the original price from
            // getMarketPrice and the present price from getSellingPrice.
            holder.txvItemWonderfulCourseSelectionOriginalPrice.setText(fragment.getString(R.string.money_icon_num,
                    courseSummary.getMarketPrice()));
            holder.txvItemWonderfulCourseSelectionPresentPrice.setText(fragment.getString(R.string.money_icon_num,
                    courseSummary.getSellingPrice()));
            // Popularity is turned into a string by concatenation before it fills popularity_num.
            holder.txvItemWonderfulCourseSelectionPopularity.setText(fragment.getString(R.string.popularity_num,
                    courseSummary.getPopularity() + ""));
            holder.txvItemWonderfulCourseSelectionTitle.setText(courseSummary.getCourseName());

            // The picture shows seize_a_seat while loading and load_fail on error, with Glide's
            // DiskCacheStrategy.ALL for disk caching.
            ImageLoader2.with(fragment).load(courseSummary.getListImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(holder.imvItemWonderfulCourseSelectionPicture);
        }
    }

    public void setItems(List<CourseSummary> items) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not show, and a null argument leaves the list empty. A single notifyDataSetChanged then
        // rebinds every row.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates WonderfulCourseAdapterViewHolder.
        // A second view type would need a check here.
        bindViewHolder((WonderfulCourseAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
