/*
 * Lists the user's own AgencyCoupon entries in item_coupon_list rows showing amount, state or due
 * date, agency name, a use button and a give-away link. Both buttons are enabled only for status
 * 10. A tap on use goes to an OnItemUseListener when one is set. With no listener, a coupon whose
 * agency id is 0 sends a broadcast to IndexActivity and closes the page, and any other coupon
 * opens the agency detail page. The give-away link opens CouponGiveFragment in OtherActivity with
 * the coupon id.
 */
package com.android.administrator.learningdrops.act.coupon.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.act.coupon.frg.CouponGiveFragment;
import com.android.administrator.learningdrops.act.index.IndexActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.model.AgencyCoupon;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter {

    private ArrayList<AgencyCoupon> items = new ArrayList<>();
    private ModuleFragment fragment;
    /**
     * When non-null, the use button only reports the position, and bindItem hides the give-away
     * link.
     */
    private OnItemUseListener listener;

    public CouponListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        bindItem((CouponListAdapterViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CouponListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new CouponListAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_list, parent, false));
    }

    public AgencyCoupon getItem(int adapterPosition) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(adapterPosition);
    }

    public void bindItem(CouponListAdapterViewHolder holder, int position) {
        AgencyCoupon coupon = getItem(position);
        if (coupon == null) {
            return;
        }
        holder.txvCouponAmountOfMoney.setText(fragment.
                getString(R.string.money_icon_num, coupon.getMoney().toString()));
        // Unboxed before the try, so the status must be non-null at this point.
        int type = coupon.getStatus();
        try {
            String dueDateStr;
            // Status 0 and 1 map to fixed expired and used labels. Any other value, including 10,
            // shows the validity end as year-month-day. A missing validity end throws inside the
            // try and leaves the text blank.
            if (type == 0) {
                dueDateStr = "过期";
            } else if (type == 1) {
                dueDateStr = "已使用";
            } else {
                dueDateStr = fragment.getString(R.string.due_date_info, DateUtils.formatMillis(coupon.getValidityEnd().longValue(), DateUtils.YEAR_MONTH_DAY));
            }
            holder.txvDueDate.setText(dueDateStr);
        } catch (Exception e) {
            holder.txvDueDate.setText("");
            e.printStackTrace();
        }
        holder.txvMechanismName.setText(coupon.getAgencyName());
        // The give-away link is shown only when no listener is set, and its visibility is
        // reapplied on every bind because holders are recycled.
        holder.txvWantSendPeople.setVisibility(this.listener != null ? View.GONE : View.VISIBLE);
        // Status 10 marks a coupon that can still be used or given away
        holder.relPicture.setSelected(type != 10);
        // For example, status 1 gives a selected picture and both buttons disabled, while status
        // 10 gives the reverse.
        holder.txvImmediateUse.setEnabled(type == 10);
        holder.txvWantSendPeople.setEnabled(type == 10);
    }

    public void setItems(List<AgencyCoupon> items) {
        // Clearing first and then calling addItems means a null argument leaves the adapter empty
        // and still refreshes every row.
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<AgencyCoupon> item) {
        if (item != null) {
            items.addAll(item);
        }
        notifyDataSetChanged();
    }

    protected class CouponListAdapterViewHolder extends RecyclerView.ViewHolder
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

        public CouponListAdapterViewHolder(View itemView) {
            super(itemView);
            // Nothing is hidden here, because bindItem sets the give-away link's visibility on
            // each bind.
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.txv_immediate_use, R.id.txv_want_send_people})
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Drops clicks on rows that are no longer in the adapter, before either branch reads
            // the list.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.txv_immediate_use:
                    if (listener != null) {
                        listener.onItemUse(position);
                    } else {
                        AgencyCoupon coupon = getItem(position);
                        if (coupon == null) {
                            return;
                        }
                        // getAgencyId is unboxed here, so it must be non-null. An agency id of 0
                        // takes the broadcast path.
                        if (coupon.getAgencyId().longValue() == 0L) {
                            // Coupon without an agency: switch the index page and close this one
                            Intent intent = new Intent();
                            // The broadcast action is IndexActivity's class name, and the
                            // typeSwitch and frgCode extras are left for the receiver to read.
                            intent.setAction(IndexActivity.class.getName());
                            intent.putExtra("typeSwitch", 344);
                            intent.putExtra("frgCode", 2);
                            fragment.sendBroadcast(intent);
                            fragment.closeSelf();
                        } else {
                            Bundle b = new Bundle();
                            // The agency id is passed under "agencyId" to AgencyDetailFragment,
                            // which is opened inside AgencyActivity by its class name.
                            b.putLong("agencyId", coupon.getAgencyId());
                            fragment.startPageWithTag(AgencyActivity.class, AgencyDetailFragment.
                                    class.getName(), b);
                        }
                    }
                    break;
                case R.id.txv_want_send_people:
                    AgencyCoupon coupon = getItem(position);
                    if (coupon == null) {
                        return;
                    }
                    Bundle b = new Bundle();
                    // The coupon id is passed under "couponId". This branch does not check the
                    // listener, so it runs whenever the link is tapped.
                    b.putLong("couponId", coupon.getCouponId());
                    fragment.startPageWithTag(OtherActivity.class, CouponGiveFragment.
                            class.getName(), b);
                    break;
            }
        }
    }

    /**
     * Implemented by a host that handles use taps itself, and setting one also hides the give-away
     * link in bindItem.
     */
    public interface OnItemUseListener {
        void onItemUse(int position);
    }

}
