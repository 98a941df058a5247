/*
 * Connects a LineChartSaleViewHolder's three fields to the views in its row by id, and later
 * clears them again. The constructor looks up the profit text, the date text and the progress bar
 * under the given root view, and unbind releases them. unbind may run only once after
 * construction, because a second call finds the target already cleared and throws.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class LineChartSaleAdapter$LineChartSaleViewHolder_ViewBinding implements Unbinder {
  private LineChartSaleAdapter.LineChartSaleViewHolder target;

  public LineChartSaleAdapter$LineChartSaleViewHolder_ViewBinding(LineChartSaleAdapter.LineChartSaleViewHolder target,
      View source) {
    this.target = target;

    target.txvProfit = Utils.findRequiredViewAsType(source, R.id.txv_profit, "field 'txvProfit'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.pressBarProfit = Utils.findRequiredViewAsType(source, R.id.press_bar_profit, "field 'pressBarProfit'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LineChartSaleAdapter.LineChartSaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvProfit = null;
    target.txvDate = null;
    target.pressBarProfit = null;
  }
}
