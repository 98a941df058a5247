/*
 * Shows a list of DailySales as rows, each with a sales text, a date and a progress bar scaled by
 * that day's sum. Callers fill the adapter through setItems or addItems, and both end by telling
 * the RecyclerView to redraw. RecyclerView then calls onCreateViewHolder and onBindViewHolder,
 * which pass straight to inflateViewHolder and bindItem.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.DailySales;

import java.util.ArrayList;
import java.util.List;

public class LineChartSaleAdapter extends RecyclerView.Adapter<LineChartSaleAdapter.LineChartSaleViewHolder> {
    /**
     * Backing list that only setItems and addItems change; getItemCount reads its size.
     */
    private ArrayList<DailySales> items = new ArrayList<>();

    /**
     * There is no bounds check here, so an index outside 0..size-1 throws
     * IndexOutOfBoundsException instead of returning null.
     */
    public DailySales getItem(int pos) {
        return items.get(pos);
    }

    protected class LineChartSaleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_profit)
        TextView txvProfit;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.press_bar_profit)
        ProgressBar pressBarProfit;

        public LineChartSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    @Override
    public LineChartSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public LineChartSaleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_chart_sale, parent, false);
        return new LineChartSaleViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(LineChartSaleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(LineChartSaleViewHolder holder, int position) {
        DailySales dailySales = getItem(position);
        if (dailySales != null) {
            holder.txvProfit.setText("销售额: " +  dailySales.getSumPrice() + "元");
            try {
                holder.txvDate.setText(dailySales.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The sum is truncated to an int, so 87.9 sets progress 87, and ProgressBar clamps
            // values outside 0..max.
            int num = (int) dailySales.getSumPrice().doubleValue();
            holder.pressBarProfit.setProgress(num);
        }
    }
    public void setItems(List<DailySales> dailyProfits) {
        // Clearing first makes this a replace rather than an append. A null list leaves the
        // adapter empty, and addItems still sends the change notice.
        items.clear();
        addItems(dailyProfits);
    }

    public void addItems(List<DailySales> dailyProfits) {
        if (dailyProfits != null) {
            items.addAll(dailyProfits);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
}
