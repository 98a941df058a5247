/*
 * Backs a RecyclerView list in which the user rates each product of an order with stars, writes
 * text and adds images. The host's setEvaluate and setImage calls, and star changes, all write
 * straight into the OrderProduct objects in items. buildEvaluateJson later serialises those same
 * objects into the request body. Taps on the text or on an image slot go to EvaluateListener with
 * the row position and the slot index, and the host sends its result back through setEvaluate or
 * setImage.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.EvaluateRequest;
import com.android.administrator.learningdrops.entity.OrderProduct;
import com.android.administrator.learningdrops.response.FileUrlResponse;
import com.android.administrator.shawbeframe.controls.StarGradeView1;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评论
 */

public class MallOrderEvaluateAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own copy, filled by setItems; rows, edits and the JSON all read from this
     * list.
     */
    private ArrayList<OrderProduct> items = new ArrayList<>();
    private Context context;
    private EvaluateListener listener;

    public MallOrderEvaluateAdapter(Context context, EvaluateListener listener){
        this.context = context;
        this.listener = listener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mall_order_evaluate, parent, false));
    }

    /**
     * Also catches RecyclerView.NO_POSITION (-1), which getAdapterPosition returns for a detached
     * holder, so callers get null instead of an exception.
     */
    public OrderProduct getItem(int position){
        if(position < 0 || position >= getItemCount()){
            return null;
        }
        return items.get(position);
    }

    /**
     * Makes one EvaluateRequest per non-null product and keeps only image entries with a non-empty
     * src. It returns null rather than "[]" when the list is empty or holds only nulls, so callers
     * must check for null.
     */
    public String buildEvaluateJson(){
        List<EvaluateRequest> evaluateRequests = new ArrayList<>();
        for(OrderProduct orderProduct : items){
            if(orderProduct == null) continue;
            EvaluateRequest evaluateRequest = new EvaluateRequest();
            evaluateRequest.setProductId(orderProduct.getProductId());
            evaluateRequest.setSpecId(orderProduct.getSpecId());
            evaluateRequest.setEvaluate(orderProduct.getEvaluate());
            evaluateRequest.setScore(orderProduct.getScore());

            List<String> urls = new ArrayList<>();
            // When a product has null specs, an empty list is used, so the product still gets a
            // request with no images.
            for(FileUrlResponse urlResponse : orderProduct.getSpecs() != null ? orderProduct.getSpecs() : new ArrayList<FileUrlResponse>()){
                if(urlResponse == null) continue;
                if(Validator.isNotEmpty(urlResponse.getSrc())){
                    urls.add(urlResponse.getSrc());
                }
            }
            evaluateRequest.setImg(urls);

            evaluateRequests.add(evaluateRequest);
        }
        if(evaluateRequests.size() > 0){
            return JsonHelper.getInstance().toJson(evaluateRequests);
        }
        return null;
    }

    /**
     * Replaces the entry when subPosition falls inside the list and appends otherwise. For
     * example, with two images the upload slot has index 2, so setImage(p, 2, r) appends r as the
     * third image. The whole list is refreshed even if position is invalid.
     */
    public void setImage(int position,int subPosition,FileUrlResponse response){
        OrderProduct orderProduct = getItem(position);
        if(orderProduct != null){
            List<FileUrlResponse> fileUrlResponses = orderProduct.getSpecs();
            if(fileUrlResponses == null){
                fileUrlResponses = new ArrayList<>();
                orderProduct.setSpecs(fileUrlResponses);
            }
            if(subPosition < fileUrlResponses.size()){
                fileUrlResponses.set(subPosition,response);
            }else {
                fileUrlResponses.add(response);
            }
        }
        notifyDataSetChanged();
    }

    public void setEvaluate(int position,String evaluate){
        OrderProduct orderProduct = getItem(position);
        if(orderProduct != null){
            orderProduct.setEvaluate(evaluate);
        }
        notifyDataSetChanged();
    }

    /**
     * Fills a row from its product. The image row is rebuilt from the current specs on every bind.
     */
    public void bindItem(ViewHolder holder, int position){
        OrderProduct orderProduct = getItem(position);
        if(orderProduct == null) return;

        holder.txvProductTitle.setText(orderProduct.getProductTitle());
        // The quantity is shown after an "x", so a quantity of 3 displays as "x3".
        holder.txvTxvProductNum.setText("x"+orderProduct.getQuantity());
        String sellStr = NumberUtils.format(orderProduct.getPrice().doubleValue(), 2, 4);
        holder.txvSellPrice.setText(context.getString(R.string.cash_s,sellStr));
        holder.txvProductFormat.setText(context.getString(R.string.format_s,orderProduct.getSpecName()));
        holder.txvEvaluate.setText(orderProduct.getEvaluate());

        ImageLoader2.with(context).load(orderProduct.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_e9e2dd).error(R.color.color_e9e2dd).into(holder.imvProductImg);
        holder.startGradeView.setStarProgress(orderProduct.getScore().intValue());

        // Recycled holders still hold the previous row's image views, so the row is cleared before
        // new ones are added.
        holder.lilImgs.removeAllViews();
        List<FileUrlResponse> fileUrlResponses = orderProduct.getSpecs();
        int itemCount = fileUrlResponses == null ? 0 : fileUrlResponses.size();
        for(int i = 0; i < itemCount; i++){
            FileUrlResponse urlResponse = fileUrlResponses.get(i);
            if(Validator.isNotNull(urlResponse) && Validator.isNotEmpty(urlResponse.getSrc())){
                addImageView(position,holder,urlResponse.getFullUrl(),null);
            }
        }
        // while fewer than five images, show the upload button
        if(itemCount < 5){
            // itemCount counts every spec entry, including null or empty-src ones skipped above,
            // so those entries still count toward the five.
            addImageView(position,holder,null,R.drawable.shangchuangtupian);
        }
    }

    /**
     * Adds one fixed-size tile to the row, showing resId if it is given and otherwise loading url.
     */
    private void addImageView(final int position,ViewHolder holder,String url,Integer resId){
        ImageView imageView = new ImageView(context);
        // The view is added first so the LinearLayout gives it default LinearLayout.LayoutParams;
        // before that, getLayoutParams would return null.
        holder.lilImgs.addView(imageView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = holder.imageSize;
        layoutParams.height = holder.imageSize;
        layoutParams.leftMargin = holder.spacing;
        imageView.setLayoutParams(layoutParams);

        if(resId != null){
            imageView.setImageResource(resId);
        }else{
            ImageLoader2.with(context).load(url).placeholder(R.color.color_efefef).error(R.color.color_efefef).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

        // Captured after adding, so it is the tile's 0-based slot in the row. An upload button
        // placed after three images gets index 3.
        final int index = holder.lilImgs.getChildCount() - 1;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position,index);
            }
        });
    }

    /**
     * Copies the list instead of keeping the caller's reference; null leaves the adapter empty.
     */
    public void setItems(List<OrderProduct> items) {
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * onEvaluateClick passes the current text so the host can prefill its editor; onImageClick
     * passes the row position and the tile slot index.
     */
    public interface EvaluateListener{
        void onEvaluateClick(int position, String evaluate);
        void onImageClick(int position,int imgPosition);
    }

    /**
     * Declared as an inner class so it can reach the adapter's context, getItem, listener and
     * notifyDataSetChanged.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, StarGradeView1.StarSelectListener {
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
        @BindView(R.id.txv_evaluate)
        TextView txvEvaluate;
        @BindView(R.id.lil_imgs)
        LinearLayout lilImgs;
        @BindView(R.id.start_grade_view)
        StarGradeView1 startGradeView;

        /**
         * The width and height of each image tile, computed once per holder from the screen width.
         */
        int imageSize;
        int padding;
        int spacing;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because startGradeView is null until ButterKnife fills
            // it.
            ButterKnife.bind(this, itemView);
            startGradeView.setStarGradeViewListener(this);

            int screenWidth = ScreenUtils.getScreenWidth(context);
            padding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            spacing = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // Fits five tiles and four gaps into the screen width minus padding on both sides. For
            // example, with a width of 1080, a padding of 36 and a spacing of 30 px, (1080 - 72 -
            // 120) / 5 gives 177 after integer division.
            imageSize = (screenWidth - padding * 2 - spacing * 4) / 5;
        }

        @Override
        public void onStarSelected(int grade) {
            // Reads the position at the moment of the tap, because a value captured at bind time
            // can go stale after the list changes.
            int position = getAdapterPosition();
            OrderProduct orderProduct = getItem(position);
            if(orderProduct != null){
                // Stores the grade in the product itself, which is where bindItem and
                // buildEvaluateJson read the score from.
                orderProduct.setScore(grade);
                notifyDataSetChanged();
            }
        }

        /**
         * Called through the binding's debounced listener; only the evaluate text view is routed
         * here.
         */
        @OnClick({R.id.txv_evaluate})
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            OrderProduct orderProduct = getItem(position);
            if(orderProduct == null) return;

            switch (v.getId()){
                case R.id.txv_evaluate:
                    if(listener != null){
                        listener.onEvaluateClick(position,orderProduct.getEvaluate());
                    }
                    break;
            }
        }
    }
}
