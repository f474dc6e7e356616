/*
 * Carries one signature record as public fields with matching getters and setters, adding
 * signature data and two in-memory Bitmap slots to what ImageUrlBean supplies. Every field is
 * public, so code can read or write it directly or through its accessor, and both paths touch the
 * same storage. Dates and the size stay as the strings they were given. Nothing here parses,
 * checks or defaults them, so an unset reference field reads as null and an unset int reads as 0.
 */
package com.calvalix.dzonesign.model;

import android.graphics.Bitmap;

public class UserSignBean extends ImageUrlBean {

    public String creationDate;            //创建时间

    public String remark;                  //备注

    public String id;                      //签名id
    public int status;                     //签名状态
    public String name;                    //签名名称
    public String size;                    //签名大小
    public String signatureSaveID;
    /**
     * Held as an int rather than a boolean, so a caller testing it must compare against the number
     * it expects; an unset bean reads 0.
     */
    public int defaultSignature;           //是否默认签名
    public String updateDate;              //更新时间
    public String userID;                  //用户id
    public String signatureType;           //签名类型

    /**
     * bitGet and bitShow are not filled from the string fields; they stay null until a caller
     * stores a Bitmap through the field or its setter.
     */
    public Bitmap bitGet;
    public Bitmap bitShow;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSignatureSaveID() {
        return signatureSaveID;
    }

    public void setSignatureSaveID(String signatureSaveID) {
        this.signatureSaveID = signatureSaveID;
    }

    public int getDefaultSignature() {
        return defaultSignature;
    }

    public void setDefaultSignature(int defaultSignature) {
        this.defaultSignature = defaultSignature;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(String signatureType) {
        this.signatureType = signatureType;
    }

    public Bitmap getBitGet() {
        return bitGet;
    }

    public void setBitGet(Bitmap bitGet) {
        this.bitGet = bitGet;
    }

    public Bitmap getBitShow() {
        return bitShow;
    }

    public void setBitShow(Bitmap bitShow) {
        this.bitShow = bitShow;
    }
}
