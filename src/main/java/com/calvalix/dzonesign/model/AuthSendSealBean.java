/*
 * Holds a seal id and seal name as public String fields with plain accessors, the same pair found
 * in AuthContractBean.RecordListBean.
 */
package com.calvalix.dzonesign.model;

public class AuthSendSealBean {

    /**
     * sealId : sealId
     * sealName : sealName
     */

    public String sealId;
    public String sealName;

    public String getSealId() {
        return sealId;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }
}
