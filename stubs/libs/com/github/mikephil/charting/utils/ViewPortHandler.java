// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils); MPAndroidChart is
// not served by any registry. The area of the chart view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
