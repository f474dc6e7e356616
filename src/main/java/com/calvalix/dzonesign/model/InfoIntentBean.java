/*
 * A mutable holder with one getter and one setter per field and no checks, so each value is stored
 * as given and any unset one reads as null.
 */
package com.calvalix.dzonesign.model;

import com.calvalix.dzonesign.enumer.OwnCompanyEnum;

/**
 * 合同信息页填写的内容，带到文档签署页用于保存草稿和更新合同
 */
public class InfoIntentBean {
    public String theme; //合同主题
    /**
     * Stored as plain text; nothing here checks it against that pattern.
     */
    public String time; //截止时间 yyyy-MM-dd HH:mm:ss
    public String remark; //备注
    /**
     * This and status hold an enum's string value rather than the constant itself, unlike
     * ownCompanyEnum below.
     */
    public String type; //签署方式(signPattern) ContractSignEnum.type
    public String status; //签署规则(signRule) ContractOrderEnum.status
    /**
     * Set separately from representIndex, so nothing here keeps the two in step.
     */
    public OwnCompanyEnum ownCompanyEnum; //个人或代表企业
    public String representIndex; //代表的企业id，个人为空串

    public OwnCompanyEnum getOwnCompanyEnum() {
        return ownCompanyEnum;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepresentIndex() {
        return representIndex;
    }

    public String getStatus() {
        return status;
    }

    public String getTheme() {
        return theme;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setOwnCompanyEnum(OwnCompanyEnum ownCompanyEnum) {
        this.ownCompanyEnum = ownCompanyEnum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepresentIndex(String representIndex) {
        this.representIndex = representIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
