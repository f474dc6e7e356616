/*
 * Wraps a bitmap as a drawable that can paint a blurred halo behind itself. The constructor builds
 * the halo once by extracting the bitmap's alpha through an outer blur mask. While featherEnabled
 * is set, draw stretches that halo over the current bounds and then draws the bitmap on top. A
 * minimum width and height, both zero until setMinSize is called, decide whether a box counts as
 * large enough.
 */
package com.calvalix.pdfdesign.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class StickerDrawable extends BitmapDrawable implements FeatherDrawable
{
    public Bitmap featherBitmap;
    public boolean featherEnabled = true;

    public BlurMaskFilter blurFilter;
    public Paint paint;
    public float minWidth = 0, minHeight = 0;
    public Rect bounds = new Rect();

    public StickerDrawable(Resources res, Bitmap bitmap)
    {
        super(res, bitmap);

        // An outer blur of radius 5 keeps only the soft spread outside the shapes' edges and
        // leaves their insides empty.
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setMaskFilter(blurFilter);

        int offsetXY[] = new int[2];
        featherBitmap = getBitmap().extractAlpha(paint, offsetXY);
    }

    /**
     * Check if this drawable is large enough for the given box
     *
     * @param box
     * @return true if the given {@link RectF} is at least the minimum Width / Height, false otherwise
     */
    @Override
    public boolean isLargeEnough(RectF box)
    {
        return (box.width() >= minWidth && box.height() >= minHeight);
    }

    @Override
    public float getFeatherWidth()
    {
        return getIntrinsicWidth();
    }

    @Override
    public float getFeatherHeight()
    {
        return getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (featherEnabled)
        {
            // Bounds are copied into a reused Rect so each draw avoids an allocation, and the halo
            // is painted first so the bitmap covers it.
            copyBounds(bounds);
            canvas.drawBitmap(featherBitmap, null, bounds, null);
        }
        super.draw(canvas);
    }

    @Override
    public void setMinSize(float width, float height)
    {
        minWidth = width;
        minHeight = height;
    }

    @Override
    public float getMinWidth()
    {
        return minWidth;
    }

    @Override
    public float getMinHeight()
    {
        return minHeight;
    }
}
