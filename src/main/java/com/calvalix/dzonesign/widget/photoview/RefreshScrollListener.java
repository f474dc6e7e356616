package com.calvalix.dzonesign.widget.photoview;

import android.widget.AbsListView;

/**
 * Gets the scroll callbacks that LoadListView passes on after its own refresh handling.
 */
public interface RefreshScrollListener {
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onScrollStateChanged(AbsListView view, int scrollState);
}
