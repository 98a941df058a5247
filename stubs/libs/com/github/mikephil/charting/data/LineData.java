// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data); MPAndroidChart is not
// served by any registry. The data sets of a LineChart: d() counts them, a(int) gives one, b() works
// out again the range of their points after they changed.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private boolean empty;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        b();
    }

    public int d() {
        return dataSets.size();
    }

    public ILineDataSet a(int index) {
        return dataSets.get(index);
    }

    public void b() {
        empty = true;
        for (ILineDataSet set : dataSets) {
            for (Entry entry : set.getValues()) {
                if (empty) {
                    xMin = xMax = entry.getX();
                    yMin = yMax = entry.getY();
                    empty = false;
                } else {
                    xMin = Math.min(xMin, entry.getX());
                    xMax = Math.max(xMax, entry.getX());
                    yMin = Math.min(yMin, entry.getY());
                    yMax = Math.max(yMax, entry.getY());
                }
            }
        }
    }

    /** Whether no data set holds a point. */
    public boolean isEmpty() {
        return empty;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
