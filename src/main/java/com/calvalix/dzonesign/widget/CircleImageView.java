package com.calvalix.dzonesign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 * Shows its picture cut to the largest circle that fits inside the padding. The picture is drawn
 * as any ImageView draws it (bitmap, resource, Glide placeholder or transition alike) and
 * everything outside the circle is then cleared.
 */
public class CircleImageView extends ImageView {
    public Path outsidePath = new Path();
    public Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The picture fills the whole square before it is cut, so no edge of the circle is empty.
        setScaleType(ScaleType.CENTER_CROP);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        outsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is filled inside out, so drawing it covers everything but the circle.
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        outsidePath.reset();
        outsidePath.addCircle(getPaddingLeft() + width / 2, getPaddingTop() + height / 2, Math.min(width, height) / 2, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The picture goes to a layer of its own, so clearing the corners leaves the background
        // behind the view as it was.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(outsidePath, clearPaint);
        canvas.restoreToCount(saveCount);
    }
}
