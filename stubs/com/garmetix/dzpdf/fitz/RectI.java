/*
 * Stand-in for com.garmetix.dzpdf.fitz.RectI of the maker's build of its native PDF library,
 * which is not available: a rectangle in whole device pixels.
 */
package com.garmetix.dzpdf.fitz;

public class RectI {
    public int x0;
    public int y0;
    public int x1;
    public int y1;

    /**
     * The smallest pixel rectangle that covers r.
     */
    public RectI(Rect r) {
        this.x0 = (int) Math.floor(r.x0);
        this.y0 = (int) Math.floor(r.y0);
        this.x1 = (int) Math.ceil(r.x1);
        this.y1 = (int) Math.ceil(r.y1);
    }
}
