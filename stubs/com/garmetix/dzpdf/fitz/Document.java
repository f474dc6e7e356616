/*
 * Stand-in for com.garmetix.dzpdf.fitz.Document of the maker's build of its native PDF library,
 * which is not available. Documents are opened with Apache PDFBox; only PDF is read, so every
 * document is a PDFDocument.
 */
package com.garmetix.dzpdf.fitz;

import java.io.IOException;

public class Document {

    /**
     * magic names the format; only "pdf" is read.
     */
    public static Document openDocument(byte[] buffer, String magic) {
        return new PDFDocument(buffer);
    }

    /**
     * Reads the file whole and closes it.
     */
    public static Document openDocument(FileStream stream, String magic) throws IOException {
        return new PDFDocument(stream.readAll());
    }
}
