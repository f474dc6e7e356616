/*
 * Describes one seal placement on a contract: the page, a box given by top, left, width and
 * height, the seal's id and URI, a lock flag, the sign type and the contract, detail and join-user
 * ids. All values pass through unchanged. The int fields read 0 until set, and the String fields
 * read null.
 */
package com.calvalix.dzonesign.model;

public class SealInfoBean {

    /**
     * pageIndex and the four box values are ints with no unit or range enforced. Negatives and
     * zero-size boxes are accepted, and any fractional position must be rounded before it is
     * stored.
     */
    public int pageIndex;
    public int signTop;
    public String sealUri;
    public int signLeft;
    public String sealId;
    public String contractJoinUserId;
    public int signWidth;
    public int signHeight;
    /**
     * isLock is an int here but a String in MyDocumentBean, so converting between them needs
     * Integer.parseInt or String.valueOf.
     */
    public int isLock;
    public String contractId;
    public String id;
    public String contractDetailId;
    /**
     * signType is a String, unlike the int page and box fields.
     */
    public String signType;

    public String getContractDetailId() {
        return contractDetailId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractJoinUserId() {
        return contractJoinUserId;
    }

    public String getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getSealId() {
        return sealId;
    }

    public String getSealUri() {
        return sealUri;
    }

    public int getSignHeight() {
        return signHeight;
    }

    public int getSignLeft() {
        return signLeft;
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

    public void setContractDetailId(String contractDetailId) {
        this.contractDetailId = contractDetailId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractJoinUserId(String contractJoinUserId) {
        this.contractJoinUserId = contractJoinUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setSealUri(String sealUri) {
        this.sealUri = sealUri;
    }

    public void setSignHeight(int signHeight) {
        this.signHeight = signHeight;
    }

    public void setSignLeft(int signLeft) {
        this.signLeft = signLeft;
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
