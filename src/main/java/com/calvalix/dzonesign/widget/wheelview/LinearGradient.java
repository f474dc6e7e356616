/*
 * Blends two colors channel by channel. The constructor and both setters recompute the cached red,
 * green and blue components through updateComponents. interpolate mixes those components by a
 * ratio and returns an opaque color, dropping any alpha.
 */
package com.calvalix.dzonesign.widget.wheelview;

import android.graphics.Color;

public class LinearGradient {

    public int startRed;
    public int startBlue;
    public int startGreen;

    public int startColor;
    public int endColor;
    public int endRed;
    public int endBlue;
    public int endGreen;

    public LinearGradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;

        updateComponents();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;

        updateComponents();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;

        updateComponents();
    }

    /**
     * Declared final, so the call from the constructor cannot reach a subclass override.
     */
    public final void updateComponents() {
        startRed = Color.red(startColor);
        startBlue = Color.blue(startColor);
        startGreen = Color.green(startColor);

        endRed = Color.red(endColor);
        endBlue = Color.blue(endColor);
        endGreen = Color.green(endColor);
    }

    public int interpolate(float ratio) {
        // Adding 0.5 before truncating rounds to the nearest value: red going from 0 to 255 at
        // ratio 0.5 gives 0 + 127.5 + 0.5 = 128.
        int red = (int) (startRed + ((endRed - startRed) * ratio + .5));
        int green = (int) (startGreen + ((endGreen - startGreen) * ratio + .5));
        int blue = (int) (startBlue + ((endBlue - startBlue) * ratio + .5));


        return Color.rgb(red, green, blue);
    }
}
