// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components); MPAndroidChart is
// not served by any registry. Its short-named members are the ones the app's callers use:
// d(boolean) shows the axis, a(boolean) its labels, b(boolean) its line, e(boolean) its grid lines,
// c(boolean) keeps labels one unit apart, a(float, float, float) dashes the grid lines, a(float) sets
// the axis minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    private boolean enabled = true;
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean granularityEnabled;
    private float[] gridDash;
    private Float axisMinimum;
    private IAxisValueFormatter valueFormatter;

    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    public void a(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void b(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void e(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void c(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    /** Grid lines dashed: {@code lineLength} drawn, {@code spaceLength} left out, starting at {@code phase}. */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }

    public void a(float minimum) {
        axisMinimum = minimum;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** {line, space, phase}, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    /** The label at {@code value}: the formatter's, or the value itself. */
    public String label(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
