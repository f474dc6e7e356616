/*
 * Shows a document as a vertical column of page images inside a zoomable, scrollable layout, with
 * a signature-tag overlay stacked on top of the pages. openFile, openFromBytes and openPagePath
 * build the container, which holds the page column and a SignImageView overlay, and select the
 * page source. layoutPages then creates one PDFLoadModel per page, holding its size and its top
 * and bottom offsets in the column. Drags, flings and pinches go through zoomTo or scrollClamped,
 * which move the content and recompute firstVisibleItem and lastVisibleItem. Those indices decide
 * which pages get bitmaps on background tasks and which are recycled, and addSignTag and
 * addSignTagAtPage convert tag sizes from millimetres to page points and view pixels.
 */
package com.calvalix.pdfdesign.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.calvalix.pdfdesign.image.SignImageView;
import com.calvalix.pdfdesign.image.SignTagAddUtil;
import com.calvalix.pdfdesign.image.SignTagView;
import com.calvalix.pdfdesign.image.SignView;
import com.calvalix.pdfdesign.task.CancellableAsyncTask;
import com.calvalix.pdfdesign.task.CancellableTaskDefinition;
import com.calvalix.pdfdesign.task.MuPDFCancellableTaskDefinition;
import com.garmetix.dzpdf.R;
import com.garmetix.dzpdf.fitz.Cookie;
import com.garmetix.dzpdf.fitz.Point;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PDFEngineView extends LinearLayout {
    /**
     * Height in pixels of the blank spacer view that layoutPages inserts after every page except
     * the last; it is also added to pagesHeight.
     */
    public int pageGap = 20;
    /**
     * Holds the last bitmap passed to addSignTag or addSignTagAtPage, returned by getBitmap.
     */
    public Bitmap bitmap;
    /**
     * Index of the page whose scaled span contains viewTop, set by updateCurrentPage; together
     * with lastVisibleItem it bounds the pages kept in memory.
     */
    public int firstVisibleItem;
    public int lastVisibleItem;
    public int pageCount;
    /**
     * Number of extra pages kept loaded on each side of the visible range, 1 from the
     * constructors. For example, with pages 3 to 4 visible, pages 2 to 5 get bitmaps and the rest
     * are recycled.
     */
    public int preloadCount;
    /**
     * Per-page models keyed by page index 0..pageCount-1, replaced as a whole by each layoutPages
     * run; null until the first run.
     */
    public SparseArray<PDFLoadModel> pageModels;

    /**
     * Receives the tag placement computed by addSignTag and addSignTagAtPage; onTagPositioned gets
     * the size and position in page points.
     */
    public interface InsertPositionListener {
        void onTagPositioned(float tagWidth, float tagHeight, float x, float y, int page);

        void onTagPositionedAt(int x, int y, int width, int height, int page, int pageWidth, int pageHeight);
    }

    /**
     * Double tap goes back to this scale, and releasing a touch at or below it animates back to
     * it.
     */
    public float defaultScale = 1.0F;
    /**
     * Scale used to size page bitmaps. zoomTo sets it to scale, times 0.8 when scale is below 1,
     * so scale 0.9 renders at 0.72.
     */
    public float renderScale;
    /**
     * Current zoom, applied to the page view with setScaleX and setScaleY; content sizes and page
     * offsets are multiplied by it.
     */
    public float scale;
    public float doubleClickZoom;
    /**
     * minZoom and maxZoom clamp pinch zoom; they default to 0.8 and 3.0 and can come from the
     * ZoomLayout attributes.
     */
    public float minZoom;
    public float maxZoom;
    /**
     * Set by the first onScroll of a drag and cleared on ACTION_UP, so onScrollStart reaches the
     * listener once per drag.
     */
    public boolean scrolling;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public AccelerateInterpolator accelerateInterpolator;
    public DecelerateInterpolator decelerateInterpolator;
    public PDFEnginGestureListener gestureListener;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public OverScroller scroller;
    public ScaleHelper scaleHelper;
    /**
     * viewTop and viewBottom are the top and bottom of the visible area in scaled content pixels,
     * compared in updateCurrentPage with page offsets times scale.
     */
    public int viewTop;
    public int viewBottom;
    /**
     * These four cache the page view and view sizes seen by the last onDraw; any change sets
     * needsRelayout so onLayout reapplies the zoom.
     */
    public int lastChildWidth;
    public int lastChildHeight;
    public int lastHeight;
    public int lastWidth;
    public boolean needsRelayout;
    /**
     * Focus point of the last zoomTo call, reused by onLayout when the zoom is reapplied after a
     * size change.
     */
    public int focusX;
    public int focusY;
    public MuPDFCore core;
    public String filePath;
    /**
     * Cleared while a tag is being dragged so the view's own gestures ignore the touches.
     */
    public boolean touchEnabled;
    public RelativeLayout container;
    /**
     * Unscaled height of the whole page column, pages plus gaps, built by layoutPages; the overlay
     * is sized to it.
     */
    public int pagesHeight;
    public LinearLayout pageContainer;
    /**
     * Width of this view when layoutPages ran; every page ImageView is this wide, with its height
     * derived from the page's aspect ratio.
     */
    public int pageWidth;
    public SignImageView signView;
    /**
     * Set by openPagePath; when true, pages are cut as strips from an image file by
     * decodePageRegion instead of being drawn by core.
     */
    public boolean usePagePath = false;
    public String pagePath = null;
    public ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!PDFEngineView.this.isEnabled()) {
                return false;
            } else {
                // New zoom is the current scale times the detector's step factor, clamped. For
                // example, scale 2.8 and factor 1.2 give 3.36, clamped to maxZoom 3.0.
                float scale = PDFEngineView.this.scale * detector.getScaleFactor();
                if (scale > PDFEngineView.this.maxZoom) {
                    scale = PDFEngineView.this.maxZoom;
                } else if (scale < PDFEngineView.this.minZoom) {
                    scale = PDFEngineView.this.minZoom;
                }

                PDFEngineView.this.zoomTo(scale, (int) detector.getFocusX(), (int) detector.getFocusY());
                return true;
            }
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (PDFEngineView.this.gestureListener != null) {
                PDFEngineView.this.gestureListener.onZoomStart();
            }

            // Tags cannot be changed during a pinch; onScaleEnd turns that back on.
            PDFEngineView.this.signView.setCanChange(false);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            PDFEngineView.this.signView.setCanChange(true);
            // renderScale is below 1 only when scale is below 1. In that case it is set to the
            // plain scale, without the 0.8 factor, and nothing re-renders; otherwise page indices
            // are refreshed and the visible pages re-render at the final renderScale.
            if (PDFEngineView.this.renderScale < 1.0F) {
                PDFEngineView.this.renderScale = PDFEngineView.this.scale;
            } else {
                PDFEngineView.this.updateCurrentPage();
                PDFEngineView.this.renderVisiblePages();
            }

        }
    };
    public GestureDetector.SimpleOnGestureListener gestureAdapter = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = PDFEngineView.this.scale;
            float nextScale;
            // Double tap cycles the zoom: below defaultScale it goes to defaultScale, from there
            // up to doubleClickZoom it goes to doubleClickZoom, and at or above that it goes back.
            // With 1 and 2: 0.9 goes to 1, 1 or 1.5 go to 2, and 2 goes to 1.
            if (scale < PDFEngineView.this.defaultScale) {
                nextScale = PDFEngineView.this.defaultScale;
            } else if (scale < PDFEngineView.this.doubleClickZoom) {
                nextScale = PDFEngineView.this.doubleClickZoom;
            } else {
                nextScale = PDFEngineView.this.defaultScale;
            }

            PDFEngineView.this.animateZoom(nextScale, (int) e.getX(), (int) e.getY());
            if (PDFEngineView.this.gestureListener != null) {
                PDFEngineView.this.gestureListener.onGestureEnd();
            }

            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops any running fling so the content stays under the finger.
            if (!PDFEngineView.this.scroller.isFinished()) {
                PDFEngineView.this.scroller.abortAnimation();
            }

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!PDFEngineView.this.isEnabled()) {
                return false;
            } else {
                // Velocities are negated because the scroll offset grows opposite to finger
                // motion.
                PDFEngineView.this.flingScroll((int) (-velocityX), (int) (-velocityY));
                return true;
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!PDFEngineView.this.isEnabled()) {
                return false;
            } else {
                if (!PDFEngineView.this.scrolling) {
                    PDFEngineView.this.scrolling = true;
                    if (PDFEngineView.this.gestureListener != null) {
                        PDFEngineView.this.gestureListener.onScrollStart();
                    }
                }

                // distanceX and distanceY are the previous position minus the new one, so they add
                // straight to the scroll offset. true asks scrollClamped to load pages newly in
                // range.
                int deltaX = (int) distanceX;
                int deltaY = (int) distanceY;
                int scrollRangeX = PDFEngineView.this.getScrollRangeX();
                int scrollRangeY = PDFEngineView.this.getScrollRangeY();
                PDFEngineView.this.scrollClamped(true, deltaX, deltaY, scrollRangeX, scrollRangeY);
                return true;
            }
        }
    };

    /**
     * All three constructors set the same starting zoom, render scale and page counters before
     * initView.
     */
    public PDFEngineView(Context context) {
        super(context);
        this.scale = this.defaultScale;
        this.renderScale = this.scale;
        this.touchEnabled = true;
        this.viewTop = 0;
        this.pageCount = 0;
        this.preloadCount = 1;
        this.pagesHeight = 0;
        this.initView(context, (AttributeSet) null);
    }

    public PDFEngineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scale = this.defaultScale;
        this.renderScale = this.scale;
        this.touchEnabled = true;
        this.viewTop = 0;
        this.pageCount = 0;
        this.preloadCount = 1;
        this.pagesHeight = 0;
        this.initView(context, attrs);
    }

    public PDFEngineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scale = this.defaultScale;
        this.renderScale = this.scale;
        this.touchEnabled = true;
        this.viewTop = 0;
        this.pageCount = 0;
        this.preloadCount = 1;
        this.pagesHeight = 0;
        this.initView(context, attrs);
    }

    /**
     * Creates the gesture and scale detectors, the fling scroller and the zoom animator, then
     * reads the zoom limits. doubleClickZoom is capped at maxZoom. If reading the attributes
     * throws, the error is logged and any limit not yet read stays at the float default of 0.
     */
    public final void initView(Context context, AttributeSet attrs) {
        this.gestureDetector = new GestureDetector(context, this.gestureAdapter);
        this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
        this.scroller = new OverScroller(this.getContext());
        this.scaleHelper = new ScaleHelper();
        ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // ViewGroups skip onDraw by default; this turns it on so the size checks in onDraw run.
        this.setWillNotDraw(false);
        if (attrs != null) {
            TypedArray a = null;

            try {
                a = context.obtainStyledAttributes(attrs, R.styleable.ZoomLayout);
                this.minZoom = a.getFloat(R.styleable.ZoomLayout_min_zoom, 0.8F);
                this.maxZoom = a.getFloat(R.styleable.ZoomLayout_max_zoom, 3.0F);
                this.doubleClickZoom = a.getFloat(R.styleable.ZoomLayout_double_click_zoom, 2.0F);
                if (this.doubleClickZoom > this.maxZoom) {
                    this.doubleClickZoom = this.maxZoom;
                }
            } catch (Exception e) {
                Log.e("PDFEngineView", "PDFEngineView", e);
            } finally {
                if (a != null) {
                    a.recycle();
                }

            }
        } else {
            this.minZoom = 0.8F;
            this.maxZoom = 3.0F;
            this.doubleClickZoom = 2.0F;
            if (this.doubleClickZoom > this.maxZoom) {
                this.doubleClickZoom = this.maxZoom;
            }
        }

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        int oldX;
        int oldY;
        if (this.scaleHelper.computeScaleOffset()) {
            oldX = this.scaleHelper.getCurFocusX();
            oldY = this.scaleHelper.getCurFocusY();
            this.zoomTo(this.scaleHelper.getCurScale(), oldX, oldY);
        }

        if (this.scroller.computeScrollOffset()) {
            oldX = this.getScrollX();
            oldY = this.getScrollY();
            int x = this.scroller.getCurrX();
            int y = this.scroller.getCurrY();
            if (oldX != x || oldY != y) {
                // Despite its name, this holds the vertical scroll range passed to scrollClamped.
                int prevOverScroll = this.getScrollRangeY();
                this.scrollClamped(true, x - oldX, y - oldY, this.getScrollRangeX(), prevOverScroll);
            }

            if (!this.scroller.isFinished()) {
                this.invalidateView();
            }
        }

    }

    public final void invalidateView() {
        // Schedules a redraw on the next animation frame, and that redraw calls computeScroll
        // again, which keeps animations going.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setPDFEngineGestureListener(PDFEnginGestureListener listener) {
        this.gestureListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.touchEnabled) {
            this.gestureDetector.onTouchEvent(ev);
            this.scaleDetector.onTouchEvent(ev);
            if (ev.getAction() != 0) {
                if (ev.getAction() != 1) {
                    return super.dispatchTouchEvent(ev);
                }

                this.scrolling = false;
                if (ev.getAction() == 1) {
                    if (this.scale <= this.defaultScale) {
                        this.animateZoomToDefault(ev);
                    }

                    if (this.gestureListener != null) {
                        this.gestureListener.onGestureEnd();
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Animates from the current scale to defaultScale around the release point, with a lazily
     * created accelerate curve.
     */
    public final void animateZoomToDefault(MotionEvent ev) {
        if (this.accelerateInterpolator == null) {
            this.accelerateInterpolator = new AccelerateInterpolator();
        }

        this.scaleHelper.startScale(this.scale, this.defaultScale, (int) ev.getX(), (int) ev.getY(), this.accelerateInterpolator);
        this.invalidateView();
    }

    /**
     * Zooming out uses an accelerate curve and zooming in a decelerate curve, each created on
     * first use. Tag editing is re-enabled when the scale at the start of the animation is at
     * least 1, not the target scale.
     */
    public void animateZoom(float nextScale, int focusX, int focusY) {
        if (this.scale > nextScale) {
            if (this.accelerateInterpolator == null) {
                this.accelerateInterpolator = new AccelerateInterpolator();
            }

            this.scaleHelper.startScale(this.scale, nextScale, focusX, focusY, this.accelerateInterpolator);
        } else {
            if (this.decelerateInterpolator == null) {
                this.decelerateInterpolator = new DecelerateInterpolator();
            }

            this.scaleHelper.startScale(this.scale, nextScale, focusX, focusY, this.decelerateInterpolator);
        }

        if (this.scale >= 1.0F) {
            this.signView.setCanChange(true);
        }

        this.invalidateView();
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Width is measured the standard LinearLayout way; only the height of wrap-content
        // children is treated differently below.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int childWidthMeasureSpec = LinearLayout.getChildMeasureSpec(parentWidthMeasureSpec,
                this.getPaddingLeft() + this.getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int usedHeight = this.getPaddingTop() + this.getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed;
        int childHeightMeasureSpec;
        if (lp.height == -2) {
            // wrap-content children are measured without a height limit so the pages can be taller than the view
            childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, View.MeasureSpec.getSize(parentHeightMeasureSpec) - usedHeight), 0);
        } else {
            childHeightMeasureSpec = LinearLayout.getChildMeasureSpec(parentHeightMeasureSpec, usedHeight, lp.height);
        }

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.getPageView() != null) {
            this.getPageView().setClickable(true);
            if (this.getPageView().getHeight() < this.getHeight() || this.getPageView().getWidth() < this.getWidth()) {
                this.setGravity(17);
            } else {
                this.setGravity(48);
            }

            if (this.lastChildWidth != this.getPageView().getWidth() || this.lastChildHeight != this.getPageView().getHeight() || this.lastWidth != this.getWidth() || this.lastHeight != this.getHeight()) {
                this.needsRelayout = true;
            }

            this.lastChildWidth = this.getPageView().getWidth();
            this.lastChildHeight = this.getPageView().getHeight();
            this.lastWidth = this.getWidth();
            this.lastHeight = this.getHeight();
            if (this.needsRelayout) {
                this.invalidateView();
            }

        }
    }

    public final View getPageView() {
        // Child 0 is the container created by the first open call; it is null before that, which
        // onDraw checks.
        return this.getChildAt(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.needsRelayout) {
            this.zoomTo(this.scale, this.focusX, this.focusY);
            this.needsRelayout = false;
        }

    }

    private int getContentHeight() {
        // Scaling is done with setScaleX and setScaleY, which leave getWidth and getHeight
        // unscaled, so the visible content size is the child size times scale.
        return (int) ((float) this.getPageView().getHeight() * this.scale);
    }

    private int getContentWidth() {
        return (int) ((float) this.getPageView().getWidth() * this.scale);
    }

    private int getScrollRangeX() {
        // Range is the scaled content minus the padded view size and goes negative when the
        // content is smaller. For example, a 3000 px column at scale 0.5 in a 1000 px view gives
        // 500; at 0.3 it gives -100, which zoomTo treats as centring.
        int availableWidth = this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
        int length = this.getContentWidth() - availableWidth;
        return length;
    }

    private int getScrollRangeY() {
        int availableHeight = this.getHeight() - this.getPaddingBottom() - this.getPaddingTop();
        int length = this.getContentHeight() - availableHeight;
        return length;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction > 0) {
            return this.getScrollX() < this.getScrollRangeX();
        } else {

            return this.getScrollX() > 0 && this.getScrollRangeX() > 0;
        }

    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0) {
            return this.getScrollY() < this.getScrollRangeY();
        } else {

            return this.getScrollY() > 0 && this.getScrollRangeY() > 0;
        }

    }

    /**
     * Each velocity below the system minimum is zeroed. No fling starts when every axis sits at an
     * edge and moves toward it or not at all; for example, scrollY 0 with velocityY -500 blocks Y.
     * Otherwise velocities are capped at the maximum and the fling is bounded to 0..max(0, range).
     * Returns whether a fling started.
     */
    public final boolean flingScroll(int velocityX, int velocityY) {
        if (Math.abs(velocityX) < this.minFlingVelocity) {
            velocityX = 0;
        }

        if (Math.abs(velocityY) < this.minFlingVelocity) {
            velocityY = 0;
        }

        int scrollY = this.getScrollY();
        int scrollX = this.getScrollX();
        boolean canFlingX = !(scrollX <= 0 && velocityX <= 0 || scrollX >= this.getScrollRangeX() && velocityX >= 0);
        boolean canFlingY = !(scrollY <= 0 && velocityY <= 0 || scrollY >= this.getScrollRangeY() && velocityY >= 0);
        if (canFlingX || canFlingY) {
            int maxVelocity = this.maxFlingVelocity;
            velocityX = Math.max(-maxVelocity, Math.min(velocityX, maxVelocity));
            velocityY = Math.max(-maxVelocity, Math.min(velocityY, maxVelocity));
            int availableHeight = this.getHeight() - this.getPaddingBottom() - this.getPaddingTop();
            int availableWidth = this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
            int contentHeight = this.getContentHeight();
            int contentWidth = this.getContentWidth();
            this.scroller.fling(this.getScrollX(), this.getScrollY(), velocityX, velocityY, 0, Math.max(0, contentWidth - availableWidth), 0,
                    Math.max(0, contentHeight - availableHeight), 0, 0);
            this.invalidateView();
            // Page indices are refreshed from the starting position; later fling steps refresh
            // them again through computeScroll and scrollClamped.
            this.updateCurrentPage();
            this.updateVisiblePages();
            return true;
        }

        return false;
    }

    /**
     * Changes zoom while keeping the content point under the focus fixed. The scroll moves by
     * (scroll + focus) times (newScale / prevScale - 1). For example, scroll 100 and focus 200 at
     * 1 to 2 move by 300 to 400, and content point 300 lands at 600 - 400 = 200, still under the
     * focus.
     */
    public void zoomTo(float newScale, int focusX, int focusY) {
        this.focusX = focusX;
        this.focusY = focusY;
        float prevScale = this.scale;
        this.scale = newScale;
        this.renderScale = this.scale;
        if (this.renderScale < 1.0F) {
            this.renderScale *= 0.8F;
        }

        int realX = this.getScrollX();
        int realY = this.getScrollY();
        int left;
        float scaleDelta = newScale / prevScale - 1.0F;
        float moveX = (float) (realX + focusX) * scaleDelta;
        float moveY = (float) (realY + focusY) * scaleDelta;
        int l;
        // When the scaled content is narrower than the view, the page view scales around its
        // middle with no shift. Otherwise the pivot is 0 and the translation cancels the child's
        // left offset from gravity, so scaled content starts at scroll 0. The vertical axis below
        // follows the same rule.
        if (this.getScrollRangeX() < 0) {
            this.getPageView().setPivotX((float) (this.getPageView().getWidth() / 2));
            this.getPageView().setTranslationX(0.0F);
        } else {
            this.getPageView().setPivotX(0.0F);
            l = -this.getPageView().getLeft();
            this.getPageView().setTranslationX((float) l);
        }

        if (this.getScrollRangeY() < 0) {
            this.getPageView().setPivotY((float) (this.getPageView().getHeight() / 2));
            this.getPageView().setTranslationY(0.0F);
        } else {
            left = -this.getPageView().getTop();
            this.getPageView().setTranslationY((float) left);
            this.getPageView().setPivotY(0.0F);
        }

        this.getPageView().setScaleX(this.scale);
        this.getPageView().setScaleY(this.scale);
        left = (int) moveX;
        l = (int) moveY;
        // false skips page loading during a pinch; onScaleEnd re-renders once the gesture ends.
        this.scrollClamped(false, left, l, this.getScrollRangeX(), this.getScrollRangeY());
        this.invalidateView();
    }

    /**
     * Does nothing until layoutPages has built page models. viewTop and viewBottom come from the
     * scroll before this move, so page indices lag one step. Each offset is clamped to 0..range;
     * the second check catches a negative range, where the first clamp would leave a negative
     * offset (range -200 turns 50 into -200, then 0).
     */
    public final void scrollClamped(boolean updateCurrentPage, int byX, int byY, int rangeX, int rangeY) {
        if (this.pageModels != null && this.pageModels.size() > 0) {
            this.viewTop = this.getScrollY();
            this.viewBottom = this.viewTop + this.getMeasuredHeight();
            int oldX = this.getScrollX();
            int oldY = this.getScrollY();
            int realX = oldX + byX;
            int realY = oldY + byY;
            if (realX > rangeX) {
                realX = rangeX;
            } else if (realX < 0) {
                realX = 0;
            }

            if (realY > rangeY) {
                realY = rangeY;
            } else if (realY < 0) {
                realY = 0;
            }

            if (realX < 0) {
                realX = 0;
            }

            if (realY < 0) {
                realY = 0;
            }

            this.scrollTo(realX, realY);
            this.updateCurrentPage();
            if (updateCurrentPage) {
                this.updateVisiblePages();
            }

        }
    }

    /**
     * Each model's thumb width times scale is the page top and its thumb height times scale the
     * page bottom. The first visible page is the one spanning viewTop and the last the one
     * spanning viewBottom; when no page spans a line, the old index stays.
     */
    public void updateCurrentPage() {
        if (this.pageModels != null && this.pageModels.size() > 0) {
            for (int i = 0; i < this.pageModels.size(); ++i) {
                PDFLoadModel temp = this.pageModels.get(i);
                if ((float) temp.getThumbWidth() * this.scale <= (float) this.viewTop && (float) temp.getThumbHeight() * this.scale >= (float) this.viewTop) {
                    this.firstVisibleItem = temp.getPosition();
                }

                if ((float) temp.getThumbWidth() * this.scale <= (float) this.viewBottom && (float) temp.getThumbHeight() * this.scale >= (float) this.viewBottom) {
                    this.lastVisibleItem = temp.getPosition();
                }
            }
        }

        if (this.gestureListener != null) {
            // Reports the page showing more pixels: the first page's part below viewTop against
            // the next page's part above viewBottom. For example, at scale 1 with page 0 ending at
            // 1000, page 1 starting at 1020 and the view at 600..1600, 400 is less than 580, so
            // page 1 is reported.
            if (this.firstVisibleItem + 1 < this.pageModels.size()) {
                if ((float) this.pageModels.get(this.firstVisibleItem).getThumbHeight() * this.scale - (float) this.viewTop >= (float) this.viewBottom - (float) this.pageModels.get(this.firstVisibleItem + 1).getThumbWidth() * this.scale) {
                    this.gestureListener.onVisiblePagesChanged(this.firstVisibleItem, this.lastVisibleItem, this.pageCount);
                } else {
                    this.gestureListener.onVisiblePagesChanged(this.firstVisibleItem + 1, this.lastVisibleItem, this.pageCount);
                }
            } else {
                this.gestureListener.onVisiblePagesChanged(this.firstVisibleItem, this.lastVisibleItem, this.pageCount);
            }
        }

    }

    public int getFirstVisibleItem() {
        return this.firstVisibleItem;
    }

    /**
     * Unscaled top offset of a page in the column, or 0 when there are no models or the index is
     * not below pageCount.
     */
    public int getPageTop(int page) {
        return this.pageModels != null && this.pageModels.size() > 0 && page < this.pageCount ? this.pageModels.get(page).getThumbWidth() : 0;
    }

    /**
     * Both sides are multiplied by scale, so for a positive scale y is in effect compared with
     * unscaled offsets. Returns the first page spanning y, or firstVisibleItem when none does.
     */
    public int getPageAt(int y) {
        int page = this.firstVisibleItem;
        if (this.pageModels != null && this.pageModels.size() > 0) {
            for (int i = 0; i < this.pageModels.size(); ++i) {
                float offset = (float) y;
                if (offset * this.scale >= (float) this.pageModels.get(i).getThumbWidth() * this.scale && offset * this.scale <= (float) this.pageModels.get(i).getThumbHeight() * this.scale) {
                    return i;
                }
            }
        }

        return page;
    }

    /**
     * Pages outside firstVisibleItem - preloadCount to lastVisibleItem + preloadCount are
     * recycled; those inside get a bitmap only if they have none yet.
     */
    public final void updateVisiblePages() {
        if (this.pageModels != null && this.pageModels.size() > 0) {
            for (int tempPage = 0; tempPage < this.pageCount; ++tempPage) {
                if (tempPage < this.firstVisibleItem - this.preloadCount) {
                    this.recyclePage(tempPage);
                } else if (tempPage > this.lastVisibleItem + this.preloadCount) {
                    this.recyclePage(tempPage);
                } else {
                    this.loadPageAt(tempPage);
                }
            }
        }

    }

    /**
     * Same window as updateVisiblePages, but pages inside it are re-rendered at the current
     * renderScale even when they already have a bitmap.
     */
    public final void renderVisiblePages() {
        if (this.pageModels != null && this.pageModels.size() > 0) {
            for (int tempPage = 0; tempPage < this.pageCount; ++tempPage) {
                if (tempPage < this.firstVisibleItem - this.preloadCount) {
                    this.recyclePage(tempPage);
                } else if (tempPage > this.lastVisibleItem + this.preloadCount) {
                    this.recyclePage(tempPage);
                } else {
                    this.renderPageAt(tempPage);
                }
            }
        }

    }

    public final void loadPageAt(int page) {
        PDFLoadModel model = this.pageModels.get(page);
        // only pages that have no bitmap yet are loaded
        if (model.getBitmap() == null) {
            this.loadPageBitmap(model);
        }
    }

    /**
     * The bitmap size is the stored page width and height in points times renderScale; a 612 by
     * 792 page at renderScale 2 needs 1224 by 1584, about 1.9 million pixels. isLoaded works as an
     * in-flight flag set in onStart and cleared in onResult, so a page never starts a second task.
     */
    public final void loadPageBitmap(final PDFLoadModel model) {
        int w = (int) ((float) model.getThumbSize() * this.renderScale);
        int h = (int) ((float) model.getLoadState() * this.renderScale);
        int size = w * h;
        // pages whose bitmap would be too large are skipped
        if (size < 50000000) {
            if (!model.isLoaded()) {
                if (this.usePagePath) {
                    (new CancellableAsyncTask<Void, Bitmap>(this.createPageDecodeTask(model.getPosition())) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            model.setLoaded(true);
                        }

                        @Override
                        public void onResult(Bitmap result) {
                            model.setLoaded(false);
                            model.getImageView().setImageBitmap(result);
                            model.setBitmap(result);
                        }
                    }).execute(new Void[0]);
                } else {
                    // The blank bitmap is attached before drawing, so the ImageView shows it once
                    // the task fills it; onResult then only invalidates to display the new pixels.
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    model.setBitmap(bitmap);
                    model.getImageView().setImageBitmap(bitmap);
                    (new CancellableAsyncTask<Void, Boolean>(this.createPageRenderTask(bitmap, model.getPosition())) {
                        @Override
                        public void onStart() {
                            model.setLoaded(true);
                            super.onStart();
                        }

                        @Override
                        public void onResult(Boolean b) {
                            model.setLoaded(false);
                            model.getImageView().invalidate();
                        }
                    }).execute(new Void[0]);
                }
            }
        }
    }

    /**
     * Skipped while a task for the page is in flight, so a bitmap being drawn into is left alone.
     * The ImageView drops the bitmap before it is recycled, so a recycled bitmap is never drawn.
     */
    public final void recyclePage(int page) {
        if (this.pageModels.get(page).getBitmap() != null) {
            if (!this.pageModels.get(page).getBitmap().isRecycled()) {
                if (!this.pageModels.get(page).isLoaded()) {
                    this.pageModels.get(page).getImageView().setImageBitmap((Bitmap) null);
                    this.pageModels.get(page).getBitmap().recycle();
                    this.pageModels.get(page).setBitmap((Bitmap) null);
                }

            }
        }
    }

    public final void renderPageAt(int page) {
        this.renderPage(this.pageModels.get(page));
    }

    /**
     * Renders into a fresh bitmap off screen. On success the ImageView switches to it and only
     * then is the old bitmap recycled; on failure the fresh one is recycled and the old image
     * stays.
     */
    public final void renderPage(final PDFLoadModel model) {
        int w = (int) ((float) model.getThumbSize() * this.renderScale);
        int h = (int) ((float) model.getLoadState() * this.renderScale);
        int size = w * h;
        // pages whose bitmap would be too large are skipped
        if (size < 50000000) {
            if (!model.isLoaded()) {
                if (this.usePagePath) {
                    (new CancellableAsyncTask<Void, Bitmap>(this.createPageDecodeTask(model.getPosition())) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            model.setLoaded(true);
                        }

                        @Override
                        public void onResult(Bitmap result) {
                            model.setLoaded(false);
                            model.getImageView().setImageBitmap(result);
                            model.setBitmap(result);
                        }
                    }).execute(new Void[0]);
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    (new CancellableAsyncTask<Void, Boolean>(this.createPageRenderTask(bitmap, model.getPosition())) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            model.setLoaded(true);
                        }

                        @Override
                        public void onResult(Boolean b) {
                            model.setLoaded(false);
                            if (b) {
                                model.getImageView().setImageBitmap(bitmap);
                                if (model.getBitmap() != null) {
                                    model.getBitmap().recycle();
                                }

                                model.setBitmap(bitmap);
                            } else {
                                bitmap.recycle();
                            }

                        }
                    }).execute(new Void[0]);
                }
            }
        }
    }

    public void closeDocument() {
        if (this.core != null) {
            this.core.close();
        }

    }

    /**
     * Needs core opened and the container built by an open call. The page count is read at once,
     * but the work is posted so getWidth is measured. Old page views are removed, their bitmaps
     * recycled and tags cleared before pageModels is replaced, because recyclePage reads the
     * current pageModels.
     */
    public void layoutPages() {
        this.pageCount = this.core.countPages();
        this.firstVisibleItem = 0;
        this.lastVisibleItem = 0;
        this.post(new Runnable() {
            @Override
            public void run() {
                PDFEngineView.this.pageWidth = PDFEngineView.this.getWidth();
                if (PDFEngineView.this.pageModels != null) {
                    PDFEngineView.this.pageContainer.removeAllViews();

                    for (int i = 0; i < PDFEngineView.this.pageModels.size(); ++i) {
                        PDFEngineView.this.recyclePage(i);
                    }

                    if (PDFEngineView.this.signView != null) {
                        PDFEngineView.this.signView.clearTags();
                    }
                }

                PDFEngineView.this.pageModels = new SparseArray<PDFLoadModel>(PDFEngineView.this.pageCount);
                PDFEngineView.this.pagesHeight = 0;

                for (int i = 0; i < PDFEngineView.this.pageCount; ++i) {
                    PDFLoadModel model = new PDFLoadModel();
                    model.setPosition(i);
                    model.setLoaded(false);
                    PointF size = PDFEngineView.this.core.getPageSize(i);
                    model.onPageSize(size);
                    model.onOrigin(new Point((int) size.x, (int) size.y));
                    int w = (int) size.x;
                    // Height is recomputed from the width and aspect ratio. For a 612 by 792 page
                    // in a 1080 px view, the ImageView height is 1080 * 792 / 612 = 1397 after
                    // integer division.
                    int h = (int) ((float) w * size.y / size.x);
                    model.setThumbSize(w);
                    model.setLoadState(h);
                    ImageView iv = new ImageView(PDFEngineView.this.getContext());
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    PDFEngineView.this.addPageView(iv);
                    ViewGroup.LayoutParams ll = iv.getLayoutParams();
                    ll.width = PDFEngineView.this.pageWidth;
                    ll.height = PDFEngineView.this.pageWidth * h / w;
                    model.setImageView(iv);
                    // The running pagesHeight before this page is its top, stored in the thumb
                    // width. After the gap is added, the thumb height holds the bottom, so each
                    // gap belongs to the page above it. With a 20 px gap, page 0 spans 0..1417 and
                    // page 1 starts at 1417.
                    model.setThumbWidth(PDFEngineView.this.pagesHeight);
                    View blankView;
                    if (i != PDFEngineView.this.pageCount - 1) {
                        blankView = new View(PDFEngineView.this.getContext());
                        PDFEngineView.this.addPageView(blankView);
                        ViewGroup.LayoutParams ls = blankView.getLayoutParams();
                        ls.width = PDFEngineView.this.pageWidth;
                        ls.height = PDFEngineView.this.pageGap;
                        PDFEngineView.this.pagesHeight += ll.height + PDFEngineView.this.pageGap;
                    } else {
                        PDFEngineView.this.pagesHeight += ll.height;
                    }

                    model.setThumbHeight(PDFEngineView.this.pagesHeight);
                    PDFEngineView.this.pageModels.append(i, model);
                }

                // The overlay is made as tall as the unscaled column and as wide as the container,
                // so tag coordinates share the page column's space.
                ViewGroup.LayoutParams p = PDFEngineView.this.signView.getLayoutParams();
                p.height = PDFEngineView.this.pagesHeight;
                p.width = PDFEngineView.this.container.getWidth();
                PDFEngineView.this.viewBottom = PDFEngineView.this.getMeasuredHeight();
                PDFEngineView.this.updateCurrentPage();
                PDFEngineView.this.updateVisiblePages();
            }
        });
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Background task that cuts the page's strip out of the image at pagePath; the cookie is not
     * used.
     */
    public CancellableTaskDefinition<Void, Bitmap> createPageDecodeTask(final int position) {
        return new MuPDFCancellableTaskDefinition<Void, Bitmap>() {
            @Override
            public Bitmap runWithCookie(Cookie cookie, Void... integers) {
                return PDFEngineView.this.decodePageRegion(PDFEngineView.this.pagePath, position);
            }
        };
    }

    /**
     * Background task that asks core to draw the page into the given bitmap and returns its
     * success flag.
     */
    public CancellableTaskDefinition<Void, Boolean> createPageRenderTask(final Bitmap bitmap, final int position) {
        return new MuPDFCancellableTaskDefinition<Void, Boolean>() {
            @Override
            public Boolean runWithCookie(Cookie cookie, Void... voids) {
                int sdk = Build.VERSION.SDK_INT;
                // these API levels need the bitmap cleared before drawing
                if (sdk >= 11 && sdk < 14) {
                    bitmap.eraseColor(0);
                }

                return Boolean.valueOf(PDFEngineView.this.core.drawPage(bitmap, position, cookie));
            }
        };
    }

    public MuPDFCore getCore() {
        return this.core;
    }

    public PointF getPageSize(int position) {
        // With an image path, page 0's stored size is returned for every position; otherwise core
        // is asked for the page's own size.
        return this.usePagePath && this.pageModels != null && this.pageModels.size() > 0 ? new PointF(this.pageModels.get(0).getThumbSize(), this.pageModels.get(0).getLoadState()) : this.core.getPageSize(position);
    }

    public interface PageClickListener {
    }

    /**
     * The view tree is built once, on the first open call: a RelativeLayout holding the vertical
     * page column with the SignImageView overlay on top, added as child 0. Later calls reuse it.
     * Returns whether the document needs a password; pages appear only after layoutPages.
     */
    public boolean openFile(String filePath) {
        this.filePath = filePath;
        if (this.container == null) {
            this.container = new RelativeLayout(this.getContext());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
            this.container.setLayoutParams(p);
            this.addView(this.container);
            this.pageContainer = new LinearLayout(this.getContext());
            this.pageContainer.setOrientation(1);
            this.container.addView(this.pageContainer);
            this.signView = new SignImageView(this.getContext(), this);
            this.container.addView(this.signView);
            this.signView.setOnDrawableEventListener(new SignImageView.OnDrawableEventListener() {
                // touch handling is paused while a tag is being manipulated
                @Override
                public void onTagDragStart(SignTagView view) {
                    PDFEngineView.this.touchEnabled = false;
                }

                @Override
                public void onTagDragEnd(SignTagView view) {
                    PDFEngineView.this.touchEnabled = true;
                }

                @Override
                public void onSignViewClicked(SignView signView) {
                }

                @Override
                public void onTagClicked(SignTagView view) {
                }

                @Override
                public void onTagDeleted(SignTagView view) {
                }

                @Override
                public void onTagReplaced(SignTagView addingView, SignTagView needRemoveView) {
                }
            });
        }

        this.core = new MuPDFCore(this.filePath);
        return this.core.needsPassword();
    }

    /**
     * Same view setup as openFile, but core is created from an in-memory PDF byte array.
     */
    public boolean openFromBytes(byte[] bytes) {
        if (this.container == null) {
            this.container = new RelativeLayout(this.getContext());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
            this.container.setLayoutParams(p);
            this.addView(this.container);
            this.pageContainer = new LinearLayout(this.getContext());
            this.pageContainer.setOrientation(1);
            this.container.addView(this.pageContainer);
            this.signView = new SignImageView(this.getContext(), this);
            this.container.addView(this.signView);
            this.signView.setOnDrawableEventListener(new SignImageView.OnDrawableEventListener() {
                @Override
                public void onTagDragStart(SignTagView view) {
                    PDFEngineView.this.touchEnabled = false;
                }

                @Override
                public void onTagDragEnd(SignTagView view) {
                    PDFEngineView.this.touchEnabled = true;
                }

                @Override
                public void onSignViewClicked(SignView signView) {
                }

                @Override
                public void onTagClicked(SignTagView view) {
                }

                @Override
                public void onTagDeleted(SignTagView view) {
                }

                @Override
                public void onTagReplaced(SignTagView addingView, SignTagView needRemoveView) {
                }
            });
        }

        this.core = new MuPDFCore(bytes, "pdf");
        return this.core.needsPassword();
    }

    /**
     * Stores the image path, switches page loading to strip decoding and builds the same view
     * tree; always returns false.
     */
    public boolean openPagePath(String pagePath) {
        this.pagePath = pagePath;
        this.usePagePath = true;
        if (this.container == null) {
            this.container = new RelativeLayout(this.getContext());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
            this.container.setLayoutParams(p);
            this.addView(this.container);
            this.pageContainer = new LinearLayout(this.getContext());
            this.pageContainer.setOrientation(1);
            this.container.addView(this.pageContainer);
            this.signView = new SignImageView(this.getContext(), this);
            this.container.addView(this.signView);
            this.signView.setOnDrawableEventListener(new SignImageView.OnDrawableEventListener() {
                @Override
                public void onTagDragStart(SignTagView view) {
                    PDFEngineView.this.touchEnabled = false;
                }

                @Override
                public void onTagDragEnd(SignTagView view) {
                    PDFEngineView.this.touchEnabled = true;
                }

                @Override
                public void onSignViewClicked(SignView signView) {
                }

                @Override
                public void onTagClicked(SignTagView view) {
                }

                @Override
                public void onTagDeleted(SignTagView view) {
                }

                @Override
                public void onTagReplaced(SignTagView addingView, SignTagView needRemoveView) {
                }
            });
        }

        return false;
    }

    /**
     * Returns the strip for one page, or null when decoding throws an IOException. Height 2500
     * gives strips 0..1000, 1000..2000 and 2000..2500, and any position of 2 or more gets the last
     * one. Height 3000 gives null for position 3, and height 800 returns the whole image for every
     * position.
     */
    public final Bitmap decodePageRegion(String filePath, int position) {
        BitmapRegionDecoder decoder = null;
        Bitmap bitmap = null;
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(new File(filePath));
            decoder = BitmapRegionDecoder.newInstance(stream, true);
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // the image is split into strips of 1000 pixels, one per page
            int bitmapNum = height / 1000;
            int lastHeight = height % 1000;
            Rect rect = new Rect();
            if (bitmapNum == 0) {
                rect.set(0, 0, width, lastHeight);
                bitmap = decoder.decodeRegion(rect, options);
            } else if (position < bitmapNum) {
                rect.set(0, position * 1000, width, (position + 1) * 1000);
                bitmap = decoder.decodeRegion(rect, options);
            } else if (lastHeight > 0) {
                rect.set(0, bitmapNum * 1000, width, height);
                bitmap = decoder.decodeRegion(rect, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Decoder and stream are released even when decoding throws; only the decoded bitmap
            // leaves the method.
            if (decoder != null) {
                decoder.recycle();
            }

            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    public boolean hasSignature() {
        return this.core.hasSignature();
    }

    public boolean authenticate(String password) {
        return this.core.authenticatePassword(password);
    }

    /**
     * Places a tag centred in the visible area, on the page under the view's vertical centre, or
     * page 0 if that line falls on no page. rates is view pixels per page point at scale 1; for a
     * 1080 px view and a 612 pt page it is about 1.76, so a 50 mm tag (141.7 pt) is 250 px wide.
     */
    public SignTagView addSignTag(Bitmap bitmap, float pageTagWidth, float pageTagHeight, boolean scalable, boolean aspectRatio, SignTagAddUtil.TagCallback callback, PDFEngineView.InsertPositionListener listener) {
        this.bitmap = bitmap;
        // Vertical centre of the visible area in scaled content pixels.
        int scrollY = this.getScrollY() + this.getMeasuredHeight() / 2;
        int topPageY = 0;

        // find the page under the vertical centre of the view
        for (int page = 0; page < this.pageModels.size(); ++page) {
            int topY = (int) ((float) this.pageModels.get(page).getThumbWidth() * this.scale);
            int bottomY = (int) ((float) this.pageModels.get(page).getThumbHeight() * this.scale);
            if (scrollY >= topY && scrollY <= bottomY) {
                topPageY = page;
                break;
            }
        }

        PointF pageSize = this.getPageSize(topPageY);
        int w = this.getMeasuredWidth();
        float rates = (float) w / pageSize.x;
        // millimetres to PDF points
        float pageTagW = pageTagWidth * 2.8346457F;
        float pageTagH = pageTagHeight * 2.8346457F;
        int viewTagWidth = (int) (pageTagW * rates);
        int viewTagHeight = (int) (pageTagH * rates);
        int halfTagWidth = viewTagWidth / 2;
        int tagY = scrollY - viewTagHeight / 2;
        // When the whole column is shorter than the view, the gravity set in onDraw centres it
        // vertically, so half the empty space is subtracted to move the point into the column's
        // own coordinates.
        if (this.pagesHeight < this.getMeasuredHeight()) {
            tagY -= (this.getMeasuredHeight() - this.pagesHeight) / 2;
        }

        int tagX = this.getScrollX() + this.getMeasuredWidth() / 2 - halfTagWidth;
        SignTagView signTag = SignTagAddUtil.addTag(this, tagX, tagY, this.scale, this.signView, this.getContext(), bitmap, viewTagWidth, viewTagHeight, scalable, aspectRatio, true, callback, listener, topPageY);
        signTag.setBitWidth(pageTagW);
        signTag.setBitHeight(pageTagH);
        signTag.setToPage(topPageY);
        signTag.setToPageWidth(pageSize.x);
        signTag.setToPageHeight(pageSize.y);
        if (listener != null) {
            // Converts back to page points: the position is divided by scale, the page top is
            // subtracted, and the result is divided by rates.
            listener.onTagPositioned(pageTagW, pageTagH, (float) tagX / this.scale / rates, ((float) tagY / this.scale - (float) this.pageModels.get(topPageY).getThumbWidth()) / rates, topPageY);
        }

        return signTag;
    }

    /**
     * A page past the last is clamped to the last page. pageTagX and pageTagY are page points,
     * scaled to view pixels with the same rates as addSignTag, then placed on that page and
     * zoomed like the content pixels addSignTag passes.
     */
    public SignTagView addSignTagAtPage(Bitmap bitmap, float pageTagWidth, float pageTagHeight, boolean scalable, boolean aspectRatio, boolean changeable, int page, int pageTagX, int pageTagY, SignTagAddUtil.TagCallback callback, PDFEngineView.InsertPositionListener listener) {
        this.bitmap = bitmap;
        if (page > this.pageModels.size() - 1) {
            page = this.pageModels.size() - 1;
        }

        PointF pageSize = this.getPageSize(page);
        int w = this.getMeasuredWidth();
        float rates = (float) w / pageSize.x;
        // millimetres to PDF points
        float pageTagW = pageTagWidth * 2.8346457F;
        float pageTagH = pageTagHeight * 2.8346457F;
        int viewTagWidth = (int) (pageTagW * rates);
        int viewTagHeight = (int) (pageTagH * rates);
        // Page points become view pixels with rates, and the page top is added before zooming. For
        // example, x 100 and y 100 on a page starting at 1417, with rates 1.7647 and scale 1, give
        // 176 and 1593.
        int viewTagX = (int) ((float) pageTagX * rates * this.scale);
        int viewTagY = (int) (((float) pageTagY * rates + this.getPageTop(page)) * this.scale);
        SignTagView signTag = SignTagAddUtil.addTag(this, viewTagX, viewTagY, this.scale, this.signView, this.getContext(), bitmap, viewTagWidth, viewTagHeight, scalable, aspectRatio, changeable, callback, listener, page);
        signTag.setBitWidth(pageTagW);
        signTag.setBitHeight(pageTagH);
        signTag.setToPage(page);
        signTag.setToPageWidth(pageSize.x);
        signTag.setToPageHeight(pageSize.y);
        if (listener != null) {
            // The listener gets the page coordinates as passed in, with the size converted to
            // points.
            listener.onTagPositioned(pageTagW, pageTagH, (float) pageTagX, (float) pageTagY, page);
        }

        return signTag;
    }

    public void setOnPageClickListener(PDFEngineView.PageClickListener listener) {
    }

    /**
     * Views are appended in call order, so layoutPages' page-then-spacer order sets the column's
     * layout.
     */
    public void addPageView(View view) {
        this.pageContainer.addView(view);
    }

    /**
     * Callbacks for gesture phases; onVisiblePagesChanged gets the page chosen in
     * updateCurrentPage, the last visible page and the page count.
     */
    public interface PDFEnginGestureListener {
        void onGestureEnd();

        void onVisiblePagesChanged(int currentPage, int lastVisiblePage, int pageCount);

        void onScrollStart();

        void onZoomStart();
    }
}
