package com.calvalix.pdfdesign.image;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A drawable that can be placed as a sticker: it has a size of its own and a minimum size.
 */
public interface FeatherDrawable {
    boolean isLargeEnough(RectF box);

    float getFeatherWidth();

    float getFeatherHeight();

    void draw(Canvas canvas);

    void setMinSize(float width, float height);

    float getMinWidth();

    float getMinHeight();
}
