/*
 * Combines a ListView with an optional SwipeRefreshLayout for pull-down refresh and a footer view
 * for loading more at the bottom. setupListeners installs the only OnScrollListener. It enables
 * the refresh layout only while the list sits at its very top, attaches or drops the footer, and
 * fans each scroll event out to scrollBottomListener, refreshScrollListener and
 * loadScrollListener. canRefresh gates both actions. Reaching the bottom, tapping the footer or
 * pulling down closes it, and stopRefreshing or setCanRefresh(true) reopens it. A bottom load ends
 * in onRefreshListener.onRefresh, and a pull-down ends in onRefreshListener.onRefreshFinished.
 */
package com.calvalix.dzonesign.widget;

import android.app.Activity;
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

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.photoview.RefreshScrollListener;
import com.calvalix.pdfdesign.view.OnRefreshListener;
import com.calvalix.pdfdesign.view.ScrollBottomListener;

/**
 * 下拉刷新、上拉加载
 */
public class LoadListView extends ListView {
    /**
     * Kept for inflating the footer in initView and for resolving the color resources in
     * bindRefreshLayout.
     */
    public Context context;
    /**
     * Inflated once and reused, so the footer methods add and remove this same instance.
     */
    public View loadMoreView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /** 刷新 */
    public OnRefreshListener onRefreshListener;
    /** 是否支持刷新 */
    public boolean canRefresh = true;
    /** 底部是否加载更多 */
    public boolean bottomLoadEnabled;
    /** listView当前滚动状态 */
    public boolean scrolling = false;
    /** listView最后滚动位置 */
    public int lastScrollPosition;
    /**
     * Holds the listener that setupListeners installs. Replacing it through
     * setScrollBottomListener changes what a bottom hit runs.
     */
    public ScrollBottomListener scrollBottomListener;
    public RefreshScrollListener refreshScrollListener;
    public LoadScrollListener loadScrollListener;
    /**
     * Compared by identity with scrollBottomListener so that loadScrollListener is not called
     * twice, because the default listener already forwards to it.
     */
    private ScrollBottomListener defaultBottomListener;

    public LoadListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    /**
     * The footer must be inflated before setupListeners, which attaches a click listener to it; in
     * the other order that call would get a null view.
     */
    public final void initView() {
        canRefresh = true;
        loadMoreView = LayoutInflater.from(this.context).inflate(R.layout.view_load_more, null);
        this.addFooterView(loadMoreView);
        setCacheColorHint(Color.parseColor("#00000000"));//最顶部和最底部的滚动渐变的背景色，一般来说要和Listview的背景色一致；
        setDivider(new ColorDrawable(Color.parseColor("#00000000")));//ListView中每个列之间的分割线，一般来说要和Listview的背景色一致；
        setFadingEdgeLength(0);
        setFastScrollEnabled(false);//是否允许快速滚动；
        setVerticalScrollBarEnabled(false);//设置不出现右侧垂直滚动条的方法
        setHorizontalScrollBarEnabled(false);//设置不出现底部水平滚动条的方法
        setSelector(new ColorDrawable(Color.parseColor("#00000000")));//当我们用手指点击到某一个列的时候，该列会出现一个选中状态，该属性就是用来设置列表的选择器的；
        setOverScrollMode(OVER_SCROLL_NEVER);//取消ListView滑到底部的蓝色渐变阴影
        bottomLoadEnabled = true;
        setupListeners();
    }

    /**
     * 完成刷新工作
     */
    public void stopRefreshing() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            // Runs through the hosting Activity so the caller may be on any thread; getContext()
            // must therefore be an Activity, or the cast throws.
            @Override
            public void run() {
                // Reopens the gate that a bottom load or pull-down closed, so the next bottom hit
                // or footer tap can fire again.
                if (!canRefresh) {
                    canRefresh = true;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Drops the footer so it does not show while the spinner runs; canRefresh is left unchanged.
     */
    public void startRefreshing() {
        removeFooterView(loadMoreView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * 绑定下拉刷新控件
     */
    public void bindRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // Pull-down works only after this call; until then every swipeRefreshLayout access is
        // skipped by its null check.
        this.swipeRefreshLayout = refreshLayout;
        this.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,R.color.colorGreen),
                ContextCompat.getColor(context,R.color.colorGreenDark),
                ContextCompat.getColor(context,R.color.colorGreen),
                ContextCompat.getColor(context,R.color.colorGreenHeight));
        // Closes canRefresh so that a bottom load cannot start while the pull-down is running,
        // then reports the pull-down through onRefreshFinished.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新，不支持上拉加载跟随刷新
                setCanRefresh(false);
                if (onRefreshListener != null) {
                    onRefreshListener.onRefreshFinished();
                }
            }
        });
    }

    //设置滚动到底部监听，此方法将覆盖onScrollListener
    public void setupListeners() {
        // ListView状态监听
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View firstChild = view.getChildAt(0);
                // True only when the first item is flush with the top edge, or when there is no
                // child at all. For example, firstVisibleItem 0 with its top at -12 gives false,
                // so the gesture scrolls the list instead of starting a refresh.
                boolean flag = firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() == 0);

                if (flag) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }

                // 处理第一屏数据不足的情况
                if (bottomLoadEnabled && getFooterViewsCount() == 0) {
                    addFooterView(loadMoreView);
                }
                // 屏幕内容过少，不出现底部进度条
                if (visibleItemCount == totalItemCount) {
                    removeFooterView(loadMoreView);
                }

                // lastScrollPosition is recorded only while a finger is dragging, because
                // scrolling is true only in SCROLL_STATE_TOUCH_SCROLL.
                if (scrollBottomListener != null) {
                    scrollBottomListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    if (scrolling) {
                        lastScrollPosition = firstVisibleItem;
                    }
                }
                if (refreshScrollListener != null) {
                    refreshScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Only a custom bottom listener gets loadScrollListener called here; the default
                // one already forwards to it.
                if (loadScrollListener != null && scrollBottomListener != defaultBottomListener) {
                    loadScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }

            /**
             * 正常情况
             * view.getLastVisiblePosition() 获取最后一条可见的data的position
             * (position = 1 ，表示listview的第2条data)
             *
             * 如果有底部View 则view.getLastVisiblePosition()为底部View的position，
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollBottomListener != null) {
                    scrollBottomListener.onScrollStateChanged(view, scrollState);
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            // getCount() includes the footer, so with 20 rows plus the footer the
                            // count is 21, and a bottom hit needs position 20 (the footer) to be
                            // visible.
                            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                                // Fires once per idle stop at the bottom, then stays closed until
                                // the caller reopens canRefresh.
                                if (canRefresh) {
                                    canRefresh = false;
                                    scrollBottomListener.onScrollBottom();
                                }
                            }
                            scrolling = false;
                            break;
                        case SCROLL_STATE_TOUCH_SCROLL:
                            scrolling = true;
                            break;
                        default:
                            scrolling = false;
                            break;
                    }
                }
                if (refreshScrollListener != null) {
                    refreshScrollListener.onScrollStateChanged(view, scrollState);
                }
                if (loadScrollListener != null && scrollBottomListener != defaultBottomListener) {
                    loadScrollListener.onScrollStateChanged(view, scrollState);
                }
            }
        });



        //此部分是加载更多的实现方式
        setScrollBottomListener(new ScrollBottomListener() {

            @Override
            public void onScrollBottom() {
                // canRefresh is already false by the time this runs, so when bottomLoadEnabled is
                // false nothing loads and the gate stays closed until it is reopened.
                if (LoadListView.this.bottomLoadEnabled) {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (loadScrollListener != null) {
                    loadScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (loadScrollListener != null) {
                    loadScrollListener.onScrollStateChanged(absListView, i);
                }
            }
        });
        // Captured right after installation, while scrollBottomListener still holds the default.
        defaultBottomListener = scrollBottomListener;
        // Tapping the footer uses the same gated path as scrolling to the bottom.
        loadMoreView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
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
     * 是否可以底部加载
     */
    public void setBottomLoad(boolean enable) {
        // Disabling removes the footer at once. Enabling does not add it; the next onScroll puts
        // it back.
        if (enable != this.bottomLoadEnabled) {
            this.bottomLoadEnabled = enable;
            if (!this.bottomLoadEnabled) {
                removeFooterView(loadMoreView);
            }
        }
    }

    /**
     * 自定义底部view
     */
    public void setBottomView(View bottomView) {
        // Hides the default text row and puts bottomView in place of whatever llBottomView held.
        // setBottomViewShow still sets the hidden text afterwards.
        loadMoreView.findViewById(R.id.vBottom).setVisibility(View.GONE);
        ((LinearLayout) loadMoreView.findViewById(R.id.llBottomView)).removeAllViews();
        ((LinearLayout) loadMoreView.findViewById(R.id.llBottomView)).addView(bottomView);
    }

    /**
     * 设置底部提示文字
     */
    public void setBottomViewShow(String txt) {
        ((TextView)loadMoreView.findViewById(R.id.vBottom)).setText(txt);
    }

    public void setCanRefresh(boolean b) {
        this.canRefresh = b;
    }

    public void setLoadScrollListener(LoadScrollListener loadScrollListener) {
        this.loadScrollListener = loadScrollListener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.onRefreshListener = refreshListener;
    }

    public void setRefreshScrollListener(RefreshScrollListener refreshScrollListener) {
        this.refreshScrollListener = refreshScrollListener;
    }

    public void setScrollBottomListener(ScrollBottomListener listener) {
        this.scrollBottomListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer added in initView is removed once an adapter is set; with bottom loading
        // enabled, onScroll adds it back on the next scroll.
        super.setAdapter(adapter);
        //设置适配器后，移除加载更多的 view
        if (getFooterViewsCount() > 0) {
            removeFooterView(loadMoreView);
        }
    }

    /**
     * Each scroll event reaches this once, either through the default bottom listener or directly
     * from the scroll listener.
     */
    public interface LoadScrollListener {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
