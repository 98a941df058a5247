/*
 * Lists a product's specs as tags in a RecyclerView and keeps one selected index. setFormats
 * replaces the list and picks the spec whose id matches. selectPosition, also reached from a tag
 * click through the view holder, moves the selection. Both report the chosen spec to the listener.
 * onBindViewHolder marks the tag at that index as selected, and getFormatWidth measures a tag's
 * width from the fragment's resources so a caller can lay the tags out.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.dialog.adapter;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.ProductSpecItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The specs of a product as tags, one selected at a time. The selection is reported to the
 * OnFormatSelectedListener, also for the spec preselected by setFormats.
 */
public class ProductFormatAdapter extends RecyclerView.Adapter {

    private ArrayList<ProductSpecItem> formats = new ArrayList<>();
    /**
     * -1 means no spec is selected; setFormats resets it to -1 each time.
     */
    private int selectedPosition = -1;
    private Fragment fragment;
    private OnFormatSelectedListener listener;
    /**
     * One Paint is reused for every measurement; its text size is set again before each
     * measureText.
     */
    private Paint paint = new Paint();

    public ProductFormatAdapter(Fragment fragment, OnFormatSelectedListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_format, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductSpecItem format = getItem(position);
        if (format != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.txvFormat.setText(format.getSpecName());
            viewHolder.txvFormat.setSelected(position == selectedPosition);
        }
    }

    public ProductSpecItem getItem(int position) {
        // Out-of-range positions, including -1 and RecyclerView.NO_POSITION, give null instead of
        // throwing.
        return position >= 0 && position < getItemCount() ? formats.get(position) : null;
    }

    /**
     * The width in pixels that the tag of this position takes: its text at the tag's text size plus
     * the tag's padding and margins on both sides.
     */
    public float getFormatWidth(int position) {
        ProductSpecItem format = getItem(position);
        String name = format == null || format.getSpecName() == null ? "" : format.getSpecName();
        paint.setTextSize(fragment.getResources().getDimension(R.dimen.dimen_14dp));
        // For example, on a 2x screen, a name measuring 56 pixels, a 10dp padding of 20 pixels and
        // a 4dp margin of 8 pixels give 56 + 2 * (20 + 8) = 112.
        return paint.measureText(name) + 2 * (fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp)
                + fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_4dp));
    }

    /**
     * Replaces the specs and selects the one with specId, which is reported to the listener; no spec
     * is selected when none has that id.
     */
    public void setFormats(List<ProductSpecItem> list, Long specId) {
        formats.clear();
        selectedPosition = -1;
        if (list != null) {
            formats.addAll(list);
        }
        // The loop does not stop at the first match, so when ids repeat the last matching spec is
        // selected. A null specId or a null entry never matches.
        for (int i = 0; i < formats.size(); i++) {
            if (formats.get(i) != null && specId != null && specId.equals(formats.get(i).getSpecId())) {
                selectedPosition = i;
            }
        }
        // The listener fires only after the rows are refreshed, and only when a spec matched.
        notifyDataSetChanged();
        if (selectedPosition >= 0 && listener != null) {
            listener.onFormatSelected(formats.get(selectedPosition));
        }
    }

    public void selectPosition(int position) {
        ProductSpecItem format = getItem(position);
        if (format != null) {
            // Reselecting the tag that is already selected still rebinds every row and calls the
            // listener again.
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFormatSelected(format);
            }
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txvFormat;

        public ViewHolder(View itemView) {
            super(itemView);
            txvFormat = (TextView) itemView.findViewById(R.id.txv_format);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while the adapter is updating. getItem then
            // returns null and the click is ignored.
            selectPosition(getAdapterPosition());
        }
    }

    public interface OnFormatSelectedListener {
        void onFormatSelected(ProductSpecItem spec);
    }
}
