/*
 * Describes one stored file by id, original name, download URL and two grouping strings, business
 * and project, each a public field with a plain getter and setter.
 */
package com.calvalix.dzonesign.model;

public class FileInfoBean {

    public String business;
    /**
     * Kept as a String. Nothing here checks that it forms a valid URL, so callers must handle null
     * or malformed values.
     */
    public String downloadUrl;
    public String id;
    public String originalName;
    public String project;

    public String getBusiness() {
        return business;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getProject() {
        return project;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setProject(String project) {
        this.project = project;
    }
}
