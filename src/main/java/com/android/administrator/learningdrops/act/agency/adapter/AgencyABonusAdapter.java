/*
 * Shows a list of CommodityBill records as rows of title, creation date and amount, on top of the
 * project's RecyclerViewAdapter base. The data lives in the private items list: setItems replaces
 * it, addItems appends to it, and both end in notifyDataSetChanged. The base class reaches rows
 * through createItem and bindItem, which forward to createHolder and bindHolder. When the list is
 * empty, the adapter still reports one row, of view type -1, in place of data rows.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.CommodityBill;
import com.android.administrator.shawbeframe.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AgencyABonusAdapter extends RecyclerViewAdapter {
    /**
     * These adapter-level views are filled by AgencyABonusAdapter_ViewBinding; bindHolder writes
     * to the holder's own fields instead.
     */
    @BindView(R.id.txv_datetime)
    TextView txvDatetime;
    @BindView(R.id.txv_my_a_bonus_num)
    TextView txvMyABonusNum;
    @BindView(R.id.txv_order_title)
    TextView txvOrderTitle;
    private Context context;

    public AgencyABonusAdapter(Context context) {
        this.context = context;
    }

    public int count() {
        return items.size();
    }

    /**
     * Inflates with parent for layout params but attachToRoot false, since RecyclerView attaches
     * the row itself.
     */
    public MyABonusListAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MyABonusListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_a_bonus_list, parent, false));
    }

    /**
     * The same list instance is cleared and refilled by setItems rather than replaced.
     */
    private ArrayList<CommodityBill> items = new ArrayList<>();

    /**
     * Valid only for 0..count()-1; with an empty list, the single reported position 0 has no item
     * behind it.
     */
    public CommodityBill getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyABonusListAdapterViewHolder) holder, position);
    }


    /**
     * Fills in the title, date and amount. If the date cannot be formatted, the exception is
     * logged and the date view is cleared, but the amount is still set.
     */
    public void bindHolder(MyABonusListAdapterViewHolder holder, int position) {
        CommodityBill item = getItem(position);
        if (item != null) {
            holder.txvOrderTitle.setText(item.getCommodityName());
            String formatMillis = "";
            try {
                formatMillis = DateUtils.formatMillis(item.getCreateTime(), DateUtils.YEAR_MONTH_DAY);
            } catch (Exception e) {
                e.printStackTrace();
                formatMillis = "";
            }
            holder.txvDatetime.setText(formatMillis);
            // The amount is shown through String.valueOf, without any number or currency
            // formatting.
            holder.txvMyABonusNum.setText(String.valueOf(item.getMoney()));
        }
    }

    /**
     * Order matters: clear, then showNoData, then addItems, which notifies; a null argument leaves
     * the list empty.
     */
    public void setItems(List<CommodityBill> items) {
        this.items.clear();
        showNoData();
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }


    public void addItems(List<CommodityBill> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        // Notifies even when items is null, so a list just cleared by setItems is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no data, one row is still reported: a count of 0 gives 1, a count of 3 gives 3.
        if (count() <= 0) {
            return 1;
        }
        return count();
    }

    @Override
    public int getItemViewType(int position) {
        if (count() <= 0) {
            // -1 marks that single empty row apart from data rows; a non-empty list uses the base
            // class's type.
            return -1;
        }
        return super.getItemViewType(position);
    }


    protected class MyABonusListAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_order_title)
        TextView txvOrderTitle;
        @BindView(R.id.txv_datetime)
        TextView txvDatetime;
        @BindView(R.id.txv_my_a_bonus_num)
        TextView txvMyABonusNum;

        public MyABonusListAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields through the matching _ViewBinding class; this must happen
            // before bindHolder touches them.
            ButterKnife.bind(this, itemView);
        }

    }
}
