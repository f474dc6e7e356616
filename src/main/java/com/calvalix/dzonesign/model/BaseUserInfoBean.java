/*
 * Holds one user's account, authentication, contact and audit values as 47 public fields, each
 * with a getter and setter that return or store it unchanged. Ten fields are String and four are
 * int; the other 33 are typed Object, so their getters hand back whatever was stored and callers
 * must check the runtime type before casting. Because fields are public, direct writes and setter
 * calls change the same state, and nothing here validates, copies or links any of the values.
 */
package com.calvalix.dzonesign.model;

/**
 * 用户个人基本信息
 */


public class BaseUserInfoBean {

    /**
     * The four int fields, activation, authenStatus, registerSource and userType, default to 0, so
     * an unset value cannot be told apart from a real 0.
     */
    public int activation;
    public String areaCode;
    /**
     * Typed Object, so any value, including null or a boxed number, can be stored; code reading it
     * must test the type, for example with instanceof String, before casting.
     */
    public Object authenCardId;
    public Object authenCardType;
    public Object authenDate;
    public Object authenEmail;
    public String authenName;
    public String authenPhone;
    /**
     * No range is enforced, and any int is stored.
     */
    public int authenStatus;
    public Object authenType;
    public Object clientType;
    public Object contactCardId;
    public Object contactCardType;
    public String contactName;
    public String contactPhone;
    public Object createBy;
    /**
     * Dates in this class are Object, not String or a date type, so no format is known here and a
     * caller must inspect the stored value before formatting it.
     */
    public Object createDate;
    public Object creditCode;
    public Object endDate;
    public Object fromPromoCode;
    /**
     * Plain String id with no format check, null until set.
     */
    public String id;
    /**
     * Stored as given, and nothing here checks that it is a well-formed address or non-empty.
     */
    public String imgUrl;
    public Object initPassword;
    public Object isReceiveMsg;
    /**
     * loginAccount, userAccount and userName are three independent Strings, and setting one never
     * updates the others.
     */
    public String loginAccount;
    public Object loginType;
    public Object openid;
    public Object passwordChangeNum;
    public Object promoCode;
    public Object registerDate;
    public int registerSource;
    public Object remark;
    /**
     * Like userPassword and token, this is typed Object and stored exactly as assigned; nothing
     * here transforms or clears it.
     */
    public Object signPassword;
    public Object startDate;
    public Object status;
    public Object tmpAuthCode;
    public Object token;
    public Object ukey;
    public Object updateBy;
    public Object updateDate;
    public String userAccount;
    public Object userAddr;
    public String userName;
    public Object userPassword;
    /**
     * Any int is accepted, and no mapping to named user types exists in this class.
     */
    public int userType;
    public Object userZipCode;
    /**
     * verifyCode, like tmpAuthCode, is Object-typed and null until assigned.
     */
    public Object verifyCode;


    /**
     * Returns 0 both when activation was set to 0 and when it was never set.
     */
    public int getActivation() {
        return activation;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Returns the stored Object itself with no cast or conversion, so a caller's cast can throw
     * ClassCastException on an unexpected type.
     */
    public Object getAuthenCardId() {
        return authenCardId;
    }

    public Object getAuthenCardType() {
        return authenCardType;
    }

    public Object getAuthenDate() {
        return authenDate;
    }

    public Object getAuthenEmail() {
        return authenEmail;
    }

    public String getAuthenName() {
        return authenName;
    }

    public String getAuthenPhone() {
        return authenPhone;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public Object getAuthenType() {
        return authenType;
    }

    public Object getClientType() {
        return clientType;
    }

    public Object getContactCardId() {
        return contactCardId;
    }

    public Object getContactCardType() {
        return contactCardType;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public Object getCreditCode() {
        return creditCode;
    }

    public Object getEndDate() {
        return endDate;
    }

    public Object getFromPromoCode() {
        return fromPromoCode;
    }

    /**
     * Null until setId or a direct write stores a value.
     */
    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Object getInitPassword() {
        return initPassword;
    }

    public Object getIsReceiveMsg() {
        return isReceiveMsg;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public Object getLoginType() {
        return loginType;
    }

    public Object getOpenid() {
        return openid;
    }

    public Object getPasswordChangeNum() {
        return passwordChangeNum;
    }

    public Object getPromoCode() {
        return promoCode;
    }

    public Object getRegisterDate() {
        return registerDate;
    }

    public int getRegisterSource() {
        return registerSource;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSignPassword() {
        return signPassword;
    }

    public Object getStartDate() {
        return startDate;
    }

    public Object getStatus() {
        return status;
    }

    public Object getTmpAuthCode() {
        return tmpAuthCode;
    }

    /**
     * Returns the Object as stored, which may be null.
     */
    public Object getToken() {
        return token;
    }

    public Object getUkey() {
        return ukey;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Object getUserAddr() {
        return userAddr;
    }

    public String getUserName() {
        return userName;
    }

    public Object getUserPassword() {
        return userPassword;
    }

    public int getUserType() {
        return userType;
    }

    public Object getUserZipCode() {
        return userZipCode;
    }

    public Object getVerifyCode() {
        return verifyCode;
    }

    /**
     * Setters here store their argument with no validation, so a negative or out-of-range int is
     * kept as given.
     */
    public void setActivation(int activation) {
        this.activation = activation;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Accepts any Object, so a String, a number or null all pass; the type is fixed only by what
     * callers put in.
     */
    public void setAuthenCardId(Object authenCardId) {
        this.authenCardId = authenCardId;
    }

    public void setAuthenCardType(Object authenCardType) {
        this.authenCardType = authenCardType;
    }

    public void setAuthenDate(Object authenDate) {
        this.authenDate = authenDate;
    }

    public void setAuthenEmail(Object authenEmail) {
        this.authenEmail = authenEmail;
    }

    public void setAuthenName(String authenName) {
        this.authenName = authenName;
    }

    public void setAuthenPhone(String authenPhone) {
        this.authenPhone = authenPhone;
    }

    /**
     * Any int is stored, including negatives.
     */
    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public void setAuthenType(Object authenType) {
        this.authenType = authenType;
    }

    public void setClientType(Object clientType) {
        this.clientType = clientType;
    }

    public void setContactCardId(Object contactCardId) {
        this.contactCardId = contactCardId;
    }

    public void setContactCardType(Object contactCardType) {
        this.contactCardType = contactCardType;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public void setCreditCode(Object creditCode) {
        this.creditCode = creditCode;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setFromPromoCode(Object fromPromoCode) {
        this.fromPromoCode = fromPromoCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No check is made that the value is non-empty or non-null.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInitPassword(Object initPassword) {
        this.initPassword = initPassword;
    }

    public void setIsReceiveMsg(Object isReceiveMsg) {
        this.isReceiveMsg = isReceiveMsg;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginType(Object loginType) {
        this.loginType = loginType;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    public void setPasswordChangeNum(Object passwordChangeNum) {
        this.passwordChangeNum = passwordChangeNum;
    }

    public void setPromoCode(Object promoCode) {
        this.promoCode = promoCode;
    }

    public void setRegisterDate(Object registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisterSource(int registerSource) {
        this.registerSource = registerSource;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    /**
     * Stored by reference without copying or altering the value.
     */
    public void setSignPassword(Object signPassword) {
        this.signPassword = signPassword;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTmpAuthCode(Object tmpAuthCode) {
        this.tmpAuthCode = tmpAuthCode;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public void setUkey(Object ukey) {
        this.ukey = ukey;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserAddr(Object userAddr) {
        this.userAddr = userAddr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Same as setSignPassword: the Object is kept exactly as passed.
     */
    public void setUserPassword(Object userPassword) {
        this.userPassword = userPassword;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserZipCode(Object userZipCode) {
        this.userZipCode = userZipCode;
    }

    /**
     * Last setter; like the rest, it only assigns the field and returns nothing.
     */
    public void setVerifyCode(Object verifyCode) {
        this.verifyCode = verifyCode;
    }
}
