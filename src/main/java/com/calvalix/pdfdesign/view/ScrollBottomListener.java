package com.calvalix.pdfdesign.view;

import android.widget.AbsListView;

/**
 * Scroll events of a LoadListView, plus the moment it comes to rest on its last row.
 */
public interface ScrollBottomListener {
    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onScrollBottom();
}
