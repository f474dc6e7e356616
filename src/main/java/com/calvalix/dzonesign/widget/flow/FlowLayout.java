/*
 * Places children left to right and starts a new row whenever the next child plus its margins
 * would pass the inner width. onMeasure measures every child and sums line widths and heights,
 * which gives a content size when the size is not exact. onLayout rebuilds the rows, rowHeights,
 * rowWidths and currentRow lists on every pass and then positions the children row by row. gravity
 * -1 aligns rows left, 0 centers them, and 1 aligns them right with each row's order reversed.
 * Children need MarginLayoutParams, which the generate methods supply.
 */
package com.calvalix.dzonesign.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * Rows of visible children built by onLayout. The entries share indexes with rowHeights and
     * rowWidths and are valid only after a layout pass.
     */
    public List<List<View>> rows = new ArrayList<List<View>>();
    public List<Integer> rowHeights = new ArrayList<Integer>();
    public List<Integer> rowWidths = new ArrayList<Integer>();
    public List<View> currentRow = new ArrayList<View>();
    /**
     * Set to -1 for left, 0 for centered, or 1 for right-aligned rows; any other value leaves each
     * row starting where the previous row ended.
     */
    public int gravity = -1;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Under a right-to-left default locale the starting -1 becomes 1, so rows align right and
        // run in reverse.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            if (gravity == -1) {
                gravity = 1;
            } else {
                gravity = -1;
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Every child gets MarginLayoutParams, because onLayout and onMeasure cast to that type.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        // Includes padding; the space for a row is width minus the left and right padding.
        int width = getWidth();
        int rowWidth = 0;
        int rowHeight = 0;

        //计算自己内部的子View的摆放位置
        int count = getChildCount();
        for (int j = 0; j < count; j++) {
            View child = getChildAt(j);
            //跳过不显示的View
            if (child.getVisibility() == GONE) {
                continue;
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();
                // 若是下一个元素的长度加上已有的长度大于总长度时，就换行
                if (childW + rowWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                    rowHeights.add(rowHeight);
                    rows.add(currentRow);
                    rowWidths.add(rowWidth);

                    // The new row starts from this child's height; the max below keeps it.
                    rowHeight = childH + lp.topMargin + lp.bottomMargin;
                    rowWidth = 0;
                    currentRow = new ArrayList<View>();
                }
                rowWidth += childW + lp.leftMargin + lp.rightMargin;
                rowHeight = Math.max(rowHeight, childH + lp.topMargin + lp.bottomMargin);
                currentRow.add(child);
            }
        }

        //把最后每行中剩下的摆放下，如果没有，也会记录一行空数据，所以下次进来时，要先清除
        rowHeights.add(rowHeight);
        rowWidths.add(rowWidth);
        rows.add(currentRow);
        //FlowLayout自己的坐标，决定了内部子View的坐标，所以只记录一个起始坐标点即可
        int childLeft = this.getPaddingLeft();
        int childTop = this.getPaddingTop();
        //把每行的子View都摆放好
        int rows = this.rows.size();
        for (int i = 0; i < rows; i++) {
            currentRow = this.rows.get(i);
            rowHeight = rowHeights.get(i);
            rowWidth = rowWidths.get(i);
            //宽的剩余量一会可能要均分，所以需要声明
            int extra = 0;
            switch (gravity) {
                case -1:
                    childLeft = this.getPaddingLeft();
                    break;
                case 0:
                    // Example: width 300, rowWidth 200, paddingLeft 10 gives childLeft 55.
                    extra = width - getPaddingLeft() - getPaddingRight() - rowWidth;
                    // Integer division before the float makes odd leftovers round down.
                    childLeft = (int) (extra / 2.0f) + this.getPaddingLeft();
                    break;
                case 1:
                    // Example: width 300, rowWidth 200, paddings 10 each gives childLeft 90, so
                    // the row ends at 290. Reversing changes only the stored list, which is
                    // rebuilt next pass.
                    childLeft = width - rowWidth - getPaddingRight();
                    Collections.reverse(currentRow);
                    break;
            }
            int size = currentRow.size();
            for (int j = 0; j < size; j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                } else {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    //计算childl的左顶点
                    int leftTopX = childLeft + lp.leftMargin;
                    int leftTopY = childTop + lp.topMargin;
                    //为子View赋值坐标
                    child.layout(leftTopX, leftTopY, leftTopX + child.getMeasuredWidth(), leftTopY + child.getMeasuredHeight());
                    //把宽度累加，给下个View使用
                    childLeft += lp.leftMargin + lp.rightMargin + child.getMeasuredWidth();
                }
            }
            // Each row moves down by its tallest child including vertical margins; rows are not
            // spaced apart otherwise.
            childTop += rowHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //如果宽和高的测量模式不为准确值，需要自己计算一下
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        //遍历FlowLayout内的所有child，如果不进行测量，那么获取到的child.getMeasuredWidth()会一直是0
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // A GONE child in last place still has to close the open line, since the close-out at
            // the end of the loop is skipped.
            if (child.getVisibility() == View.GONE) {
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            //测量完以后，child.getMeasuredWidth()就有值了
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //注意考虑margin
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // On overflow the finished line is added to the totals, and childWidth and childHeight
            // stay this child's own values to start the next line.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {//lineWidth防止换行后，width又小于了上一行的width
                width = Math.max(width, lineWidth);
                height += lineHeight;
            } else {
                childWidth = lineWidth + childWidth;
                childHeight = Math.max(lineHeight, childHeight);
            }

            // Example: three children 100 wide and 40 high with margins, inner width 250. The
            // first two fill a line of 200, and the third wraps, giving width 200 and height 40.
            // Here the last line adds its 40 for a height of 80, and the width stays 200.
            if (i == cCount - 1) {
                //Math.max防止只有一行的情况，此时height就小于了真实高度
                width = Math.max(childWidth, width);
                height = height + childHeight;
            }

            lineWidth = childWidth;
            lineHeight = childHeight;
        }

        // Any mode but EXACTLY reports the content size plus padding without clamping to
        // sizeWidth.
        if (modeWidth != MeasureSpec.EXACTLY) {
            width = width + getPaddingLeft() + getPaddingRight();
        } else {
            width = sizeWidth;
        }

        if (modeHeight != MeasureSpec.EXACTLY) {
            height = height + getPaddingTop() + getPaddingBottom();
        } else {
            height = sizeHeight;
        }
        setMeasuredDimension(width, height);
    }
}
