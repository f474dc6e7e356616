/*
 * Converts an authorization status string into one of two constants, each holding the status code
 * and a display label.
 */
package com.calvalix.dzonesign.enumer;

/**
 * 我的授权-status
 */
public enum MyAuthEnum {
    WAIT("wait_for_other", "待我签"),
    COMPLETE("completed","签署完成");

    public String authStatus;
    public String describe;
    MyAuthEnum(String authStatus, String describe) {
        this.authStatus = authStatus;
        this.describe = describe;
    }
    /**
     * Matches authStatus exactly in declaration order. Any other value, including null, yields
     * WAIT, so "completed" is the only input that gives COMPLETE.
     */
    public static MyAuthEnum getTypeByStatus(String status) {
        MyAuthEnum authEnum = WAIT;
        for (MyAuthEnum statusEnum : values()) {
            if (statusEnum.getAuthStatus().equals(status)) {
                authEnum = statusEnum;
                break;
            }
        }
        return authEnum;
    }
    public String getAuthStatus() {
        return authStatus;
    }

    public String getDescribe() {
        return describe;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
