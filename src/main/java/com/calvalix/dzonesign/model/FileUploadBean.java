/*
 * Holds the result data of a file upload: two identifiers, id and fileId, a download URL, an md5
 * string and an int type.
 */
package com.calvalix.dzonesign.model;

public class FileUploadBean {

    public String downloadUrl;
    public String fileId;
    public String id;
    /**
     * Stored as given; the bean neither computes nor verifies a digest.
     */
    public String md5;
    /**
     * Defaults to 0 when unset.
     */
    public int type;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public int getType() {
        return type;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setType(int type) {
        this.type = type;
    }
}
