/*
 * Connects AgencySaleReportActivity to its layout. The constructor looks up each required view in
 * the source view, assigns it to the activity's field, and routes the header's left image to the
 * activity's onClick through a debouncing listener. unbind clears those fields and the listener. A
 * second call to unbind throws IllegalStateException, because target is already null by then.
 */
package com.android.administrator.learningdrops.act.agency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.github.mikephil.charting.charts.LineChart;

public class AgencySaleReportActivity_ViewBinding implements Unbinder {
  private AgencySaleReportActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View headLeftView;

  public AgencySaleReportActivity_ViewBinding(final AgencySaleReportActivity target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.lineChartSale = Utils.findRequiredViewAsType(source, R.id.line_chart_sale, "field 'lineChartSale'", LineChart.class);
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recycler_view_sale, "field 'recyclerViewSale'", RecyclerView.class);
    // The lookup is required, so a layout without imv_inc_head_left fails here rather than when
    // the button is clicked.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgencySaleReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.lineChartSale = null;
    target.recyclerViewSale = null;

    // The listener is removed before the reference is dropped, so it no longer refers to the
    // activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
