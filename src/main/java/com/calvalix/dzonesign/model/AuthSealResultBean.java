/*
 * Wraps a list of AuthContractBean with its SealAuthEnum and an int total. The total is stored
 * separately from the list, so it can exceed list.size(), as when 10 items arrive under a total of
 * 57.
 */
package com.calvalix.dzonesign.model;

import com.calvalix.dzonesign.enumer.SealAuthEnum;

import java.util.ArrayList;

/**
 * 请求授权结果
 */


public class AuthSealResultBean {

    public ArrayList<AuthContractBean> list;
    //授权类型
    public SealAuthEnum sealAuthEnum;
    //总条数
    public int total;

    public SealAuthEnum getSealAuthEnum() {
        return sealAuthEnum;
    }

    public void setSealAuthEnum(SealAuthEnum sealAuthEnum) {
        this.sealAuthEnum = sealAuthEnum;
    }

    public ArrayList<AuthContractBean> getList() {
        return list;
    }

    public void setList(ArrayList<AuthContractBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
