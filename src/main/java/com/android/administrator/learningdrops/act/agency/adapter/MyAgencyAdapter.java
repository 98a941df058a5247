/*
 * Lists agencies as dashboard cards showing order, sales, customer and dividend counts, and turns
 * taps on those cards into AgencyActionListener callbacks. The base adapter's createItem and
 * bindItem hooks pass to inflateViewHolder and bindViewHolder. setAgencies replaces the list and
 * refreshes, setMode chooses whether the my-customer panel or a filler is shown, and setListener
 * supplies the receiver of clicks. With no agencies the adapter still reports one row, with view
 * type -1. getAgency returns null for any position outside the list, and both binding and clicks
 * rely on that.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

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
import com.android.administrator.learningdrops.model.AgencyInfo;
import com.android.administrator.learningdrops.model.DashboardStats;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAgencyAdapter extends RecyclerViewAdapter {
    /**
     * Needed by bindViewHolder to format the today_add string resource.
     */
    private Context context;
    private int mode;//数据面板类型，为 1 时显示我的顾客
    private ArrayList<AgencyInfo> agencies = new ArrayList<>();
    /**
     * May stay null, in which case clicks are ignored.
     */
    private AgencyActionListener listener;

    public MyAgencyAdapter(Context context) {
        this.context = context;
    }


    /**
     * The real agency count, unlike getItemCount, which never reports fewer than one.
     */
    public int getAgencyCount() {
        return agencies.size();
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyAgencyAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_agency, parent, false);
        return new MyAgencyAdapterViewHolder(convertView);
    }

    /**
     * This is read only during binding and nothing is refreshed here, so rows already on screen
     * keep the old layout until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Row holder whose ButterKnife binding fills the view fields and routes the nine clickable ids
     * to onClick.
     */
    protected class MyAgencyAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txv_agency_name)
        TextView txvAgencyName;
        @BindView(R.id.txv_today_order_num)
        TextView txvTodayOrderNum;
        @BindView(R.id.txv_yesterday_order_num)
        TextView txvYesterdayOrderNum;
        @BindView(R.id.txv_today_sale_num)
        TextView txvTodaySaleNum;
        @BindView(R.id.txv_yesterday_sale_num)
        TextView txvYesterdaySaleNum;
        @BindView(R.id.txv_agency_customer_num)
        TextView txvAgencyCustomerNum;
        @BindView(R.id.txv_agency_customer_today_num)
        TextView txvAgencyCustomerTodayNum;
        @BindView(R.id.rel_my_customer)
        RelativeLayout relMyCustomer;
        @BindView(R.id.txv_my_customer_num)
        TextView txvMyCustomerNum;
        @BindView(R.id.txv_my_customer_today_add)
        TextView txvMyCustomerTodayAdd;
        @BindView(R.id.txv_today_dividends_num)
        TextView txvTodayDividendsNum;
        @BindView(R.id.txv_total_dividends_num)
        TextView txvTotalDividendsNum;
        @BindView(R.id.view_fill)
        RelativeLayout viewFill;

        public MyAgencyAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rel_today_order, R.id.rel_yesterday_order, R.id.rel_today_sale, R.id.rel_yesterday_sale,
                R.id.rel_agency_customer, R.id.rel_my_customer, R.id.rel_today_dividends, R.id.rel_total_dividends,
                R.id.txv_see_shop})
        @Override
        public void onClick(View view) {
            if(listener != null) {
                // getAdapterPosition gives -1 (NO_POSITION) while the row is detached or waiting
                // for layout; getAgency then returns null, so no callback fires.
                int position = getAdapterPosition();
                AgencyInfo agencyInfo = getAgency(position);
                if(agencyInfo != null) {
                    // The first int passed to a callback is a type code described in the
                    // interface. The today and yesterday sale areas both go to onSaleClick, which
                    // gets no type code, only the position and the agency.
                    switch (view.getId()) {
                        case R.id.rel_today_order:
                            listener.onOrderClick(0, position, agencyInfo);
                            break;
                        case R.id.rel_yesterday_order:
                            listener.onOrderClick(1, position, agencyInfo);
                            break;
                        case R.id.rel_today_sale:
                        case R.id.rel_yesterday_sale:
                            listener.onSaleClick(position, agencyInfo);
                            break;
                        case R.id.rel_agency_customer:
                            listener.onCustomerClick(1, position, agencyInfo);
                            break;
                        case R.id.rel_my_customer:
                            listener.onCustomerClick(0, position, agencyInfo);
                            break;
                        case R.id.rel_today_dividends:
                            listener.onDividendsClick(1, position, agencyInfo);
                            break;
                        case R.id.rel_total_dividends:
                            listener.onDividendsClick(0, position, agencyInfo);
                            break;
                        case R.id.txv_see_shop:
                            listener.onShopClick(position, agencyInfo);
                            break;
                    }
                }
            }
        }
    }


    /**
     * Fills one card from the agency at this position. Counts are written only when the agency has
     * dashboard stats, and each number is shown through String.valueOf.
     */
    public void bindViewHolder(MyAgencyAdapterViewHolder holder, int position) {
        AgencyInfo agencyInfo = getAgency(position);
        if (agencyInfo != null) {
            holder.txvAgencyName.setText(agencyInfo.getAgencyName());
            DashboardStats dashboardStats = agencyInfo.getAgencyData();
            if(dashboardStats != null) {
                holder.txvTodayOrderNum.setText(String.valueOf(dashboardStats.getTodayOrderNum()));
                holder.txvYesterdayOrderNum.setText(String.valueOf(dashboardStats.getYesterdayOrderNum()));
                holder.txvTodaySaleNum.setText(String.valueOf(dashboardStats.getTodaySales()));
                holder.txvYesterdaySaleNum.setText(String.valueOf(dashboardStats.getYesterdaySales()));

                holder.txvAgencyCustomerNum.setText(String.valueOf(dashboardStats.getAgencyClient()));
                // The today_add resource is used as a format string, with the count added today as
                // its one argument.
                holder.txvAgencyCustomerTodayNum.setText(context.getString(R.string.today_add,String.valueOf(dashboardStats.getTodayAddedAgencyClient())));

                holder.txvMyCustomerNum.setText(String.valueOf(dashboardStats.getMyClient()));
                holder.txvMyCustomerTodayAdd.setText(context.getString(R.string.today_add,String.valueOf(dashboardStats.getTodayAddedMyClient())));

                holder.txvTodayDividendsNum.setText(String.valueOf(dashboardStats.getTodayDividends()));
                holder.txvTotalDividendsNum.setText(String.valueOf(dashboardStats.getTotalDividends()));
            }
        }
        // This runs even when the agency or its stats are missing. Mode 1 shows the my-customer
        // panel and hides the filler, and any other mode does the reverse, so exactly one of the
        // two is visible.
        holder.relMyCustomer.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        holder.viewFill.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast matches createItem, which builds a MyAgencyAdapterViewHolder whatever view type
        // it is given.
        bindViewHolder((MyAgencyAdapterViewHolder) holder, position);
    }

    public void setListener(AgencyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces rather than appends. A null list empties it, and the full refresh redraws every
     * row, including the single row shown when the list is empty.
     */
    public void setAgencies(List<AgencyInfo> agencies) {
        this.agencies.clear();
        if(agencies != null) {
            this.agencies.addAll(agencies);
        }
        notifyDataSetChanged();
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing; for example, position 3 with
     * three agencies, or -1, returns null.
     */
    public AgencyInfo getAgency(int position) {
        if (position < 0 || position >= agencies.size()) {
            return null;
        }
        return agencies.get(position);
    }

    public interface AgencyActionListener {
        void onOrderClick(int type, int pos, AgencyInfo agencyInfo); //0: 今日， 1：昨日
        void onSaleClick(int pos, AgencyInfo agencyInfo);
        void onCustomerClick(int type, int pos, AgencyInfo agencyInfo); //0: 我的顾客，1：代理顾客
        void onDividendsClick(int type, int pos, AgencyInfo agencyInfo); //0：累计， 1：今日
        void onShopClick(int pos, AgencyInfo agencyInfo);
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single row shown for an empty list, so it can be told apart from agency
        // rows; otherwise the base class decides the type.
        if(getAgencyCount() <= 0) {
            //无数据时的占位类型
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Reports one row when the list is empty so that the placeholder of type -1 can be shown;
        // for example, zero agencies give a count of 1 and five agencies give 5.
        if(getAgencyCount() <= 0) {
            return 1;
        }
        return getAgencyCount();
    }
}
