/*
 * Holds per-item thumbnail loading state: the item position, thumbnail width, height and size, the
 * target ImageView, the loaded bitmap, a numeric load state and a loaded flag. It has plain
 * getters and setters and no logic of its own. The onPageSize and onOrigin hooks do nothing here.
 */
package com.calvalix.pdfdesign.view;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.ImageView;

import com.garmetix.dzpdf.fitz.Point;

public class PDFLoadModel {
    /**
     * Starts at 0; nothing in this class gives meaning to other values.
     */
    public int loadState=0;
    public int position;
    public int thumbWidth;
    public int thumbHeight;
    public int thumbSize;
    public ImageView imageView;
    public Bitmap bitmap;
    /**
     * Kept separately from loadState, and the two are set independently.
     */
    public boolean loaded;

    public PDFLoadModel() {
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
    }

    public int getThumbSize() {
        return thumbSize;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Empty, so calling it has no effect unless a subclass overrides it.
     */
    public void onPageSize(PointF pointF) {
    }

    public void onOrigin(Point pointF) {

    }

}
