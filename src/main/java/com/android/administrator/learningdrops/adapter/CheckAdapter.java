/*
 * Shows product specs as selectable text labels in a RecyclerView and places each label left,
 * centre or right according to its position modulo three. Tapping a row runs toggleSelection,
 * which updates selectedPositions, tells the optional listener which spec was tapped and redraws
 * every row so that each label's selected state matches. With singleChoice at its initial value of
 * true, a tap replaces any earlier selection, and getSelectedItem returns the spec at the first
 * stored key.
 */
package com.android.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.ProductSpec;

import java.util.ArrayList;
import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter {

    private boolean singleChoice = true;
    private ArrayList<ProductSpec> items = new ArrayList<ProductSpec>();
    /**
     * Keys are row positions; setItems leaves them untouched, so after a list change a stored
     * position refers to whatever spec now sits there.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private OnItemCheckedListener itemCheckedListener;

    public CheckAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CheckAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checked, parent, false));
    }

    /**
     * Returns the item at the first selected key, or null until a row is clicked.
     */
    public ProductSpec getSelectedItem() {
        if (selectedPositions.size() == 0) {
            return null;
        }
        int position = selectedPositions.keyAt(0);
        return getItem(position);
    }

    /**
     * Reads the list directly, so a position outside 0..size-1 throws IndexOutOfBoundsException
     * instead of returning null.
     */
    public ProductSpec getItem(int position) {
        return items.get(position);
    }

    public void bindHolder(CheckAdapterViewHolder holder, int position) {
        // The params are changed in place and all three rules are cleared first, because recycled
        // holders keep their old rules; a holder moved from position 2 to position 3 would
        // otherwise be aligned to both parent edges.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.txvChecked.getLayoutParams();
        // three items per row: left, centre, right
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        // Example: position 7 gives 7 % 3 = 1, so its label is centred; position 5 gives 2, falls
        // to default and is aligned right.
        switch (position % 3) {
            case 0: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            break;
            case 1: {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            break;
            default: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            break;
        }
        // Setting the params back makes the view lay itself out again with the new rules.
        holder.txvChecked.setLayoutParams(layoutParams);
        ProductSpec productSpec = getItem(position);
        if (productSpec != null) {
            holder.txvChecked.setText(productSpec.getFormatName());
        }
        holder.txvChecked.setSelected(selectedPositions.get(position, false));
    }


    public void setItemCheckedListener(OnItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    public void setItems(List<ProductSpec> itemList) {
        items.clear();
        if (itemList != null) {
            items.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    /**
     * With singleChoice false, the position flips between true and false; otherwise the array is
     * emptied and only this position is stored as true. The listener is told before the redraw,
     * and it gets the tapped spec even when a multi-choice tap deselects it.
     */
    public void toggleSelection(int position) {
        if (!singleChoice) {
            selectedPositions.append(position, !selectedPositions.get(position, false));
        } else {
            selectedPositions.clear();
            selectedPositions.append(position, true);
        }
        if (itemCheckedListener != null) {
            itemCheckedListener.onItemChecked(getItem(position), position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckAdapterViewHolder mVh = (CheckAdapterViewHolder) holder;
        bindHolder(mVh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnItemCheckedListener {
        void onItemChecked(ProductSpec item, int position);
    }

    protected class CheckAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_checked)
        TextView txvChecked;

        public CheckAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                toggleSelection(position);
            }
        }
    }
}
