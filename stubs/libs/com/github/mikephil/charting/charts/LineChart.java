// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts); MPAndroidChart is not
// served by any registry. Written from its callers: a view that holds the LineData it is given and
// draws each set as a line over its axes, showing at most the visible x range and letting a drag move
// that range along; h() takes in changed data. Zoom, fling and highlighting are not drawn: their
// setters are accepted and have no effect here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {

    private static final int Y_LABELS = 5;

    private final float density;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFF3F51B5;
    /**
     * Grid background is drawn unless turned off, whereas MPAndroidChart leaves it off by default.
     */
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** The x value at the left edge of the content area. */
    private float xStart;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        h();
    }

    /** Takes in changed data: the range shown starts again at the data's first x. */
    public void h() {
        if (data != null) {
            data.b();
            xStart = data.getXMin();
        }
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    private float visibleRange() {
        float range = data.getXMax() - data.getXMin();
        return Math.max(Math.min(range, visibleXRangeMaximum), 1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !dragEnabled || data == null || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float width = viewPort.getContentRect().width();
                if (width > 0) {
                    float range = visibleRange();
                    float start = xStart - (event.getX() - lastTouchX) * range / width;
                    xStart = Math.max(data.getXMin(), Math.min(start, data.getXMax() - range));
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float textHeight = paint.getTextSize();
        boolean xLabelsBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = viewPort.getContentRect();
        // Margins are fixed (40 dp beside a labelled y axis, else 10 dp, plus one or two rows of
        // label text above and below) rather than measured from the label widths as MPAndroidChart
        // does.
        content.set(getPaddingLeft() + (shows(axisLeft) ? 40 * density : 10 * density),
                getPaddingTop() + (xLabelsBottom ? textHeight : 2 * textHeight) + 10 * density,
                getWidth() - getPaddingRight() - (shows(axisRight) ? 40 * density : 10 * density),
                getHeight() - getPaddingBottom() - (xLabelsBottom ? 2 * textHeight : textHeight) - 10 * density);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        float xFrom = xStart;
        float xTo = xStart + visibleRange();
        Float min = axisLeft.getAxisMinimum();
        // Only the left axis's minimum is read, and it can only lower the range: data below it
        // still widens the axis, unlike MPAndroidChart, where a set minimum holds. Both y axes
        // share this one scale, so the right axis has no range of its own.
        float yMin = min != null ? Math.min(min, data.getYMin()) : data.getYMin();
        float yMax = data.getYMax();
        if (yMax - yMin < 1e-6f) {
            yMax = yMin + 1;
        }
        yMax += (yMax - yMin) * 0.1f;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }

        // x axis: grid lines and labels at whole x values
        float step = xAxis.isGranularityEnabled() ? 1f : Math.max(1f, (float) Math.ceil((xTo - xFrom) / 7));
        paint.setTextAlign(Paint.Align.CENTER);
        // With granularity on, every whole x gets a grid line and label however many there are;
        // MPAndroidChart treats granularity only as the smallest step and still limits the label
        // count. Otherwise the step is a seventh of the range rounded up, e.g. a range of 20 gives
        // a step of 3.
        for (float x = (float) Math.ceil(xFrom); x <= xTo + 1e-3f; x += step) {
            float px = content.left + (x - xFrom) / (xTo - xFrom) * content.width();
            if (xAxis.isEnabled() && xAxis.isDrawGridLines()) {
                gridLine(canvas, xAxis, px, content.top, px, content.bottom);
            }
            if (xAxis.isEnabled() && xAxis.isDrawLabels()) {
                String label = xAxis.label(x);
                if (label != null) {
                    float py = xLabelsBottom ? content.bottom + textHeight + 4 * density : content.top - 4 * density;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFF000000);
                    canvas.save();
                    canvas.rotate(xAxis.getLabelRotation(), px, py);
                    canvas.drawText(label, px, py, paint);
                    canvas.restore();
                }
            }
        }

        // y axes: grid lines and labels at even steps
        for (int i = 0; i <= Y_LABELS; i++) {
            // Labels fall at even sixths of the padded range, not at rounded values as
            // MPAndroidChart picks them; e.g. data from 0 to 10 gets 10% headroom, making 11, and
            // gives 0, 2.2, 4.4, 6.6, 8.8, 11.
            float value = yMin + (yMax - yMin) * i / Y_LABELS;
            float py = content.bottom - content.height() * i / Y_LABELS;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLines()) {
                gridLine(canvas, axisLeft, content.left, py, content.right, py);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF000000);
            if (shows(axisLeft)) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.label(value), content.left - 4 * density, py + textHeight / 3, paint);
            }
            if (shows(axisRight)) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.label(value), content.right + 4 * density, py + textHeight / 3, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xFF888888);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLine()) {
            float py = xLabelsBottom ? content.bottom : content.top;
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLine()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLine()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (drawBorders) {
            canvas.drawRect(content, paint);
        }

        // the data, clipped to the content area
        Matrix toPixels = new Matrix();
        toPixels.setRectToRect(new RectF(xFrom, yMin, xTo, yMax), content, Matrix.ScaleToFit.FILL);
        toPixels.postScale(1, -1, 0, content.centerY());
        canvas.save();
        canvas.clipRect(content.left - 10 * density, content.top - 2 * textHeight, content.right + 10 * density, content.bottom);
        for (int i = 0; i < data.d(); i++) {
            data.a(i).draw(canvas, toPixels, viewPort, i);
        }
        canvas.restore();

        if (description != null && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 4 * density,
                    getHeight() - getPaddingBottom() - 4 * density, paint);
        }
    }

    private static boolean shows(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabels();
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setStyle(Paint.Style.STROKE);
        grid.setColor(0xFFCCCCCC);
        float[] dash = axis.getGridDash();
        if (dash != null) {
            grid.setPathEffect(new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
        }
        canvas.drawLine(x1, y1, x2, y2, grid);
    }
}
