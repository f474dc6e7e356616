/*
 * Stores one contact entry on top of CascadeDistrict. It adds public fields for ids, names,
 * account, phone, pictures, status values, an order number and two flags, each with a plain getter
 * and setter. Accessors only read or write their own field. Unset strings therefore read null,
 * ints read 0 and booleans read false.
 */
package com.calvalix.dzonesign.model;

import com.calvalix.dzonesign.widget.sortview.CascadeDistrict;

public class UserContactBean extends CascadeDistrict {

    public String id;

    public String userId;

    public String userName;

    public String remarkName;

    public int status;

    /**
     * imgUrl and userPicture are separate fields, and nothing here keeps them in sync.
     */
    public String imgUrl;

    public String remark;

    public String createDate;

    /**
     * The accessors for this field are isCheck() and setCheck(), not isIsCheck() and setIsCheck().
     */
    public boolean isCheck;

    /**
     * Defaults to false and is changed only through setEditData or direct assignment.
     */
    public boolean editData;

    public int userType;

    public String userPhone;

    public String userAccount;

    public String userPicture;

    /**
     * An entry with no order set reads 0, and nothing here checks for duplicate values across
     * entries.
     */
    public int signOrder;///签署顺序

    /**
     * Kept as a raw string with no format check.
     */
    public String proofTime;///证明时间

    public int authenStatus;//认证状态

    public String authenEmail;

    public String getAuthenEmail() {
        return authenEmail;
    }

    public void setAuthenEmail(String authenEmail) {
        this.authenEmail = authenEmail;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public String getProofTime() {
        return proofTime;
    }

    public void setProofTime(String proofTime) {
        this.proofTime = proofTime;
    }

    public int getSignOrder() {
        return signOrder;
    }

    public void setSignOrder(int signOrder) {
        this.signOrder = signOrder;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The parameter is named check and the field isCheck, so the assignment needs no this prefix.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isEditData() {
        return editData;
    }

    public void setEditData(boolean editData) {
        this.editData = editData;
    }
}
