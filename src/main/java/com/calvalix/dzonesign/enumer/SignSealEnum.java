/*
 * Two signing kinds, each paired with the lowercase text sent for it, read through getType.
 */
package com.calvalix.dzonesign.enumer;

/**
 * 签名或印章；type 是签署标签提交时的 signType
 */
public enum SignSealEnum {
    SIGN("sign"),
    SEAL("seal");

    public String type;

    SignSealEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
