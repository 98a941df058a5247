/*
 * Adapts a list of OrderProduct search results for a RecyclerView on top of LoadStateAdapter. Each
 * row gets a title, two formatted prices and a cover image, and a tapped product is passed to a
 * ProductClickListener. setProducts starts a fresh result set, and appendProducts adds later pages
 * to the same list; onNoData and onError both empty it. Binding and clicks go through getProduct,
 * which returns null for positions outside the data, so out-of-range positions are skipped rather
 * than throwing.
 */
package com.android.administrator.learningdrops.act.mall.product.search.adapter;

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
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MallSearchResultAdapter extends LoadStateAdapter {
    private Context context;

    /**
     * Holds every page appended since the last setProducts call.
     */
    private List<OrderProduct> products = new ArrayList<>();

    private ProductClickListener listener;

    public MallSearchResultAdapter(Context context,ProductClickListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    public void setProducts(List<OrderProduct> products){
        this.products.clear();
        // A null or empty list counts as no results: the old items are already cleared, and
        // setNoData is called instead of appending. For example, setProducts with 5 items followed
        // by appendProducts with 5 more leaves 10 rows.
        if(products != null && products.size() > 0){
            appendProducts(products);
        }else{
            setNoData();
        }
    }

    public void appendProducts(List<OrderProduct> products){
        if(products != null){
            this.products.addAll(products);
        }
        // A null page adds nothing but still triggers a redraw.
        notifyDataSetChanged();
    }

    public OrderProduct getProduct(int position){
        if(0 <= position  && position < getDataCount()){
            return products.get(position);
        }else{
            return null;
        }
    }

    @Override
    public ViewHolder createItem(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_search_result, parent, false));
    }

    @Override
    public void onNoData() {
        products.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        OrderProduct product = getProduct(position);
        if(product != null){
            holder.txvProductTitle.setText(product.getProductTitle());
            holder.txvSellPrice.setText(context.getString(R.string.cash_s,
                    NumberUtils.format(product.getPrice().doubleValue(), 2, 4)));
            holder.txvOriginalPrice.setText(context.getString(R.string.original_price_s,
                    NumberUtils.format(product.getOriginalPrice().doubleValue(), 2, 4)));
            // The color_efefef resource is the placeholder while the cover loads and the fallback
            // when loading fails. DiskCacheStrategy.ALL keeps both the source image and the
            // transformed image in Glide's disk cache.
            ImageLoader2.with(context).load(product.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef).error(R.color.color_efefef).into(holder.imvProductImg);//.into参数不能为null
        }
    }

    @Override
    public void onError() {
        products.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_original_price)
        TextView txvOriginalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            OrderProduct product = getProduct(position);
            // getAdapterPosition may return -1 during a layout change; getProduct turns that into
            // null, so the tap is ignored.
            if(product != null && listener != null){
                listener.onProductClick(product);
            }
        }
    }

    public interface ProductClickListener{
        void onProductClick(OrderProduct product);
    }
}
