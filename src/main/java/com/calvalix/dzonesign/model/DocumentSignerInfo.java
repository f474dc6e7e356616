package com.calvalix.dzonesign.model;

/**
 * 合同的一个签署人及其签署状态
 */
public class DocumentSignerInfo {
    public String userName; //签署人姓名
    public String userAccount; //签署人账号
    /**
     * Matched against DocumentSignEnum and MyAuthEnum status strings.
     */
    public String signStatus; //签署状态
    public String signDate; //签署时间
    public int signOrder; //签署顺序

    public String getSignDate() {
        return signDate;
    }

    public int getSignOrder() {
        return signOrder;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }
}
