/*
 * Backs one category's product list. The fragment fills it with setData for a first page and
 * appendData for later pages, and each row shows the store name, title, price and cover image. A
 * row click looks up the product by adapter position and opens the detail page with its productId.
 * An empty result goes to setNoData in the LoadStateAdapter base, and onNoData and onError both
 * drop every row.
 */
package com.android.administrator.learningdrops.act.mall.product.classify.adapter;

import android.os.Bundle;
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
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.entity.OrderProduct;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MallClassListAdapter extends LoadStateAdapter {

    /**
     * Used for string resources, as the owner for image loading, and to start the detail page.
     */
    private BasePagerFragment fragment;
    private ArrayList<OrderProduct> items = new ArrayList<>();

    public MallClassListAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemType(int position) {
        // There is a single row type, so every row uses the same layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    public OrderProduct getItem(int position) {
        OrderProduct product = null;
        // Out-of-range positions give null, for example -1 when a clicked holder no longer has an
        // adapter position.
        if (position >= 0 && position < getDataCount()) {
            product = items.get(position);
        }
        return product;
    }

    @Override
    public void onNoData() {
        items.clear();
        notifyDataSetChanged();
    }

    public void appendData(List<OrderProduct> products) {
        // A null list adds nothing but still notifies.
        if (products != null) items.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        OrderProduct product = getItem(position);
        if (product != null) {
            // An empty store name falls back to the fixed self-operated label.
            holder.txvStoreName.setText(Validator.isEmpty(product.getStoreName()) ? "示例商城(自营)" : product.getStoreName());
            holder.txvProductTitle.setText(product.getProductTitle());
            holder.txvSellPrice.setText(fragment.getString(R.string.cash_s, NumberUtils.format(product.getPrice().doubleValue(), 2, 4)));
            // Glide caches every variant on disk and shows the same placeholder while loading and
            // on failure.
            ImageLoader2.with(fragment).load(product.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_picture3).error(R.drawable.placeholder_picture3).into(holder.imvProductImg);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_class_list, parent, false));
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_store_name)
        TextView txvStoreName;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            OrderProduct product = getItem(position);
            // A null product, such as one for a stale position, makes the click do nothing.
            if (product != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("productId", product.getProductId());
                fragment.startPage(ProductDetailActivity.class, bundle);
            }
        }
    }

    public void setData(List<OrderProduct> products) {
        // Rows are cleared first, so a non-empty list replaces them through appendData, whose
        // notify redraws all rows. A null or empty list goes to setNoData.
        items.clear();
        if (products != null && products.size() > 0) {
            appendData(products);
        } else {
            setNoData();
        }
    }
}
