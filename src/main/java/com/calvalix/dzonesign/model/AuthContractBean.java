/*
 * Holds one seal-authorization record with company and person fields, usage counters, a security
 * code and a list of RecordListBean entries for the seals involved. All fields are public and each
 * getter or setter reads or stores the field directly, so direct field access and accessors share
 * one state. The counters mix types: sealCount is an int defaulting to 0, while initialCount and
 * usageCount are Integer and stay null until set or filled in.
 */
package com.calvalix.dzonesign.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权合同数据
 */


public class AuthContractBean {
    /**
     * authId : authId
     * authorizeCompanyAccount : authorizeCompanyAccount
     * authorizeCompanyId : authorizeCompanyId
     * authorizeCompanyName : authorizeCompanyName
     * authorizeDate : authorizeDate
     * authorizeStatus : 0
     * authorizeStatusDesc : authorizeStatusDesc
     * control : true
     * id : id
     * initialCount : 0
     * personAccount : personAccount
     * personId : personId
     * personName : personName
     * protocolId : protocolId
     * recordList : [{"authId":"authId","recordId":"recordId","sealId":"sealId","sealName":"sealName"}]
     * remark : remark
     * sealCount : 0
     * sealUsageDate : sealUsageDate
     * securityCode : securityCode
     * statusDesc : statusDesc
     * usageCount : 0
     */
    public boolean control;
    /**
     * Separate from id below, and each RecordListBean also has its own authId; nothing here keeps
     * them equal.
     */
    public String authId;
    //企业账号
    public String authorizeCompanyAccount;
    //企业ID
    public String authorizeCompanyId;
    //企业名称
    public String authorizeCompanyName;
    //授权日期
    public String authorizeDate;
    //授权状态
    public int authorizeStatus;
    //状态描述
    public String authorizeStatusDesc;
    /**
     * A second identifier alongside authId, and the two are set independently.
     */
    public String id;
    //授权总次数
    public Integer initialCount;
    //个人账号
    public String personAccount;
    //个人ID
    public String personId;
    //个人名称
    public String personName;
    public String protocolId;
    public String remark;
    //授权签章的数量
    public int sealCount;
    //印章失效日期
    public String sealUsageDate;
    //安全码
    public String securityCode;
    //状态描述
    public String statusDesc;
    //已成功使用的次数
    public Integer usageCount;
    /**
     * Null until set, and getRecordList and setRecordList pass this reference through without
     * copying, so changes to the list are seen by every holder.
     */
    public ArrayList<RecordListBean> recordList;

    /**
     * Returns false when the field was never set.
     */
    public boolean isControl() {
        return control;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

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

    /**
     * May return null, since the field is an Integer, and unboxing it to int without a null check
     * throws NullPointerException.
     */
    public Integer getInitialCount() {
        return initialCount;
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

    /**
     * Returns the ArrayList field typed as List, the same object the setter stored.
     */
    public List<RecordListBean> getRecordList() {
        return recordList;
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

    public String getSecurityCode() {
        return securityCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Same null rule as getInitialCount: the Integer can be null and must be checked before
     * unboxing.
     */
    public Integer getUsageCount() {
        return usageCount;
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

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Takes an int, so a value set through here is autoboxed and never null; only an unset or
     * directly assigned field can be null.
     */
    public void setInitialCount(int initialCount) {
        this.initialCount = initialCount;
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

    /**
     * Requires an ArrayList rather than any List, matching the field's type.
     */
    public void setRecordList(ArrayList<RecordListBean> recordList) {
        this.recordList = recordList;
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

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Unlike setInitialCount this takes an Integer, so it can store null.
     */
    public void setUsageCount(Integer usageCount) {
        this.usageCount = usageCount;
    }

    /**
     * One entry of recordList, pairing a record id with a seal id and name; its fields are public
     * with plain accessors.
     */
    public static class RecordListBean {
        /**
         * authId : authId
         * recordId : recordId
         * sealId : sealId
         * sealName : sealName
         */

        public String authId;
        public String recordId;
        /**
         * The same sealId and sealName pair appears in AuthSendSealBean.
         */
        public String sealId;
        public String sealName;

        public String getAuthId() {
            return authId;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getSealId() {
            return sealId;
        }

        public String getSealName() {
            return sealName;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setSealId(String sealId) {
            this.sealId = sealId;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }
    }
}
