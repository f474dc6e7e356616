/*
 * Holds a version update's number, remark and URL as strings plus versionUpdate as an int, each
 * exposed both as a public field and through a getter and setter.
 */
package com.calvalix.dzonesign.model;

/**
 * 版本更新
 */
public class VersionUpdateBean {

    public String versionNumber;

    public String versionRemark;

    /**
     * An int, not a boolean; its values are not checked here, and an unset bean reads 0.
     */
    public int versionUpdate;

    public String versionUrl;


    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionRemark() {
        return versionRemark;
    }

    public void setVersionRemark(String versionRemark) {
        this.versionRemark = versionRemark;
    }

    public int getVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(int versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
}
