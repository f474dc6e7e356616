/*
 * Carries the values for placing a seal tag on a contract: string identifiers for the certificate,
 * contract, participant, seal, timestamp and type, plus an int page index and four int box values.
 * Every field is public and also has a getter and setter that read or store it unchanged, so both
 * paths see the same state. Nothing here validates or links the values, and an object built
 * without setters keeps 0 in every int and null in every string.
 */
package com.calvalix.dzonesign.model;

/**
 * 添加印章标签参数
 */


public class AddTagBean {

    /**
     * certificateSerialNumber : certificateSerialNumber
     * contractId : contractId
     * contractJoinUserId : contractJoinUserId
     * pageIndex : 0
     * sealId : sealId
     * signHeight : 0
     * signLeft : 0
     * signTimestamp : signTimestamp
     * signTop : 0
     * signType : signType
     * signWidth : 0
     */

    public String certificateSerialNumber;
    public String contractId;
    public String contractJoinUserId;
    /**
     * No range check is made, so a negative or out-of-range index is stored as given.
     */
    public int pageIndex;
    public String sealId;
    /**
     * Height, left, top and width are plain ints with no unit or bounds enforced here, and a width
     * or height of 0 is accepted.
     */
    public int signHeight;
    public int signLeft;
    /**
     * Kept as a String, so no date format is parsed or verified.
     */
    public String signTimestamp;
    public int signTop;
    public String signType;
    public int signWidth;

    public String getCertificateSerialNumber() {
        return certificateSerialNumber;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractJoinUserId() {
        return contractJoinUserId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getSealId() {
        return sealId;
    }

    public int getSignHeight() {
        return signHeight;
    }

    public int getSignLeft() {
        return signLeft;
    }

    public String getSignTimestamp() {
        return signTimestamp;
    }

    public int getSignTop() {
        return signTop;
    }

    public String getSignType() {
        return signType;
    }

    public int getSignWidth() {
        return signWidth;
    }

    public void setCertificateSerialNumber(String certificateSerialNumber) {
        this.certificateSerialNumber = certificateSerialNumber;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractJoinUserId(String contractJoinUserId) {
        this.contractJoinUserId = contractJoinUserId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setSignHeight(int signHeight) {
        this.signHeight = signHeight;
    }

    public void setSignLeft(int signLeft) {
        this.signLeft = signLeft;
    }

    public void setSignTimestamp(String signTimestamp) {
        this.signTimestamp = signTimestamp;
    }

    public void setSignTop(int signTop) {
        this.signTop = signTop;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignWidth(int signWidth) {
        this.signWidth = signWidth;
    }
}
