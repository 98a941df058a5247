/*
 * RecyclerView adapter that shows CategoryType hot words, one TextView row each, and reports taps
 * to a registered listener. setHotWords replaces the backing list and refreshes the view.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createHotViewHolder and bindHotViewHolder. A tap looks up the holder's current adapter position
 * and passes that position and its word to OnHotWordClickListener, if one is set.
 */
package com.android.administrator.learningdrops.act.agency.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.CategoryType;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索适配器
 */
public class HotSearchAdapter extends RecyclerView.Adapter {

    private BaseFragment fragment;
    /**
     * Backing list read by getItemCount and getHotWord; only setHotWords changes it.
     */
    private ArrayList<CategoryType> words = new ArrayList<>();
    private OnHotWordClickListener listener;

    public HotSearchAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public HotWordViewHolder createHotViewHolder(ViewGroup parent, int viewType) {
        return new HotWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, parent, false));
    }

    public CategoryType getHotWord(int position) {
        return words.get(position);
    }

    public void setOnHotWordClickListener(OnHotWordClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null entry leaves the recycled row showing whatever text it last had.
     */
    public void bindHotViewHolder(HotWordViewHolder holder, int position) {
        CategoryType word = getHotWord(position);
        if (word != null) {
            holder.textView.setText(word.getTypeName());
        }
    }

    /**
     * Clears first, so a null argument leaves the list empty; the elements are copied into this
     * adapter's own list before the refresh.
     */
    public void setHotWords(List<CategoryType> words) {
        this.words.clear();
        if (words != null) {
            this.words.addAll(words);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHotViewHolder((HotWordViewHolder) holder, position);
    }

    protected class HotWordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            // The root of item_hot_search must be a TextView, or this cast fails when the holder
            // is created.
            textView = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // A holder can be clicked while it has no adapter position, for example during a
                // pending update, so such clicks are dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onHotWordClick(position, getHotWord(position));
            }
        }
    }

    public interface OnHotWordClickListener {
        void onHotWordClick(int position, CategoryType word);
    }
}
