/*
 * Paging settings for the document list; both fields stay 0 until their setters run.
 */
package com.calvalix.dzonesign.model;

/**
 * 文档列表分页参数(pageBean)
 */
public class MyDocumentPageBean {
    public int pageNum;
    public int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
