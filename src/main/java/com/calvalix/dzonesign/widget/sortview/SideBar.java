/*
 * Draws a vertical strip of index letters and reports which one the finger is over. onMeasure sets
 * the width from the screen width and keeps the given height, and onDraw splits that height into
 * equal rows. dispatchTouchEvent maps the touch height to a row, notifies the listener and fills
 * the optional preview TextView. It stores the row in touchIndex, which onDraw reads to highlight
 * it. The context must be an Activity, because it is cast both for the screen width and for
 * posting redraws to the UI thread.
 */
package com.calvalix.dzonesign.widget.sortview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.util.CustomUtility;

public class SideBar extends View {
    /**
     * This order sets both drawing order and touch mapping; its 29 entries each get one
     * twenty-ninth of the height.
     */
    public static String[] sideLetters = {"↑","☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};//按英文字母顺序排序
    /**
     * -1 means no row is touched; otherwise it is the index of the highlighted entry in
     * sideLetters.
     */
    public int touchIndex = -1;
    public TextView textView;
    public Context context;
    public Paint paint = new Paint();
    public OnTouchingLetterChangedListener listener;
    public int viewWidth;
    public int viewHeight;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public SideBar(Context context) {
        super(context);
        this.context = context;

    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        int pLeft = 0;
        int pTop = 0;
        // Integer division: a 600-pixel height gives rows of 20 pixels, leaving 20 pixels blank at
        // the bottom.
        int pItemHeight = viewHeight / sideLetters.length;
        for (int i = 0; i < sideLetters.length; i++) {
            paint.setColor(context.getResources().getColor(R.color.colorGreen));
            paint.setAntiAlias(true);// 消除锯齿
            int width = CustomUtility.getScreenWidth((Activity) context);
            // Text size scales with the screen: a 1080-pixel-wide screen gives 1080/80 = 13.
            paint.setTextSize(width/80);
            if (i == touchIndex) {
                paint.setColor(context.getResources().getColor(R.color.colorGreenDark));
                paint.setFakeBoldText(true); //类似加粗
            }

            //计算出x方向的起点位置，使之居中显示
            float xPos = viewWidth/2 - paint.measureText(sideLetters[i])/2;
            // The baseline sits at the bottom of row i, at (i+1) times the row height, so row 0
            // draws at y 20 with 20-pixel rows.
            canvas.drawText(sideLetters[i],pLeft + xPos ,pTop + pItemHeight + i * pItemHeight, paint);

            // Resetting clears the color, bold and anti-alias settings so only the touched row
            // stays bold; they are set again at the top of the loop.
            paint.reset();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = CustomUtility.getScreenWidth((Activity) context);
        // Divides first: a 1080-pixel screen gives 1080/90 = 12, times 3 = 36 pixels wide.
        viewWidth = width/90*3;
        setMeasuredDimension(viewWidth,viewHeight);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        final int oldTouchIndex = touchIndex;
        final OnTouchingLetterChangedListener listener = SideBar.this.listener;
        // Maps y proportionally: y 300 on a 600 height gives 300/600*29 = 14.5, truncated to 14,
        // which is "M".
        final int newTouchIndex = (int) (y / getHeight() * sideLetters.length);

        switch (action) {

            // On release, the highlight, tinted background and preview label are cleared.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                touchIndex = -1;
                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
                if (textView != null) {
                    textView.setVisibility(GONE);
                    textView.bringToFront();
                }
                break;

            default:
                // The listener fires only when the row changes and y lies inside the view, so each
                // letter is reported once per pass. Moves within the same row, or above or below
                // the strip, do nothing.
                if (oldTouchIndex != newTouchIndex && newTouchIndex >= 0 && newTouchIndex < sideLetters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(sideLetters[newTouchIndex]);
                    }
                    setBackgroundDrawable(new ColorDrawable(0x11000000));
                    if (textView != null) {
                        textView.setText(sideLetters[newTouchIndex]);
                        textView.setVisibility(VISIBLE);
                    }
                    touchIndex = newTouchIndex;
                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    });
                }
                break;
        }
        // Returning true consumes every event, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }

    /**
     * The label shows the current letter during a touch and is hidden on release.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

}
