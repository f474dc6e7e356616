/*
 * Bundles one authorization list's state: the AuthContractBean list, search string, SealAuthEnum,
 * paging values, and the refresh layout, list view, empty-data layout and AuthSealAdapter that
 * show it. It mirrors AllDocumentTypeBean, adding a search string and keying by SealAuthEnum
 * instead of a file status. All fields are public and the accessors read or write them directly,
 * so one instance is shared mutable state for its holders.
 */
package com.calvalix.dzonesign.model;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvalix.dzonesign.adapter.AuthSealAdapter;
import com.calvalix.dzonesign.enumer.SealAuthEnum;
import com.calvalix.dzonesign.widget.LoadListView;

import java.util.ArrayList;

/**
 * 印章授权类别显示类
 */


public class AuthSealTypeBean {

    /**
     * Null until set, and stored as given with no trimming or length check.
     */
    public String searchString;
    //底部加载
    public boolean bottomLoad;
    //页码参数
    public int pageCount;
    //页码
    public int page;

    //数据集合
    public ArrayList<AuthContractBean> listBean;

    /**
     * Stored without checks, and the setter accepts null.
     */
    public SealAuthEnum sealAuthEnum;
    //刷新控件
    public SwipeRefreshLayout srlAllView;
    //显示列表
    public LoadListView llvAllView;
    //没有数据的时候显示状态
    public LinearLayout llNoData;
    //数据适配器
    public AuthSealAdapter authSealAdapter;

    public AuthSealAdapter getAuthSealAdapter() {
        return authSealAdapter;
    }

    public void setAuthSealAdapter(AuthSealAdapter authSealAdapter) {
        this.authSealAdapter = authSealAdapter;
    }

    public boolean isBottomLoad() {
        return bottomLoad;
    }

    public void setBottomLoad(boolean bottomLoad) {
        this.bottomLoad = bottomLoad;
    }

    /**
     * pageCount and page are independent ints, and nothing here derives one from the other.
     */
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public ArrayList<AuthContractBean> getListBean() {
        return listBean;
    }

    /**
     * Stores the caller's list reference, so changes to that list are visible through getListBean
     * without another set call.
     */
    public void setListBean(ArrayList<AuthContractBean> listBean) {
        this.listBean = listBean;
    }

    public SealAuthEnum getSealAuthEnum() {
        return sealAuthEnum;
    }

    public void setSealAuthEnum(SealAuthEnum sealAuthEnum) {
        this.sealAuthEnum = sealAuthEnum;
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
