/*
 * Wraps a native graft-map handle; grafting and release run in native code, and destroy also
 * zeroes the handle.
 */
package com.garmetix.dzpdf.fitz;

public class PDFGraftMap {
    static {
        Context.init();
    }

    public long pointer;

    public PDFGraftMap(long p) {
        pointer = p;
    }

    public native PDFObject graftObject(PDFObject obj);
    public native void finalize();
    public void destroy() {
        finalize();
        pointer = 0;
    }
}
