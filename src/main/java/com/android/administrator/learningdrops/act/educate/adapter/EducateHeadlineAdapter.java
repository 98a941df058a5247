/*
 * Feeds a RecyclerView with news headline rows, each showing a picture, a title and a creation
 * date. Callers fill the list with replaceItems or appendItems, and both refresh the whole view.
 * The base class then asks createItem for holders and bindItem for their content. An empty list
 * still reports one row, typed -1, and a click on a real row reaches the listener set through
 * setItemClickListener with its position and item.
 */
package com.android.administrator.learningdrops.act.educate.adapter;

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
import com.android.administrator.learningdrops.model.NewsItem;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class EducateHeadlineAdapter extends RecyclerViewAdapter
{
    private Context context;
    private ArrayList<NewsItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public EducateHeadlineAdapter(Context context)
    {
        this.context = context;
    }

    public int getDataSize()
    {
        return items.size();
    }

    public ViewHolder createHeadlineHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_headline, parent, false));
    }

    public NewsItem getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position)
    {
        // The base class passes a plain holder. The cast holds because every holder comes from
        // createItem, which only builds this ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position)
    {
        NewsItem data = getItem(position);
        if (data != null)
        {
            holder.txvItemEducationHeadlineTitle.setText(data.getTitle());
            // The creation time is in milliseconds and is shown as year-month-day through
            // DateUtils.
            holder.txvItemEducationHeadlineTime.setText(DateUtils.formatMillis(data.getCreateTime().longValue(), DateUtils.YEAR_MONTH_DAY));
            // The placeholder image shows while the picture loads and the fail image shows if
            // loading fails; DiskCacheStrategy.ALL keeps every cached version on disk.
            ImageLoader2.with(context).load(data.getListImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(holder.imvItemEducationHeadlinePicture);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.imv_item_education_headline_picture)
        ImageView imvItemEducationHeadlinePicture;
        @BindView(R.id.txv_item_education_headline_title)
        TextView txvItemEducationHeadlineTitle;
        @BindView(R.id.txv_item_education_headline_time)
        TextView txvItemEducationHeadlineTime;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (itemClickListener != null)
            {
                int pos = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row's place is unknown, for
                // example just after a removal. The check keeps getItem from being called with -1.
                if (pos != RecyclerView.NO_POSITION)
                {
                    itemClickListener.onItemClick(pos, getItem(pos));
                }
            }
        }
    }


    public interface OnItemClickListener
    {
        void onItemClick(int position, NewsItem data);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {this.itemClickListener = itemClickListener;}

    public void replaceItems(List<NewsItem> items)
    {
        // Clearing first and then appending gives replace semantics. appendItems also sends the
        // change notification, so even a null list ends in an empty, refreshed view.
        this.items.clear();
        showNoData();
        appendItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType)
    {
        return createHeadlineHolder(parent, viewType);
    }

    public void appendItems(List<NewsItem> items)
    {
        // A null list adds nothing but still triggers a full refresh.
        if (items != null)
        {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    // An empty list still shows one placeholder row
    @Override
    public int getItemCount()
    {
        if (getDataSize() <= 0)
        {
            return 1;
        }
        return getDataSize();
    }

    @Override
    public int getItemViewType(int position)
    {
        // -1 marks the lone placeholder row reported by getItemCount; once there is data, the
        // superclass decides each row's type.
        if (getDataSize() <= 0)
        {
            return -1;
        }
        return super.getItemViewType(position);
    }
}
