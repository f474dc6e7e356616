package com.calvalix.dzonesign.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.calvalix.dzonesign.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * Shows the show texts of its list on a vertical wheel; the row in the middle is the selected one.
 * A drag or fling always comes to rest on a row, which is then reported to the listener, as is a
 * position set with setCurrentPosition.
 */
public class WheelPicker extends View {
    /**
     * Rows shown when the height is left to the wheel.
     */
    public static final int VISIBLE_COUNT = 5;
    public List<? extends DataShowBean> dataList = new ArrayList<DataShowBean>();
    public int currentPosition;
    /**
     * The item last selected, so onWheelChanged is told only when the selection is another item.
     */
    public Object selectedItem;
    public OnWheelChangeListener onWheelChangeListener;
    /**
     * Scroll offset in px. At rest it is currentPosition * itemHeight.
     */
    public int scrollOffset;
    public int itemHeight;
    public float lastTouchY;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public LinearGradient gradient;
    public Scroller scroller;
    public VelocityTracker velocityTracker;
    public int minFlingVelocity;
    public int maxFlingVelocity;

    /**
     * Runs once a frame while the scroller moves, then selects the row it stopped on.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollOffset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                selectPosition(Math.round((float) scrollOffset / itemHeight));
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A row is 2.5 times the text size, e.g. 40 px for 16 px text.
        itemHeight = (int) (textPaint.getTextSize() * 2.5f);
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // The middle row is drawn green, fading to grey towards the edges.
        gradient = new LinearGradient(ContextCompat.getColor(context, R.color.colorGreen),
                ContextCompat.getColor(context, R.color.colorGrey));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * The list is kept, not copied: callers refill the same list and set it again. The position is
     * kept when it still fits, else pulled onto the last row, and neither is reported.
     */
    public void setDataList(List<? extends DataShowBean> dataList) {
        this.dataList = dataList;
        stopScrolling();
        currentPosition = Math.max(0, Math.min(currentPosition, dataList.size() - 1));
        scrollOffset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Moves the wheel to position at once and reports it like a row scrolled to. Positions out of
     * range are pulled onto the first or last row; an empty wheel reports nothing.
     */
    public void setCurrentPosition(int position) {
        stopScrolling();
        if (dataList.isEmpty()) {
            currentPosition = 0;
            scrollOffset = 0;
            invalidate();
            return;
        }
        selectPosition(Math.max(0, Math.min(position, dataList.size() - 1)));
    }

    public void setOnWheelChangeListener(OnWheelChangeListener onWheelChangeListener) {
        this.onWheelChangeListener = onWheelChangeListener;
    }

    public final void selectPosition(int position) {
        currentPosition = position;
        scrollOffset = position * itemHeight;
        invalidate();
        Object item = dataList.get(position);
        boolean changed = item != selectedItem;
        selectedItem = item;
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelSelected(item, position);
            if (changed) {
                onWheelChangeListener.onWheelChanged(item, position);
            }
        }
    }

    public final void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(scrollRunnable);
    }

    public final int getMaxOffset() {
        return Math.max(0, (dataList.size() - 1) * itemHeight);
    }

    public final String getShowText(int position) {
        String text = dataList.get(position).getShowText();
        return text == null ? "" : text;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the layout says otherwise, the wheel is as wide as its longest text and five rows
        // high.
        int width = 0;
        for (int i = 0; i < dataList.size(); i++) {
            width = Math.max(width, (int) textPaint.measureText(getShowText(i)));
        }
        width += getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfHeight = Math.max(1f, centerY - getPaddingTop());
        // Two lines mark the middle row.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        // Only rows that can show are drawn, from the one just above the top edge down.
        int first = Math.max(0, (int) ((scrollOffset - halfHeight) / itemHeight) - 1);
        for (int i = first; i < dataList.size(); i++) {
            float y = centerY + i * itemHeight - scrollOffset;
            if (y - itemHeight > getHeight()) {
                break;
            }
            float ratio = Math.min(1f, Math.abs(y - centerY) / halfHeight);
            textPaint.setColor(gradient.interpolate(ratio));
            canvas.drawText(getShowText(i), centerX, y + baseline, textPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling where it is, and keeps a scrolling parent out.
                stopScrolling();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up moves the rows up, so the offset grows. Only whole pixels are taken
                // from the distance, the rest is kept for the next move.
                int dy = (int) (lastTouchY - event.getY());
                lastTouchY -= dy;
                scrollOffset = Math.max(0, Math.min(scrollOffset + dy, getMaxOffset()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, getMaxOffset());
                    // The fling is stretched or cut so it ends on a row.
                    scroller.setFinalY(Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight);
                } else {
                    int target = Math.round((float) scrollOffset / itemHeight) * itemHeight;
                    scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
                }
                postOnAnimation(scrollRunnable);
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }

    /**
     * Told about the row the wheel comes to rest on, after a scroll or a setCurrentPosition, with
     * that row's item from the list. Both have empty bodies, so a listener writes only the one it
     * needs.
     */
    public interface OnWheelChangeListener {
        /**
         * Every time the wheel comes to rest, also on the item it already had.
         */
        default void onWheelSelected(Object data, int position) {
        }

        /**
         * Only when the item it rests on is another one than before, e.g. the first row of a new
         * list.
         */
        default void onWheelChanged(Object data, int position) {
        }
    }
}
