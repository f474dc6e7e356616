/*
 * Stand-in for com.garmetix.dzpdf.fitz.Point of the maker's build of its native PDF library,
 * which is not available: a point in page space.
 */
package com.garmetix.dzpdf.fitz;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
