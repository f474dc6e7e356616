package com.calvalix.dzonesign.model;

/**
 * 查询/添加联系人的条件：扫码得到 userId 与 userType，通讯录得到 userAccount 与 markName
 */
public class NewContactRequestBean {
    public String userId; //用户id
    /**
     * 0 person, 1 company (CanOrNotEnum). An unset value reads as 0.
     */
    public int userType; //用户类型
    public String userAccount; //用户账号(手机号或邮箱)
    public String markName; //备注名

    public String getMarkName() {
        return markName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserType() {
        return userType;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
