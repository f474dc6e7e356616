/*
 * Maps an integer seal-authorization status to a constant with a display label. ALL, with code 0,
 * also serves as the lookup fallback.
 */
package com.calvalix.dzonesign.enumer;

/**
 * 印章授权-status
 */
public enum SealAuthEnum {
    /**
     * Declaration order is 0, 20, 10, 30, 60, so values() and ordinal() do not follow the size of
     * the codes.
     */
    ALL(0,"全部"),
    AUTH(20, "已授权"),
    DURING(10, "授权中"),
    FINISH(30, "已结束"),
    INTERRUPT(60, "授权终止");
    public int authStatus;
    public String describe;
    SealAuthEnum(int authStatus, String describe) {
        this.authStatus = authStatus;
        this.describe = describe;
    }
    /**
     * An unlisted code such as 40 returns ALL.
     */
    public static SealAuthEnum getTypeByStatus(int status) {
        SealAuthEnum authEnum = ALL;
        for (SealAuthEnum statusEnum : values()) {
            if (statusEnum.getAuthStatus() == status) {
                authEnum = statusEnum;
                break;
            }
        }
        return authEnum;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getDescribe() {
        return describe;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
