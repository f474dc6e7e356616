/*
 * Stand-in for com.garmetix.dzpdf.fitz.NativeDevice of the maker's build of its native PDF
 * library, which is not available: the target a DisplayList draws a page into.
 */
package com.garmetix.dzpdf.fitz;

import java.io.IOException;

public abstract class NativeDevice {

    /**
     * Draws page through ctm (points to device pixels) onto this device.
     */
    protected abstract void drawPage(Page page, Matrix ctm) throws IOException;

    /**
     * Nothing native to free.
     */
    public void destroy() {
    }
}
