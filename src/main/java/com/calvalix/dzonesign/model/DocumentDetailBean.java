/*
 * Carries the detail of one contract document together with the users tied to it: contract and
 * template ids, signing rule and order, time bounds, status filters, and user profile data. Every
 * value is a public field with a plain getter and setter, and no method reads another field, so
 * the bean keeps no invariants between fields. It also inherits the picture URL and picture id
 * pair from ImageUrlBean.
 */
package com.calvalix.dzonesign.model;

/**
 * Extends ImageUrlBean without a type argument, so it is used as a raw type here. The inherited
 * pictureShowUrl and pictureNeedId travel with these fields.
 */
public class DocumentDetailBean extends ImageUrlBean {

    public String contractId; //合同id
    public String contractName; //合同名
    public String contractType; //合同类型
    /**
     * Separate from contractId. The class never copies one into the other, so each must be set on
     * its own.
     */
    public String id;
    public String pdfFileSaveId; //合同pdfid
    public String presentUserId; //当前登录用户id
    public String presentUserImgUrl; //当前登录用户图片地址
    public String presentUserName; //当前登录用户名
    /**
     * Stored as an int while userType below is a String, so the two user-type values cannot be
     * compared directly. An unset presentUserType reads 0.
     */
    public int presentUserType; //当前登录用户是文档创建者还是参与者
    public String remark; //备注
    /**
     * Primitive int defaulting to 0. No range check is made, so any order value, including a
     * negative one, is kept as set.
     */
    public int signOrder; //签署顺序
    public String signRule; //合同签约规则
    /**
     * Also an int defaulting to 0, which cannot be told apart from a stored zero.
     */
    public int storageType; //存储类型
    public String templateId; //模板id
    public String templateType; //模板类型
    public String theme; //合同主题

    public String contractJoinUserId; //合同参与人id
    public String fromTime; // 开始时间

    /**
     * These four timestamps have no comments of their own. Like every date in this bean, they are
     * Strings kept without parsing, so their format is whatever the code that fills them supplies.
     */
    public String createDate;
    public String startDate;
    public String toTime;
    public String updateDate;

    public String endDate; //结束时间
    public String signEndDate; //签署截止时间
    /**
     * Status is a String here, unlike the int status in MealOrderBean, and is returned exactly as
     * stored.
     */
    public String status; //状态
    public String statusIn; //状态在内
    /**
     * Held as one String, like statusIn beside it. The bean does not split or check it, so any
     * list layout is left to the code that builds or reads it.
     */
    public String statusNotIn;

    public String userAccount; //用户账号
    public String userId; //用户id
    public String userImgUrl; //用户图片地址
    public String userName; //用户名
    /**
     * These user fields are independent of the presentUser fields above; setting one group never
     * changes the other.
     */
    public String userType; //用户类型


    public String getContractId() {
        return contractId;
    }

    public String getContractJoinUserId() {
        return contractJoinUserId;
    }

    public String getContractName() {
        return contractName;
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

    public String getFromTime() {
        return fromTime;
    }

    public String getId() {
        return id;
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

    /**
     * Returns 0 when setPresentUserType was never called.
     */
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

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusIn() {
        return statusIn;
    }

    public String getStatusNotIn() {
        return statusNotIn;
    }

    public int getStorageType() {
        return storageType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTheme() {
        return theme;
    }

    public String getToTime() {
        return toTime;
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

    public String getUserType() {
        return userType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractJoinUserId(String contractJoinUserId) {
        this.contractJoinUserId = contractJoinUserId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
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

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSignOrder(int signOrder) {
        this.signOrder = signOrder;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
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

    /**
     * Replaces the whole String; nothing merges it with statusIn.
     */
    public void setStatusNotIn(String statusNotIn) {
        this.statusNotIn = statusNotIn;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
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

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
