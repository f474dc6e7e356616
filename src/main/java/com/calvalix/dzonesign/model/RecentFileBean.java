/*
 * Describes one recent-file entry on top of ImageUrlBean: contract, signing, present-user and user
 * details, storage type and several status fields. Five fields (id, imageShowUrl, updateDate,
 * statusIn, statusNotIn) are declared at the end of the class, after the accessors, and the
 * getters and setters above read and write those declarations. All values pass through unchanged.
 * Strings stay null and ints stay 0 until set.
 */
package com.calvalix.dzonesign.model;

public class RecentFileBean extends ImageUrlBean{

    public String contractId;
    public String signStatus;
    public String contractName;
    public String contractType;
    public String startDate;
    public String endDate;
    public String signEndDate;
    public String presentUserName;
    /**
     * presentUserType, userType, storageType and signOrder are ints here, while MyDocumentBean
     * keeps signOrder and userType as Strings. Copying between the two beans needs parsing in one
     * direction and String.valueOf in the other.
     */
    public int presentUserType;
    public String presentUserId;
    public String presentUserImgUrl;
    public String userName;
    public int userType;
    public String userId;
    public String userAccount;
    public String userImgUrl;
    public int storageType;
    public String remark;
    /**
     * status and contractStatus are independent fields; setting one does not update the other.
     */
    public String status;
    public String contractStatus;
    /**
     * As an int, signOrder compares numerically, so 2 comes before 10.
     */
    public int signOrder;
    public String signRule;
    public String pdfFileSaveId;
    public String createDate;

    /**
     * Accessors are alphabetical by property, including those for the five fields declared at the
     * end, so their order does not follow field order.
     */
    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getContractType() {
        return contractType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * id is declared in this class itself, and Java resolves a simple name to a field of the class
     * before any inherited one, so this getter and setId always use that declaration.
     */
    public String getId() {
        return id;
    }

    public String getImageShowUrl() {
        return imageShowUrl;
    }

    public String getPdfFileSaveId() {
        return pdfFileSaveId;
    }

    public String getPresentUserId() {
        return presentUserId;
    }

    public String getPresentUserImgUrl() {
        return presentUserImgUrl;
    }

    public String getPresentUserName() {
        return presentUserName;
    }

    public int getPresentUserType() {
        return presentUserType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    public int getSignOrder() {
        return signOrder;
    }

    public String getSignRule() {
        return signRule;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * statusIn and statusNotIn are opaque Strings; nothing here parses them or checks them against
     * each other.
     */
    public String getStatusIn() {
        return statusIn;
    }

    public String getStatusNotIn() {
        return statusNotIn;
    }

    public int getStorageType() {
        return storageType;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the string as given; no URL format is checked.
     */
    public void setImageShowUrl(String imageShowUrl) {
        this.imageShowUrl = imageShowUrl;
    }

    public void setPdfFileSaveId(String pdfFileSaveId) {
        this.pdfFileSaveId = pdfFileSaveId;
    }

    public void setPresentUserId(String presentUserId) {
        this.presentUserId = presentUserId;
    }

    public void setPresentUserImgUrl(String presentUserImgUrl) {
        this.presentUserImgUrl = presentUserImgUrl;
    }

    public void setPresentUserName(String presentUserName) {
        this.presentUserName = presentUserName;
    }

    public void setPresentUserType(int presentUserType) {
        this.presentUserType = presentUserType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignEndDate(String signEndDate) {
        this.signEndDate = signEndDate;
    }

    /**
     * Accepts any int, including 0 and negatives; no range is enforced.
     */
    public void setSignOrder(int signOrder) {
        this.signOrder = signOrder;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusIn(String statusIn) {
        this.statusIn = statusIn;
    }

    public void setStatusNotIn(String statusNotIn) {
        this.statusNotIn = statusNotIn;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * These five fields sit after the accessors but are ordinary members of this class. Java lets
     * the accessors refer to them before their declaration, so their position has no effect.
     */
    public String id;
    public String imageShowUrl;
    public String updateDate;
    public String statusIn;
    public String statusNotIn;
}
