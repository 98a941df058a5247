/*
 * Feeds a RecyclerView with OrderItem rows for the evaluation list. The hosting ModuleFragment
 * supplies the context, strings, image loading and page navigation. The createItem and bindItem
 * overrides of RecyclerViewAdapter route to the row holder, and when the list is empty a single
 * row of view type -1 is reported in place of data. Tapping a row opens the order details, and
 * tapping the evaluate label opens the evaluation page; both are keyed by order id.
 */
package com.android.administrator.learningdrops.act.agency.evaluate.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.order.OrderDetailActivity;
import com.android.administrator.learningdrops.act.agency.order.OrderEvaluateActivity;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.OrderItem;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateListAdapter extends RecyclerViewAdapter {

    /**
     * setData replaces this list and addData appends to it, and each is followed by a full
     * refresh.
     */
    private ArrayList<OrderItem> items = new ArrayList<>();
    /**
     * Used to inflate rows, format strings, load images and start pages.
     */
    private ModuleFragment fragment;

    public MyEvaluateListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getDataCount() {
        return items.size();
    }

    public MyEvaluateListAdapterViewHolder createItemHolder(ViewGroup container, int position){
        return new MyEvaluateListAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_evaluate_list, container, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // Narrows the holder so that the typed overload below can reach the bound fields.
        bindItem((MyEvaluateListAdapterViewHolder) viewHolder, position);
    }

    public void bindItem(final MyEvaluateListAdapterViewHolder holder, int position) {
        OrderItem item = getItem(position);
        // getItem returns null for any out-of-range position, so nothing is bound then. For
        // example, the single placeholder row at position 0 of an empty list gets no data.
        if (null == item) return;

        holder.txvCurriculumName.setText(item.getAgencyName());
        holder.txvMechanismName.setText(item.getCommodityName());
        holder.txvOrderNo.setText(fragment.getString(R.string.order_no, item.getOrderNum()));
        // The price is turned into a string by concatenation before it goes into the total_info
        // format.
        holder.txvTotal.setText(fragment.getString(R.string.total_info, "" + item.getRealPrice()));
        // The state text depends on whether evaluate is 0, but the evaluate label is hidden only
        // when evaluate is 1. With 0, the unevaluated text shows and the label is visible; with 1,
        // the evaluated text shows and the label is hidden.
        holder.txvState.setText(item.getEvaluate() == 0 ? "未评价" : "已评价");
        holder.txvToEvaluate.setVisibility(item.getEvaluate() == 1 ? View.GONE : View.VISIBLE);
        holder.txvOrderNum.setText(item.getCommodityNumText());

        // Loads the commodity image with Glide options: every variant is cached on disk, a
        // placeholder shows while loading, a failure image shows on error, and the image is
        // centre-cropped to fill the thumbnail.
        ImageLoader2.with(fragment).load(item.getCommodityImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);
    }

    public OrderItem getItem(int position) {
        // no item for positions outside the list, e.g. NO_POSITION while the layout is being updated
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    public void setData(List<OrderItem> list){
        items.clear();
        // The list is cleared first, so a null or empty input leaves the adapter empty. showNoData
        // runs before the new items are added.
        showNoData();
        addData(list);
    }

    public void addData(List<OrderItem> list){
        // A null list adds nothing but still triggers a refresh.
        if (null != list) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so a placeholder can appear; with 3 items the count
        // is 3.
        return getDataCount() <= 0 ? 1 : getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getDataCount() <= 0){
            // Type -1 marks that placeholder row so it can be told apart from data rows.
            return -1;
        }else{
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup container, int position) {
        return createItemHolder(container, position);
    }

    protected class MyEvaluateListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_order_no)
        TextView txvOrderNo;	//订单编号
        @BindView(R.id.txv_state)
        TextView txvState;	//订单状态
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;	//商品缩略图
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;	//课程机构名
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;	//课程名称
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.txv_total)
        TextView txvTotal;	//费用总计
        @BindView(R.id.txv_to_evaluate)
        TextView txvToEvaluate;	//去评价
        @BindView(R.id.txv_order_num)
        TextView txvOrderNum;	//购买数量

        public MyEvaluateListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.rel_center, R.id.rel_head, R.id.txv_to_evaluate})
        public void onClick(View v) {
            Bundle bundle;
            OrderItem item;
            // The header and centre blocks both open the order detail page, while the evaluate
            // label opens the evaluation page.
            switch (v.getId()){
                case R.id.rel_head:
                case R.id.rel_center:
                    // The adapter position is read at click time and can be NO_POSITION during a
                    // layout change; getItem turns that into null, so the click is dropped.
                    item = getItem(getAdapterPosition());
                    if (null == item) return;
                    bundle = new Bundle();
                    bundle.putLong("orderId", item.getOrderId());
                    // orderType 0 is passed to the detail page along with orderId, while the
                    // evaluation page below receives only orderId.
                    bundle.putInt("orderType", 0);
                    fragment.startPage(OrderDetailActivity.class, bundle);
                    break;
                case R.id.txv_to_evaluate:
                    item = getItem(getAdapterPosition());
                    if (null == item) return;
                    bundle = new Bundle();
                    bundle.putLong("orderId", item.getOrderId());
                    fragment.startPage(OrderEvaluateActivity.class, bundle);
                    break;
            }
        }
    }
}
