/*
 * Maps WeChat payment result codes (-2, -1, 0) to named outcomes. getWxPay falls back to ERROR for
 * codes it does not list.
 */
package com.calvalix.dzonesign.wxapi;

public enum WxPayEnum {
    CANCEL(-2, "用户取消"),
    ERROR(-1, "错误"),
    SUCCESS(0, "成功");

    public int errCode;
    public String description;

    private WxPayEnum(int errCode, String description) {
        this.errCode = errCode;
        this.description = description;
    }

    public static WxPayEnum getWxPay(int errCode) {
        // Default for unmatched codes; for example, 5 yields ERROR while -2 yields CANCEL.
        WxPayEnum aliPay = ERROR;
        for (WxPayEnum wxPay : WxPayEnum.values()) {
            // Matches on getErrCode, so setErrCode on a constant changes the lookup for every
            // caller, because enum constants are shared.
            if (errCode == wxPay.getErrCode()) {
                aliPay = wxPay;
                break;
            }
        }
        return aliPay;
    }

    public String getDescription() {
        return description;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
