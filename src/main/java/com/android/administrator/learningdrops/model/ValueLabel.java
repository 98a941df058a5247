/*
 * An immutable pair of an int value and a text label, both set once in the constructor.
 */
package com.android.administrator.learningdrops.model;

public class ValueLabel {

    private int value;

    private String label;

    public ValueLabel(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
