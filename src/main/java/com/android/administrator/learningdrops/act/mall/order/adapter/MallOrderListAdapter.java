/*
 * Shows a paged list of shop orders as cards, each with its product rows, totals and up to two
 * action buttons chosen by the order's status code. Orders enter the shared orders list through
 * setOrders or addOrders. The LoadStateAdapter hooks getDataCount, createItem and bindItem read
 * that list, and bindOrderViewHolder fills each card. A click resolves the order again from the
 * current adapter position and its status, then either calls the OrderActionListener or starts a
 * page through the fragment. The status codes used in binding and in clicking must stay in step.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.order.MallOrderDetailActivity;
import com.android.administrator.learningdrops.act.mall.order.ViewLogisticsActivity;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.entity.ActivityProduct;
import com.android.administrator.learningdrops.entity.OrderBrief;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MallOrderListAdapter extends LoadStateAdapter {

    /**
     * Positions in getOrder, binding and clicks all index into this list, so every change to it is
     * paired with a notify call.
     */
    private List<OrderBrief> orders = new ArrayList<OrderBrief>();
    private BasePagerFragment fragment;
    /**
     * May be null; button actions that need it then do nothing.
     */
    private OrderActionListener listener;

    public MallOrderListAdapter(BasePagerFragment fragment, OrderActionListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return orders.size();
    }

    @Override
    public int getItemType(int position) {
        // Every row uses one view type, so createItem ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    /**
     * Sets the status of one order in place and refreshes every row, so that card's label and
     * buttons follow the new status. An out-of-range position only triggers the refresh.
     */
    public void updateOrderCount(int position, int status) {
        OrderBrief order = getOrder(position);
        if (order != null)
            order.setStatus(status);
        notifyDataSetChanged();
    }

    public ViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_order_list, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((ViewHolder) holder, position);
    }

    /**
     * Fills one card: maps the status to a label and two button texts, hides any button whose text
     * is empty, then rebuilds the product rows and sums the count and price. A status outside the
     * switch leaves all three texts empty, which blanks the label and hides both buttons.
     */
    public void bindOrderViewHolder(ViewHolder holder, int position) {
        OrderBrief order = getOrder(position);

        if (order != null) {
            holder.txvOrderNumber.setText(fragment.getString(R.string.order_number_s, order.getOrderNum()));

            String statusName = "";
            String btnLeftName = "";
            String btnRightName = "";
            int status = order.getStatus();
            // The mapping is: 10 awaiting payment (cancel / pay), 11 awaiting shipment (cancel /
            // logistics), 12 awaiting receipt (logistics / confirm receipt), 13 awaiting review
            // (logistics / review), 14 completed and 0 cancelled (logistics only).
            // ViewHolder.onClick picks its action from the status again, not from these texts, so
            // both places must match.
            switch (status) {
                case 10:
                    statusName = "待付款";
                    btnLeftName = "取消订单";
                    btnRightName = "付款";
                    break;
                case 11:
                    statusName = "待发货";
                    btnLeftName = "取消订单";
                    btnRightName = "查看物流";
                    break;
                case 12:
                    statusName = "待收货";
                    btnLeftName = "查看物流";
                    btnRightName = "确认收货";
                    break;
                case 13:
                    statusName = "待评价";
                    btnLeftName = "查看物流";
                    btnRightName = "评价";
                    break;
                case 14:
                    statusName = "已完成";
                    btnLeftName = "查看物流";
                    btnRightName = "";
                    break;
                case 0:
                    statusName = "已取消";
                    btnLeftName = "查看物流";
                    btnRightName = "";
                    break;
            }
            // Style is set on every bind, so a recycled card never keeps the status-11 look.
            // Status 11 gets the pressed background and grey text; every other status gets the
            // selector background and white text.
            holder.txvBtnRight.setBackgroundResource(status == 11 ? R.drawable.shape_mall_order_btn_press :
                    R.drawable.selector_account_btn_bg);
            holder.txvBtnRight.setTextColor(status == 11 ? ContextCompat.getColor(fragment.getContext(), R.color.color_8e8e8e) :
                    0xFFFFFFFF);
            holder.txvStatusName.setText(statusName);

            holder.txvBtnLeft.setText(btnLeftName);
            holder.txvBtnRight.setText(btnRightName);
            holder.txvBtnLeft.setVisibility(Validator.isEmpty(btnLeftName) ? View.GONE : View.VISIBLE);
            holder.txvBtnRight.setVisibility(Validator.isEmpty(btnRightName) ? View.GONE : View.VISIBLE);


            int num = 0;
            double price = 0;
            // Holders are recycled, so old product rows must go first. Otherwise a reused card
            // would also show the previous order's products.
            holder.lilProduct.removeAllViews();
            if (order.getProductList() != null) {
                for (ActivityProduct p : order.getProductList()) {
                    if (p != null) {
                        addProductViews(position, holder.lilProduct, p);
                        num += p.getNum();
                        // Quantities add up and price adds unit price times quantity. For example,
                        // items at 12.5 x2 and 3.0 x1 give num 3 and price 28.0. Null entries are
                        // skipped, and a null list leaves both at zero.
                        price += p.getPrice() * p.getNum();
                    }
                }
            }

            holder.txvProductCount.setText(fragment.getString(R.string.total_num, String.valueOf(num)));
            holder.txvTotalPrice.setText(fragment.getString(R.string.cash_s,
                    NumberUtils.format(price, 2, 4)));
        }
    }

    /**
     * Replaces the whole list. A null or empty list calls setNoData from LoadStateAdapter instead
     * of notifying here.
     */
    public void setOrders(List<OrderBrief> list) {
        orders.clear();
        if (list != null && list.size() > 0) {
            addOrders(list);
        } else {
            setNoData();
        }
    }

    /**
     * Returns null for -1 (RecyclerView.NO_POSITION) or any index past the end. The callers here
     * test the result for null before using it.
     */
    public OrderBrief getOrder(int position) {
        if (position >= 0 && position < getDataCount()) {
            return orders.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onNoData() {
        orders.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends, for example a further page, without clearing. A null list only refreshes the rows.
     */
    public void addOrders(List<OrderBrief> list) {
        if (list != null)
            orders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        orders.clear();
        notifyDataSetChanged();
    }

    /**
     * Shifts the later rows so their holders rebind with the right positions. For example,
     * removing position 2 of 5 leaves 4 orders, so a range change covers rows 2 and 3. When the
     * last order goes, setNoData runs instead.
     */
    public void removeOrder(int position) {
        notifyItemRemoved(position);
        orders.remove(position);
        int count = getDataCount();
        if (count > 0) {
            notifyItemRangeChanged(position, count - position);
        } else {
            setNoData();
        }
    }

    /**
     * Inflates one product row into the card's LinearLayout and fills its title, quantity, unit
     * price, spec and cover image. childIndex is the row's index just after it is added, so the
     * first product gets 0.
     */
    private void addProductViews(int viewHolderPosition, LinearLayout lilProduct, ActivityProduct p) {
        if (p != null) {
            View v = LayoutInflater.from(lilProduct.getContext()).inflate(R.layout.item_mall_order_product, lilProduct, false);
            lilProduct.addView(v);
            ProductViewHolder holder = new ProductViewHolder(v, viewHolderPosition, lilProduct.getChildCount() - 1);
            holder.txvProductTitle.setText(p.getProductTitle());
            holder.txvTxvProductNum.setText("x" + p.getNum());
            holder.txvSellPrice.setText(fragment.getString(R.string.cash_s,
                    NumberUtils.format(p.getPrice().doubleValue(), 2, 4)));
            holder.txvProductFormat.setText(fragment.getString(R.string.format_s, p.getSpecName()));
            // The placeholder and error colour keep the image slot filled while the cover loads or
            // if it fails. DiskCacheStrategy.ALL lets Glide keep both the source and the resized
            // image on disk.
            com.android.administrator.learningdrops.ImageLoader2.with(fragment).load(p.getCoverImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_e9e2dd)
                    .error(R.color.color_e9e2dd).into(holder.imvProductImg);
        }
    }

    /**
     * Actions the adapter leaves to its owner. Each receives the adapter position and order id, so
     * the owner can then change that row with updateOrderCount or removeOrder.
     */
    public interface OrderActionListener {
        void onCancelOrder(int viewHolderPosition, Long orderId);

        void onConfirmReceipt(int viewHolderPosition, Long orderId);

        void onPay(int viewHolderPosition, Long orderId);

        void onEvaluate(int viewHolderPosition, Long orderId);
    }


    /**
     * Plain holder for one product row inside a card. RecyclerView does not recycle it; a new one
     * is made per product on every bind.
     */
    protected class ProductViewHolder {

        private int position;
        private int childIndex;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_txv_product_num)
        TextView txvTxvProductNum;
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;

        public ProductViewHolder(View itemView, int position, int childIndex) {
            ButterKnife.bind(this, itemView);
            this.position = position;
            this.childIndex = childIndex;
        }

    }


    /**
     * Holder for one order card. The card and both buttons all call onClick, and v.getId() tells
     * them apart.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.txv_order_number)
        TextView txvOrderNumber;
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;
        @BindView(R.id.lil_product)
        LinearLayout lilProduct;
        @BindView(R.id.txv_product_count)
        TextView txvProductCount;
        @BindView(R.id.txv_total_price)
        TextView txvTotalPrice;
        @BindView(R.id.txv_btn_left)
        TextView txvBtnLeft;
        @BindView(R.id.txv_btn_right)
        TextView txvBtnRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.txv_btn_left, R.id.txv_btn_right})
        public void onClick(View v) {

            // Position is read at click time, so it stays correct after removals. NO_POSITION
            // yields a null order, and the click is then ignored.
            int position = getAdapterPosition();
            OrderBrief order = getOrder(position);
            if (order != null) {
                Bundle bundle;
                BasePagerFragment fragment = MallOrderListAdapter.this.fragment;
                Class<?> cls;
                switch (v.getId()) {
                    case R.id.txv_btn_left:
                        // Statuses 10 and 11 show cancel on the left, which goes to the listener.
                        // Every other status shows logistics, which opens that page with the order
                        // id and number.
                        if (order.getStatus() ==10|| order.getStatus() ==11) {//左边为------->取消订单
                            if (listener != null) {
                                listener.onCancelOrder(position, getOrder(position).getOrderId());
                            }
                            return;
                        } else {//左边为查看物流
                            bundle = new Bundle();
                            bundle.putLong("orderId", order.getOrderId());
                            bundle.putString("orderNum", order.getOrderNum());
                            cls = ViewLogisticsActivity.class;
                        }
                        break;
                    case R.id.txv_btn_right:
                        // Right button: 10 pays, 11 opens logistics, 12 confirms receipt and 13
                        // reviews. Statuses 14 and 0 hide this button, and the final else ignores
                        // them.
                        if (order.getStatus() ==10) {//右边为付款
                            if (listener != null) {
                                listener.onPay(position, order.getOrderId());
                            }
                            return;
                        } else if (order.getStatus()==11) {//-----》右边为查看物流
                            bundle = new Bundle();
                            bundle.putLong("orderId", order.getOrderId());
                            bundle.putString("orderNum", order.getOrderNum());
                            cls = ViewLogisticsActivity.class;
                        } else if (order.getStatus()==12) {//右边为：请点击确认收货
                            if (listener != null) {
                                listener.onConfirmReceipt(position, order.getOrderId());
                            }
                            return;
                        } else if (order.getStatus()==13) {//右边为：评价
                            if (listener != null) {
                                listener.onEvaluate(position, order.getOrderId());
                            }
                            return;
                        } else {
                            return;
                        }
                        break;
                    // Any other id, that is the card itself, opens the order detail page with only
                    // the order id.
                    default:
                        bundle = new Bundle();
                        bundle.putLong("orderId", order.getOrderId());
                        cls = MallOrderDetailActivity.class;
                        break;
                }
                // Reached only by branches that set both bundle and cls; every listener branch
                // returns before this.
                fragment.startPage(cls, bundle);
            }
        }
    }
}
