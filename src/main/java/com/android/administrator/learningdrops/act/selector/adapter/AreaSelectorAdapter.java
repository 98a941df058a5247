/*
 * Lists Region rows by name in a RecyclerView and highlights the positions marked in
 * selectedPositions. setItems replaces the rows and rebuilds those marks from the county id held
 * by ConfigManager, and bindHolder reads the marks whenever a row is drawn. Row 0 always reads 全部,
 * whatever its region is called. A tap only reports the tapped position and region to the listener
 * and leaves the highlight as it is, so a new highlight has to come from another setItems call.
 */
package com.android.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.response.Region;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区的 adapter
 */
public class AreaSelectorAdapter extends RecyclerView.Adapter<AreaSelectorAdapter.CitySelectorAdapterViewHolder> {

    /**
     * Receives the adapter position as well as the region, so a receiver can tell the row-0 entry
     * apart from the others.
     */
    public interface OnAreaSelectedListener{

        void onItemSelected(int position,Region area);
    }

    /**
     * Used only for the context that inflates rows.
     */
    private ModuleFragment fragment;

    private OnAreaSelectedListener listener;

    private ArrayList<Region> items = new ArrayList<>();

    /**
     * Maps an adapter position to highlighted; positions missing from it read as not highlighted.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public AreaSelectorAdapter(ModuleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public CitySelectorAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public CitySelectorAdapterViewHolder createHolder(ViewGroup parent, int viewType){
        return new CitySelectorAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_city_selector,parent,false));
    }

    @Override
    public void onBindViewHolder(CitySelectorAdapterViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public Region getItem(int position){
       // Out-of-range positions are not caught here, unlike in the classification list; the list
       // throws IndexOutOfBoundsException.
       return items.get(position);
    }

    public void bindHolder(CitySelectorAdapterViewHolder holder, int position) {
        Region area = getItem(position);
        if(area != null){
            // A null region keeps whatever text the recycled view last showed.
            holder.txvName.setText(position == 0 ? "全部" : area.getName());
        }
        // Set for every row, so a recycled view never carries an old highlight.
        holder.txvName.setSelected(selectedPositions.get(position, false));
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Replaces both the rows and the selection. With a stored county id, row 0 is highlighted along
     * with the first later row whose code equals it. The search starts at 1, so row 0 is never
     * matched twice. A null list leaves the adapter empty.
     */
    public void setItems(List<Region> list){
        items.clear();
        selectedPositions.clear();
        if(list != null){
            items.addAll(list);
            Long countyId = ConfigManager.getInstance().getCountyId();
            if(null != countyId){
                selectedPositions.put(0,true);

                int size = list.size();
                for(int i = 1; i < size; i++){
                    Region area = list.get(i);
                    if(null != area && countyId.equals(area.getCode())){
                        selectedPositions.put(i,true);
                        break;
                    }

                }
            }
        }
        // One full refresh covers both the new rows and the new highlights.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class CitySelectorAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public CitySelectorAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            txvName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // A holder that is being removed or is not yet laid out has no position, so the tap is
            // dropped.
            if(pos == RecyclerView.NO_POSITION){
                return;
            }
            Region data = getItem(pos);
            // Nothing happens without a listener or for a null region.
            if(data != null && null != listener){
                listener.onItemSelected(pos,data);
            }
        }
    }
}
