/*
 * Extends ListView with a footer that triggers loading more items, either when scrolling stops on
 * the last row or when the footer is tapped. The canRefresh flag gates both triggers: it is
 * cleared before each trigger and set again only by setCanRefresh, initList, or the built-in
 * bottom listener when bottomLoad is off. Scroll events go to up to three listeners. The built-in
 * bottom listener itself forwards to loadScrollListener, so the direct forward is skipped while
 * that built-in listener is still installed, keeping each event single.
 */
package com.calvalix.pdfdesign.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garmetix.dzpdf.R;

/**
 * 上拉加载的ListView
 */
public class LoadListView extends ListView {
    /**
     * 上下文
     */
    public Context context;
    /**
     * 页脚视图
     */
    public View footerView;
    /**
     * 是否可加载
     */
    public boolean canRefresh;
    /**
     * 底部加载
     */
    public boolean bottomLoad;
    /**
     * 滚动到底部监听
     */
    public ScrollBottomListener scrollBottomListener;

    public OnRefreshListener onRefreshListener;
    public RefreshScrollListener refreshScrollListener;
    public LoadScrollListener loadScrollListener;
    /**
     * Kept so the scroll callbacks can tell whether a caller has replaced the built-in bottom
     * listener.
     */
    private ScrollBottomListener defaultBottomListener;
    /**
     * Updated only while the user drags the list and only when a bottom listener is set; fling and
     * idle positions are not recorded.
     */
    public int firstVisibleItem;
    /**
     * True only in the touch-scroll state; idle, fling and any other state clear it.
     */
    public boolean touchScrolling=false;

    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Any footer is removed after a new adapter is set; onScroll adds it back while bottomLoad is
     * on.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (getFooterViewsCount() > 0) {
            removeFooterView(footerView);
        }
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initList();

    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setRefreshScrollListener(RefreshScrollListener refreshScrollListener) {
        this.refreshScrollListener = refreshScrollListener;
    }

    public void setLoadScrollListener(LoadScrollListener loadScrollListener) {
        this.loadScrollListener = loadScrollListener;
    }

    /**
     * 初始化List参数
     */
    public final void initList() {
        // Loading starts enabled, with the footer attached and bottom loading on.
        canRefresh = true;
        footerView = LayoutInflater.from(context).inflate(
                R.layout.view_load_more, null);
        // Added before an adapter is set, so the footer is in place from the start.
        addFooterView(footerView);
        setCacheColorHint(Color.parseColor("#00000000"));
        setDivider(new ColorDrawable(Color
                .parseColor("#00000000")));
        setFadingEdgeLength(0);
        setFastScrollEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setSelector(new ColorDrawable(Color
                .parseColor("#00000000")));
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Set before initListeners so the built-in bottom listener sees bottom loading enabled.
        bottomLoad = true;
        initListeners();
    }

    public void initListeners() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView paramAbsListView,
                                             int paramInt) {
                if (scrollBottomListener != null) {
                    scrollBottomListener.onScrollStateChanged(
                            paramAbsListView, paramInt);
                    // This whole block runs only while a bottom listener is set, so without one
                    // neither the last-row trigger nor touchScrolling updates happen.
                    switch (paramInt){
                        //IDLE状态说明滚动结束了
                        case SCROLL_STATE_IDLE:
                            // getCount includes the footer, so this holds when the footer row (or
                            // the last item when no footer is shown) is visible as scrolling
                            // stops.
                            if (paramAbsListView.getLastVisiblePosition() == paramAbsListView
                                    .getCount() - 1) {
                                //已经下接到最底部
                                if (canRefresh) {
                                    //本布局对象可刷新，则取消可用刷新，并刷新新数据
                                    canRefresh = false;
                                    // canRefresh is cleared first, so further idle events at the
                                    // bottom do not trigger again until it is set back.
                                    scrollBottomListener.onScrollBottom();
                                }
                            }
                            touchScrolling=false;
                            break;
                        case SCROLL_STATE_TOUCH_SCROLL:
                            touchScrolling=true;
                            break;
                        case SCROLL_STATE_FLING:
                        default:
                            touchScrolling=false;
                            break;

                    }
                }
                if (refreshScrollListener != null) {
                    refreshScrollListener.onScrollStateChanged(paramAbsListView,
                            paramInt);
                }

                // Skipped while the built-in bottom listener is installed, because that listener
                // already forwarded this event to loadScrollListener.
                if (loadScrollListener != null && scrollBottomListener != defaultBottomListener) {
                    loadScrollListener.onScrollStateChanged(paramAbsListView,
                            paramInt);
                }


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The footer is re-added on scroll when bottom loading is on and no footer is
                // present, e.g. after setAdapter removed it.
                if (bottomLoad && getFooterViewsCount() == 0) {
                    addFooterView(footerView);
                }
                // When every row fits on screen the footer is taken off, since there is nothing
                // further to scroll to.
                if (visibleItemCount == totalItemCount) {
                    removeFooterView(footerView);
                }

                if (scrollBottomListener != null) {
                    scrollBottomListener.onScroll(view, firstVisibleItem,
                            visibleItemCount, totalItemCount);
                    if (touchScrolling){
                        LoadListView.this.firstVisibleItem=firstVisibleItem;
                    }
                }
                if (refreshScrollListener != null) {
                    refreshScrollListener.onScroll(view, firstVisibleItem,
                            visibleItemCount, totalItemCount);
                }

                if (loadScrollListener != null && scrollBottomListener != defaultBottomListener) {
                    loadScrollListener.onScroll(view, firstVisibleItem,
                            visibleItemCount, totalItemCount);
                }
            }
        });
        // The built-in listener forwards scroll events to loadScrollListener and turns the bottom
        // trigger into onRefresh. When bottom loading is off, it sets canRefresh back to true
        // instead.
        setScrollBottomListener(new ScrollBottomListener() {
            @Override
            public void onScrollStateChanged(AbsListView paramAbsListView,
                                             int paramInt) {
                if (loadScrollListener != null) {
                    loadScrollListener.onScrollStateChanged(paramAbsListView,
                            paramInt);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (loadScrollListener != null) {
                    loadScrollListener.onScroll(view, firstVisibleItem,
                            visibleItemCount, totalItemCount);
                }

            }

            @Override
            public void onScrollBottom() {
                // With bottom loading on, canRefresh stays false after onRefresh until the caller
                // calls setCanRefresh(true).
                if (bottomLoad) {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    canRefresh = true;
                }
            }
        });
        // Recorded right after installation so the comparisons in the scroll callbacks can detect
        // a replacement.
        defaultBottomListener = scrollBottomListener;
        footerView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The footer tap uses the same gate as reaching the bottom, so one tap or scroll
                // triggers at most one load until canRefresh is reset.
                if (canRefresh) {
                    canRefresh = false;
                    if (scrollBottomListener != null) {
                        scrollBottomListener.onScrollBottom();
                    }
                }

            }
        });
    }


    /**
     * 设置上拉加载是否可用，默认可用
     *
     * @param bottomLoad 是否可用
     */
    public void setBottomLoad(boolean bottomLoad) {
        // Acts only on a real change, so repeated calls do not add or remove the footer twice.
        if (bottomLoad != this.bottomLoad) {
            this.bottomLoad = bottomLoad;
            if (!bottomLoad) {
                removeFooterView(footerView);
            } else {
                addFooterView(footerView);
            }
        }
    }

    /**
     * 设置刷新区底部视图
     *
     **/
    @SuppressWarnings("static-access")
    public void setBottomView(View view) {
        // Hides the footer's text view and replaces the contents of its container with the given
        // view.
        footerView.findViewById(R.id.vBottom).setVisibility(View.GONE);
        ((LinearLayout) footerView.findViewById(R.id.llBottomView)).removeAllViews();
        ((LinearLayout) footerView.findViewById(R.id.llBottomView)).addView(view);
    }


    /**
     * 设置刷新区底部视图文本
     *
     * @param text 显示文本
     */
    public void setBottomViewShow(String text) {
        ((TextView) footerView.findViewById(R.id.vBottom)).setText(text);
    }

    /**
     * The caller uses this to re-enable the next bottom trigger after a load finishes.
     */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * Replacing the built-in listener stops onRefresh calls from the bottom trigger unless the new
     * listener makes them; loadScrollListener then receives events directly.
     */
    public void setScrollBottomListener(
            ScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

    public interface LoadScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

}
