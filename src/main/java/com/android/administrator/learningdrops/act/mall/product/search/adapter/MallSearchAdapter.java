/*
 * Shows up to ten past search texts, newest first, read from the LitePal table of SearchRecord
 * rows, and reports the text of a tapped row to a RecordSelectListener. loadRecentSearches
 * replaces the in-memory list and redraws it. Binding and clicks both read through getRecord,
 * which returns null for any position outside the list instead of throwing.
 */
package com.android.administrator.learningdrops.act.mall.product.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.search.litepal.SearchRecord;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MallSearchAdapter extends RecyclerView.Adapter<MallSearchAdapter.ViewHolder> {
    /**
     * Only loadRecentSearches fills this list; it is the single source for the item count, for
     * binding and for click lookups.
     */
    private ArrayList<SearchRecord> searchRecords = new ArrayList<>();

    public RecordSelectListener listener;

    // Loads the ten most recent search records, newest first.
    public void loadRecentSearches(){
        List<SearchRecord> records = LitePal.order("searchTime desc").limit(10).find(SearchRecord.class);
        searchRecords.clear();
        searchRecords.addAll(records);
        notifyDataSetChanged();
    }

    public SearchRecord getRecord(int position){
        // Guards against getAdapterPosition returning -1 (RecyclerView.NO_POSITION) when a click
        // lands while the list is being rebuilt. With 3 items, positions 0 to 2 resolve, and -1 or
        // 3 yield null.
        if(0 <= position  && position < getItemCount()){
            return searchRecords.get(position);
        }else{
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return searchRecords.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_search_record,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchRecord record = getRecord(position);
        // A null record leaves the recycled holder showing whatever text it last had.
        if(record != null){
            holder.txvSearchRecord.setText(record.getSearchText());
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txv_search_record)
        TextView txvSearchRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            SearchRecord record = getRecord(position);
            // Nothing happens if no listener has been set, either through setListener or through
            // the public field.
            if(listener != null && record != null){
                listener.onRecordSelected(record.getSearchText());
            }
        }
    }

    public void setListener(RecordSelectListener listener) {
        this.listener = listener;
    }

    public interface RecordSelectListener{
        void onRecordSelected(String search);
    }
}
