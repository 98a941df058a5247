/*
 * Backs the confirm-order list, where each row shows one ActivityProduct with minus and plus
 * buttons that change its quantity in place. Every quantity change, and every non-empty setItems,
 * recomputes the order total and reports it through OrderChangeListener.onTotalChanged, so the
 * summary stays in step with the rows. getOrderItems turns the current rows into CartRequest
 * objects for submitting. The empty and error states go through LoadStateAdapter, and the onNoData
 * and onError overrides clear the rows here.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.ActivityProduct;
import com.android.administrator.learningdrops.entity.CartRequest;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页列表适配器
 */

public class ConfirmOrderAdapter extends LoadStateAdapter {

    /**
     * Rows from the last setItems call; the buttons change the quantities in these objects
     * directly.
     */
    private ArrayList<ActivityProduct> items;
    private Context context;
    private OrderChangeListener listener;

    public ConfirmOrderAdapter(Context context, OrderChangeListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sums price times quantity, and the plain quantity, over all non-null items, e.g. 12.5 x2 and
     * 3.0 x1 give amount 28.0 and quantity 3. With no items it reports 0 and 0, and without a
     * listener nothing is reported.
     */
    public void notifyTotal() {
        double amount = 0;
        int quantity = 0;
        for (ActivityProduct item : items) {
            if (item != null) {
                amount += item.getPrice() * item.getNum();
                quantity += item.getNum();
            }
        }
        if (listener != null) {
            listener.onTotalChanged(amount, quantity);
        }
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ViewHolder) holder, position);
    }

    /**
     * Returns 0 for every position, so all data rows share one layout.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    public ConfirmOrderAdapter.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_product, parent, false));
    }

    /**
     * Bounded by getDataCount, so NO_POSITION or a stale position yields null rather than an
     * exception.
     */
    public ActivityProduct getItem(int position) {
        if (position >= 0 && position < getDataCount()) {
            return items.get(position);
        }
        return null;
    }

    public void bindItemHolder(ConfirmOrderAdapter.ViewHolder holder, int position) {
        ActivityProduct item = getItem(position);
        if (item != null) {
            holder.txvProductTitle.setText(item.getProductTitle());
            holder.txvProductNum.setText(String.valueOf(item.getNum()));
            holder.txvSellPrice.setText(context.getString(R.string.cash_s, NumberUtils.format(item.getPrice(), 2, 4)));
            holder.txvProductFormat.setText(context.getString(R.string.format_s, item.getSpecName()));
            ImageLoader2.with(context).load(item.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef).error(R.color.color_efefef).into(holder.imvProductImg);
        }
    }

    /**
     * Only a non-empty list refreshes the rows and the total. A null or empty list goes to
     * setNoData, and on that path this method does not call notifyTotal itself.
     */
    public void setItems(List<ActivityProduct> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
            notifyTotal();
        } else {
            setNoData();
        }
    }

    @Override
    public void onNoData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the spec id, product id and quantity of each non-null row. It returns null, not an
     * empty list, when nothing was copied, so callers must check for null.
     */
    public List<CartRequest> getOrderItems() {
        List<CartRequest> reqList = new ArrayList<>();
        for (ActivityProduct item : items) {
            if (item != null) {
                CartRequest req = new CartRequest();
                req.setSpecId(item.getSpecId());
                req.setProductId(item.getProductId());
                req.setNum(item.getNum());
                reqList.add(req);
            }
        }
        return reqList.size() <= 0 ? null : reqList;
    }

    public interface OrderChangeListener {
        void onTotalChanged(double amount, int quantity);
        void onItemClick(ActivityProduct product);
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
        @BindView(R.id.imb_less)
        ImageButton imbLess;
        @BindView(R.id.txv_product_num)
        TextView txvProductNum;
        @BindView(R.id.imb_add)
        ImageButton imbAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(value = {R.id.imb_add, R.id.imb_less})
        @Override
        public void onClick(View v) {
            // Position is read at tap time; -1 or a stale position gives a null item, and the tap
            // then does nothing.
            int pos = getAdapterPosition();
            ActivityProduct item = getItem(pos);
            if (item != null) {
                switch (v.getId()) {
                    case R.id.imb_add:
                        // The checks run in order, and the first that fails shows a toast and
                        // leaves the quantity unchanged. The purchase limit applies only when the
                        // activity type is non-null and 0. Stock is checked next. Product id 33 is
                        // capped at one unit, e.g. num 1 would become 2 and is refused.
                        if (item.getActivityType() != null && item.getActivityType() == 0 && item.getNum() >= item.getLimitQuantity()) {
                            ToastUtils.show(context, "已达到可购买上限");
                            return;
                        }
                        if (item.getNum() >= item.getStockNum()) {
                            ToastUtils.show(context, "库存不足");
                            return;
                        }

                        int num = item.getNum() + 1;
                        if (item.getProductId() == 33 && num > 1) {
                            ToastUtils.show(context, "该商品只能购买一个");
                            return;
                        }

                        // The rows are refreshed and the total recomputed together, so the
                        // displayed number and the total always move in step.
                        item.setNum(num);
                        notifyDataSetChanged();
                        notifyTotal();
                        break;
                    case R.id.imb_less:
                        // This button never takes the quantity below 1; at 1 it shows a toast
                        // instead.
                        if (item.getNum() <= 1) {
                            ToastUtils.show(context, "购买商品数量不能少于1个");
                            return;
                        }
                        item.setNum(item.getNum() - 1);
                        notifyDataSetChanged();
                        notifyTotal();
                        break;
                    default:
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                        break;
                }
            }
        }
    }
}
