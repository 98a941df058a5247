/*
 * Turns a list of AgencyCoupon objects into RecyclerView rows showing the amount, the end date or
 * status, the agency name and a use button. The RecyclerViewAdapter base calls createItem and
 * bindItem, which forward to the coupon-specific methods. The inner holder reads positions back
 * through getCoupon and reports taps on usable coupons to the OnCouponUseListener given at
 * construction. The coupons list is owned here: setCoupons replaces it and addCoupons extends it,
 * and both paths end in a data-set change notification.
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
import com.android.administrator.learningdrops.model.AgencyCoupon;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class OptionCouponAdapter extends RecyclerViewAdapter
{
    /**
     * Created empty in the constructor and never reassigned, so counts and lookups never see null.
     */
    private ArrayList<AgencyCoupon>       coupons;
    private OnCouponUseListener           couponClickListener;//点击监听
    /**
     * Used only to resolve string resources while binding.
     */
    private ModuleFragment                fragment;

    public OptionCouponAdapter(ModuleFragment fragment, OnCouponUseListener couponClickListener)
    {
        this.couponClickListener =  couponClickListener;
        this.coupons = new ArrayList<>();
        this.fragment = fragment;
    }
    public interface OnCouponUseListener
    {
        void onCouponUse(int position, AgencyCoupon coupon);//使用优惠券之前回调
    }

    public int getCouponCount()
    {
        return coupons.size();
    }

    public OptionCouponAdapterViewHolder createCouponViewHolder(ViewGroup parent, int viewType)
    {
        return new OptionCouponAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_coupon_list, parent, false));
    }

    public AgencyCoupon getCoupon(int position)
    {
        return  coupons.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindCoupon(((OptionCouponAdapterViewHolder) holder), position);
    }

    public void bindCoupon(OptionCouponAdapter.OptionCouponAdapterViewHolder holder, int position)
    {

        AgencyCoupon coupon = getCoupon(position);
        if (coupon != null)
        {
            holder.txvCouponAmountOfMoney.setText(fragment.getString(R.string.money_icon_num, coupon.getMoney()
                    .toString()));
            // 0: expired, 1: used, 10: usable
            int intValue = coupon.getStatus();
            try
            {
                // Status 0 and 1 show fixed text, and any other status shows the formatted end
                // date. A failure while formatting is logged and clears the field.
                holder.txvDueDate.setText((intValue == 0 ? "过期" : (intValue == 1 ? "已使用" : fragment.getString(R.string.due_date_info, DateUtils.formatMillis(coupon.getValidityEnd(),DateUtils.YEAR_MONTH_DAY)))));
            } catch (Exception e)
            {
                holder.txvDueDate.setText("");
                e.printStackTrace();
            }
            holder.txvMechanismName.setText(coupon.getAgencyName());
            // The gift label is hidden on every row, whatever the status.
            holder.txvWantSendPeople.setVisibility(View.GONE);
            // Example: status 10 leaves the picture unselected and enables both labels; status 0
            // or 1 selects the picture and disables both labels.
            holder.relPicture.setSelected(intValue != 10);//优惠卷颜色显示
            holder.txvImmediateUse.setEnabled(intValue == 10);//立即使用按钮颜色显示
            holder.txvWantSendPeople.setEnabled(intValue == 10);//赠送好友按钮颜色显示
        }
    }

    public void setCoupons(List<AgencyCoupon> list) {
        coupons.clear();
        // A null or empty list takes the no-data path, which notifies directly. A non-empty one is
        // copied in by addCoupons, which does its own notification.
        if(list != null && list.size()>0){
            addCoupons(list);
        }else {
            showNoData();
            notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent,viewType);
    }

    public void addCoupons(List<AgencyCoupon> list)
    {
        if (list != null) coupons.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no coupons one row is still reported, and getItemViewType gives it type -1, so the
        // list holds a single row of type -1 rather than nothing; with 3 coupons both methods
        // defer to the coupons.
        return getCouponCount() <= 0 ? 1 : getCouponCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getCouponCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    /**
     * Inner rather than static, so it reads the outer adapter's coupons and listener at click
     * time.
     */
    protected class OptionCouponAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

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


        public OptionCouponAdapterViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.txv_immediate_use, R.id.txv_want_send_people})
        public void onClick(View v)
        {
            // RecyclerView gives NO_POSITION (-1) while the row has no settled adapter position;
            // passing that to getCoupon would make the list lookup throw, so the tap is dropped
            // instead.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION)
            {
                return;
            }
            AgencyCoupon coupon = getCoupon(adapterPosition);
            if (coupon != null)
            {
                // Only the use label is acted on, and only for status 10 with a listener set; taps
                // on the gift label do nothing here.
                switch (v.getId())
                {
                    case R.id.txv_immediate_use:
                        if (coupon.getStatus() == 10)
                        {
                            if (couponClickListener != null)
                                couponClickListener.onCouponUse(adapterPosition, coupon);
                        }
                        break;
                }
            }
        }
    }
}
