/*
 * Shows a fragment's product images as a RecyclerView list of URL strings, one image per row, and
 * opens a tapped image full size through ShowBigImgDialog. LoadStateAdapter creates rows through
 * createItem and fills them through bindItem, which loads the URL at that position into the row's
 * ImageView. setData replaces the list and refreshes it, while onNoData and onError empty it.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.ShowBigImgDialog;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.utils.Validator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ProductImgAdapter extends LoadStateAdapter {

    private BasePagerFragment fragment;

    public ProductImgAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder viewHolder, int position) {
        ImageLoader2.with(fragment)
                .load(getItem(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)   /*加载图片到缓存文件*/
                .error(R.drawable.placeholder_picture2)   /*加载错误图片*/
                .into(viewHolder.imvProductImg);

    }


    /**
     * Unlike the evaluation adapter, a null or empty list does not call setNoData here; the list
     * is just cleared and refreshed.
     */
    public void setData(List<String> datas) {
        items.clear();
        if (datas != null)
            items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Returns null for any position outside the checked range, so callers have to handle null.
     */
    public String getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and this holder handles the click rather than a
            // listener set on each bind, so nothing needs re-attaching when rows are recycled.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // 预览
            int currentPosition = getAdapterPosition();
            // getAdapterPosition is read at click time, so the URL matches the row's current data.
            // A detached row gives -1, which makes getItem return null. The dialog opens only when
            // Validator.isNotEmpty accepts the URL.
            String url = ProductImgAdapter.this.getItem(currentPosition);
            if (Validator.isNotEmpty(url)) {
                ShowBigImgDialog.show(ProductImgAdapter.this.fragment.getContext(), ProductImgAdapter.this.fragment.getFragmentManager(), url, ProductImgAdapter.this.fragment.isResumed());
            }
        }
    }

    private ArrayList<String> items = new ArrayList<>();


    /**
     * Both states clear the URLs and redraw the list.
     */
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

}
