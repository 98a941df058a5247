/*
 * Shows coupon-center entries in a RecyclerView, one item_coupon_list row per Coupon. Each row
 * shows the face value, a status label or due date, the agency name and a claim button. bindItem
 * fills rows from the items list and enables the claim button only for status 0. A click on that
 * button passes the row position and coupon to an OnCouponUseListener. setItems replaces the list,
 * addItems extends it and removeItem shrinks it, and each one notifies the RecyclerView.
 */
package com.android.administrator.learningdrops.act.coupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.Coupon;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterAdapter extends RecyclerView.Adapter {

    private ArrayList<Coupon> items = new ArrayList<>();
    /**
     * Used to resolve formatted string resources while binding rows.
     */
    private ModuleFragment fragment;
    /**
     * May be null, and claim clicks are then ignored.
     */
    private OnCouponUseListener listener;

    public CouponCenterAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // viewType is not used, so every row inflates the same layout.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // The cast holds because onCreateViewHolder only creates this holder type.
         bindItem((CouponCenterAdapter.CouponCenterAdapterViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CouponCenterAdapter.CouponCenterAdapterViewHolder
    inflateViewHolder(ViewGroup parent, int viewType) {
        return new CouponCenterAdapterViewHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false));
    }

    public Coupon getItem(int adapterPosition) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(adapterPosition);
    }

    public void bindItem(CouponCenterAdapter.
                                 CouponCenterAdapterViewHolder holder, int position) {
        Coupon coupon = getItem(position);
        if (coupon == null) {
            return;
        }
        // The face value is turned into text and inserted into the money_icon_num format string.
        holder.txvCouponAmountOfMoney.setText(fragment.
                getString(R.string.money_icon_num, String.valueOf(coupon.getFaceValue())));
        // A null status or validity end throws here. The error is printed, and the due-date text
        // is cleared.
        try {
            int type = coupon.getStatus();
            String dueDateStr;
            // Status 1 and 2 show fixed labels. Any other status shows the validity end, formatted
            // by DateUtils with style 2, inside due_date_info.
            if (type == 1) {
                dueDateStr = "已领取";
            } else if (type == 2) {
                dueDateStr = "已领完";
            } else {
                dueDateStr = fragment.getString(R.string.due_date_info, DateUtils.
                        formatMillis(coupon.getValidityEnd().longValue(), 2));
            }
            holder.txvDueDate.setText(dueDateStr);
        } catch (Exception e) {
            holder.txvDueDate.setText("");
            e.printStackTrace();
        }
        // Only status 0 can still be claimed
        boolean claimable = coupon.getStatus() != null && coupon.getStatus().intValue() == 0;
        holder.txvImmediateUse.setEnabled(claimable);
        holder.txvImmediateUse.setText("立即领取");
        holder.relPicture.setSelected(!claimable);
        holder.txvMechanismName.setText(coupon.getUseAgencyName());
    }

    public void setListener(OnCouponUseListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Coupon> items) {
        // Clearing first and then calling addItems means a null argument leaves the adapter empty
        // and still refreshes every row.
        this.items.clear();
        addItems(items);
    }

    public void removeItem(int position) {
        // The position must be inside the list. notifyItemRemoved updates only that row instead of
        // rebinding all of them.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItems(List<Coupon> item) {
        if (item != null) {
            items.addAll(item);
        }
        // Runs even when item is null, so every call refreshes all rows.
        notifyDataSetChanged();
    }

    /**
     * An inner class, so it can reach the adapter's listener and getItem.
     */
    protected class CouponCenterAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.txv_coupon_amount_of_money)
        TextView txvCouponAmountOfMoney;
        @BindView(R.id.txv_due_date)
        TextView txvDueDate;
        @BindView(R.id.rel_picture)
        RelativeLayout relPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_immediate_use)
        TextView txvImmediateUse;
        @BindView(R.id.txv_want_send_people)
        TextView txvWantSendPeople;

        public CouponCenterAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The give-away link is hidden once for each new holder, and bindItem never shows it
            // again.
            txvWantSendPeople.setVisibility(View.GONE);
            txvImmediateUse.setText("立即领取");
        }

        @OnClick(R.id.txv_immediate_use)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txv_immediate_use:
                    // getAdapterPosition reflects pending changes such as removeItem. NO_POSITION
                    // means the row is no longer in the adapter, so the click is dropped.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onCouponUse(position, getItem(position));
                    }
                    break;
            }
        }
    }

    /**
     * Receives the adapter position and the Coupon at that position when the claim button is
     * tapped.
     */
    public interface OnCouponUseListener {
        void onCouponUse(int position, Coupon coupon);
    }

}
