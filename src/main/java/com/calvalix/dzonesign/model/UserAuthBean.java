/*
 * Carries one record whose fields describe a company side (authorizeCompany…) and a person side
 * (person…) as public fields with plain getters and setters. Ids, accounts, names and dates are
 * strings; the status and two counts are ints; packageExists and control are booleans. No accessor
 * checks or converts its input. An unset record therefore reads null for its strings, 0 for its
 * ints and false for its booleans.
 */
package com.calvalix.dzonesign.model;

public class UserAuthBean {

    /**
     * authId and id are separate fields with no link enforced here, so setting one leaves the
     * other unchanged.
     */
    public String authId;
    public String authorizeCompanyId;
    public String authorizeCompanyName;
    public String authorizeCompanyAccount;
    public String personId;
    public String personName;
    public String personAccount;
    /**
     * The int status and authorizeStatusDesc are stored independently. Setting one does not update
     * the other, so callers must set both to keep them in step.
     */
    public int authorizeStatus;
    /**
     * Dates stay as raw strings, and no format is parsed or checked.
     */
    public String authorizeDate;
    public String id;
    /**
     * Counts are plain ints with no lower bound here, so a negative value is stored as given.
     */
    public int sealCount;
    public String authorizeStatusDesc;
    public String remark;
    public int usageCount;
    public boolean packageExists;
    public String sealUsageDate;
    public String protocolId;

    /**
     * Defaults to false, and setControl is its only writer in this class apart from direct field
     * access.
     */
    public boolean control;




    /**
     * The accessors below run in alphabetical order rather than field order; the boolean getters
     * are isControl and isPackageExists.
     */
    public String getAuthId() {
        return authId;
    }

    public String getAuthorizeCompanyAccount() {
        return authorizeCompanyAccount;
    }

    public String getAuthorizeCompanyId() {
        return authorizeCompanyId;
    }

    public String getAuthorizeCompanyName() {
        return authorizeCompanyName;
    }

    public String getAuthorizeDate() {
        return authorizeDate;
    }

    public int getAuthorizeStatus() {
        return authorizeStatus;
    }

    public String getAuthorizeStatusDesc() {
        return authorizeStatusDesc;
    }

    public String getId() {
        return id;
    }

    public String getPersonAccount() {
        return personAccount;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSealCount() {
        return sealCount;
    }

    public String getSealUsageDate() {
        return sealUsageDate;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public boolean isControl() {
        return control;
    }

    public boolean isPackageExists() {
        return packageExists;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAuthorizeCompanyAccount(String authorizeCompanyAccount) {
        this.authorizeCompanyAccount = authorizeCompanyAccount;
    }

    public void setAuthorizeCompanyId(String authorizeCompanyId) {
        this.authorizeCompanyId = authorizeCompanyId;
    }

    public void setAuthorizeCompanyName(String authorizeCompanyName) {
        this.authorizeCompanyName = authorizeCompanyName;
    }

    public void setAuthorizeDate(String authorizeDate) {
        this.authorizeDate = authorizeDate;
    }

    public void setAuthorizeStatus(int authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }

    public void setAuthorizeStatusDesc(String authorizeStatusDesc) {
        this.authorizeStatusDesc = authorizeStatusDesc;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageExists(boolean packageExists) {
        this.packageExists = packageExists;
    }

    public void setPersonAccount(String personAccount) {
        this.personAccount = personAccount;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setProtocolId(String protocolId) {
        this.protocolId = protocolId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSealCount(int sealCount) {
        this.sealCount = sealCount;
    }

    public void setSealUsageDate(String sealUsageDate) {
        this.sealUsageDate = sealUsageDate;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }
}
