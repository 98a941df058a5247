// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting.interfaces.datasets);
// MPAndroidChart is not served by any registry. A set of points that a LineChart draws as a line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getValues();

    /** Draws the set; {@code toPixels} maps a point's (x, y) to the canvas. */
    void draw(Canvas canvas, Matrix toPixels, ViewPortHandler viewPort, int dataSetIndex);
}
