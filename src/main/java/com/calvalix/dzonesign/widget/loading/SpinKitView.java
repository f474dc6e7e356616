package com.calvalix.dzonesign.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.calvalix.dzonesign.R;

/**
 * 加载动画
 * A ring of dots in which a bright dot runs round and the dots behind it fade out, one turn a
 * second from start() until the view leaves its window.
 */
public class SpinKitView extends View {
    public static final int DOT_COUNT = 12;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    /**
     * Share of the turn done, 0 to 1.
     */
    public float phase;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /**
     * 开始转动
     */
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40 dp square unless the layout says otherwise.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        float dotRadius = Math.min(width, height) / 12;
        float ringRadius = Math.min(width, height) / 2 - dotRadius;
        // The head is the dot the turn has reached; dot i lies (head - i) steps behind it and is
        // that much fainter, e.g. 3 steps behind draws at 9/12 of full alpha.
        int head = (int) (phase * DOT_COUNT) % DOT_COUNT;
        for (int i = 0; i < DOT_COUNT; i++) {
            int behind = (head - i + DOT_COUNT) % DOT_COUNT;
            paint.setAlpha(255 * (DOT_COUNT - behind) / DOT_COUNT);
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            canvas.drawCircle(centerX + (float) (ringRadius * Math.cos(angle)), centerY + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
        }
    }
}
