/*
 * Lists payment options as a single-choice RecyclerView. Rows are plain TextViews built in code,
 * each with the option's icon on the left and a selector drawable on the right whose state follows
 * the row's selected flag. selectPosition replaces the one selected position, tells the listener
 * the chosen option's icon and refreshes all rows. Both a row tap and a non-empty setItems go
 * through selectPosition, and getSelectedId and getSelectedPosition read that single entry.
 */
package com.android.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.PayOption;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice list of pay options. A non-empty setItems selects the first row.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    /**
     * Receives the icon resource of the newly selected option, not its id or position.
     */
    public interface OnPaymentSelectListener {
        void onSelect(int icon);
    }

    protected class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView label;

        /**
         * The row view itself is the label, so onCreateViewHolder must pass a TextView.
         */
        public PaymentViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or a data change awaits
            // layout. Skipping the tap keeps selectPosition from reading an invalid index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectPosition(position);
        }
    }

    private ArrayList<PayOption> items = new ArrayList<>();
    private OnPaymentSelectListener listener;
    /**
     * Maps the one selected position to true. selectPosition clears it before each put, so
     * keyAt(0) is the selection.
     */
    private SparseBooleanArray selectedStates = new SparseBooleanArray();

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        // getDimension returns pixels as a float and the cast truncates: 18dp at density 1.5 is
        // 27.0 px, which gives 27.
        int verticalPadding = (int) label.getResources().getDimension(R.dimen.dimen_18dp);
        int horizontalPadding = (int) label.getResources().getDimension(R.dimen.dimen_13dp);
        label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // Each row spans the full screen width, whatever the parent's width.
        label.setWidth(ScreenUtils.getScreenWidth(label.getContext()));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setTextColor(ResourceUtils.getColor(label.getContext(), R.color.color_3c4f5e));
        label.setCompoundDrawablePadding(label.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp));
        label.setBackgroundResource(R.color.white);
        return new PaymentViewHolder(label);
    }

    public PayOption getItem(int position) {
        return items.get(position);
    }

    /**
     * Requires a selection to exist, so call it only after a non-empty setItems or selectPosition.
     */
    public Integer getSelectedId() {
        // keyAt(0) relies on selectedStates never holding more than one entry, which
        // selectPosition ensures.
        int position = selectedStates.keyAt(0);
        return getIdAt(position);
    }

    public void setOnPaymentSelectListener(OnPaymentSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        PayOption item = getItem(position);
        if (item != null) {
            holder.label.setText(item.getLabel());
            // The option icon goes on the left and the selector on the right. setSelected below
            // switches the selector's state.
            holder.label.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, R.drawable.selector_payment_bg, 0);
            // Positions missing from selectedStates default to unselected.
            holder.label.setSelected(selectedStates.get(position, false));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<PayOption> ls) {
        items.clear();
        if (ls != null) {
            items.addAll(ls);
            if (!items.isEmpty()) {
                // Goes through selectPosition, so a listener registered before setItems is told
                // the first option's icon.
                selectPosition(0);
            }
        }
        // A null or empty list keeps the old selection entry in place.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        // Returns the position rather than the id, with the same precondition as getSelectedId.
        return selectedStates.keyAt(0);
    }

    public Integer getIdAt(int position) {
        PayOption item = getItem(position);
        // The null branch covers only a null element in the list; an out-of-range position still
        // throws from getItem.
        if (item != null) {
            return item.getId();
        }
        return null;
    }

    public void selectPosition(int position) {
        // Clearing first keeps at most one selected position.
        selectedStates.clear();
        selectedStates.put(position, true);
        if (listener != null) {
            // getItem throws for a position outside the list, so callers must pass a valid index.
            listener.onSelect(getItem(position).getIcon());
        }
        // Refreshes every row: both the old and the new selected rows must redraw, and the old
        // position is not kept.
        notifyDataSetChanged();
    }

}
