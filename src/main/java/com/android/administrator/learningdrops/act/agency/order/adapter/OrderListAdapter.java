/*
 * Feeds a RecyclerView with order rows, one per OrderItem, plus a single placeholder row when the
 * list is empty. setOrders and appendOrders fill the orders list, then call updateGroupTiming,
 * which may arm a countdown flag and starts a handler loop that fires every second. Once the flag
 * is set, each tick subtracts one second from every group order's remaining time, and every tick
 * redraws all rows. bindItem sets row texts and shows the two buttons according to order status
 * and the group flag. The holder's onClick uses the same status values to open detail, refund, pay
 * or group pages, or to call the item button listener. Only stopTimer ends the loop.
 */
package com.android.administrator.learningdrops.act.agency.order.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.order.OrderApplyRefundActivity;
import com.android.administrator.learningdrops.act.agency.order.OrderDetailActivity;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderPayFragment;
import com.android.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.android.administrator.learningdrops.entity.GroupStatus;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.OrderItem;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.utils.CountdownHandler;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerViewAdapter {
    /**
     * Hosting fragment, used for string formatting, as the image loading context and to start
     * pages.
     */
    private ModuleFragment fragment;
    /**
     * May be null; a cancel tap then does nothing.
     */
    private OnItemButtonClickListener itemButtonListener;
    /**
     * Adapter positions index this list directly; it is cleared in setOrders, grown in
     * appendOrders and shrunk in removeItem.
     */
    private ArrayList<OrderItem> orders = new ArrayList<>();
    /**
     * Set the first time a group order with more than 1000 ms left is seen. Nothing here resets
     * it, so from then on every timer tick deducts 1000 ms from each group order.
     */
    private boolean timeOffsetApplied = false;//有剩余时间的拼团订单时,每次刷新把剩余时间减1秒

    public OrderListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On message 0 it counts down group orders, redraws every row and then queues itself again
     * after 1000 ms. The hasMessage
     * check keeps a second copy from being queued, so only one refresh loop runs.
     */
    CountdownHandler refreshTimer = new CountdownHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 0 drives the loop; the callback returns true for every message, so
            // others are consumed with no effect.
            if (msg.what == 0) {
                if (timeOffsetApplied) {
                    tickGroupTiming();
                }
                // Redraws every row rather than single items, so the remaining time text in each
                // group row picks up the new value.
                notifyDataSetChanged();
                if (!refreshTimer.hasMessages(0)) {
                    refreshTimer.sendEmptyMessageDelayed(0, 1000);
                }
            }
            return true;
        }
    });

    /**
     * Called with the adapter position when the first button of an unpaid order (status 0) is
     * tapped.
     */
    public interface OnItemButtonClickListener {
        void onItemButtonClick(int position);//订单取消
    }

    /**
     * 倒计时:每秒把拼团订单剩余时间减1秒
     */
    private void tickGroupTiming() {
        // Only items with groupOrder 1 and a non-null group are touched. Example over three ticks:
        // 2500 becomes 1500, then 500, then 0, because 500 is not above 1000.
        for (OrderItem orderItem : orders) {
            if (orderItem == null || orderItem.getGroupOrder() != 1) {
                continue;
            }
            GroupStatus groupStatus = orderItem.getGroup();
            if (groupStatus != null) {
                long overTime = groupStatus.getOverTime();
                groupStatus.setOverTime(overTime > 1000 ? overTime - 1000 : 0);//不要有负数
            }
        }
    }

    /**
     * 检查是否有需要倒计时的拼团订单,并开始每秒刷新
     */
    private void updateGroupTiming(List<OrderItem> orders) {
        // Scans only the batch just passed in, not the whole list, and stops at the first group
        // order with more than 1000 ms left. Example: a batch with overTimes 800 and 3000 sets the
        // flag at the second item.
        if (!timeOffsetApplied && orders != null) {
            for (OrderItem orderItem : orders) {
                if (orderItem == null || orderItem.getGroupOrder() != 1) {
                    continue;
                }
                GroupStatus groupStatus = orderItem.getGroup();
                if (groupStatus != null && groupStatus.getOverTime() > 1000) {
                    timeOffsetApplied = true;
                    break;
                }
            }
        }

        // Reached on every set or append, even for a null or empty batch, so the redraw loop
        // starts whether or not any group order exists.
        if (!refreshTimer.hasMessages(0)) {
            refreshTimer.sendEmptyMessage(0);
        }
    }


    /**
     * 数量
     */
    public int getOrderCount() {
        // Real number of orders; unlike getItemCount, this can be 0.
        return orders.size();
    }

    /**
     * ButterKnife绑定视图
     */
    public OrderListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new OrderListAdapterViewHolder(view);
    }

    /**
     * 获取订单
     */
    public OrderItem getOrder(int position) {
        // The position must be below getOrderCount(); the placeholder row shown for an empty list
        // has no order behind it.
        return orders.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItem only returns OrderListAdapterViewHolder.
        bindItem((OrderListAdapterViewHolder) holder, position);
    }

    public void bindItem(OrderListAdapterViewHolder holder, int position) {
        OrderItem orderItem = getOrder(position);
        if (orderItem != null) {
            int groupOrder = orderItem.getGroupOrder();
            // The group info block shows only for group orders (groupOrder 1), so a recycled row
            // does not keep another order's block.
            holder.lilCourseGroupInfo.setVisibility(groupOrder == 1 ? View.VISIBLE : View.GONE);

            int orderState = orderItem.getStatus();
            if (groupOrder == 1) {
                GroupStatus groupStatus = orderItem.getGroup();
                if (groupStatus != null) {
                    // Maps group status 0 to 3 to a label; any other value leaves the label text
                    // empty.
                    int status = groupStatus.getGroupStatus();
                    String text = "";
                    if (status == 0) {
                        text = "待付款";
                    } else if (status == 1) {
                        text = "已付款";
                    } else if (status == 2) {
                        text = "拼团成功";
                    } else if (status == 3) {
                        text = "拼团失败";
                    }
                    holder.txvGroupStatus.setText(fragment.getString(R.string.order_course_group_status, text));

                    // Remaining time in milliseconds, which the timer decrements; it is formatted
                    // by DateUtils.formatTime and shown together with getOverNum only when the
                    // group status is 1.
                    long remainingMillis = groupStatus.getOverTime();
                    holder.txvGroupInfo.setText(status == 1 ?
                            fragment.getString(R.string.order_course_group_info, String.valueOf(groupStatus.getOverNum()), DateUtils.formatTime(remainingMillis))
                            : "");//0=待支付，1=已支付，2=拼团成功，3=拼团失败
                }
            }

            int orderType = orderItem.getOrderType();
            // orderType 0 shows the agency name; every other type shows the format name.
            holder.txvCurriculumName.setText(0 == orderType ? orderItem.getAgencyName() : orderItem.getFormatName());
            holder.txvMechanismName.setText(orderItem.getCommodityName());
            holder.txvOrderNo.setText(fragment.getString(R.string.order_no, orderItem.getOrderNum()));
            holder.txvTotal.setText(String.valueOf(orderItem.getRealPrice()));
            holder.txvState.setText(orderItem.getStatusText());
            holder.txvNum.setText(orderItem.getCommodityNumText());


            String button1Text = "";
            // Button 1 shows cancel for status 0, shows refund for status 10 on a non-group order,
            // and stays empty otherwise.
            switch (orderState) {
                case 0://未支付状态
                    button1Text = "取消订单";
                    break;

                case 10://已支付状态
                    button1Text = groupOrder != 1 ? "申请退款" : "";
                    break;
            }
            // Visibility follows the label, so an empty label hides the button and a recycled row
            // never shows stale text.
            holder.txvBtn1.setVisibility(Validator.isNotEmpty(button1Text) ? View.VISIBLE : View.GONE);
            holder.txvBtn1.setText(button1Text);


            String button2Text = "";
            // Button 2 shows pay for status 0, shows group detail for status 10 on a group order,
            // and stays empty otherwise.
            switch (orderState) {
                case 0://未支付状态
                    button2Text = "立即支付";
                    break;

                case 10://已支付状态
                    button2Text = groupOrder == 1 ? "拼单详情" : "";
                    break;
            }
            holder.txvBtn2.setVisibility(Validator.isNotEmpty(button2Text) ? View.VISIBLE : View.GONE);
            holder.txvBtn2.setText(button2Text);

            //图片读取
            ImageLoader2.with(fragment)
                    .load(orderItem.getCommodityImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);
        }
    }

    /**
     * 按钮点击时间监听
     */
    public void setItemButtonListener(OnItemButtonClickListener listener) {
        // Holds a single listener; each call replaces the previous one.
        itemButtonListener = listener;
    }


    /**
     * 刷新列表数据
     */
    public void setOrders(List<OrderItem> items) {
        // Clears the list before appending, so the new items replace rather than extend it;
        // timeOffsetApplied is left as it was.
        orders.clear();
        showNoData();
        appendOrders(items);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void stopTimer() {
        // The null token removes every pending message and callback; the next setOrders or
        // appendOrders starts the loop again.
        refreshTimer.removeCallbacksAndMessages(null);
    }


    /**
     * 移除一个数据项
     */
    public void removeItem(int position) {
        // When the last order goes, getItemCount still returns 1 for the placeholder, so a full
        // refresh is used instead of notifyItemRemoved, which would imply the count dropped from 1
        // to 0.
        orders.remove(position);
        if (orders.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * 加载更多数据
     */
    public void appendOrders(List<OrderItem> items) {
        // A null batch leaves the list unchanged, but the timing check below still runs.
        if (items != null) {
            orders.addAll(items);
        }
        updateGroupTiming(items);
    }

    @Override
    public int getItemCount() {
        int count = getOrderCount();
        // Example: 0 orders gives 1 row (the placeholder), and 3 orders give 3 rows.
        return count > 0 ? count : 1;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getOrderCount();
        // View type -1 marks the single placeholder row; real rows use the base type.
        return count > 0 ? super.getItemViewType(position) : -1;
    }

    protected class OrderListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_order_no)
        TextView txvOrderNo;//订单号
        @BindView(R.id.txv_state)
        TextView txvState;//状态
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.txv_group_status)
        TextView txvGroupStatus;
        @BindView(R.id.txv_group_info)
        TextView txvGroupInfo;
        @BindView(R.id.lil_course_group_info)
        LinearLayout lilCourseGroupInfo;
        @BindView(R.id.lil_head)
        LinearLayout lilHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_num)
        TextView txvNum;//数量
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;//课程名称
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.txv_total_hint)
        TextView txvTotalHint;//总计
        @BindView(R.id.txv_total)
        TextView txvTotal;
        @BindView(R.id.txv_btn_1)
        TextView txvBtn1;
        @BindView(R.id.txv_btn_2)
        TextView txvBtn2;


        public OrderListAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.rel_head, R.id.rel_center, R.id.txv_btn_1, R.id.txv_btn_2})
        @Override
        public void onClick(View v) {
            // NO_POSITION comes up while the row is being removed or laid out; there is no order
            // to act on then.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OrderItem item = getOrder(position);
            if (item != null) {
                int orderState = item.getStatus();
                Bundle bundle;
                switch (v.getId()) {
                    // Both the head and center blocks open the detail page with orderId,
                    // groupOrder and orderType.
                    case R.id.rel_head:
                    case R.id.rel_center:
                        bundle = new Bundle();
                        bundle.putLong("orderId", item.getOrderId());
                        bundle.putInt("groupOrder", item.getGroupOrder());
                        bundle.putInt("orderType", item.getOrderType());
                        fragment.startPage(OrderDetailActivity.class, bundle);
                        break;

                    case R.id.txv_btn_1:
                        // The bundle is built before the status check; the cancel path does not
                        // use it.
                        bundle = new Bundle();
                        bundle.putLong("orderId", item.getOrderId());
                        bundle.putInt("orderType", item.getOrderType());
                        switch (orderState) {
                            case 0://未支付状态
                                if (itemButtonListener != null) {//1.取消订单
                                    itemButtonListener.onItemButtonClick(position);
                                }
                                break;
                            case 10://已支付状态
                                fragment.startPage(OrderApplyRefundActivity.class, bundle);//申请退款
                                break;
                        }
                        break;
                    case R.id.txv_btn_2:
                        bundle = new Bundle();
                        // Unpaid orders open OrderPayFragment inside WXPayEntryActivity with
                        // orderId and groupOrder; paid orders open group detail with orderId only.
                        // Other statuses do nothing.
                        switch (orderState) {
                            case 0:
                                bundle.putLong("orderId", item.getOrderId());
                                bundle.putInt("groupOrder", item.getGroupOrder());
                                fragment.startPageWithTag(WXPayEntryActivity.class, OrderPayFragment.class.getName(), bundle);
                                break;

                            case 10://已支付状态
                                bundle.putLong("orderId", item.getOrderId());
                                fragment.startPage(CourseGroupDetailActivity.class, bundle);//拼单详情
                                break;
                        }
                        break;
                }
            }
        }
    }
}
