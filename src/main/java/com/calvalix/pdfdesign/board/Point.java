package com.calvalix.pdfdesign.board;

/**
 * A point of a thin-pen path.
 */
public class Point {

    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
