/*
 * Describes one tag placed on a page. It holds a page index, a float position within the page, int
 * view offsets and size, two center values, the SignTagView shown for it and a Bitmap to add.
 * Accessors only read or write their field. Keeping these values consistent with each other and
 * with signTagView is left to the callers.
 */
package com.calvalix.dzonesign.model;

import android.graphics.Bitmap;

import com.calvalix.pdfdesign.image.SignTagView;

public class SignTagBean {


    /**
     * Defaults to 0 when unset, and nothing here bounds it against a page count.
     */
    public int onPage;
    /**
     * These are floats while the view fields below are ints, so moving a value across needs a cast
     * that drops the fraction. For example, (int) 12.7f gives 12.
     */
    public float pageLeft;
    public float pageTop;

    /**
     * Offsets and sizes are unchecked ints; negative or zero values are stored as given.
     */
    public int toLeft;
    public int toTop;
    public int viewWidth;
    public int viewHeight;

    public int centerHorizontal;
    public int centerVertical;
    /**
     * Held by reference. The bean neither detaches nor releases the view, and setting null just
     * drops this reference.
     */
    public SignTagView signTagView;
    public Bitmap bitAdd;

    public Bitmap getBitAdd() {
        return bitAdd;
    }

    public int getCenterHorizontal() {
        return centerHorizontal;
    }

    public int getCenterVertical() {
        return centerVertical;
    }

    public int getOnPage() {
        return onPage;
    }

    public float getPageLeft() {
        return pageLeft;
    }

    public float getPageTop() {
        return pageTop;
    }

    public SignTagView getSignTagView() {
        return signTagView;
    }

    public int getToLeft() {
        return toLeft;
    }

    public int getToTop() {
        return toTop;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setBitAdd(Bitmap bitAdd) {
        this.bitAdd = bitAdd;
    }

    public void setCenterHorizontal(int centerHorizontal) {
        this.centerHorizontal = centerHorizontal;
    }

    public void setCenterVertical(int centerVertical) {
        this.centerVertical = centerVertical;
    }

    public void setOnPage(int onPage) {
        this.onPage = onPage;
    }

    public void setPageLeft(float pageLeft) {
        this.pageLeft = pageLeft;
    }

    public void setPageTop(float pageTop) {
        this.pageTop = pageTop;
    }

    public void setSignTagView(SignTagView signTagView) {
        this.signTagView = signTagView;
    }

    public void setToLeft(int toLeft) {
        this.toLeft = toLeft;
    }

    public void setToTop(int toTop) {
        this.toTop = toTop;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }
}
