package com.calvalix.pdfdesign.image.util;

/**
 * Utility class for two dimensional points
 */
public class Point2D {

    /**
     * Angle from dst to src in degrees, without snapping.
     */
    public static double angleBetweenPoints(float src[], float dst[]) {
        return angleBetween(src[0], src[1], dst[0], dst[1], 0);
    }

    public static double distanceBetweenPoints(float src[], float dst[]) {
        return distanceBetween(src[0], src[1], dst[0], dst[1]);
    }

    public static double distanceBetween(float x1, float y1, float x2, float y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Converts two points into an angle, defined in degrees.
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param snapTo A value to snap the calculated angle to. For example, a snapTo of <code>Math.PI / 2</code> would snap the calculated angle to solely increments of <code>Math.PI / 2</code>. Expected to be in radians
     */
    public static double angleBetween(float x1, float y1, float x2, float y2, float snapTo) {
        // Coincident points have no direction, so the result is 0.
        if (x1 == x2 && y1 == y2)
            return 0;//0 between points

        // The x difference is passed first, so the angle is measured from the +y axis toward +x. A
        // dx of 1 with a dy of 0 gives 90 degrees.
        double radians = Math.atan2(x1 - x2, y1 - y2);
        // A positive snapTo returns radians rounded to a multiple of it. Only the unsnapped path
        // converts to degrees.
        if (snapTo > 0)
            return Math.round(radians / snapTo) * snapTo;
        else
            return normalizeDegrees(radiansToDegrees(radians));
    }

    /**
     * -90 gives 270 and 450 gives 90.
     */
    public static double normalizeDegrees(double value) {
        if (value < 0)
            return value % -360 + 360;
        return value % 360;
    }

    public static double radiansToDegrees(double radians) {
        return radians * (180 / Math.PI);
    }
}
