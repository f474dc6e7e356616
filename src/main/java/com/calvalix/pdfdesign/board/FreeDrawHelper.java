/*
 * Static helpers for freehand drawing: build and restyle anti-aliased Paints in fill or stroke
 * mode, test whether a point list is a single spot, and convert between dp and px using the system
 * display density. createPaint combines newPaint and configurePaint.
 */
package com.calvalix.pdfdesign.board;

import android.content.res.Resources;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import java.util.List;

public class FreeDrawHelper {

    /**
     * Empty lists give false and one-point lists give true; otherwise every neighbour pair must
     * share x and y.
     */
    public static boolean isAllSamePoint(List<Point> mPointList) {
        if (mPointList.size() == 0) {
            return false;
        } else if (mPointList.size() == 1) {
            return true;
        }
        for (int i = 1; i < mPointList.size(); i++) {
            if (mPointList.get(i-1).x != mPointList.get(i).x || mPointList.get(i-1).y != mPointList.get(i).y) {
                return false;
            }
        }
        return true;
    }

    public static Paint createPaint(int paintColor, int paintAlpha, float paintWith, boolean isFillStyle) {
        Paint paint = newPaint();
        configurePaint(paint, paintColor, paintAlpha, paintWith, isFillStyle);
        return paint;
    }

    public static void updatePaint(Paint paint, int paintColor, int paintAlpha, float paintWith,
                                   boolean isFillStyle) {
        paint.setColor(paintColor);
        paint.setAlpha(paintAlpha);
        // Only the color and alpha always change; width is applied only in stroke mode and the style
        // is left as it was.
        if (!isFillStyle) {
            paint.setStrokeWidth(paintWith);
        }
    }

    public static Paint newPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public static void configurePaint(Paint paint, int paintColor, int paintAlpha, float paintWith,
                                      boolean isFillStyle) {
        if (isFillStyle) {
            applyFillStyle(paint);
        } else {
            applyStrokeStyle(paint);
        }
        // Unlike updatePaint, width is set in both fill and stroke modes.
        paint.setStrokeWidth(paintWith);
        paint.setColor(paintColor);
        paint.setAlpha(paintAlpha);
    }

    public static void applyStrokeStyle(Paint paint) {
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Two 100-radius corner effects round sharp path joints.
        paint.setPathEffect(new ComposePathEffect(
                new CornerPathEffect(100),
                new CornerPathEffect(100)));
        paint.setStyle(Paint.Style.STROKE);
    }

    public static void applyFillStyle(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static float dpToPx(float dpValue) {
        // Uses Resources.getSystem(), so the device-wide density rather than an activity's
        // configuration; at density 2.0, 10dp becomes 20px.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (float) (dpValue * scale);
    }


    /**
     * px转dp
     *
     * @param pxValue px值
     * @return dp值
     */
    public static float pxToDp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Inverse of dpToPx: at density 2.0, 20px becomes 10dp.
        return (float) (pxValue / scale);
    }


}
