// Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting.formatter);
// MPAndroidChart is not served by any registry. Turns an axis position into its label (null: none).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
