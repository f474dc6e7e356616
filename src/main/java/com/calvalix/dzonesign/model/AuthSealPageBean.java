/*
 * Paging settings for the authorization list; it has setters only, so any field not set stays 0 or
 * null.
 */
package com.calvalix.dzonesign.model;

/**
 * 授权列表分页参数(pageBean)
 */
public class AuthSealPageBean {
    public String orderBy;
    public int pageNum;
    public int pageSize;

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
