/*
 * Makes a GridView that measures to the full height of all its rows, so it can sit inside a
 * scrolling parent. When a listener is set, it also reports a finger lifted over empty space and
 * returns the listener's answer as the touch result.
 */
package com.calvalix.dzonesign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 嵌套于ScrollView中的GridView
 */
public class OpenGridView extends GridView {

    //触摸到无效位置的监听
    public OnTouchInvalidPositionListener touchInvalidPositionListener;


    public OpenGridView(Context context) {
        super(context);
    }

    public OpenGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec. Used with AT_MOST,
        // it lets the grid measure every row instead of scrolling internally.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchInvalidPositionListener == null) {
            return super.onTouchEvent(ev);
        }
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return (isClickable() || isLongClickable());
        }
        int motionPosition = pointToPosition((int)ev.getX(), (int)ev.getY());
        // super still handles the up event so press and scroll state finish normally; only the
        // return value comes from the listener.
        if (ev.getAction() == MotionEvent.ACTION_UP && motionPosition == INVALID_POSITION) {
            super.onTouchEvent(ev);
            return touchInvalidPositionListener.onTouchInvalidPosition(motionPosition);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 监听GridView的触屏事件是否在GridView的控件之外
     */
    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        touchInvalidPositionListener = listener;
    }

    /**
     * Receives the position of the touch, which is always INVALID_POSITION when it is called.
     */
    public interface OnTouchInvalidPositionListener {
        boolean onTouchInvalidPosition(int motionEvent);
    }
}
