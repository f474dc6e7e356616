/*
 * Holds one quadratic Bezier piece with a stroke weight, used to smooth strokes. Pieces run from
 * midpoint to midpoint of successive input points, with the raw point as control, so joined pieces
 * meet smoothly. setControls starts a curve, addSegment slides it forward one input point, and
 * updateControls closes it onto the last raw point. pointAt samples x and y quadratically and
 * weight linearly.
 */
package com.calvalix.pdfdesign.board;

public class Bezier {

    /**
     * endPoint holds the latest raw input; until updateControls runs, sampled curves end at
     * controlB, the midpoint before it.
     */
    public ControllerPoint controlA, controlB, endPoint, startPoint;

    public Bezier() {
        controlA = new ControllerPoint();
        controlB = new ControllerPoint();
        endPoint = new ControllerPoint();
        startPoint = new ControllerPoint();
    }


    public void setPoints(ControllerPoint startPoint, ControllerPoint endPoint) {
        setControls(startPoint.x, startPoint.y, startPoint.weight, endPoint.x, endPoint.y, endPoint.weight);

    }

    /**
     * 根据控制点计算当前位置的贝塞尔曲线
     *
     * @param step
     * @return
     */
    public ControllerPoint pointAt(double step) {
        double x = interpolateX(step);
        double y = interpolateY(step);
        double w = interpolateW(step);
        ControllerPoint result = new ControllerPoint();
        // Returns a new object each call, so stored samples stay independent of later curve
        // changes.
        result.set((float) x, (float) y, (float) w);
        return result;
    }

    public final double interpolateW(double step) {
        return linearValue(startPoint.weight, controlB.weight, step);
    }

    public final double interpolateX(double step) {
        return quadraticValue(startPoint.x, controlA.x, controlB.x, step);
    }

    public final double interpolateY(double step) {
        return quadraticValue(startPoint.y, controlA.y, controlB.y, step);
    }

    public final double linearValue(double x0, double x1, double t) {
        return x0 + (x1 - x0) * t;
    }

    public final double quadraticValue(double x0, double x1, double x2, double t) {
        // Expanded form of (1-t)²x0 + 2t(1-t)x1 + t²x2: t = 0 gives x0 and t = 1 gives x2.
        return (x2 - x1 * 2.0 + x0) * t * t + (x1 - x0) * 2.0 * t + x0;
    }


    /**
     * 计算两根曲线值
     *
     * @param x1
     * @param y1
     * @param weight1
     * @param x2
     * @param y2
     * @param weight2
     */
    public void setControls(float x1, float y1, float weight1, float x2, float y2, float weight2) {

        startPoint.set(x1, y1, weight1);
        float cX = midpoint(x1, x2);
        float cY = midpoint(y1, y2);
        float cW = midpoint(weight1, weight2);
        controlB.set(cX, cY, cW);
        // Example: (0,0) to (8,0) gives controlB (4,0) and controlA (2,0), a straight piece from 0
        // to 4.
        controlA.set(midpoint(x1, cX), midpoint(y1, cY), midpoint(weight1, cW));

        endPoint.set(x2, y2, weight2);
    }

    public final float midpoint(float a, float b) {
        return (float) ((a + b) / 2.0);
    }


    /**
     * 添加新的终点并更新控制点
     *
     * @param controlPoint
     */
    public void setEndPoint(ControllerPoint controlPoint) {
        addSegment(controlPoint.x, controlPoint.y, controlPoint.weight);
    }

    public void addSegment(float x, float y, float weight) {
        // Example: old end (8,0), new point (8,8): the piece runs from the old midpoint (4,0)
        // through control (8,0) to the new midpoint (8,4).
        startPoint.copyFrom(controlB);
        controlA.copyFrom(endPoint);
        float cX = midpoint(endPoint.x, x);
        float cY = midpoint(endPoint.y, y);
        float cW = midpoint(endPoint.weight, weight);
        controlB.set(cX, cY, cW);
        endPoint.set(x, y, weight);
    }


    public void updateControls() {
        // Starts at the previous midpoint and ends at the raw end point, with the control halfway
        // between them.
        this.startPoint.copyFrom(this.controlB);
        float cX = midpoint(endPoint.x, startPoint.x);
        float cY = midpoint(this.endPoint.y, startPoint.y);
        float cW = midpoint(this.endPoint.weight, startPoint.weight);
        this.controlA.set(cX, cY, cW);
        this.controlB.copyFrom(this.endPoint);
    }
}
