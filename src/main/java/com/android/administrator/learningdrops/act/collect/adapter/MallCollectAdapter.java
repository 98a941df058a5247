/*
 * Runs a RecyclerView list of collected products on top of LoadStateAdapter, which calls bindItem,
 * createItem, getDataCount and getItemType. The owning fragment fills the list through setItems or
 * appendItems. removeItem shrinks the list, and an empty result goes to setNoData while onError
 * and onNoData clear it. Each row shows an image, a title and a formatted price. Tapping the
 * cancel text hands the position and item to OnCollectCancelListener, and tapping anywhere else
 * opens ProductDetailActivity through the fragment.
 */
package com.android.administrator.learningdrops.act.collect.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.model.ActivityItem;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MallCollectAdapter extends LoadStateAdapter {
    /**
     * Inner and not static, so onClick can use getItem, listener and fragment of the enclosing
     * adapter.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView  txvProductTitle;
        @BindView(R.id.txv_sell_price)
        TextView  txvSellPrice;
        @BindView(R.id.txv_cancel_collect)
        TextView  txvCancelCollect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row shares the onClick used by the cancel view, so one handler covers both
            // targets.
            itemView.setOnClickListener(this);
        }


        // The cancel button notifies the listener; a click anywhere else opens the product.
        @OnClick(R.id.txv_cancel_collect)
        @Override
        public void onClick(View v) {
            // getAdapterPosition gives -1 for a holder that is no longer bound; getItem then
            // returns null and the click does nothing.
            int position = getAdapterPosition();
            ActivityItem activityItem = getItem(position);
            if (activityItem != null) {
                if (v.getId() == R.id.txv_cancel_collect) {
                    if (listener != null) {
                        listener.onCancel(position, activityItem);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("productId", activityItem.getCollectId());
                    fragment.startPage(ProductDetailActivity.class, bundle);
                }
            }
        }

    }
    /**
     * Row data in display order; every position given to getItem, removeItem and the listener
     * indexes into this list.
     */
    private List<ActivityItem>     items = new ArrayList<>();
    private BasePagerFragment      fragment;
    private OnCollectCancelListener listener;

    public MallCollectAdapter(BasePagerFragment fragment,
            OnCollectCancelListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * A null list adds nothing but still redraws the whole list.
     */
    public void appendItems(List<ActivityItem> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        ActivityItem activityItem = getItem(position);
        if (activityItem != null) {
            // Loads with every disk cache strategy; color_efefef shows while the image loads and
            // placeholder_picture1 shows if the load fails.
            ImageLoader2.with(fragment)
                    .asDrawable()
                    .load(activityItem.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.drawable.placeholder_picture1)
                    .into(holder.imvProductImg);
            holder.txvProductTitle.setText(activityItem.getTitle());
            // doubleValue is called directly on the selling price, so it must be non-null; the
            // formatted number fills the cash_s string.
            holder.txvSellPrice.setText(fragment.getString(R.string.cash_s,
                    NumberUtils.format(activityItem.getSellingPrice()
                            .doubleValue(),
                            2,
                            4)));

        }

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_mall_collect_list,
                        parent,
                        false));
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Returns null for a position out of range, -1 included, instead of throwing; callers check
     * for null.
     */
    public ActivityItem getItem(int position) {
        if (position >= 0 && position < getDataCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemType(int position) {
        // Every data row uses the same single view type.
        return 0;
    }

    @Override
    public void onError() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be in range, or items.remove throws IndexOutOfBoundsException. Rows from
     * position to the end are rebound so that their positions stay current. Example: with 5 items,
     * removing position 1 leaves 4 and rebinds positions 1 to 3. Removing the last item calls
     * setNoData instead.
     */
    public void removeItem(int position) {

        notifyItemRemoved(position);
        items.remove(position);
        if (getDataCount() > 0) {
            notifyItemRangeChanged(position, getDataCount() - position);
        } else {
            setNoData();
        }
    }

    /**
     * Clears the list first; a non-empty list then goes through appendItems, which redraws, and a
     * null or empty list calls setNoData.
     */
    public void setItems(List<ActivityItem> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            appendItems(items);
        } else {
            setNoData();
        }
    }

    /**
     * The owner implements this to act on a cancel tap for the given row position and item.
     */
    public interface OnCollectCancelListener {
        public void onCancel(int position, ActivityItem activityItem);
    }

}
