/*
 * Bundles one document list's state: the loaded MyDocumentBean list, the page counters, the
 * FileStatusEnum filter, and the widgets and adapter that display it. Keeping data and views in
 * one object lets a single instance carry everything needed to refresh, page or show the empty
 * view for that one list. Each field is public and its accessors read or write it directly without
 * checks, so the same object is shared mutable state for whoever holds it.
 */
package com.calvalix.dzonesign.model;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvalix.dzonesign.adapter.MyDocumentAdapter;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.widget.LoadListView;

import java.util.ArrayList;

/**
 * 所有文件类型页面实体类
 */


public class AllDocumentTypeBean {
    //文件列表
    public ArrayList<MyDocumentBean> listBean;
    //页码
    public int page;
    //文档状态
    public FileStatusEnum fileStatusEnum;
    //刷新控件
    public SwipeRefreshLayout srlAllView;
    //显示列表
    public LoadListView llvAllView;
    //没有数据显示控件
    public LinearLayout llNoData;
    //底部显示loading
    public boolean bottomLoad;
    /**
     * Set independently of page, and nothing here derives one from the other, so keeping the two
     * consistent is up to callers.
     */
    public int pageCount;
    //数据适配器
    public MyDocumentAdapter myDocumentAdapter;

    public MyDocumentAdapter getMyDocumentAdapter() {
        return myDocumentAdapter;
    }

    public void setMyDocumentAdapter(MyDocumentAdapter myDocumentAdapter) {
        this.myDocumentAdapter = myDocumentAdapter;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isBottomLoad() {
        return bottomLoad;
    }

    public void setBottomLoad(boolean bottomLoad) {
        this.bottomLoad = bottomLoad;
    }

    public ArrayList<MyDocumentBean> getListBean() {
        return listBean;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getListBean without another set call.
     */
    public void setListBean(ArrayList<MyDocumentBean> listBean) {
        this.listBean = listBean;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public FileStatusEnum getFileStatusEnum() {
        return fileStatusEnum;
    }

    public void setFileStatusEnum(FileStatusEnum fileStatusEnum) {
        this.fileStatusEnum = fileStatusEnum;
    }

    public SwipeRefreshLayout getSrlAllView() {
        return srlAllView;
    }

    public void setSrlAllView(SwipeRefreshLayout srlAllView) {
        this.srlAllView = srlAllView;
    }

    public LoadListView getLlvAllView() {
        return llvAllView;
    }

    public void setLlvAllView(LoadListView llvAllView) {
        this.llvAllView = llvAllView;
    }

    public LinearLayout getLlNoData() {
        return llNoData;
    }

    public void setLlNoData(LinearLayout llNoData) {
        this.llNoData = llNoData;
    }
}
