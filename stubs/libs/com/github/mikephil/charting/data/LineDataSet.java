// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data); MPAndroidChart is not
// served by any registry. Its short-named members are the ones the app's callers use: a(List) sets the
// points, b(int) the line colour, f(int) the circle colour, d(float) the line width in dp, c(float) the
// circle radius in dp, a(boolean) the hole in each circle, a(float) the value text size in dp,
// b(boolean) the filled area under the line.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a line's points and style and, in this stub, draws itself: the points are mapped to
 * pixels, joined by straight segments, optionally filled below, then marked with circles and value
 * text. In MPAndroidChart a renderer does this drawing instead.
 */
public class LineDataSet implements ILineDataSet {

    public enum Mode {
        /**
         * LINEAR is the only mode in this stub. MPAndroidChart's Mode also has stepped and Bézier
         * modes.
         */
        LINEAR
    }

    private final String label;
    private List<Entry> values;
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private float valueTextSize = 9f;
    private boolean drawFilled;
    private Mode mode = Mode.LINEAR;
    private IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public void a(List<Entry> values) {
        this.values = values == null ? new ArrayList<Entry>() : values;
    }

    public void b(int color) {
        this.color = color;
    }

    public void f(int circleColor) {
        this.circleColor = circleColor;
    }

    public void d(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void c(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void a(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void a(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void b(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    @Override
    public void draw(Canvas canvas, Matrix toPixels, ViewPortHandler viewPort, int dataSetIndex) {
        if (values.isEmpty()) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        float[] points = new float[values.size() * 2];
        for (int i = 0; i < values.size(); i++) {
            points[2 * i] = values.get(i).getX();
            points[2 * i + 1] = values.get(i).getY();
        }
        toPixels.mapPoints(points);

        // Mode.LINEAR, the only mode: straight segments from point to point
        Path line = new Path();
        line.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            line.lineTo(points[i], points[i + 1]);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(points[points.length - 2], viewPort.getContentRect().bottom);
            fill.lineTo(points[0], viewPort.getContentRect().bottom);
            fill.close();
            paint.setColor(color);
            // The fill uses the line colour at alpha 64. MPAndroidChart uses a separate fill
            // colour, with a default alpha of 85.
            paint.setAlpha(64);
            canvas.drawPath(fill, paint);
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth * density);
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(color);
        text.setTextSize(valueTextSize * density);
        text.setTextAlign(Paint.Align.CENTER);
        float radius = circleRadius * density;
        for (int i = 0; i < values.size(); i++) {
            float x = points[2 * i];
            float y = points[2 * i + 1];
            paint.setColor(circleColor);
            canvas.drawCircle(x, y, radius, paint);
            if (drawCircleHole) {
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(x, y, radius / 2, paint);
            }
            Entry entry = values.get(i);
            String value = valueFormatter != null
                    ? valueFormatter.getFormattedValue(entry.getY(), entry, dataSetIndex, viewPort)
                    : String.valueOf(entry.getY());
            if (value != null) {
                canvas.drawText(value, x, y - radius - 2 * density, text);
            }
        }
    }
}
