/*
 * Lists payment methods and keeps the single choice in each PayMethod's enabled flag, where 1
 * means selected. setMethods loads the list. A row tap calls selectMethod with that row's
 * position, which rewrites every flag and refreshes all rows. getSelectedMethod reads the choice
 * back by scanning the flags. The PayMethod objects are shared with the caller and changed in
 * place.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.entity.PayMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝方式列表适配器
 */

public class AlipayMethodAdapter extends RecyclerView.Adapter<AlipayMethodAdapter.ViewHolder> {

    private ArrayList<PayMethod> items;
    /**
     * Used only as the owner passed to ImageLoader2.with when method icons are loaded.
     */
    private BaseFragment fragment;

    public AlipayMethodAdapter(BaseFragment activity) {
        this.items = new ArrayList<>();
        this.fragment = activity;
    }

    @Override
    public AlipayMethodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AlipayMethodAdapter.ViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    /**
     * Returns the first item flagged 1, or null when the list is empty or nothing is flagged; if a
     * loaded list carries several flags, the earliest one wins.
     */
    public PayMethod getSelectedMethod() {
        for (PayMethod method : items) {
            if (method != null && method.getEnabled() == 1) {
                return method;
            }
        }
        return null;
    }

    public AlipayMethodAdapter.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new AlipayMethodAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alipay_method, parent, false));
    }

    /**
     * Out-of-range positions, NO_POSITION included, give null rather than an exception, and
     * callers then skip the row.
     */
    public PayMethod getMethod(int position) {
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    public void bindItemHolder(AlipayMethodAdapter.ViewHolder holder, int position) {
        PayMethod method = getMethod(position);
        if (method != null) {
            ImageLoader2.with(fragment).load(method.getIco()).placeholder(R.color.color_efefef).placeholder(R.color.color_efefef).into(holder.imvMethodImg);
            holder.txvMethodName.setText(method.getName());
            // For a non-null method the check icon is drawn from the flag, so a recycled row shows
            // the tick for its own method, not the previous one's.
            holder.imvChecked.setImageResource(method.getEnabled() == 1 ? R.drawable.xiangzhong_gouwuche : R.drawable.weixiangzhong_gouwu);
        }
    }

    /**
     * A null list just clears the adapter.
     */
    public void setMethods(List<PayMethod> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag to 1 at pos and 0 everywhere else, e.g. pos 2 of four methods gives 0,0,1,0. A
     * pos outside the list clears every flag, so getSelectedMethod then returns null. The full
     * refresh redraws every check icon.
     */
    public void selectMethod(int pos) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            PayMethod method = getMethod(i);
            if (method != null) {
                method.setEnabled(i == pos ? 1 : 0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_method_img)
        ImageView imvMethodImg;
        @BindView(R.id.txv_method_name)
        TextView txvMethodName;
        @BindView(R.id.imv_checked)
        ImageView imvChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If the holder has no adapter position (-1), the tap is ignored and the selection
            // stays as it was.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectMethod(pos);
        }
    }
}
