/*
 * Feeds a RecyclerView with bonus records, showing each record's commodity name, creation time as
 * date and time, and money amount in one row. The base-class hooks createItem and bindItem pass
 * through to newViewHolder and bindViewHolder. setData replaces the rows and appendData adds to
 * them, and both end in notifyDataSetChanged. When the list is empty, getItemCount still reports
 * one row and getItemViewType gives it type -1.
 */
package com.android.administrator.learningdrops.act.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.CommodityBill;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 红利适配器
 */

public class MyABonusListAdapter extends RecyclerViewAdapter {
    @BindView(R.id.txv_datetime) TextView txvDatetime;
    @BindView(R.id.txv_my_a_bonus_num) TextView txvMyABonusNum;
    @BindView(R.id.txv_order_title) TextView txvOrderTitle;
    /**
     * Owned by the adapter; addAll copies the caller's elements in, so later changes to the
     * caller's list do not change the rows.
     */
    private ArrayList<CommodityBill> items = new ArrayList<>();
    private ModuleFragment fragment;

    public MyABonusListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getDataSize() {
        return items.size();
    }

    public MyABonusListAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new MyABonusListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_a_bonus_list, parent, false));
    }

    public CommodityBill getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int pos) {
        // The cast relies on the holder having been built by newViewHolder through createItem.
        bindViewHolder((MyABonusListAdapterViewHolder) holder, pos);
    }

    public void bindViewHolder(MyABonusListAdapterViewHolder holder, int pos) {
        CommodityBill item = getItem(pos);
        // A null entry in the list skips binding for that row.
        if (item != null) {
            //订单标题
            holder.txvOrderTitle.setText(item.getCommodityName());
            //分红时间
            try {
                // If formatting throws, the date text is cleared, so a recycled holder does not
                // keep the date of the row it showed before.
                holder.txvDatetime.setText(DateUtils.formatMillis(item.getCreateTime(), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND));
            } catch (Exception e) {
                holder.txvDatetime.setText("");
                e.printStackTrace();
            }
            //我的分红
            holder.txvMyABonusNum.setText(item.getMoney().toString());
        }
    }

    public void setData(List<CommodityBill> data) {
        items.clear();
        // Clearing first makes setData a replace rather than an append; showNoData from the base
        // class runs before the new items go in.
        showNoData();
        appendData(data);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public void appendData(List<CommodityBill> data) {
        // Null data adds nothing but still notifies, so setData(null) leaves an empty list on
        // screen.
        if (data != null)
            items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 0 items gives a count of 1 and 5 items gives 5, so the list always has at
        // least one row.
        return getDataSize() > 0 ? getDataSize() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the empty state returns -1; with data, each row gets the base class's view type.
        return getDataSize() > 0 ? super.getItemViewType(position) : -1;
    }

    protected class MyABonusListAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_datetime) TextView txvDatetime;
        @BindView(R.id.txv_my_a_bonus_num) TextView txvMyABonusNum;
        @BindView(R.id.txv_order_title) TextView txvOrderTitle;

        public MyABonusListAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills this holder's three fields from the row view so bindViewHolder can set their
            // text.
            ButterKnife.bind(this, itemView);

        }
    }
}
