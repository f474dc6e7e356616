package com.calvalix.pdfdesign.image.easing;

/**
 * An Easing class utilized to create animations that "ease" in and out of
 * their movement.
 */
public interface Easing
{
    /**
     * b is the start value, c the total change and d the duration.
     */
    public double easeInOut(double time, double b, double c, double d);

    public double easeOut(double time, double b, double c, double d);
}
