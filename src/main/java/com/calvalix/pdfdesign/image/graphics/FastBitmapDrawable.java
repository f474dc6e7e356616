/*
 * Draws a bitmap at the canvas origin with dithering and bitmap filtering, and reports the
 * bitmap's pixel size as both its intrinsic and its minimum size. Alpha and color filter changes
 * go into the single Paint and take effect from the next draw.
 */
package com.calvalix.pdfdesign.image.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class FastBitmapDrawable extends Drawable implements IBitmapDrawable {
	public Bitmap bitmap;
	public Paint paint;
	
	public FastBitmapDrawable(Bitmap b) {
		bitmap = b;
		paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
	}

	@Override
	public void draw(Canvas c) {
		// Bounds are not read here, so any scaling or placement has to come from the canvas
		// matrix.
		c.drawBitmap(bitmap, 0, 0, paint);
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmap.getHeight();
	}
	
	@Override
	public int getIntrinsicWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getMinimumHeight() {
		return bitmap.getHeight();
	}
	
	@Override
	public int getMinimumWidth() {
		return bitmap.getWidth();
	}
	
	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

}
