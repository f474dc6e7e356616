package com.calvalix.pdfdesign.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The brush pen: strokes are drawn with a BrushPen into a bitmap of the view's size, their width
 * following stylus pressure or finger speed. The stroke in progress is drawn on the view only and
 * goes into the bitmap when the finger lifts.
 */
public class DrawPenView extends View {

    /**
     * Told when the board becomes empty (clear) or gets a finished stroke.
     */
    public interface OnPaintBack {
        void onPaintEmpty();

        void onPaintDrawn();
    }

    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public Paint paint;
    public BrushPen pen;
    public OnPaintBack onPaintBack;

    public DrawPenView(Context context) {
        super(context);
        initPen(context);
    }

    public DrawPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPen(context);
    }

    public DrawPenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPen(context);
    }

    public final void initPen(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(FreeDrawHelper.dpToPx(8));
        pen = new BrushPen(context);
        pen.setPaint(paint);
    }

    public void setOnPaintState(OnPaintBack onPaintBack) {
        this.onPaintBack = onPaintBack;
    }

    /**
     * The pen shares this paint, so the colour holds from the next stroke on.
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /**
     * A new size gets a new bitmap that keeps what was drawn at its top-left corner.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(newBitmap);
            if (bitmap != null) {
                newCanvas.drawBitmap(bitmap, 0, 0, null);
            }
            bitmap = newBitmap;
            bitmapCanvas = newCanvas;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapCanvas == null) {
            return false;
        }
        boolean handled = pen.handleEvent(event, bitmapCanvas);
        if (handled && event.getActionMasked() == MotionEvent.ACTION_UP && onPaintBack != null) {
            onPaintBack.onPaintDrawn();
        }
        invalidate();
        return handled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The stroke still in progress; endStroke puts it into the bitmap.
        if (pen.drawPoints.size() > 1) {
            pen.drawStroke(canvas);
        }
    }

    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        pen.clearPoints();
        if (onPaintBack != null) {
            onPaintBack.onPaintEmpty();
        }
        invalidate();
    }

    /**
     * The board bitmap itself, transparent where nothing is drawn; null before the first layout.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Lays round dabs along the sampled curve, one per pixel, their diameter running from one
     * point's weight to the next.
     */
    public static class BrushPen extends BasePenExtend {

        public BrushPen(Context context) {
            super(context);
        }

        /**
         * Samples the curve segment each new point completes, as endStroke does for the last two,
         * so drawPoints covers the whole stroke.
         */
        @Override
        public void addPoint(MotionElement element) {
            super.addPoint(element);
            double distance = Math.hypot(bezier.controlB.x - bezier.startPoint.x, bezier.controlB.y - bezier.startPoint.y);
            double step = 1.0 / ((int) distance / 10 + 1);
            for (double t = 0; t < 1; t += step) {
                drawPoints.add(bezier.pointAt(t));
            }
        }

        /**
         * Each point's width is already set in addPoint.
         */
        @Override
        public void updateWidth(double distance) {
        }

        @Override
        public void drawPoint(Canvas canvas, ControllerPoint point, Paint paint) {
            canvas.drawCircle(point.x, point.y, point.weight / 2, paint);
        }

        @Override
        public void drawCurve(Canvas canvas) {
            drawPoint(canvas, currentPoint, paint);
            ControllerPoint dab = new ControllerPoint();
            for (int i = 1; i < drawPoints.size(); i++) {
                ControllerPoint point = drawPoints.get(i);
                int steps = (int) Math.hypot(point.x - currentPoint.x, point.y - currentPoint.y) + 1;
                for (int j = 1; j <= steps; j++) {
                    float t = (float) j / steps;
                    dab.set(currentPoint.x + (point.x - currentPoint.x) * t,
                            currentPoint.y + (point.y - currentPoint.y) * t,
                            currentPoint.weight + (point.weight - currentPoint.weight) * t);
                    drawPoint(canvas, dab, paint);
                }
                currentPoint = point;
            }
        }
    }
}
