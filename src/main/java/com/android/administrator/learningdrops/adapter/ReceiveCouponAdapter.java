/*
 * Lists collectable coupons (TimedPrice), showing the amount, validity period and condition on
 * each row. A tap on a row's collect area goes from the binding's click listener to the holder's
 * onClick. onClick finds the row's current position and passes the position and coupon to the
 * registered OnCouponClickListener. The Context used to format the texts is captured when holders
 * are created and reused when binding.
 */
package com.android.administrator.learningdrops.adapter;

import android.content.Context;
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
import com.android.administrator.learningdrops.model.TimedPrice;
import com.android.administrator.shawbeframe.utils.NumberUtils;

import java.util.ArrayList;

/**
 * 领取的优惠券
 */

public class ReceiveCouponAdapter extends RecyclerView.Adapter<ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder> {

    public interface OnCouponClickListener {
        void onCouponClick(int position, TimedPrice coupon);
    }

    protected class ReceiveCouponAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_money)
        TextView txvMoney;
        @BindView(R.id.txv_term_of_validity)
        TextView txvTermOfValidity;
        @BindView(R.id.rel_collect_coupon)
        RelativeLayout relCollectCoupon;
        @BindView(R.id.txv_condition)
        TextView txvCondition;
        @BindView(R.id.txv_collect_coupon)
        TextView txvCollectCoupon;

        public ReceiveCouponAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.rel_collect_coupon})
        public void onClick(View v) {
            // Only the collect area is wired to this method, so the id check passes for those
            // clicks and filters any other view.
            if (v.getId() == R.id.rel_collect_coupon) {
                // Without a listener the tap does nothing, and the position is not even looked up.
                if (listener != null) {
                    int position = getAdapterPosition();
                    // The holder may have no adapter position while being removed or before a
                    // pending layout; the tap is dropped then.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    TimedPrice item = getItem(position);
                    // A null coupon element gives no callback.
                    if (item != null) {
                        listener.onCouponClick(position, item);
                    }
                }
            }
        }
    }

    private OnCouponClickListener listener;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. RecyclerView binds only holders it
     * has already created, so it is set before the first bind.
     */
    private Context context;
    private ArrayList<TimedPrice> coupons = new ArrayList<>();

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ReceiveCouponAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten with the latest parent's context each time a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_receive_coupon, parent, false);
        return new ReceiveCouponAdapterViewHolder(view);
    }

    public TimedPrice getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public void onBindViewHolder(ReceiveCouponAdapterViewHolder holder, int position) {
        TimedPrice item = getItem(position);
        if (item != null) {
            // The money and validity texts each come from a string resource with one format
            // argument; the condition is set straight from getNote.
            holder.txvMoney.setText(context.getString(R.string.money_icon_num, NumberUtils.format(item.getPrice(), 2, false, "")));
            holder.txvTermOfValidity.setText(context.getString(R.string.term_of_validity_f, item.getFormattedTime()));
            holder.txvCondition.setText(item.getNote());
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
