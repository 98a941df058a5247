/*
 * Shows a list of NameCount names in which one row at a time is marked selected. A tap on a row's
 * text goes from the binding's click listener to the holder's onClick. onClick moves the selection
 * to that row, then reports the position and item to the listener given in the constructor.
 * setItems replaces the names but leaves selectedStates as it was.
 */
package com.android.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.NameCount;

import java.util.ArrayList;
import java.util.List;

public class ScreenDialogAdapter extends RecyclerView.Adapter<ScreenDialogAdapter.ScreenDialogAdapterViewHolder> {

    public interface OnScreenItemClickListener {
        /**
         * peri receives the NameCount at the tapped position, typed as Object.
         */
        void onItemClick(int position, Object peri);
    }

    protected class ScreenDialogAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_screen)
        TextView txvScreen;

        public ScreenDialogAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.txv_screen})
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txv_screen) {
                int position = getAdapterPosition();
                // Taps on a holder with no adapter position, such as one being removed, are
                // ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The selection changes before the listener runs, so the refresh is already
                // requested when the listener is called.
                selectPosition(position);
                if (listener != null) {
                    listener.onItemClick(position, getItem(position));
                }
            }
        }
    }

    private OnScreenItemClickListener listener;
    private ArrayList<NameCount> items = new ArrayList<>();
    /**
     * Holds at most one entry, the selected position. Keys are positions, so after setItems they
     * refer to whatever item is now at that position.
     */
    private SparseBooleanArray selectedStates = new SparseBooleanArray();

    public ScreenDialogAdapter(OnScreenItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ScreenDialogAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_list_dialog, parent, false);
        return new ScreenDialogAdapterViewHolder(view);
    }

    public NameCount getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(ScreenDialogAdapterViewHolder holder, int position) {
        NameCount item = getItem(position);
        holder.txvScreen.setText(item.getName());
        // Positions missing from selectedStates default to false, so before any tap no row is
        // selected.
        holder.txvScreen.setSelected(selectedStates.get(position, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<NameCount> ls) {
        // The selection is not cleared here: if position 2 was selected, the new list's third row
        // shows as selected.
        items.clear();
        if (ls != null) {
            items.addAll(ls);
        }
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        // Clearing first keeps a single selected row. Every row is refreshed so the one selected
        // before can redraw as unselected, since its position is not remembered.
        selectedStates.clear();
        selectedStates.put(position, true);
        notifyDataSetChanged();
    }
}
