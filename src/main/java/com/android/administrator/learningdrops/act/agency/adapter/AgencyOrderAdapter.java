/*
 * Lists orders with number, status, product image, two name lines, quantity and paid amount, and
 * reports taps to an optional OnItemClickListener with the position and its OrderItem. It sits on
 * the project's RecyclerViewAdapter base, which creates and binds rows through createItem and
 * bindItem. setItems replaces the private list and addItems appends to it, and both notify the
 * view. With no data, a single row of view type -1 is reported. Which fields fill the two name
 * lines depends on the order type.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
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
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.OrderItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class AgencyOrderAdapter extends RecyclerViewAdapter {
    /**
     * Used for the order number string and the image loader.
     */
    private Context context;

    public AgencyOrderAdapter(Context context) {
        this.context = context;
    }

    public int count() {
        return items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agency_order_list, parent, false));
    }

    private ArrayList<OrderItem> items = new ArrayList<>();

    public OrderItem getItem(int position) {
        // Throws for positions outside the list; the empty-state row is not a valid index.
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        OrderItem item = getItem(position);
        if (item != null) {
            // For orderType 0, the curriculum line shows the commodity name and the mechanism line
            // the agency name; for any other value, the curriculum line shows the format name and
            // the mechanism line the commodity name.
            holder.txvCurriculumName.setText(item.getOrderType() == 0 ? item.getCommodityName() : item.getFormatName());
            holder.txvMechanismName.setText(item.getOrderType() == 0 ? item.getAgencyName() : item.getCommodityName());
            holder.txvOrderNo.setText(context.getString(R.string.order_no, item.getOrderNum()));
            // Shown through String.valueOf with no formatting, unlike the order number, which uses
            // a format string.
            holder.txvTotal.setText(String.valueOf(item.getRealPrice()));
            holder.txvState.setText(item.getStatusText());
            holder.txvNum.setText(item.getCommodityNumText());
            ImageLoader2.with(context)
                    .load(item.getCommodityImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);

        }
    }

    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OrderItem> items) {
        this.items.clear();
        // Clear, then showNoData, then addItems, which notifies.
        showNoData();
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }


    public void addItems(List<OrderItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // 0 orders reports 1 row; 4 orders reports 4.
        if (count() <= 0) {
            return 1;
        }
        return count();
    }

    @Override
    public int getItemViewType(int position) {
        if (count() <= 0) {
            // -1 singles out the empty row from data rows.
            return -1;
        }
        return super.getItemViewType(position);
    }


    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_order_no)
        TextView txvOrderNo;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;
        @BindView(R.id.txv_num)
        TextView txvNum;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.txv_total_hint)
        TextView txvTotalHint;
        @BindView(R.id.txv_total)
        TextView txvTotal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the row land here directly; taps on rel_center arrive through its own
            // binding listener.
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick(R.id.rel_center)
        public void onClick(View v) {
            if (listener != null) {
                int adapterPosition = getAdapterPosition();
                // Skips taps on a holder no longer tied to an adapter position, such as one being
                // removed.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Position and item are read from the adapter at tap time, not at bind time.
                listener.onItemClick(adapterPosition, getItem(adapterPosition));
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, OrderItem item);
    }
}
