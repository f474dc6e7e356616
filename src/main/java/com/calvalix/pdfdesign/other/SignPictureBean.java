/*
 * Holds one saved picture's bitmap, name, path and time for display, as plain fields with getters
 * and setters that run no checks.
 */
package com.calvalix.pdfdesign.other;

import android.graphics.Bitmap;

import java.io.Serializable;

public class SignPictureBean implements Serializable {
    /**
     * The bitmap is held in memory by the bean, so each bean keeps its bitmap alive.
     */
    public Bitmap bitShow;
    public String pictureName;
    public String picturePath;
    /**
     * The text form of the time is kept apart from the numeric time field, and nothing here keeps
     * the two in step.
     */
    public String pictureTime;
    public long time;

    public Bitmap getBitShow() {
        return bitShow;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPictureTime() {
        return pictureTime;
    }

    public long getTime() {
        return time;
    }

    public void setBitShow(Bitmap bitShow) {
        this.bitShow = bitShow;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPictureTime(String pictureTime) {
        this.pictureTime = pictureTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
