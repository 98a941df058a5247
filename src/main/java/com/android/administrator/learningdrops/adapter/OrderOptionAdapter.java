/*
 * Shows the four order-state options that loadOptions adds, in a RecyclerView. Each holder sets up
 * its badge field on the label when created. Binding then sets the label text, a top icon and the
 * badge value from a PageState. Tapping a row calls the fragment's startPageAndFinish for
 * OrderActivity, passing a state number worked out from the row position.
 */
package com.android.administrator.learningdrops.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.order.OrderActivity;
import com.android.administrator.learningdrops.model.PageState;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;

public class OrderOptionAdapter extends RecyclerView.Adapter<OrderOptionAdapter.OrderOptionAdapterViewHolder> {

    protected class OrderOptionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_name)
        TextView txvName;

        b.a.a.a_2 badge;

        public OrderOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Reads the adapter's fragment, so fragment must be non-null before the first row is
            // created.
            badge = new b.a.a.e(fragment.getContext()).a(txvName);
            badge.b(ContextCompat.getColor(fragment.getContext(), R.color.color_88fb0c0c));
            badge.c(Color.WHITE);//设置badge文字颜色
            badge.a(8.0f, true);//设置badge文字大小
            badge.a(0.0f, 8.0f, true);//设置badge的margin
            badge.d(Gravity.END | Gravity.TOP);//设置badge的位置
            badge.a(0);//设置badge显示数字
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            Bundle bundle = new Bundle();
            // The state is one-based and follows the order of loadOptions: position 0 (pending
            // payment) sends 1 and position 3 (refund) sends 4.
            bundle.putInt("state", position + 1);
            fragment.startPageAndFinish(OrderActivity.class, bundle, false);
        }
    }

    private ModuleFragment fragment;
    private ArrayList<PageState> items = new ArrayList<>();

    public OrderOptionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public OrderOptionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_option, parent, false);
        return new OrderOptionAdapterViewHolder(view);
    }

    public PageState getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends the four options in this order, and that order fixes the state numbers onClick
     * sends. The list is not cleared, so a second call gives eight rows.
     */
    public void loadOptions() {
        items.add(new PageState(R.string.pending_payment, R.mipmap.daifukuan));
        items.add(new PageState(R.string.already_paid, R.mipmap.yifukuan));
        items.add(new PageState(R.string.completed, R.mipmap.yiyuanchen));
        items.add(new PageState(R.string.refund, R.mipmap.tuikuan));
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(OrderOptionAdapterViewHolder holder, int position) {
        // getPageNum is used as a string resource id and getPageSize as a drawable resource id,
        // matching the two resource ids passed to PageState in loadOptions.
        PageState item = getItem(position);
        if (item != null) {
            holder.txvName.setText(item.getPageNum());
            Drawable before = ContextCompat.getDrawable(fragment.getContext(), item.getPageSize());
            ColorStateList beforeColor = ContextCompat.getColorStateList(fragment.getContext(), R.color.selector_classification_selector_text_color);
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtil.tint(before, beforeColor, false), null, null);
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(0, item.getPageSize(), 0, 0);
            holder.badge.a(item.getPage());
        }
    }
}
