/*
 * Shows a row of four order shortcuts, each a label with a tinted top icon and a badge, and opens
 * the order list page on the matching tab when one is tapped. addOptions fills the shared options
 * list, and binding reads the text and icon ids from each PageState. The click handler maps the
 * label id back to a tab index, so the label ids are the key that both paths share.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.content.res.ColorStateList;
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
import com.android.administrator.learningdrops.act.mall.order.MallOrderActivity;
import com.android.administrator.learningdrops.model.PageState;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;

public class MallOrderOptionAdapter extends RecyclerView.Adapter {

    /**
     * In each PageState here, the page-number slot holds a string id and the page-size slot holds
     * a drawable id, as addOptions sets them.
     */
    private ArrayList<PageState> options = new ArrayList<>();
    private ModuleFragment fragment;

    public MallOrderOptionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public OrderOptionAdapterViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        return new OrderOptionAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_order_option, parent, false));
    }

    /**
     * No bounds check: an index outside the list throws. onClick guards against NO_POSITION before
     * calling it.
     */
    public PageState getOption(int position) {
        return options.get(position);
    }

    /**
     * Appends without clearing, so it must run once. This order fixes tab indexes 1 to 4 in
     * onClick.
     */
    public void addOptions() {
        options.add(new PageState(R.string.wait_pay, R.drawable.daifukuan_tubiao));
        options.add(new PageState(R.string.wait_ship, R.drawable.daifahuo_tubiao));
        options.add(new PageState(R.string.wait_receipt, R.drawable.daishouhuo_tubiao));
        options.add(new PageState(R.string.wait_evaluate, R.drawable.daipingjia_tubiao));
        notifyDataSetChanged();
    }

    public void bindOptionViewHolder(OrderOptionAdapterViewHolder holder, int position) {
        PageState state = getOption(position);
        if (state != null) {
            holder.txvName.setText(state.getPageNum());
            // The icon id comes from the page-size slot. It is passed with the selector colour
            // list to DrawableUtil.tint and set as the top drawable of the label.
            Drawable d = ContextCompat.getDrawable(fragment.getContext(), state.getPageSize());
            ColorStateList colorStateList = ContextCompat.getColorStateList(fragment.getContext(),
                    R.color.selector_classification_selector_text_color);
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(null,
                    DrawableUtil.tint(d, colorStateList, false), null, null);
            holder.badge.a(state.getPage());
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOptionViewHolder((OrderOptionAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    protected class OrderOptionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        b.a.a.a_2 badge;

        public OrderOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            //角标
            badge = new b.a.a.e(fragment.getContext())
                    .a(txvName);
            badge.b(ContextCompat.getColor(fragment.getContext(), R.color.color_88fb0c0c));
            badge.c(0xFFFFFFFF);
            badge.a(8.0F, true);
            badge.a(0.0F, 8.0F, true);
            badge.d(Gravity.END | Gravity.TOP);
            badge.a(0);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A tap during a removal or layout change can report NO_POSITION. Returning here keeps
            // getOption(-1) from throwing.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PageState state = getOption(position);
            if (state != null) {
                Bundle bundle = new Bundle();
                // Switches on the label's string id. An option without a case here still opens the
                // page, but with an empty bundle.
                switch (state.getPageNum()) {
                    case R.string.wait_pay:
                        // Tab indexes start at 1 and follow the order used in addOptions.
                        bundle.putInt("curItem", 1);
                        break;
                    case R.string.wait_ship:
                        bundle.putInt("curItem", 2);
                        break;
                    case R.string.wait_receipt:
                        bundle.putInt("curItem", 3);
                        break;
                    case R.string.wait_evaluate:
                        bundle.putInt("curItem", 4);
                        break;
                }
                fragment.startPage(MallOrderActivity.class, bundle);
            }
        }
    }
}
