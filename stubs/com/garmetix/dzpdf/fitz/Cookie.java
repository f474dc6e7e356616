/*
 * Stand-in for com.garmetix.dzpdf.fitz.Cookie of the maker's build of its native PDF library,
 * which is not available. There a cookie is native memory shared with a running render; the
 * PDFBox-based stand-in renders a page in one call and keeps nothing in it.
 */
package com.garmetix.dzpdf.fitz;

public class Cookie {

    public Cookie() {
    }

    /**
     * Nothing native to free.
     */
    public void destroy() {
    }
}
