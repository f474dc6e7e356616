/*
 * Holds one area record as nine String fields on top of DataShowBean, each with a getter and
 * setter that read or store it unchanged.
 */
package com.calvalix.dzonesign.model;

import com.calvalix.dzonesign.widget.wheelview.DataShowBean;

/**
 * Every value, including codes, class level and state, is a String, so comparisons need equals()
 * rather than == and any numeric use needs parsing.
 */
public class AreaChoiceBean extends DataShowBean {

    /**
     * areaClass : 3
     * areaCode : 510304
     * areaName : 大安区
     * areaNameAll : 自贡市/大安区
     * bak : null
     * createDate : null
     * parentCode : 5103
     * state : 0
     * updateDate : null
     */

    public String areaClass;
    public String areaCode;
    public String areaName;
    /**
     * Kept whole, and nothing here splits the combined name into its parts.
     */
    public String areaNameAll;
    public String bak;
    /**
     * Both date fields are plain Strings and may stay null, as in the sample above, and no date
     * parsing happens here.
     */
    public String createDate;
    /**
     * Stored as given, with no check that it matches a prefix of areaCode or any existing record.
     */
    public String parentCode;
    public String state;
    public String updateDate;

    public String getAreaClass() {
        return areaClass;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaNameAll() {
        return areaNameAll;
    }

    public String getBak() {
        return bak;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getState() {
        return state;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAreaClass(String areaClass) {
        this.areaClass = areaClass;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaNameAll(String areaNameAll) {
        this.areaNameAll = areaNameAll;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
