/*
 * A mutable integer x/y pair that starts at (0, 0).
 */
package com.android.administrator.learningdrops.model;

public class Coordinates implements Cloneable {

    private int x;

    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Object.clone copies the fields; both are primitives, so the copy is fully independent, and
     * implementing Cloneable keeps the exception from being thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
