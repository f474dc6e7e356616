package com.calvalix.dzonesign.model;

/**
 * 单个文件的下载地址(DOWNLOAD_URL)
 */
public class SingleFileBean {

    /**
     * Absolute address of the file; it is fetched with the token header.
     */
    public String url;

    public String getUrl() {
        return url;
    }
}
