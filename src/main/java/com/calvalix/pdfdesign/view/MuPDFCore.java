/*
 * Wraps a fitz PDF document and caches one loaded page with its display list. gotoPage switches
 * the cached page and destroys the previous page and list. Page size lookup, drawing and closing
 * are synchronized, so they share that cache under one lock. countPages must run before the page
 * methods, because gotoPage clamps against pageCount, which is -1 until then.
 */
package com.calvalix.pdfdesign.view;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.garmetix.dzpdf.fitz.Cookie;
import com.garmetix.dzpdf.fitz.DisplayList;
import com.garmetix.dzpdf.fitz.Document;
import com.garmetix.dzpdf.fitz.FileStream;
import com.garmetix.dzpdf.fitz.Matrix;
import com.garmetix.dzpdf.fitz.NativeDevice;
import com.garmetix.dzpdf.fitz.PDFDocument;
import com.garmetix.dzpdf.fitz.Page;
import com.garmetix.dzpdf.fitz.Rect;
import com.garmetix.dzpdf.fitz.RectI;
import com.garmetix.dzpdf.fitz.android.AndroidDrawDevice;

import java.io.IOException;

public class MuPDFCore {

    /**
     * Stays -1 until countPages runs; gotoPage clamps page numbers against it.
     */
    public int pageCount = -1;
    /**
     * Starts at -1, so the first gotoPage always loads a page.
     */
    public int pageIndex;
    public float pageHeight;
    public float pageWidth;
    public PDFDocument document;
    public Page currentPage;
    /**
     * Built lazily by drawPage for the current page and destroyed whenever the page changes or the
     * core closes.
     */
    public DisplayList displayList;

    public MuPDFCore(String path) {
        try {
            // Opened read-write. An IOException is printed and thrown on, so no core is built
            // without a document.
            document = (PDFDocument) Document.openDocument(new FileStream(path,"rw"), "pdf");
            pageIndex = -1;
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("Cannot open " + path, e);
        }
    }

    /**
     * The string is passed to openDocument alongside the bytes, where the file constructor passes
     * "pdf".
     */
    public MuPDFCore(byte[] bytes, String path) {
        document = (PDFDocument)Document.openDocument(bytes, path);
        pageIndex = -1;
    }

    /**
     * Goes through gotoPage, so asking for a size also makes that page current and drops any
     * cached display list.
     */
    public synchronized PointF getPageSize(int page) {
        gotoPage(page);
        return new PointF(pageWidth, pageHeight);
    }

    /**
     * Stores the count as a side effect, which gotoPage needs for clamping.
     */
    public int countPages() {
        pageCount = document.countPages();
        return pageCount;
    }

    public boolean hasSignature(){
        return document.hasSignature();
    }

    public synchronized boolean needsPassword() {
        return document.needsPassword();
    }

    public synchronized boolean authenticatePassword(String password) {
        return document.authenticatePassword(password);
    }

    public int canSign(){
        return document.canSignable();
    }

    /**
     * Destroys the display list, the page and then the document, nulling each, so a second call
     * does nothing.
     */
    public synchronized void close(){
        if(displayList!=null){
            displayList.destroy();
        }
        displayList=null;
        if(currentPage!=null){
            currentPage.destroy();
        }
        currentPage=null;

        if(document!=null){
            document.destroy();
        }

        document=null;
    }

    /**
     * Renders the page into the whole bitmap. The page is first scaled by 2, then by the bitmap
     * size over the doubled bounds, so the net scale is bitmap width over page width. E.g. a
     * 612-wide page and a 1224-wide bitmap give 2 then 1, so 2 in total. Returns true whether or
     * not a page was loaded.
     */
    public synchronized boolean drawPage(Bitmap bitmap, int page, Cookie cookie) {
        gotoPage(page);
        if(currentPage!=null){
            // Reused on redraws of the same page, so only the first draw after a page change
            // builds a display list.
            if(displayList==null){
                displayList=currentPage.toDisplayList(false);
            }
            Matrix matrix=new Matrix(2.0f,2.0f);
            Rect rect=currentPage.getBounds();
            RectI bounds=new RectI(rect.transform(matrix));
            float scaleX = (float) bitmap.getWidth() / (float) (bounds.x1 - bounds.x0);
            float scaleY = (float) bitmap.getHeight() / (float) (bounds.y1 - bounds.y0);
            matrix.scale(scaleX,scaleY);
            NativeDevice nativeDevice=new AndroidDrawDevice(bitmap,0,0,0,0,bitmap.getWidth(),bitmap.getHeight());
            displayList.run(nativeDevice,matrix,cookie);
            nativeDevice.destroy();
        }
        return true;
    }

    /**
     * Out-of-range numbers are clamped to the last or first page, e.g. 99 with pageCount 10
     * becomes 9. Asking for the current page does nothing.
     */
    public final synchronized void gotoPage(int pageNum) {
        if (pageNum > pageCount - 1) {
            pageNum = pageCount - 1;
        } else if (pageNum < 0) {
            pageNum = 0;
        }
        if (pageNum != pageIndex) {
            pageIndex = pageNum;
            if (currentPage != null) {
                currentPage.destroy();
            }
            currentPage = null;
            if (displayList != null) {
                displayList.destroy();
            }
            displayList = null;

            // After close the document is null, so pageIndex still changes but no page or size is
            // loaded.
            if (document != null) {
                currentPage = document.loadPage(pageNum);
                Rect r = currentPage.getBounds();
                pageWidth = r.x1 - r.x0;
                pageHeight = r.y1 - r.y0;
            }
        }
    }

}
