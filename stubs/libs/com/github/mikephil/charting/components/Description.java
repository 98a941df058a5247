// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components); MPAndroidChart
// is not served by any registry. The text a chart draws in its bottom right corner.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
