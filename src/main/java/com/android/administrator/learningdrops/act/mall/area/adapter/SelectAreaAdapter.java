/*
 * Lists Region names in a RecyclerView built on the load-state base adapter. A tapped row's Region
 * is reported to the OnAreaSelectedListener given to the constructor. setItems replaces the
 * contents and falls back to onNoData when the list is null or empty. Every row uses one layout
 * and shows only the name.
 */
package com.android.administrator.learningdrops.act.mall.area.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.Region;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaAdapter extends LoadStateAdapter{

    private ArrayList<Region> items = new ArrayList<>();
    /**
     * Set once in the constructor. If it is null, row taps do nothing.
     */
    private OnAreaSelectedListener listener;

    public SelectAreaAdapter(OnAreaSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area,parent,false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    public void bindViewHolder(ViewHolder holder,int position){
        Region region = getItem(position);
        if(region != null){
            holder.txvArea.setText(region.getName());
        }
    }

    public void setItems(List<Region> list){
        items.clear();
        // items was cleared just above, so for empty input onNoData only refreshes an already
        // empty list.
        if(list != null && list.size() > 0){
            items.addAll(list);
            notifyDataSetChanged();
        }else{
            onNoData();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType){
        return inflateViewHolder(parent,viewType);
    }

    public Region getItem(int position){
        // Out-of-range positions, including -1, return null instead of throwing.
        return position >= 0 && position < getDataCount() ? items.get(position) : null;
    }

    @Override
    public void onNoData(){
        // Does not clear items itself. setItems clears the list before calling this, while onError
        // clears it directly.
        notifyDataSetChanged();
    }

    @Override
    public void onError(){
        items.clear();
        notifyDataSetChanged();
    }

    /******** 其他方法 **************/

    public interface OnAreaSelectedListener{
        void onAreaSelected(Region region);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txv_area)
        TextView txvArea;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v){
            // The Region passed on is null when the position is out of range, for example -1 while
            // the list is being refreshed, so the listener must allow for null.
            int position = getAdapterPosition();
            if(listener != null){
                listener.onAreaSelected(getItem(position));
            }
        }
    }
}
