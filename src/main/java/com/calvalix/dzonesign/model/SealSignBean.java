/*
 * Holds one seal record as public fields, and each field has a matching getter and setter. The
 * record sits on top of ImageUrlBean. Text values such as names, codes, times and the hash are
 * kept as raw strings with no parsing. Numeric flags are ints, and two Bitmap fields carry decoded
 * images beside the text record. Every accessor only reads or writes its own field, with no
 * checks, copying or side effects. Code may therefore use the public fields and the accessors
 * interchangeably, and both see the same state.
 */
package com.calvalix.dzonesign.model;

import android.graphics.Bitmap;

public class SealSignBean extends ImageUrlBean{


    /**
     * Every String field starts as null until assigned, so any reader of these fields must handle
     * null.
     */
    public String companyName;

    public String name;

    public String startTime;

    public String endTime;

    public String id;

    public String companyPhone;

    public String creditCode;

    public String sealType;

    /**
     * Stored as an int rather than a boolean, and nothing here limits it to 0 or 1. A bean that
     * was never filled reads 0.
     */
    public int defaultSeal;

    public String remark;

    public String creationDate;

    public String sealCode;

    /**
     * Like the other int fields, no range is enforced and the default is 0. A read of 0 cannot
     * tell an unset value from a real one.
     */
    public int status;

    public String updateDate;

    /**
     * Kept as text that nothing here decodes, and it is independent of bitShow and bitInsert.
     * Setting the string does not refresh either Bitmap, and setting a Bitmap does not change the
     * string.
     */
    public String base64Code;

    public String fileUrl;

    public String sealRecordName;

    public String sealRecordTime;

    public String sealSaveID;

    public String sealUnitName;

    public String sealUsageDesc;

    public String synchronisedTime;

    public String userID;

    public int certification;

    public String hash;

    /**
     * Held as a String, so any numeric comparison or arithmetic needs parsing by the caller.
     */
    public String size;

    public int whetherOnline;

    /**
     * Bitmap held by reference. The setter stores and the getter hands back the same object, so
     * recycling it through one holder affects every holder.
     */
    public Bitmap bitShow;

    public Bitmap bitInsert;

    /**
     * Both booleans default to false. Nothing in this class changes them except their setters or
     * direct assignment.
     */
    public boolean choice;

    public boolean load;

    /**
     * Getters return the stored reference or value unchanged, null included.
     */
    public String getBase64Code() {
        return base64Code;
    }

    /**
     * Returns the same Bitmap object that was set, not a copy.
     */
    public Bitmap getBitInsert() {
        return bitInsert;
    }

    public Bitmap getBitShow() {
        return bitShow;
    }

    public int getCertification() {
        return certification;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public int getDefaultSeal() {
        return defaultSeal;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getSealCode() {
        return sealCode;
    }

    public String getSealRecordName() {
        return sealRecordName;
    }

    public String getSealRecordTime() {
        return sealRecordTime;
    }

    public String getSealSaveID() {
        return sealSaveID;
    }

    public String getSealType() {
        return sealType;
    }

    public String getSealUnitName() {
        return sealUnitName;
    }

    public String getSealUsageDesc() {
        return sealUsageDesc;
    }

    public String getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSynchronisedTime() {
        return synchronisedTime;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUserID() {
        return userID;
    }

    public int getWhetherOnline() {
        return whetherOnline;
    }

    public boolean isChoice() {
        return choice;
    }

    public boolean isLoad() {
        return load;
    }

    /**
     * Setters assign without validation; passing null clears the field.
     */
    public void setBase64Code(String base64Code) {
        this.base64Code = base64Code;
    }

    public void setBitInsert(Bitmap bitInsert) {
        this.bitInsert = bitInsert;
    }

    public void setBitShow(Bitmap bitShow) {
        this.bitShow = bitShow;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setDefaultSeal(int defaultSeal) {
        this.defaultSeal = defaultSeal;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSealCode(String sealCode) {
        this.sealCode = sealCode;
    }

    public void setSealRecordName(String sealRecordName) {
        this.sealRecordName = sealRecordName;
    }

    public void setSealRecordTime(String sealRecordTime) {
        this.sealRecordTime = sealRecordTime;
    }

    public void setSealSaveID(String sealSaveID) {
        this.sealSaveID = sealSaveID;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public void setSealUnitName(String sealUnitName) {
        this.sealUnitName = sealUnitName;
    }

    public void setSealUsageDesc(String sealUsageDesc) {
        this.sealUsageDesc = sealUsageDesc;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSynchronisedTime(String synchronisedTime) {
        this.synchronisedTime = synchronisedTime;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setWhetherOnline(int whetherOnline) {
        this.whetherOnline = whetherOnline;
    }
}
