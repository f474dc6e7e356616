package com.calvalix.pdfdesign.view;

import android.widget.AbsListView;

/**
 * Scroll events of a LoadListView, passed on as they come.
 */
public interface RefreshScrollListener {
    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
