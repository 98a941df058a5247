/*
 * Shows one agency's daily sales as a line chart above a list of the same days. onCreate sets up
 * the chart and the list, reads "agencyId" from the extras and sends request 71. onSuccess parses
 * the reply into DailySales items, gives them to the adapter, and builds one chart entry per item,
 * with the item's index as x and its sum price as y. The chart's x-axis labels are read back from
 * the adapter by index, so the adapter must hold the items before the chart draws them. A message
 * for request 71 closes the screen, and pending requests are cancelled on destroy.
 */
package com.android.administrator.learningdrops.act.agency;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.adapter.LineChartSaleAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.DailySales;
import com.android.administrator.learningdrops.model.response.TryDetailsList;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgencySaleReportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.line_chart_sale)
    LineChart lineChartSale;
    @BindView(R.id.recycler_view_sale)
    RecyclerView recyclerViewSale;


    /**
     * Stays null when there is no extras bundle. When a bundle exists but has no "agencyId" entry,
     * it becomes -1.
     */
    private Long agencyId;

    /**
     * Serves two roles: it is the RecyclerView's adapter, and the x-axis formatter uses it to look
     * up labels. It is created in onCreate, before the request is sent.
     */
    private LineChartSaleAdapter saleAdapter;

    /**
     * Uniform scaling is turned off, but X and Y can each be scaled and pinch-zoomed on their own.
     * A friction of 0.99 lets a fling keep coasting for a long time.
     */
    private void setupChart(LineChart chart) {
        chart.setNoDataText("没有数据");
        chart.setNoDataTextColor(Color.BLUE);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(true);
        chart.setPinchZoom(true);
        chart.setDoubleTapToZoomEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);

        Description description = new Description();
        description.setText("交易报表");
        chart.setDescription(description);

        //X坐标
        XAxis xAxis = chart.getXAxis();
        xAxis.d(true);
        xAxis.b(true);
        xAxis.a(true);
        xAxis.c(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //X坐标轴标记显示位置
        xAxis.a(10f, 10f, 0f);
        xAxis.e(true);
        xAxis.d(0f);
        // Each x value is truncated to an item index. For example, the value 3.0 labels that point
        // with item 3's time, formatted as month and day.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int xIndex = ((int) value);
                String xLabel = null;
                // Any exception, such as an index past the adapter's items, is printed, and the
                // label for that value is left null.
                try {
                    xLabel = DateUtils.formatDate(saleAdapter.getItem(xIndex).getTime(),
                            DateUtils.MONTH_DAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return xLabel;
            }
        });

        //Y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.d(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.a(10f, 10f, 0f);
        leftAxis.e(false);
        rightAxis.a(0f);
    }

    /**
     * When the chart already holds data, its first data set (index 0) is reused and the chart is
     * refreshed. Otherwise a new data set is built and styled, so the styling below is applied
     * only on the first load.
     */
    private void updateChartData(LineChart chart, ArrayList<Entry> entries) {
        if (chart.getData() != null &&
                ((LineData) chart.getData()).d() > 0) {
            LineDataSet lineDataSet = (LineDataSet) ((LineData) chart.getData()).a(0);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.a(entries);
            ((LineData) chart.getData()).b();
            chart.h();
        } else {
            LineDataSet lineDataSet = new LineDataSet(entries, "7日销售趋势");
            lineDataSet.b(ContextCompat.getColor(this, R.color.color_ff5d57));
            lineDataSet.f(ContextCompat.getColor(this, R.color.color_ff5d57));
            lineDataSet.d(1f);
            lineDataSet.c(3f);
            lineDataSet.a(false);
            lineDataSet.a(9f);
            lineDataSet.b(false);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);

            // Point labels use the plain float text, so 12.5f is drawn as "12.5" and 3f as "3.0".
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry e, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return String.valueOf(value);
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet); // add the data sets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);
            chart.setData(lineData);

            //最大滑动量
            chart.setVisibleXRangeMaximum(7f);
            chart.invalidate();
        }
    }


    /**
     * Only request 71 is handled. The adapter receives the list even when it is null, but the
     * chart is updated only for a non-null list.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == 71){
            TryDetailsList detailsList = JsonHelper.getInstance().fromJson(result,TryDetailsList.class);
            if (detailsList != null){
                List<DailySales> saleList = detailsList.getDataList();
                saleAdapter.setItems(saleList);
                if (saleList != null){
                    ArrayList<Entry> dataSets = new ArrayList<>();
                    for (int i = 0; i < saleList.size() ; i ++){
                        DailySales sales = saleList.get(i);
                        // A null item is plotted at 0 instead of being skipped. This keeps every x
                        // index equal to its adapter position, which the axis labels depend on.
                        float price = sales == null ? 0 : (float) sales.getSumPrice().doubleValue();
                        dataSets.add(new Entry(i,price));
                    }
                    updateChartData(lineChartSale,dataSets);
                }
            }
        }
    }

    @Override
    public void onLoginResponse(Object data, JSONObject object) {
        super.onLoginResponse(data, object);
    }

    /**
     * A message for request 71 hides the progress indicator and leaves the screen, so no empty
     * report stays open.
     */
    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        if (requestCode == 71){
            dismissProgress();
            onBackPressed();
        }
    }

    /**
     * Only the header's left image is bound here, and it acts as back navigation.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }

    }

    /**
     * Views are bound before any of them are used. The chart is configured and the adapter created
     * before the request goes out, because both onSuccess and the axis formatter read the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_line_chart_sale);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText("交易报表");
        setupChart(lineChartSale);
        saleAdapter = new LineChartSaleAdapter();
        recyclerViewSale.setNestedScrollingEnabled(false);
        recyclerViewSale.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSale.setAdapter(saleAdapter);

        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            agencyId = BundleUtils.getLong(bundle, "agencyId", -1L);
        }
        // Code 71 must match the checks in onSuccess and showMessage, or the reply is ignored.
        JSONObject jsonObject = RequestParams.build(agencyId, (String) null, (Integer) null);
        ApiRequest.sendNullable(this, this, 71, jsonObject, this);
    }

    /**
     * Requests registered under this activity are cancelled before super.onDestroy. This keeps
     * replies from reaching views that are being torn down.
     */
    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this)
                .cancelAll(this);
        super.onDestroy();
    }
}
