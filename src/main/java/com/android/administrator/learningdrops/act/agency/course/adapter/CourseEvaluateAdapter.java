/*
 * Shows a list of course reviews in a RecyclerView, one row per Review with the reviewer's name,
 * star score, text and a round avatar. Callers fill it through setItems, which replaces the list,
 * or through addItems, which appends to it; both end in notifyDataSetChanged. When the list is
 * empty, the adapter still reports one row and gives it view type -1, so the base adapter is asked
 * for a single row instead of none.
 */
package com.android.administrator.learningdrops.act.agency.course.adapter;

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
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.Review;
import com.android.administrator.shawbeframe.controls.StarGradeView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class CourseEvaluateAdapter extends RecyclerViewAdapter<CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder> {

    /**
     * Backing list read by getItemCount, getItemViewType and bindItem; only setItems and addItems
     * change it.
     */
    private ArrayList<Review> items = new ArrayList();
    /**
     * Used only to start the avatar image loads.
     */
    private Context context;

    public CourseEvaluateAdapter(Context context) {
        this.context = context;
    }


    public int getDataCount() {
        return items.size();
    }

    @Override
    public CourseEvaluateAdapterViewHolder createItem(ViewGroup parent, int viewType) {
        return new CourseEvaluateAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_curriculum_evaluate, parent, false));
    }

    public Review getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(CourseEvaluateAdapterViewHolder holder, int position) {
        final Review item = getItem(position);
        if (item != null) {
            holder.txvItemCurriculumEvaluateName.setText(item.getNickName());
            // getScore returns a boxed number, and floatValue turns it into the float progress the
            // star grade view takes.
            holder.startGradeViewItemCurriculumEvaluate.setStarProgress(item.getScore().floatValue());
            holder.txvItemCurriculumEvaluateContent.setText(item.getDesc());
            // The same round account icon is shown while the avatar loads and if loading fails,
            // and CircleTransform crops the avatar to a circle. DiskCacheStrategy.ALL keeps both
            // the source and the transformed image on disk.
            ImageLoader2.with(context).load(item.getUserAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_account_circle_red_24dp)
                    .error(R.drawable.ic_account_circle_red_24dp)
                    .transform(new CircleTransform())
                    .into(holder.imvItemCurriculumEvaluatePicture);
        }
    }

    public void setItems(List<Review> items) {
        this.items.clear();
        // showNoData runs only for a null or empty list, but addItems still runs in every case, so
        // the clear is always followed by a notify.
        if (items == null || items.size() <= 0) {
            showNoData();
        }
        addItems(items);
    }

    public void addItems(List<Review> items) {
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list reports one row rather than zero, which pairs with the -1 view type below;
        // for example, 0 reviews gives a count of 1, and 3 reviews gives 3.
        if (getDataCount() <= 0)
            return 1;
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    protected class CourseEvaluateAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_item_curriculum_evaluate_picture)
        ImageView imvItemCurriculumEvaluatePicture;
        @BindView(R.id.txv_item_curriculum_evaluate_name)
        TextView txvItemCurriculumEvaluateName;
        @BindView(R.id.start_grade_view_item_curriculum_evaluate)
        StarGradeView startGradeViewItemCurriculumEvaluate;
        @BindView(R.id.txv_item_curriculum_evaluate_content)
        TextView txvItemCurriculumEvaluateContent;

        public CourseEvaluateAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
