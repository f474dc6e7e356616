package com.calvalix.pdfdesign.board;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class BasePen {
    /**
     * 处理并绘制图形的事件，如处理ACTION_MOVE的逻辑
     *
     * @param event  屏幕事件，x,y,action,
     * @param canvas 需要绘制地方
     */
    public boolean handleEvent(MotionEvent event, Canvas canvas) {
        // The default consumes nothing; returning false leaves the event unhandled.
        return false;
    }


}
