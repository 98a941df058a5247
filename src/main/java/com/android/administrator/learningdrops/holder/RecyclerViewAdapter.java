/*
 * Base adapter that mixes subclass item rows with a hint row showing loading, no-data or error.
 * onCreateViewHolder inflates the hint layout for view type -1 and passes every other type to
 * createItem. onBindViewHolder styles a HintViewHolder by the current state and passes other
 * holders, with their position, to bindItem. A hint row appears only where getItemViewType returns
 * -1.
 */
package com.android.administrator.learningdrops.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter {
    // 1: 加载中, 2: 无数据, 3: 出错
    private int state = 1;

    /**
     * Switches to state 2; the hint row changes only when it is bound again, because this method
     * does not notify the adapter.
     */
    public void showNoData() {
        state = 2;
    }

    /**
     * 绑定数据
     *
     * @param viewHolder viewHolder
     * @param index      index
     */
    public abstract void bindItem(VH viewHolder, int index);

    /**
     * 实现这个方法创建itemView
     *
     * @param parent   parent
     * @param viewType viewType
     * @return 实现子类的ViewHolder
     */
    public abstract VH createItem(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 为提示项
        if (viewType == -1) {
            // The hint layout is inflated without attaching it to the parent, because RecyclerView
            // attaches item views itself.
            return new HintViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inc_recycler_view_hint, parent, false));
        }
        return createItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HintViewHolder) {
            HintViewHolder hintViewHolder = (HintViewHolder) holder;
            // State 1 shows and starts the spinner and returns early; states 2 and 3 show their
            // panel and fall through to hide the spinner; any other state leaves the views as they
            // were.
            switch (state) {
                case 1:
                    hintViewHolder.lilError.setVisibility(View.GONE);
                    hintViewHolder.lilNoData.setVisibility(View.GONE);
                    hintViewHolder.aviView.setVisibility(View.VISIBLE);
                    hintViewHolder.aviView.show();
                    return;
                case 3:
                    hintViewHolder.lilError.setVisibility(View.VISIBLE);
                    hintViewHolder.lilNoData.setVisibility(View.GONE);
                    hintViewHolder.aviView.setVisibility(View.GONE);
                    break;
                case 2:
                    hintViewHolder.aviView.setVisibility(View.GONE);
                    hintViewHolder.lilNoData.setVisibility(View.VISIBLE);
                    hintViewHolder.lilError.setVisibility(View.GONE);
                    break;
                default:
                    return;


            }
            hintViewHolder.aviView.hide();
        } else {
            // Unchecked cast: any holder that is not a hint is assumed to come from createItem and
            // therefore to be a VH.
            bindItem((VH) holder, position);
        }
    }

    public static class HintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_no_data)
        ImageView imvNoData;
        @BindView(R.id.txv_no_data)
        TextView txvNoData;
        @BindView(R.id.lil_no_data)
        LinearLayout lilNoData;
        @BindView(R.id.avi_view)
        AVLoadingIndicatorView aviView;
        @BindView(R.id.imv_error)
        ImageView imvError;
        @BindView(R.id.txv_error)
        TextView txvError;
        @BindView(R.id.lil_error)
        LinearLayout lilError;

        public HintViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the annotated panels before onBindViewHolder
            // toggles their visibility.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
