package com.calvalix.pdfdesign.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The thin pen: each stroke is kept as a smoothed path with its own paint, so a colour change
 * applies to the next stroke only. A tap without movement leaves a dot.
 */
public class FreeDrawView extends View {

    /**
     * Receives the bitmap built by createBitmap, on the main thread.
     */
    public interface DrawCreatorListener {
        void onBitmapCreated(Bitmap bitmap);

        void onCreateFailed();
    }

    public int paintColor = Color.BLACK;
    public float paintWidth;
    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<Paint> paints = new ArrayList<>();
    public ArrayList<Point> currentPoints = new ArrayList<>();
    public Path currentPath;
    public Paint currentPaint;
    public PathDrawnListener pathDrawnListener;

    public FreeDrawView(Context context) {
        super(context);
        paintWidth = FreeDrawHelper.dpToPx(3);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintWidth = FreeDrawHelper.dpToPx(3);
    }

    public FreeDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintWidth = FreeDrawHelper.dpToPx(3);
    }

    public void setOnPathDrawnListener(PathDrawnListener listener) {
        this.pathDrawnListener = listener;
    }

    /**
     * Used from the next stroke on; strokes already drawn keep their colour.
     */
    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPoints.clear();
                currentPoints.add(new Point(x, y));
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPaint = FreeDrawHelper.createPaint(paintColor, 255, paintWidth, false);
                if (pathDrawnListener != null) {
                    pathDrawnListener.onPathStart();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath == null) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPathPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addPathPoint(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentPath == null) {
                    return false;
                }
                currentPoints.add(new Point(x, y));
                finishPath();
                if (pathDrawnListener != null) {
                    pathDrawnListener.onPathDrawn();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                currentPoints.clear();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Curves through the midpoint between the previous and the new point, with the previous point
     * as control, so the path has no corners at the samples.
     */
    public void addPathPoint(float x, float y) {
        Point last = currentPoints.get(currentPoints.size() - 1);
        currentPath.quadTo(last.x, last.y, (last.x + x) / 2, (last.y + y) / 2);
        currentPoints.add(new Point(x, y));
    }

    public void finishPath() {
        Point last = currentPoints.get(currentPoints.size() - 1);
        Path path;
        Paint paint;
        if (FreeDrawHelper.isAllSamePoint(currentPoints)) {
            // A tap: a filled dot as wide as the pen.
            path = new Path();
            path.addCircle(last.x, last.y, paintWidth / 2, Path.Direction.CW);
            paint = FreeDrawHelper.createPaint(paintColor, 255, paintWidth, true);
        } else {
            currentPath.lineTo(last.x, last.y);
            path = currentPath;
            paint = currentPaint;
        }
        paths.add(path);
        paints.add(paint);
        currentPath = null;
        currentPoints.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
    }

    public void clear() {
        paths.clear();
        paints.clear();
        currentPath = null;
        currentPoints.clear();
        invalidate();
    }

    /**
     * Draws the finished strokes on a transparent bitmap of the view's size in the background.
     * It fails when the view has no size yet or the bitmap does not fit in memory.
     */
    public void createBitmap(final DrawCreatorListener listener) {
        final ArrayList<Path> drawPaths = new ArrayList<>(paths);
        final ArrayList<Paint> drawPaints = new ArrayList<>(paints);
        final int width = getWidth();
        final int height = getHeight();
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                if (width <= 0 || height <= 0) {
                    return null;
                }
                try {
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    for (int i = 0; i < drawPaths.size(); i++) {
                        canvas.drawPath(drawPaths.get(i), drawPaints.get(i));
                    }
                    return bitmap;
                } catch (OutOfMemoryError e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    listener.onCreateFailed();
                } else {
                    listener.onBitmapCreated(bitmap);
                }
            }
        }.execute();
    }
}
