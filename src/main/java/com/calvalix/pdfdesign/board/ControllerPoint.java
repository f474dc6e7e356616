/*
 * Mutable point carrying x, y and a stroke weight; Bezier copies values into its own instances.
 */
package com.calvalix.pdfdesign.board;

public class ControllerPoint {

    public float x;
    public float y;
    public float weight;

    public ControllerPoint() {

    }

    public void set(float x, float y, float weight) {
        this.x = x;
        this.y = y;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "X = " + x + "; Y = " + y + "; W = " + weight;
    }

    /**
     * Weight stays 0 until set.
     */
    public ControllerPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies values rather than the reference, so later edits to either point do not affect the
     * other.
     */
    public void copyFrom(ControllerPoint point) {
        this.x = point.x;
        this.y = point.y;
        this.weight = point.weight;
    }
}
