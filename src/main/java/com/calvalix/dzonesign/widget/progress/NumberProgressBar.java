package com.calvalix.dzonesign.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calvalix.dzonesign.R;

/**
 * 数字进度条
 * A bar with the percentage written where the done part ends: green bar, "42%", grey bar.
 */
public class NumberProgressBar extends View {
    public static final int MAX = 100;
    public int progress;
    public Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap in px on each side of the number.
     */
    public float textGap;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setColor(ContextCompat.getColor(context, R.color.colorGrey));
        unreachedPaint.setStrokeWidth(2 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textGap = 4 * density;
    }

    /**
     * 设置进度
     * Takes 0 to 100; values outside are held at the ends. Safe to call from a download thread,
     * since the redraw is posted to the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the layout says otherwise, 200 dp wide and as high as the number.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int width = (int) (200 * getResources().getDisplayMetrics().density);
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The done part takes its share of the width left after the number, e.g. 50% of a 300 px
        // bar with a 40 px number and gaps ends at 130 px.
        float reachedEnd = left + (right - left - textWidth - 2 * textGap) * progress / MAX;
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        float textLeft = progress > 0 ? reachedEnd + textGap : left;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, textLeft, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
        float unreachedStart = textLeft + textWidth + textGap;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
