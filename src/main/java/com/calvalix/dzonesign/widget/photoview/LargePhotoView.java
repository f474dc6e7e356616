package com.calvalix.dzonesign.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 大图预览控件
 * Shows the whole picture centred, then lets it be pinched up to four times that size, zoomed in
 * and out again with a double tap, and dragged while it is larger than the view. An edge of the
 * picture never leaves the view's edge for the inside, and a side smaller than the view stays
 * centred.
 */
public class LargePhotoView extends ImageView {
    public static final float MAX_ZOOM = 4f;
    public static final float DOUBLE_TAP_ZOOM = 2.5f;
    public Matrix matrix = new Matrix();
    public float[] matrixValues = new float[9];
    /**
     * The scale at which the whole picture just fits the view.
     */
    public float fitScale = 1f;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public LargePhotoView(Context context) {
        this(context, null);
    }

    public LargePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                keepInView();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A fitted picture zooms in about the tap, a zoomed one goes back to fit.
                if (getScale() > fitScale * 1.01f) {
                    zoomTo(fitScale, e.getX(), e.getY());
                } else {
                    zoomTo(fitScale * DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Scales about the point (x, y) of the view, held between fit and MAX_ZOOM times fit.
     */
    public final void zoomTo(float scale, float x, float y) {
        float factor = Math.max(fitScale, Math.min(scale, fitScale * MAX_ZOOM)) / getScale();
        matrix.postScale(factor, factor, x - getPaddingLeft(), y - getPaddingTop());
        keepInView();
    }

    /**
     * Fits the whole picture into the view and centres it. A 2000 x 1000 picture in a 1000 x 1500
     * view gets scale 0.5 and sits from 500 to 1000 down.
     */
    public final void fitPicture() {
        Drawable drawable = getDrawable();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        fitScale = Math.min(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((width - drawable.getIntrinsicWidth() * fitScale) / 2, (height - drawable.getIntrinsicHeight() * fitScale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Centres each side that is smaller than the view and pulls back each edge that has come
     * inside it, then shows the matrix.
     */
    public final void keepInView() {
        Drawable drawable = getDrawable();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        RectF picture = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(picture);
        float dx = 0;
        float dy = 0;
        if (picture.width() <= width) {
            dx = (width - picture.width()) / 2 - picture.left;
        } else if (picture.left > 0) {
            dx = -picture.left;
        } else if (picture.right < width) {
            dx = width - picture.right;
        }
        if (picture.height() <= height) {
            dy = (height - picture.height()) / 2 - picture.top;
        } else if (picture.top > 0) {
            dy = -picture.top;
        } else if (picture.bottom < height) {
            dy = height - picture.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each picture, the placeholder as well, starts fitted. The call made while the view is
        // still being built comes before it has a size and is left to onSizeChanged.
        if (getWidth() > 0) {
            fitPicture();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitPicture();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
