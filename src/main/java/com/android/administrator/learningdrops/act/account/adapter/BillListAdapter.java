/*
 * Supplies bill rows to a RecyclerView from a list of BalanceLog entries that the adapter owns.
 * Rows are inflated with the owning fragment's context. Each position is bound from its entry:
 * balance, description, time and a signed amount. replaceItems clears the list and calls
 * showNoData before appending, and appendItems adds entries and then notifies. With no entries the
 * adapter still reports one position, of view type -1.
 */
package com.android.administrator.learningdrops.act.account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.BalanceLog;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends RecyclerViewAdapter {
    private ModuleFragment fragment;
    /**
     * addAll copies the entries' references into this list, so a caller's list is not kept.
     */
    private ArrayList<BalanceLog> items = new ArrayList<>();

    public BillListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getSize() {
        return this.items.size();
    }

    public BalanceLog getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Never returns 0: no entries gives 1, and three entries give 3.
        return getSize() > 0 ? getSize() : 1;
    }

    public BillListAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BillListAdapterViewHolder(LayoutInflater.from(this.fragment.getContext())
                .inflate(
                        R.layout.item_bill_list,
                        parent,
                        false
                ));
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * If the date fails to format, the exception is printed and the time text is cleared. The
     * other fields are still set.
     */
    public void bindItem(BillListAdapterViewHolder holder, int position) {
        BalanceLog tmp = getItem(position);
        if (tmp != null) {
            // The balance after this entry is filled into the balance_info string.
            holder.txvBalance.setText(fragment.getString(R.string.balance_info, NumberUtils.format(tmp.getOver(), 2, false, "")));
            holder.txvBillType.setText(tmp.getLogDesc());
            try {
                holder.txvDatetime.setText(DateUtils.formatMillis(tmp.getTime(), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE));
            } catch (Exception e) {
                holder.txvDatetime.setText("");
                e.printStackTrace();
            }
            tmp.getSignSymbol();
            // The sign symbol is placed directly before the formatted amount, with no separator.
            holder.txvAmountOfMoney.setText(tmp.getSignSymbol() + NumberUtils.format(tmp.getAmount(), 2, false, ""));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItem returns a BillListAdapterViewHolder for every view
        // type.
        bindItem((BillListAdapterViewHolder) holder, position);
    }

    public void replaceItems(List<BalanceLog> items) {
        // Order matters: clear first, then showNoData, then append, which notifies once. A null
        // list leaves the adapter empty.
        this.items.clear();
        this.showNoData();
        appendItems(items);
    }

    public void appendItems(List<BalanceLog> items) {
        // A null list adds nothing, but notifyDataSetChanged still runs.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single position reported while the list is empty.
        return this.getSize() > 0 ? super.getItemViewType(position) : -1;
    }

    protected class BillListAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_bill_type)
        TextView txvBillType;

        @BindView(R.id.txv_balance)
        TextView txvBalance;

        @BindView(R.id.txv_datetime)
        TextView txvDatetime;
        @BindView(R.id.txv_amount_of_money)
        TextView txvAmountOfMoney;

        /**
         * Binding here fills the four fields as soon as the holder is created.
         */
        public BillListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
