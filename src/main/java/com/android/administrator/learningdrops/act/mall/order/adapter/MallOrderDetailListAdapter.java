/*
 * Displays the products of an existing order as read-only rows showing image, title, spec, unit
 * price and an x-prefixed quantity. The caller supplies the list through setItems, and a tap on
 * any row passes that product's id to OrderClickListener.onOrderClick. Unlike the confirm-order
 * list, nothing here changes quantities or computes totals.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.OrderProduct;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页商品列表适配器
 */

public class MallOrderDetailListAdapter extends RecyclerView.Adapter<MallOrderDetailListAdapter.ViewHolder> {

    /**
     * Starts empty and is refilled only by setItems, which keeps references to the caller's
     * OrderProduct objects.
     */
    private ArrayList<OrderProduct> items;
    private Context context;
    /**
     * May be null, in which case onClick ignores taps.
     */
    private OrderClickListener listener;

    public MallOrderDetailListAdapter(Context context, OrderClickListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MallOrderDetailListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MallOrderDetailListAdapter.ViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public MallOrderDetailListAdapter.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new MallOrderDetailListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_order_product, parent, false));
    }

    /**
     * Out-of-range positions, including NO_POSITION, give null, which bindItemHolder and onClick
     * both treat as nothing to do.
     */
    public OrderProduct getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    public void bindItemHolder(MallOrderDetailListAdapter.ViewHolder holder, int position) {
        OrderProduct item = getItem(position);
        if (item != null) {
            holder.txvProductTitle.setText(item.getProductTitle());
            // The quantity is shown with an x prefix, e.g. num 3 appears as x3.
            holder.txvTxvProductNum.setText("x" + item.getNum());
            holder.txvSellPrice.setText(context.getString(R.string.cash_s, NumberUtils.format(item.getPrice(), 2, 4)));
            holder.txvProductFormat.setText(context.getString(R.string.format_s, item.getSpecName()));
            // The same colour serves as the placeholder while loading and as the error image, so a
            // failed load leaves a plain tile.
            ImageLoader2.with(context).load(item.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_e9e2dd).error(R.color.color_e9e2dd).into(holder.imvProductImg);

        }
    }

    /**
     * A null list empties the adapter, and the full refresh follows either way.
     */
    public void setItems(List<OrderProduct> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OrderClickListener {
        void onOrderClick(Long productId);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_txv_product_num)
        TextView txvTxvProductNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, since no inner views have listeners.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position is read at tap time; a holder no longer in the adapter gets -1, getItem
            // returns null and the tap is dropped.
            int pos = getAdapterPosition();
            OrderProduct item = getItem(pos);
            if (item != null && listener != null) {
                listener.onOrderClick(item.getProductId());
            }
        }
    }
}
