/*
 * Feeds a RecyclerView with course summaries for the index page, turning each into a row with
 * picture, title, prices, agency name, distance and popularity. The base class drives rows through
 * createItem and bindItem, which delegate to newViewHolder and bindViewHolder. The courses list is
 * the only data: setCourses replaces it and addCourses appends to it, and both notify the view.
 * While the list is empty the adapter still reports one row, of view type -1, as a placeholder.
 * Tapping a real row opens the course detail page with the course id and image url.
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
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩课程
 */
public class IndexCourseAdapter extends RecyclerViewAdapter {

    /**
     * Host fragment. It supplies the context, string formatting, image-loading scope and page
     * navigation.
     */
    private ModuleFragment fragment;

    /**
     * Backing list in display order. It can hold null entries if callers pass them, which is why
     * binding checks each item for null.
     */
    private ArrayList<CourseSummary> courses = new ArrayList<>();

    public IndexCourseAdapter(ModuleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Holds one row's views and handles taps on the whole row.
     */
    protected class IndexCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_index_curriculum_picture)
        ImageView imvItemIndexCurriculumPicture;
        @BindView(R.id.txv_item_index_curriculum_title)
        TextView txvItemIndexCurriculumTitle;
        @BindView(R.id.txv_item_index_curriculum_present_price)
        TextView txvItemIndexCurriculumPresentPrice;
        @BindView(R.id.txv_item_index_curriculum_original_price)
        TextView txvItemIndexCurriculumOriginalPrice;
        @BindView(R.id.txv_item_index_curriculum_organization_name)
        TextView txvItemIndexCurriculumOrganizationName;
        @BindView(R.id.txv_item_index_curriculum_location_distance)
        TextView txvItemIndexCurriculumLocationDistance;
        @BindView(R.id.txv_item_index_curriculum_popularity)
        TextView txvItemIndexCurriculumPopularity;

        public IndexCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing,
            // so the old price is drawn crossed out.
            txvItemIndexCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvItemIndexCurriculumOriginalPrice.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder whose row was removed or not yet laid out reports NO_POSITION. Reading the
            // list with it would throw, so the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CourseSummary item = getCourse(position);
            if (item != null) {
                Bundle bundle = new Bundle();
                // Passes the course id and its list image url under the keys courseId and
                // bitmapUrl, so the receiving page must read the same names.
                bundle.putLong("courseId", item.getCourseId());
                bundle.putString("bitmapUrl", item.getListImg());
                fragment.startPageWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }

    /**
     * Real data count, unlike getItemCount, which never drops below one.
     */
    public int getCourseCount() {
        return courses.size();
    }

    public IndexCourseAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so the row's layout params apply.
        return new IndexCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_index_curriculum_wonderful_course_selection, parent, false));
    }

    /**
     * ArrayList.get throws for a position outside 0..size-1, so this must not be called for the
     * placeholder row of an empty list.
     */
    public CourseSummary getCourse(int position) {
        return courses.get(position);
    }

    public void bindViewHolder(IndexCourseAdapterViewHolder holder, int position) {
        CourseSummary item = getCourse(position);
        if (item != null) {
            // Both prices go through the same money format string, with the price as its argument.
            holder.txvItemIndexCurriculumOriginalPrice.setText(fragment.getString(R.string.money_icon_num, item.getMarketPrice()));
            holder.txvItemIndexCurriculumPresentPrice.setText(fragment.getString(R.string.money_icon_num, item.getSellingPrice()));
            // Appending "" turns the popularity number into a string before it is formatted.
            holder.txvItemIndexCurriculumPopularity.setText(fragment.getString(R.string.popularity_num, item.getPopularity() + ""));
            holder.txvItemIndexCurriculumTitle.setText(item.getCourseName());
            // The unit is appended directly, so a distance of 3 displays as 3km.
            holder.txvItemIndexCurriculumLocationDistance.setText(item.getDistance() + "km");
            holder.txvItemIndexCurriculumOrganizationName.setText(item.getAgencyName());

            // Loads the list image with all disk caching enabled. A placeholder shows while
            // loading, a failure image shows on error, and the image is center-cropped to fill the
            // view.
            ImageLoader2.with(fragment)
                    .load(item.getListImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvItemIndexCurriculumPicture);
        }
    }

    /**
     * Clearing first makes the new data replace rather than extend the list. The base class's
     * showNoData runs next, then addCourses appends the data and notifies, then a second notify
     * follows.
     */
    public void setCourses(List<CourseSummary> data) {
        courses.clear();

        showNoData();
        addCourses(data);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public void addCourses(List<CourseSummary> data) {
        if (data != null) {
            courses.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the base class has a position for its
        // placeholder; with 5 courses this returns 5.
        if (getCourseCount() <= 0) {
            return 1;
        }
        return getCourseCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single placeholder row shown while the list is empty
        if (getCourseCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Assumes the holder came from createItem, since the cast accepts only
        // IndexCourseAdapterViewHolder.
        bindViewHolder((IndexCourseAdapterViewHolder) holder, position);
    }
}
