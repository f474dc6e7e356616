/*
 * Groups a list of MyDocumentBean rows with an int total and a FileStatusEnum value. total is
 * stored separately and is never computed from list.size(), so a list of 10 rows with a total of
 * 57 is valid here.
 */
package com.calvalix.dzonesign.model;

import com.calvalix.dzonesign.enumer.FileStatusEnum;

import java.util.ArrayList;

public class MyDocumentPageResultBean {
    public ArrayList<MyDocumentBean> list;
    public int total;
    public FileStatusEnum fileStatusEnum;

    public FileStatusEnum getFileStatusEnum() {
        return fileStatusEnum;
    }

    public ArrayList<MyDocumentBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setFileStatusEnum(FileStatusEnum fileStatusEnum) {
        this.fileStatusEnum = fileStatusEnum;
    }

    public void setList(ArrayList<MyDocumentBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
