/*
 * Shows the category list with at most one row highlighted. The selection lives in
 * selectedPositions and is keyed by position. setData resets it to the first row, and a click
 * moves it and reports the row's type id to the listener. Each change triggers a full
 * notifyDataSetChanged, so the previously selected row is redrawn without its highlight.
 */
package com.android.administrator.learningdrops.act.mall.product.classify.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.ProductType;

import java.util.ArrayList;
import java.util.List;

public class MallClassifyAdapter extends RecyclerView.Adapter {

    private ArrayList<ProductType> classifies = new ArrayList<>();
    /**
     * Holds at most one true entry, because selectPosition clears before putting and setData
     * clears before marking row 0.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private OnClassifySelectListener listener;

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ProductType getItem(int position) {
        ProductType classify = null;
        // Out-of-range positions give null, including -1 from a holder that has no adapter
        // position.
        if (position >= 0 && position < getItemCount()) {
            classify = classifies.get(position);
        }
        return classify;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        ProductType classify = getItem(position);
        if (classify != null) {
            holder.txvClassifyName.setText(classify.getTypeName());
            // Unselected rows get the plain colour and a hidden divider. The selected row, for
            // example row 0 right after setData, gets the highlight colour and a visible divider.
            int color = R.color.color_565555;
            int visible = View.GONE;
            if (selectedPositions.get(position, false)) {
                color = R.color.color_eb5c01;
                visible = View.VISIBLE;
            }
            // The colour resource is resolved through the row's context, because setTextColor
            // takes a colour value, not a resource id.
            holder.txvClassifyName.setTextColor(ContextCompat.getColor(holder.txvClassifyName.getContext(), color));
            holder.viewDivider.setVisibility(visible);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_classify, parent, false));
    }

    public void setListener(OnClassifySelectListener listener) {
        this.listener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_classify_name)
        TextView txvClassifyName;
        @BindView(R.id.view_divider)
        View viewDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            onItemClick(position);
        }
    }

    public void onItemClick(int position) {
        ProductType classify = getItem(position);
        // Without a listener a click changes nothing, not even the highlight.
        if (classify != null && listener != null) {
            selectPosition(position);
            // The id is the category's Long typeId and may be null.
            listener.onSelected(position, classify.getTypeId());
        }
    }

    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        notifyDataSetChanged();
    }

    public void setData(List<ProductType> classifies) {
        this.classifies.clear();
        selectedPositions.clear();
        if (classifies != null) {
            this.classifies.addAll(classifies);
            // A new list starts with row 0 selected, but the listener is not called for that row.
            if (getItemCount() > 0) selectedPositions.put(0, true);
        }
        notifyDataSetChanged();
    }

    public interface OnClassifySelectListener {
        void onSelected(int position, Long id);
    }
}
