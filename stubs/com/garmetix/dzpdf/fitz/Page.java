/*
 * Stand-in for com.garmetix.dzpdf.fitz.Page of the maker's build of its native PDF library, which
 * is not available: one page of a PDFDocument read with Apache PDFBox.
 */
package com.garmetix.dzpdf.fitz;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class Page {

    public PDFDocument document;
    public int number;

    public Page(PDFDocument document, int number) {
        this.document = document;
        this.number = number;
    }

    /**
     * The page as shown, in points from its top-left corner: the crop box, turned by the page's
     * rotation.
     */
    public Rect getBounds() {
        PDPage page = document.getPDPage(number);
        PDRectangle box = page.getCropBox();
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        if (rotation == 90 || rotation == 270) {
            return new Rect(0, 0, box.getHeight(), box.getWidth());
        }
        return new Rect(0, 0, box.getWidth(), box.getHeight());
    }

    /**
     * Annotations are always drawn; noAnnotations is not followed.
     */
    public DisplayList toDisplayList(boolean noAnnotations) {
        return new DisplayList(this);
    }

    /**
     * The document owns everything a page reads.
     */
    public void destroy() {
    }
}
