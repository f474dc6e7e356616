package com.calvalix.dzonesign.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 头像剪裁控件
 * The clip square is centred in the area inside the padding and as large as that area's shorter
 * side, so the layout sets its size through the padding. The picture always covers the square: it
 * can be dragged and pinched, but never moved or shrunk so far that an edge shows inside it.
 */
public class ClipImageView extends ImageView {
    /**
     * How far the picture zooms in, relative to the scale at which it just covers the square.
     */
    public static final float MAX_ZOOM = 4f;
    public Matrix matrix = new Matrix();
    public float[] matrixValues = new float[9];
    /**
     * The scale at which the picture just covers the square.
     */
    public float minScale = 1f;
    public float lastTouchX;
    public float lastTouchY;
    public ScaleGestureDetector scaleDetector;
    public Paint maskPaint = new Paint();
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.getValues(matrixValues);
                float scale = matrixValues[Matrix.MSCALE_X];
                float factor = Math.max(minScale, Math.min(scale * detector.getScaleFactor(), minScale * MAX_ZOOM)) / scale;
                matrix.postScale(factor, factor, detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                keepSquareCovered();
                return true;
            }
        });
    }

    /**
     * The clip square in the picture's drawing space, which starts at the padding.
     */
    public final RectF getClipSquare() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(width, height);
        return new RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
    }

    /**
     * Scales the picture so it just covers the square and centres it there. A 200 x 100 picture
     * and a 100 px square give scale 1, with the picture from -50 to 150 across.
     */
    public final void fitPicture() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF square = getClipSquare();
        int pictureWidth = drawable.getIntrinsicWidth();
        int pictureHeight = drawable.getIntrinsicHeight();
        minScale = Math.max(square.width() / pictureWidth, square.height() / pictureHeight);
        matrix.setScale(minScale, minScale);
        matrix.postTranslate(square.centerX() - pictureWidth * minScale / 2, square.centerY() - pictureHeight * minScale / 2);
        setImageMatrix(matrix);
    }

    /**
     * Moves the picture back until it covers the square, then shows the matrix.
     */
    public final void keepSquareCovered() {
        Drawable drawable = getDrawable();
        RectF square = getClipSquare();
        RectF picture = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(picture);
        float dx = 0;
        float dy = 0;
        if (picture.left > square.left) {
            dx = square.left - picture.left;
        } else if (picture.right < square.right) {
            dx = square.right - picture.right;
        }
        if (picture.top > square.top) {
            dy = square.top - picture.top;
        } else if (picture.bottom < square.bottom) {
            dy = square.bottom - picture.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * 剪裁出方框内的图片
     * Returns the part of the picture inside the square, at the size the square has on screen.
     */
    public Bitmap clip() {
        RectF square = getClipSquare();
        Bitmap bitmap = Bitmap.createBitmap(Math.round(square.width()), Math.round(square.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-square.left, -square.top);
        canvas.concat(matrix);
        getDrawable().draw(canvas);
        return bitmap;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts fitted again. The call made while the view is still being built
        // comes before it has a size and is left to onSizeChanged.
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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything outside the square is darkened and the square gets a thin white frame.
        RectF square = getClipSquare();
        square.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(0, 0, getWidth(), square.top, maskPaint);
        canvas.drawRect(0, square.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, square.top, square.left, square.bottom, maskPaint);
        canvas.drawRect(square.right, square.top, getWidth(), square.bottom, maskPaint);
        canvas.drawRect(square, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // The picture follows the average point of the fingers still down, so one finger or two
        // drag it alike. A finger going up is left out of that point.
        int action = event.getActionMasked();
        int skipIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0;
        float y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipIndex) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        if (action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastTouchX, y - lastTouchY);
            keepSquareCovered();
        }
        lastTouchX = x;
        lastTouchY = y;
        return true;
    }
}
