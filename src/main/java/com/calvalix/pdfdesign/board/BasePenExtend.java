/*
 * Turns touch events into smoothed strokes whose width varies with pen speed. ACTION_DOWN resets
 * state in beginStroke and sets the starting width. Each ACTION_MOVE in addPoint measures distance
 * from lastPoint, derives a speed and a width (stylus pressure or speed-based), and feeds the
 * point to the shared Bezier. ACTION_UP in endStroke appends a final point, samples the last two
 * curve pieces into drawPoints, and draws them through drawStroke and the subclass's drawCurve
 * before clearing. setPaint must be called first, or beginStroke throws.
 */
package com.calvalix.pdfdesign.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

public abstract class BasePenExtend extends BasePen {


    /**
     * Previous sample; each new point's distance and speed are measured from it.
     */
    public ControllerPoint lastPoint;
    public ControllerPoint currentPoint;
    /**
     * Filled only in endStroke and cleared right after drawing.
     */
    public ArrayList<ControllerPoint> drawPoints = new ArrayList<>();
    /**
     * Its size tells addPoint whether to start the curve or extend it.
     */
    public ArrayList<ControllerPoint> controlPoints = new ArrayList<>();
    public Bezier bezier;
    public Paint paint;
    public double lastWidth; //最后一根的笔头值
    public double velocity; //最后一根的速度值
    /**
     * Base width, captured in setPaint; later changes to the Paint's own width are not seen until
     * setPaint runs again.
     */
    public double strokeWidth;

    public BasePenExtend(Context context) {
        // Placeholder at the origin until beginStroke replaces it with the touch-down point.
        lastPoint = new ControllerPoint(0, 0);
        bezier = new Bezier();
    }

    /**
     * 绘制单个点
     */
    public abstract void drawPoint(Canvas canvas, ControllerPoint point, Paint paint);

    public abstract void drawCurve(Canvas canvas);

    public void drawStroke(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (drawPoints != null && drawPoints.size() >= 1) {
            if (drawPoints.size() < 2) {
                ControllerPoint point = drawPoints.get(0);
            } else {
                // currentPoint is set to the first sampled point before drawCurve runs, so
                // drawPointIfMoved compares against it.
                currentPoint = drawPoints.get(0);
                drawCurve(canvas);
            }
        }
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
        this.strokeWidth = paint.getStrokeWidth();
    }

    /**
     * 填充点
     *
     * @param element 屏幕事件，x,y,action,
     */

    public void addPoint(final MotionElement element) {
        ControllerPoint point = new ControllerPoint(element.x, element.y);

        // Example: from (0,0) to (30,40) gives distance 50 and speed 0.02 × 50 = 1.0.
        double distance = Math.hypot(point.x - lastPoint.x, point.y - lastPoint.y);
        double velocity = 0.02f * distance;
        double widthValue;
        // beginStroke leaves exactly one control point, so the first move takes this branch and
        // seeds the curve with setPoints; later moves extend it with setEndPoint.
        if (controlPoints.size() < 2) { //当控制点小于2，只有第一个值
            if (element.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
                // Stylus width is pressure times base width, e.g. 0.5 × 10 = 5.
                widthValue = element.pressure * strokeWidth;
            } else {
                widthValue = calcWidth(velocity, this.velocity, distance, 1.5, lastWidth);
            }
            point.weight = (float) widthValue;
            bezier.setPoints(lastPoint, point);
        } else {
            // The speed field is stored before calcWidth runs in this branch.
            this.velocity = velocity;
            if (element.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
                widthValue = element.pressure * strokeWidth;
            } else {
                widthValue = calcWidth(velocity, this.velocity, distance, 1.5, lastWidth);
            }

            point.weight = (float) widthValue;
            bezier.setEndPoint(point);
        }
        lastWidth = widthValue;
        controlPoints.add(point);
        // Subclass hook, called after the point is recorded.
        updateWidth(distance);
        lastPoint = point;
    }

    /**
     * 更新宽度的方法，用于适应新策略
     *
     * @param distance
     */
    public abstract void updateWidth(double distance);

    /**
     * 处理按下、移动和抬起事件
     *
     * @param event  屏幕事件，x,y,action,
     * @param canvas 需要绘制地方
     */
    @Override
    public boolean handleEvent(MotionEvent event, Canvas canvas) {
        // Works on a copy that is recycled in finally on every path, including the early returns.
        final MotionEvent myEvent = MotionEvent.obtain(event);
        try {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    beginStroke(toMotionElement(myEvent));
                    return true;
                case MotionEvent.ACTION_MOVE:
                    addPoint(toMotionElement(myEvent));
                    return true;
                case MotionEvent.ACTION_UP:
                    endStroke(toMotionElement(myEvent), canvas);
                    return true;
                default:
                    // Other actions, such as cancel or extra pointers, go to BasePen, which
                    // returns false.
                    return super.handleEvent(event, canvas);
            }
        } finally {
            myEvent.recycle();
        }
    }

    public void beginStroke(final MotionElement element) {
        if (paint == null) {
            throw new NullPointerException("paint is null");
        }
        // A subclass may return a replacement Paint; the default null keeps the current one.
        if (this.createPaint(this.paint) != null) {
            this.paint = this.createPaint(this.paint);
        }
        controlPoints.clear();
        drawPoints.clear();

        ControllerPoint point = new ControllerPoint(element.x, element.y);
        if (element.toolType == MotionEvent.TOOL_TYPE_STYLUS) {

            lastWidth = element.pressure * strokeWidth;

        } else {
            // Without pressure, the stroke starts at 80% of the base width, e.g. 10 → 8.
            lastWidth = strokeWidth * 0.8;
        }
        point.weight = (float) lastWidth;
        // Resets speed so the first speed-based width starts from rest.
        velocity = 0;
        controlPoints.add(point);
        lastPoint = point;
    }

    public Paint createPaint(Paint paint) {
        return null;
    }


    public void endStroke(final MotionElement element, final Canvas canvas) {


        currentPoint = new ControllerPoint(element.x, element.y);

        double distance = Math.hypot(currentPoint.x - lastPoint.x, currentPoint.y - lastPoint.y);

        if (element.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
            //在压力笔下最后一笔的weight值需要根据笔压计算
            currentPoint.weight = (float) (element.pressure * strokeWidth);
        } else {
            // A zero end weight makes finger strokes taper to nothing at lift-off.
            currentPoint.weight = 0f;
        }

        controlPoints.add(currentPoint);
        this.bezier.setEndPoint(currentPoint);
        // 这个是计算绘画的点数据
        int quality = (int) distance / 10;
        double step = 1.0 / (quality + 1);
        // 这个循环将点都添加到drawPoints中
        for (double i = 0; i < 1; i += step) {
            ControllerPoint point = this.bezier.pointAt(i);
            this.drawPoints.add(point);
        }

        // Moves the curve onto the last piece, from the final midpoint to the raw end point, so
        // the second loop reaches the lift-off position.
        this.bezier.updateControls();
        // 更新控制点后，再把新曲线上的点添加到drawPoints
        for (double j = 0; j < 1; j += step) {
            ControllerPoint point = bezier.pointAt(j);
            drawPoints.add(point);
        }
        drawStroke(canvas);
        clearPoints();

    }

    /**
     * True until setPaint has been called.
     */
    public boolean needsPaint() {
        return paint == null;
    }


    /**
     * Needs currentPoint non-null; drawStroke and endStroke set it.
     */
    public void drawPointIfMoved(Canvas canvas, ControllerPoint point, Paint paint) {
        if (currentPoint.x != point.x || currentPoint.y != point.y) {
            drawPoint(canvas, point, paint);
        }
    }

    public MotionElement toMotionElement(MotionEvent event) {
        // Position, pressure and tool type all come from the first pointer only.
        return new MotionElement(event.getX(), event.getY(), event.getPressure(), event.getToolType(0));
    }

    public void clearPoints() {
        this.controlPoints.clear();
        this.drawPoints.clear();
    }

    public double calcWidth(double newVelocity, double lastVelocity, double distance, double drawSpeedRatio, double lastWidth) {
        // Blends 60% new speed with 40% previous speed. expFactor equals (2 × ratio)^-vR; with
        // ratio 1.5 that is 3^-vR, so vR = 1 gives a third of strokeWidth and vR = 0 gives the
        // full width.
        double vR = newVelocity * 0.6 + lastVelocity * 0.4;
        double expFactor = Math.exp(-vR * Math.log(drawSpeedRatio * 2));

        double result = this.strokeWidth * expFactor;
        if (distance * 0.01f > 15) {
        }
        return result;
    }


}
