// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components); MPAndroidChart is not
// served by any registry. A vertical axis, left or right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
