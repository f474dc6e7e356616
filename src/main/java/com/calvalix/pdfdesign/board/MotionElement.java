package com.calvalix.pdfdesign.board;

/**
 * One touch sample as the pens read it: position, pressure and the tool that made it.
 */
public class MotionElement {

    public float x;
    public float y;
    public float pressure;
    public int toolType;

    public MotionElement(float x, float y, float pressure, int toolType) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.toolType = toolType;
    }
}
