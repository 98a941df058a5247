/*
 * RecyclerView adapter for search history, one string per TextView row. setRecords replaces the
 * list and addRecords appends to it, and each refreshes the view. RecyclerView's create and bind
 * callbacks hand off to createHistoryViewHolder and bindHistoryViewHolder. Tapping a row passes
 * that row's string to OnHistoryClickListener when one is registered.
 */
package com.android.administrator.learningdrops.act.agency.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录列表适配器
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private BaseFragment fragment; //发起者fragment
    /**
     * Records in display order; only setRecords and addRecords change it.
     */
    private ArrayList<String> records = new ArrayList<>();
    private OnHistoryClickListener listener;

    public SearchHistoryAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_search_record, parent, false));
    }

    public String getRecord(int position) {
        return records.get(position);
    }

    public void setOnItemClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public void bindHistoryViewHolder(HistoryViewHolder holder, int position) {
        holder.textView.setText(getRecord(position));
    }

    /**
     * Clears the list, then relies on addRecords for the refresh; a null argument leaves the
     * history empty.
     */
    public void setRecords(List<String> records) {
        this.records.clear();
        addRecords(records);
    }

    /**
     * Null adds nothing but still triggers notifyDataSetChanged.
     */
    public void addRecords(List<String> records) {
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryViewHolder((HistoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    protected class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // item_history_search_record must have a TextView as its root for this cast to
            // succeed.
            textView = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps do nothing when no listener is set or when the holder has no adapter position.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(getRecord(position));
            }
        }
    }

    public interface OnHistoryClickListener {
        void onItemClick(String record);
    }
}
