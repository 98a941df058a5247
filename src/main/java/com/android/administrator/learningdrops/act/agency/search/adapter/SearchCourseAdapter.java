/*
 * RecyclerView adapter for course search results, built on RecyclerViewAdapter, which calls
 * createItem and bindItem for result rows. setCourses clears the list, calls showNoData and
 * refills it through addCourses, while addCourses on its own appends more results. With no courses
 * the adapter still reports one item, typed -1. Each row shows the course name, selling price,
 * struck-through market price, popularity, distance, agency name and list image, and a tap opens
 * the course detail page through the owning fragment.
 */
package com.android.administrator.learningdrops.act.agency.search.adapter;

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
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.CourseSummary;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表适配器
 */
public class SearchCourseAdapter extends RecyclerViewAdapter {
    private ModuleFragment fragment; //发起者fragment
    private ArrayList<CourseSummary> courses = new ArrayList<>();

    public SearchCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getCourseCount() {
        return courses.size();
    }

    public SearchCourseAdapterViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's context; parent only supplies layout parameters, because
        // the row is not attached to it here.
        return new SearchCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_index_curriculum_wonderful_course_selection, parent, false));
    }

    public CourseSummary getCourse(int position) {
        return courses.get(position);
    }

    /**
     * A null entry leaves the recycled row showing its previous course.
     */
    public void bindCourseViewHolder(SearchCourseAdapterViewHolder holder, int position) {
        CourseSummary course = getCourse(position);
        if (course != null) {
            // Market price goes into the original-price view and selling price into the
            // present-price view, both through the money_icon_num format.
            holder.txvItemIndexCurriculumOriginalPrice.setText(fragment.getString(R.string.money_icon_num, course.getMarketPrice()));
            holder.txvItemIndexCurriculumPresentPrice.setText(fragment.getString(R.string.money_icon_num, course.getSellingPrice()));
            // Popularity is made into a String before it is formatted with popularity_num.
            holder.txvItemIndexCurriculumPopularity.setText(fragment.getString(R.string.popularity_num, course.getPopularity() + ""));
            holder.txvItemIndexCurriculumTitle.setText(course.getCourseName());
            holder.txvItemIndexCurriculumLocationDistance.setText(course.getDistance() + "km");
            holder.txvItemIndexCurriculumOrganizationName.setText(course.getAgencyName());


            // The request uses DiskCacheStrategy.ALL and centre-crops the image into the view,
            // with seize_a_seat shown while loading and load_fail shown on failure.
            ImageLoader2.with(fragment).load(course.getListImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail).centerCrop().into(holder.imvItemIndexCurriculumPicture);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindCourseViewHolder((SearchCourseAdapterViewHolder) holder, position);
    }

    public void setCourses(List<CourseSummary> courses) {
        this.courses.clear();
        showNoData();
        addCourses(courses);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    /**
     * Appends; null adds nothing but the list is still refreshed.
     */
    public void addCourses(List<CourseSummary> courses) {
        if (courses != null) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports at least one item: 0 courses give 1 and 3 courses give 3.
        return getCourseCount() > 0 ? getCourseCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the empty-list placeholder item
        return getCourseCount() > 0 ? super.getItemViewType(position) : -1;
    }

    protected class SearchCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_index_curriculum_picture)
        ImageView imvItemIndexCurriculumPicture; //图片
        @BindView(R.id.txv_item_index_curriculum_title)
        TextView txvItemIndexCurriculumTitle; //标题
        @BindView(R.id.txv_item_index_curriculum_present_price)
        TextView txvItemIndexCurriculumPresentPrice; //现价
        @BindView(R.id.txv_item_index_curriculum_original_price)
        TextView txvItemIndexCurriculumOriginalPrice; //原价
        @BindView(R.id.txv_item_index_curriculum_organization_name)
        TextView txvItemIndexCurriculumOrganizationName; //机构名称
        @BindView(R.id.txv_item_index_curriculum_location_distance)
        TextView txvItemIndexCurriculumLocationDistance; //位置距离
        @BindView(R.id.txv_item_index_curriculum_popularity)
        TextView txvItemIndexCurriculumPopularity; //人气

        public SearchCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
            // original price is drawn crossed out.
            txvItemIndexCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvItemIndexCurriculumOriginalPrice.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps on a holder that has no adapter position at the moment are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CourseSummary course = getCourse(position);
            if (course != null) {
                // Passes the course id as courseId and the list image URL as bitmapUrl to
                // startPageWithTag, together with CourseActivity and the detail fragment's class
                // name.
                Bundle bundle = new Bundle();
                bundle.putLong("courseId", course.getCourseId());
                bundle.putString("bitmapUrl",course.getListImg());
                fragment.startPageWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }
}
