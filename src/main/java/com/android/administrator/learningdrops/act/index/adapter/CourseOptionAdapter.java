/*
 * Feeds a RecyclerView with category options. setCourseOptions copies a list into the adapter's
 * own store and refreshes, onCreateViewHolder inflates one row per option, and onBindViewHolder
 * shows the option's name and icon. A tap on a row hands the option at that position to the
 * registered OnItemClickListener. The fragment passed in is used only as the image-loading
 * context.
 */
package com.android.administrator.learningdrops.act.index.adapter;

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
import com.android.administrator.learningdrops.entity.Classification;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类选项适配器
 */
public class CourseOptionAdapter extends RecyclerView.Adapter {

    /**
     * Backing list owned by the adapter; it is never null and is refilled in place by
     * setCourseOptions.
     */
    private ArrayList<Classification> courseOptions = new ArrayList<>();

    private OnItemClickListener listener;
    private ModuleFragment fragment;

    public CourseOptionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 创建分类选项的holder
     *
     * @param parent   父布局
     * @param position 视图类型
     * @return holder
     */
    public CourseOptionAdapterViewHolder inflateViewHolder(ViewGroup parent,
                                                           int position) {
        return new CourseOptionAdapterViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_couse_option, parent, false));
    }

    /**
     * 获取该位置的分类选项
     *
     * @param position 该位置
     * @return 选项
     */
    public Classification getCourseOption(int position) {
        return courseOptions.get(position);
    }

    /**
     * 绑定数据到holder
     *
     * @param holder   视图holder
     * @param position 位置
     */
    public void bindItem(CourseOptionAdapterViewHolder holder, int position) {
        Classification courseOption = getCourseOption(position);
        // Null entries are skipped; the same menu icon serves as the placeholder while loading and
        // as the fallback when the url fails.
        if (courseOption != null) {
            holder.txvOptionName.setText(courseOption.getName());
            ImageLoader2.with(fragment)
                    .load(courseOption.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.menu_ico_1)
                    .error(R.mipmap.menu_ico_1)
                    .into(holder.imvOptionIcon);
        }

    }

    /**
     * 设置事件项点击
     *
     * @param listener 事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选项
     *
     * @param options 数据源
     */
    public void setCourseOptions(List<Classification> options) {
        // Copies the caller's list rather than keeping it, so later edits to that list don't reach
        // the adapter without another call; null just empties the grid.
        courseOptions.clear();
        if (options != null)
            courseOptions.addAll(options);

        // Full refresh, because any number of items may have changed; the adapter sends no
        // finer-grained notifications.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseOptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CourseOptionAdapterViewHolder.
        bindItem((CourseOptionAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inner (non-static) so that a click can read the outer listener and the options list.
     */
    protected class CourseOptionAdapterViewHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_option_icon)
        ImageView imvOptionIcon;
        @BindView(R.id.txv_option_name)
        TextView txvOptionName;

        public CourseOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the row is being removed or the data changed before the
            // next layout; the check avoids courseOptions.get(-1), which would throw, and a
            // missing listener means taps are ignored.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(getCourseOption(position));
            }
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * 点击位置item事件
         *
         * @param option 点击的选项
         */
        void onItemClick(Classification option);
    }
}
