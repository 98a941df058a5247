// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components); MPAndroidChart is not
// served by any registry. The horizontal axis: where its labels go, and d(float), their rotation.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotation;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void d(float labelRotationAngle) {
        labelRotation = labelRotationAngle;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public float getLabelRotation() {
        return labelRotation;
    }
}
