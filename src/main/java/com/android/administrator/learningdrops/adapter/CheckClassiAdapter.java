/*
 * Lists category nodes as selectable labels in a RecyclerView, showing each node's type name and
 * marking the selected rows. A row tap runs toggleSelection, which updates selectedPositions,
 * redraws all rows and then tells the optional listener which node was tapped. With singleChoice
 * at its initial value of true, each tap replaces the previous selection.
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

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

public class CheckClassiAdapter extends RecyclerView.Adapter {

    private boolean singleChoice = true;
    private ArrayList<CategoryNode> items = new ArrayList<CategoryNode>();
    /**
     * Positions stay stored across setItems, so after a list change they mark whatever nodes now
     * sit at those positions.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private OnItemCheckedListener itemCheckedListener;

    public CheckClassiAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CheckClassiAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checked_classi, parent, false));
    }


    /**
     * Direct list access: a position outside the list throws IndexOutOfBoundsException.
     */
    public CategoryNode getItem(int position) {
        return items.get(position);
    }

    public void bindHolder(CheckClassiAdapterViewHolder holder, int position) {
        CategoryNode categoryNode = getItem(position);
        if (categoryNode != null) {
            holder.txvChecked.setText(categoryNode.getTypeName());
        }
        // Each bind sets the selected state explicitly, so a recycled holder never keeps a
        // previous row's highlight.
        holder.txvChecked.setSelected(selectedPositions.get(position, false));
    }


    public void setItemCheckedListener(OnItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    public void setItems(List<CategoryNode> itemList) {
        items.clear();
        if (itemList != null) {
            items.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    /**
     * Example in multi-choice mode: tapping row 3 twice stores 3 as true, then 3 as false. Here
     * the redraw is requested before the listener runs, the reverse of CheckAdapter's order.
     */
    public void toggleSelection(int position) {
        if (!singleChoice) {
            selectedPositions.append(position, !selectedPositions.get(position, false));
        } else {
            selectedPositions.clear();
            selectedPositions.append(position, true);
        }
        notifyDataSetChanged();
        if (itemCheckedListener != null) {
            itemCheckedListener.onItemChecked(getItem(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckClassiAdapterViewHolder mVh = (CheckClassiAdapterViewHolder) holder;
        bindHolder(mVh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnItemCheckedListener {
        void onItemChecked(CategoryNode item, int position);
    }

    protected class CheckClassiAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_checked)
        TextView txvChecked;

        public CheckClassiAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder's item was removed or an update is pending, so the tap
            // is ignored.
            if (position != RecyclerView.NO_POSITION) {
                toggleSelection(position);
            }
        }
    }

}
