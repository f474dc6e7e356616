/*
 * Stand-in for com.garmetix.dzpdf.fitz.android.AndroidDrawDevice of the maker's build of its
 * native PDF library, which is not available. A page is rendered by Apache PDFBox into a java.awt
 * image on white paper and its pixels are copied into the Android bitmap.
 */
package com.garmetix.dzpdf.fitz.android;

import android.graphics.Bitmap;

import com.garmetix.dzpdf.fitz.Matrix;
import com.garmetix.dzpdf.fitz.NativeDevice;
import com.garmetix.dzpdf.fitz.Page;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class AndroidDrawDevice extends NativeDevice {

    public Bitmap bitmap;
    public int xOrigin;
    public int yOrigin;
    public int patchX0;
    public int patchY0;
    public int patchX1;
    public int patchY1;

    /**
     * The device covers the device-space patch (patchX0, patchY0)-(patchX1, patchY1), whose
     * top-left corner goes to (xOrigin, yOrigin) in bitmap.
     */
    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin, int patchX0, int patchY0, int patchX1, int patchY1) {
        this.bitmap = bitmap;
        this.xOrigin = xOrigin;
        this.yOrigin = yOrigin;
        this.patchX0 = patchX0;
        this.patchY0 = patchY0;
        this.patchX1 = patchX1;
        this.patchY1 = patchY1;
    }

    /**
     * Follows the scale (a, d) and translation (e, f) of ctm; skew and rotation are not followed.
     */
    @Override
    protected void drawPage(Page page, Matrix ctm) throws IOException {
        int width = Math.min(patchX1 - patchX0, bitmap.getWidth() - xOrigin);
        int height = Math.min(patchY1 - patchY0, bitmap.getHeight() - yOrigin);
        if (width <= 0 || height <= 0) {
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setBackground(Color.WHITE);
            graphics.clearRect(0, 0, width, height);
            graphics.translate(ctm.e - patchX0, ctm.f - patchY0);
            page.document.getRenderer().renderPageToGraphics(page.number, graphics, ctm.a, ctm.d);
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, xOrigin, yOrigin, width, height);
    }
}
