/*
 * Holds one document record's contract, issuer, present-user and user details as public fields,
 * each with a getter and setter that only read or assign it. Nothing here validates, converts or
 * copies values: dates, status codes and flags stay as the strings they were given. Any String
 * field not set stays null, and the two int fields stay 0. Because the fields are public, code can
 * bypass the accessors, so the accessors must stay plain pass-throughs for both routes to agree.
 */
package com.calvalix.dzonesign.model;

public class MyDocumentBean {

    /**
     * Every one of these is a String, including the date-like fields (createDate, signDate,
     * signEndDate, startDate, updateDate) and flags such as isLock. compareTo on them is plain
     * text order, not date or numeric order, so any ordering or arithmetic needs parsing at the
     * call site.
     */
    public String contractId, contractName, contractStatus, createDate, email, isLock, issueUserId, issueUserAccount,
            issueUserImgUri, issueUserName, pdfFileSaveId, phone, presentUserAccount, presentUserId,
            presentUserImgUri, presentUserImgUrl, presentUserName, remark, role, securityCode, signDate, signEndDate,
            signOrder, signRule, signStatus, startDate, status, updateDate, userAccount, userId, userImgUrl, userName,
            userStatus, userType,contractJoinUserId;

    /**
     * These two are ints, unlike userType, which is a String here; an unset int reads as 0, so 0
     * cannot be told apart from a value that was never set.
     */
    public int issueUserType,presentUserType;

    /**
     * Accessors are listed alphabetically by property, getters first and then setters, not in
     * field order. Their JavaBean names (getIsLock gives property isLock) match the public field
     * names, so property-based tools and direct field access see the same keys.
     */
    public String getContractId() {
        return contractId;
    }

    public String getContractJoinUserId() {
        return contractJoinUserId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEmail() {
        return email;
    }

    /**
     * isLock is a String here, while SealInfoBean keeps a field of the same name as an int. Moving
     * a value between them needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public String getIsLock() {
        return isLock;
    }

    public String getIssueUserAccount() {
        return issueUserAccount;
    }

    public String getIssueUserId() {
        return issueUserId;
    }

    public String getIssueUserImgUri() {
        return issueUserImgUri;
    }

    public String getIssueUserName() {
        return issueUserName;
    }

    public int getIssueUserType() {
        return issueUserType;
    }

    public String getPdfFileSaveId() {
        return pdfFileSaveId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPresentUserAccount() {
        return presentUserAccount;
    }

    public String getPresentUserId() {
        return presentUserId;
    }

    public String getPresentUserImgUri() {
        return presentUserImgUri;
    }

    /**
     * presentUserImgUri and presentUserImgUrl are separate fields with their own accessors;
     * setting one leaves the other untouched.
     */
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

    public String getRole() {
        return role;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    /**
     * signOrder is a String here but an int in RecentFileBean, so values such as "10" and "2" sort
     * as text, with "10" first, unless they are parsed.
     */
    public String getSignOrder() {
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

    public String getUserStatus() {
        return userStatus;
    }

    /**
     * userType is a String here, while issueUserType, presentUserType and RecentFileBean.userType
     * are ints.
     */
    public String getUserType() {
        return userType;
    }

    /**
     * Setters assign the argument as is, accepting null or empty strings, and return void, so
     * calls cannot be chained.
     */
    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractJoinUserId(String contractJoinUserId) {
        this.contractJoinUserId = contractJoinUserId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setIssueUserAccount(String issueUserAccount) {
        this.issueUserAccount = issueUserAccount;
    }

    public void setIssueUserId(String issueUserId) {
        this.issueUserId = issueUserId;
    }

    public void setIssueUserImgUri(String issueUserImgUri) {
        this.issueUserImgUri = issueUserImgUri;
    }

    public void setIssueUserName(String issueUserName) {
        this.issueUserName = issueUserName;
    }

    /**
     * Takes a primitive int, so passing a null Integer from a source throws NullPointerException
     * at the call during unboxing.
     */
    public void setIssueUserType(int issueUserType) {
        this.issueUserType = issueUserType;
    }

    public void setPdfFileSaveId(String pdfFileSaveId) {
        this.pdfFileSaveId = pdfFileSaveId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPresentUserAccount(String presentUserAccount) {
        this.presentUserAccount = presentUserAccount;
    }

    public void setPresentUserId(String presentUserId) {
        this.presentUserId = presentUserId;
    }

    public void setPresentUserImgUri(String presentUserImgUri) {
        this.presentUserImgUri = presentUserImgUri;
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

    public void setRole(String role) {
        this.role = role;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setSignEndDate(String signEndDate) {
        this.signEndDate = signEndDate;
    }

    public void setSignOrder(String signOrder) {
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

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
