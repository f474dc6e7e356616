package com.calvalix.dzonesign.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表
 * Lays the adapter's rows side by side in one scrolling strip and rebuilds them whenever the
 * adapter reports a change. Positions are scroll offsets in px from the left end.
 */
public class HorizontalListView extends HorizontalScrollView {
    public LinearLayout itemLayout;
    public ListAdapter adapter;
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(itemLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        itemLayout.removeAllViews();
        fillItems();
    }

    /**
     * The row shown at each position is handed back as convertView for that position, so an
     * adapter that reuses convertView keeps its rows. Rows past the new count are removed.
     */
    public final void fillItems() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View oldView = i < itemLayout.getChildCount() ? itemLayout.getChildAt(i) : null;
            View view = adapter.getView(i, oldView, itemLayout);
            if (view != oldView) {
                if (oldView != null) {
                    itemLayout.removeViewAt(i);
                }
                itemLayout.addView(view, i);
            }
        }
        while (itemLayout.getChildCount() > count) {
            itemLayout.removeViewAt(count);
        }
    }

    /**
     * 当前滚动位置
     */
    public int getNowPosition() {
        return getScrollX();
    }

    /**
     * Scrolls smoothly to the offset x, held between the two ends of the strip.
     */
    public void scrollToPosition(int x) {
        smoothScrollTo(x, 0);
    }
}
