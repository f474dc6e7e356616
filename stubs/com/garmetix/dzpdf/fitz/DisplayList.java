/*
 * Stand-in for com.garmetix.dzpdf.fitz.DisplayList of the maker's build of its native PDF
 * library, which is not available. There it is a page's recorded drawing commands; here it
 * refers to the page, and run has Apache PDFBox draw the page onto the device.
 */
package com.garmetix.dzpdf.fitz;

import java.io.IOException;

public class DisplayList {

    public Page page;

    public DisplayList(Page page) {
        this.page = page;
    }

    /**
     * A page PDFBox fails to read leaves the device as it was, and the error is printed.
     */
    public void run(NativeDevice device, Matrix ctm, Cookie cookie) {
        try {
            device.drawPage(page, ctm);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        page = null;
    }
}
