/*
 * Stand-in for com.garmetix.dzpdf.fitz.PDFDocument of the maker's build of its native PDF
 * library, which is not available. The PDF is read with Apache PDFBox from the bytes given; an
 * encrypted one stays locked (no pages) until authenticatePassword opens it, and one PDFBox
 * cannot parse opens with no pages and reports 402 from canSignable.
 */
package com.garmetix.dzpdf.fitz;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.io.IOException;
import java.io.InputStream;

public class PDFDocument extends Document {

    public static final int SIGN_FORBIDDEN = 401;
    public static final int SIGN_UNREADABLE = 402;

    public byte[] data;
    /**
     * null while locked, when unreadable, and after destroy.
     */
    public PDDocument document;
    public boolean locked;
    public PDFRenderer renderer;

    public PDFDocument(byte[] data) {
        this.data = data;
        try {
            document = PDDocument.load(data);
        } catch (InvalidPasswordException e) {
            locked = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean needsPassword() {
        return locked;
    }

    /**
     * Opens a locked document with password; true if it is open afterwards.
     */
    public boolean authenticatePassword(String password) {
        if (!locked) {
            return document != null;
        }
        try {
            document = PDDocument.load(data, password);
            locked = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int countPages() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    public Page loadPage(int number) {
        return new Page(this, number);
    }

    /**
     * True when the document already holds a signed signature field.
     */
    public boolean hasSignature() {
        if (document == null) {
            return false;
        }
        try {
            return !document.getSignatureDictionaries().isEmpty();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 401 when the document's permissions forbid changing it, 402 when it or a page's content
     * cannot be read, 0 when it can be signed.
     */
    public int canSignable() {
        if (document == null) {
            return SIGN_UNREADABLE;
        }
        if (!document.getCurrentAccessPermission().canModify()) {
            return SIGN_FORBIDDEN;
        }
        byte[] buffer = new byte[8192];
        try {
            for (PDPage page : document.getPages()) {
                InputStream in = page.getContents();
                try {
                    while (in.read(buffer) != -1) {
                    }
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            return SIGN_UNREADABLE;
        }
        return 0;
    }

    public PDPage getPDPage(int number) {
        return document.getPage(number);
    }

    public PDFRenderer getRenderer() {
        if (renderer == null) {
            renderer = new PDFRenderer(document);
        }
        return renderer;
    }

    public void destroy() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        document = null;
        renderer = null;
    }
}
