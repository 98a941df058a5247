/*
 * Lists city Region rows by name and keeps at most one highlighted position in selectedPositions.
 * setItems loads the rows and finds the highlight from ConfigManager's city id. When a row was
 * chosen, it hands that region to the listener before redrawing. A tap that has a listener moves
 * the highlight through setSelectedPosition and then reports the region, so loading and tapping
 * feed the same callback.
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
 * 选择城市的 adapter
 */
public class CitySelectorAdapter extends RecyclerView.Adapter<CitySelectorAdapter.CitySelectorAdapterViewHolder> {

    public interface OnCitySelectedListener{

        /**
         * Receives only the region; unlike the area list, no position is passed.
         */
        void onCitySelected(Region city);
    }

    private ModuleFragment fragment;

    private OnCitySelectedListener listener;

    private ArrayList<Region> items = new ArrayList<>();

    /**
     * Holds at most one entry, because each writer clears it before putting a position.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public CitySelectorAdapter(ModuleFragment fragment){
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
       return items.get(position);
    }

    public void bindHolder(CitySelectorAdapterViewHolder holder, int position) {
        Region city = getItem(position);
        if(city != null){
            holder.txvName.setText(city.getName());
            // The highlight is only updated for rows whose region is non-null.
            holder.txvName.setSelected(selectedPositions.get(position, false));
        }
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener){
        this.listener = listener;
    }

    /**
     * Replaces the rows and picks exactly one selection. With no stored city id that is row 0;
     * otherwise it is the first row whose code equals the city id. The
     * listener hears the choice before the redraw.
     */
    public void setItems(List<Region> list){
        items.clear();
        selectedPositions.clear();
        if(list != null){
            items.addAll(list);
            Long cityId = ConfigManager.getInstance().getCityId();
            // With no stored city, row 0 is marked even when the list is empty; the check below
            // keeps that mark from reaching list.get.
            if(null == cityId){
                selectedPositions.put(0,true);
            }else{
                int size = list.size();
                // The search starts at 0 here, unlike the area list, and stops at the first match.
                // With no match, nothing is marked and no callback fires.
                for(int i = 0; i < size; i++){
                    Region area = list.get(i);
                    if(null != area && cityId.equals(area.getCode())){
                        selectedPositions.put(i,true);
                        break;
                    }

                }
            }
            // Example: an empty list and no city id leave key 0 marked while size is 0, so 0 < 0
            // fails and the listener is not called.
            if(null != listener && selectedPositions.size() > 0 && selectedPositions.keyAt(0) < list.size()){
                int keyAt = selectedPositions.keyAt(0);
                listener.onCitySelected(list.get(keyAt));
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Does not check the range; a position past the end is stored but never drawn.
     */
    public void setSelectedPosition(int position){
        selectedPositions.clear();
        selectedPositions.put(position,true);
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
            // Taps on a holder with no current position are ignored.
            if(pos == RecyclerView.NO_POSITION){
                return;
            }
            Region data = getItem(pos);
            if(data != null && null != listener){

                // The highlight moves and a redraw is requested before the callback runs. Without
                // a listener the tap changes nothing.
                setSelectedPosition(pos);
                listener.onCitySelected(data);
            }
        }
    }
}
