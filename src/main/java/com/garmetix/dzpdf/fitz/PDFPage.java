/*
 * Extends Page with native calls that create annotations and signatures and delete annotations,
 * using the handle given to Page.
 */
package com.garmetix.dzpdf.fitz;

public class PDFPage extends Page {
    static {
        Context.init();
    }

    public PDFPage(long p) {
        super(p);
    }

    public native PDFAnnotation createAnnotation(int subtype);
    public native PDFSignature createSignature(String type);

    public native void deleteAnnotation(Annotation annot);
}
