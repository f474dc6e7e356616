package com.calvalix.dzonesign.widget.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;

/**
 * Supplies the views for a FlowLayout. A null list counts as 0 items, but getItem needs a non-null
 * list and an index in range.
 */
public abstract class TagAdapter<T> {
    public List<T> data;
    /**
     * 已弃用
     */
    @Deprecated
    public HashSet<Integer> checkedPositions = new HashSet<>();

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * 获取条目数量
     */
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 获得已经被选中的条目inex
     */
    @Deprecated
    public HashSet<Integer> getCheckedPositions() {
        return checkedPositions;
    }

    /**
     * 通过索引返回data里对应的值
     */
    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * 返回条目对应的view
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 通过重载 返回position条目是否被预设为 已选中 状态
     */
    public boolean isPreselected(int position, T t) {
        // By default nothing starts selected.
        return false;
    }

    /**
     * 当条目 onSelected 回调
     *
     * @param position 选中条目的index
     * @param view     选中条目对应的view
     */
    public void onSelected(int position, View view) {
    }

    /**
     * 当条目 onUnselected 回调
     *
     * @param position 未选中条目的index
     * @param view     未选中条目对应的view
     */
    public void onUnselected(int position, View view) {
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {

    }

    public interface OnDataChangedListener {

    }
}
