/*
 * Cubic easing curves in which each method returns b at time 0 and b + c at time d.
 */
package com.calvalix.pdfdesign.image.easing;

public class Cubic implements Easing
{
    @Override
    public double easeInOut(double time, double b, double c, double d)
    {
        double t = time / (d / 2);
        // At time d/2, t is 1, so the else branch sets t to -1 and returns b + c/2.
        if (t < 1)
        {
            return c / 2 * t * t * t + b;
        }
        else
        {
            t -= 2;
            return c / 2 * (t * t * t + 2) + b;
        }
    }

    @Override
    public double easeOut(double time, double b, double c, double d)
    {
        double t = time;
        t /= d;
        // At time d/2, t is -0.5 and the result is b + 0.875c.
        t--;
        return c * (t * t * t + 1) + b;
    }

}
