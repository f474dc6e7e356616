package com.calvalix.pdfdesign.view;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Runs a zoom from one scale to another over a fixed time, like a Scroller does for positions:
 * startScale begins it and each computeScaleOffset moves getCurScale to the value for now.
 */
public class ScaleHelper {

    public static final int DURATION = 250;

    public float startScale;
    public float endScale;
    public float curScale;
    public int focusX;
    public int focusY;
    public long startTime;
    public Interpolator interpolator;
    public boolean finished = true;

    public void startScale(float startScale, float endScale, int focusX, int focusY, Interpolator interpolator) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.curScale = startScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.interpolator = interpolator;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.finished = false;
    }

    /**
     * Returns false once the animation has ended; the call that reaches the end scale still
     * returns true so that scale gets applied.
     */
    public boolean computeScaleOffset() {
        if (finished) {
            return false;
        }
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
        if (elapsed >= DURATION) {
            curScale = endScale;
            finished = true;
        } else {
            float t = interpolator.getInterpolation((float) elapsed / DURATION);
            curScale = startScale + (endScale - startScale) * t;
        }
        return true;
    }

    public float getCurScale() {
        return curScale;
    }

    public int getCurFocusX() {
        return focusX;
    }

    public int getCurFocusY() {
        return focusY;
    }
}
