/*
 * Bundles an upload's raw file bytes with a confirm time string and a list of AddTagBean tags.
 */
package com.calvalix.dzonesign.model;

import java.util.ArrayList;

public class DocumentUploadByteDate {
    public String confirmTime;
    public byte[] fileByte;
    public ArrayList<AddTagBean> listTag;

    public String getConfirmTime() {
        return confirmTime;
    }

    public byte[] getFileByte() {
        return fileByte;
    }

    public ArrayList<AddTagBean> getListTag() {
        return listTag;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array show through
     * getFileByte.
     */
    public void setFileByte(byte[] fileByte) {
        this.fileByte = fileByte;
    }

    public void setListTag(ArrayList<AddTagBean> listTag) {
        this.listTag = listTag;
    }
}
