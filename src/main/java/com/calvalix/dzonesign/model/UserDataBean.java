/*
 * Holds one user record as public fields with plain getters and setters and a concatenating
 * toString. Strings cover accounts, names, contact data, dates and codes. Ints cover types,
 * status, counters and flags such as isReceiveMsg, and there are no boolean fields. No accessor
 * validates, trims or converts, so an unset bean reads null for strings and 0 for ints. A read of
 * 0 cannot be told apart from an explicit zero.
 */
package com.calvalix.dzonesign.model;

public class UserDataBean {
    /**
     * Int codes here have no range checks, and an unset value reads 0.
     */
    public int userType;

    /**
     * clientType and loginType are strings while userType and authenType are ints. Comparisons
     * therefore need equals for the former and == for the latter.
     */
    public String clientType;

    public String loginAccount;

    public String loginType;

    public String id;

    public String userAccount;

    public String userPassword;

    /**
     * Plain counter with no increment logic in this class. It changes only through its setter or
     * direct assignment.
     */
    public int passwordChangeNum;

    public String imgUrl;

    public String signPassword;

    public String creditCode;

    public String authenName;

    public String authenCardId;

    public String authenEmail;

    public String authenPhone;

    public int authenStatus;

    public int activation;

    /**
     * Named like a boolean but stored as an int, so callers compare it with a number rather than
     * testing true or false.
     */
    public int isReceiveMsg;

    /**
     * Dates are unparsed strings, so ordering or comparing them requires the caller to parse them
     * first.
     */
    public String registerDate;

    public String authenDate;

    public String verifyCode;

    public String userName;

    public String userAddr;

    public String userZipCode;

    public int authenType;

    public String areaCode;

    public String updateDate;

    public int status;

    public String remark;

    /**
     * contactPhone is independent of authenPhone, and setting one leaves the other as it was.
     */
    public String contactPhone;

    /**
     * showImgUrl is separate from imgUrl; nothing here derives one from the other.
     */
    public String showImgUrl;

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public void setShowImgUrl(String showImgUrl) {
        this.showImgUrl = showImgUrl;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Getters hand back the stored value or reference directly.
     */
    public int getUserType() {
        return userType;
    }

    public String getClientType() {
        return clientType;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getId() {
        return id;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public int getPasswordChangeNum() {
        return passwordChangeNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSignPassword() {
        return signPassword;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getAuthenName() {
        return authenName;
    }

    public String getAuthenCardId() {
        return authenCardId;
    }

    public String getAuthenEmail() {
        return authenEmail;
    }

    public String getAuthenPhone() {
        return authenPhone;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public int getActivation() {
        return activation;
    }

    public int getIsReceiveMsg() {
        return isReceiveMsg;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getAuthenDate() {
        return authenDate;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAddr() {
        return userAddr;
    }

    public String getUserZipCode() {
        return userZipCode;
    }

    public int getAuthenType() {
        return authenType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setters overwrite without checks; passing null clears a string field.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setPasswordChangeNum(int passwordChangeNum) {
        this.passwordChangeNum = passwordChangeNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSignPassword(String signPassword) {
        this.signPassword = signPassword;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setAuthenName(String authenName) {
        this.authenName = authenName;
    }

    public void setAuthenCardId(String authenCardId) {
        this.authenCardId = authenCardId;
    }

    public void setAuthenEmail(String authenEmail) {
        this.authenEmail = authenEmail;
    }

    public void setAuthenPhone(String authenPhone) {
        this.authenPhone = authenPhone;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public void setActivation(int activation) {
        this.activation = activation;
    }

    public void setIsReceiveMsg(int isReceiveMsg) {
        this.isReceiveMsg = isReceiveMsg;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setAuthenDate(String authenDate) {
        this.authenDate = authenDate;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAddr(String userAddr) {
        this.userAddr = userAddr;
    }

    public void setUserZipCode(String userZipCode) {
        this.userZipCode = userZipCode;
    }

    public void setAuthenType(int authenType) {
        this.authenType = authenType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "UserDataBean{" +
                "userType=" + userType +
                ", clientType='" + clientType + '\'' +
                ", loginAccount='" + loginAccount + '\'' +
                ", loginType='" + loginType + '\'' +
                ", id='" + id + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userPassword='" + userPassword + '\'' +
                ", passwordChangeNum=" + passwordChangeNum +
                ", imgUrl='" + imgUrl + '\'' +
                ", signPassword='" + signPassword + '\'' +
                ", creditCode='" + creditCode + '\'' +
                ", authenName='" + authenName + '\'' +
                ", authenCardId='" + authenCardId + '\'' +
                ", authenEmail='" + authenEmail + '\'' +
                ", authenPhone='" + authenPhone + '\'' +
                ", authenStatus=" + authenStatus +
                ", activation=" + activation +
                ", isReceiveMsg=" + isReceiveMsg +
                ", registerDate='" + registerDate + '\'' +
                ", authenDate='" + authenDate + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", userName='" + userName + '\'' +
                ", userAddr='" + userAddr + '\'' +
                ", userZipCode='" + userZipCode + '\'' +
                ", authenType=" + authenType +
                ", areaCode='" + areaCode + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                '}';
    }
}
