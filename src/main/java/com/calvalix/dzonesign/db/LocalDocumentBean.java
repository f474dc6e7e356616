/*
 * Holds one local document in memory: its name, path, raw content and thumbnail bytes, contacts,
 * routing info, signing status and several text fields. LocalDocumentBean_Table writes and reads
 * only recordId, documentName and documentPath; every other field lives only on the object.
 * Getters and setters pass references straight through, so arrays and lists are shared with
 * callers, not copied.
 */
package com.calvalix.dzonesign.db;

import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.model.InfoIntentBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

/**
 * 本地文档表结构
 */
public class LocalDocumentBean extends BaseModel {

    /**
     * 记录id
     */
    public String recordId;

    /**
     * 文件名称
     */
    public String documentName;

    /**
     *  文件路径
     */
    public String documentPath;

    /**
     * 文件内容
     */
    public byte[] documentContent;

    /**
     * 缩略图
     */
    public byte[] thumbnail;

    /**
     * 联系人
     */
    public ArrayList<UserContactBean>  contacts;

    /**
     * 保存路由信息
     */
    public InfoIntentBean  infoIntent;

    /**
     * 签署的过程状态值
     */
    public String documentStatus;

    /**
     * 签署的过程状态值枚举
     */
    public ContractSignEnum signState;

    /**
     * 文档url
     */
    public String documentUrl;

    /**
     * 文档编码
     */
    public String documentKey;

    /**
     * 文档备注
     */
    public String remark;



    /**
     * Returns the stored list itself, so adding to it changes this bean's contacts.
     */
    public ArrayList<UserContactBean> getContacts() {
        return contacts;
    }

    public String getDocumentKey() {
        return documentKey;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    /**
     * Returns the stored array itself. It is not a table column, so a bean reloaded from the
     * database has it null.
     */
    public byte[] getThumbnail() {
        return thumbnail;
    }

    public InfoIntentBean getInfoIntent() {
        return infoIntent;
    }

    public String getRemark() {
        return remark;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    /**
     * signState and documentStatus are separate fields, and setting one does not update the other;
     * neither is saved to the table.
     */
    public ContractSignEnum getSignState() {
        return signState;
    }

    public byte[] getDocumentContent() {
        return documentContent;
    }

    public void setContacts(ArrayList<UserContactBean> contacts) {
        this.contacts = contacts;
    }

    /**
     * Stores the caller's array without copying, so later writes to that array show up here.
     */
    public void setDocumentContent(byte[] documentContent) {
        this.documentContent = documentContent;
    }

    public void setSignState(ContractSignEnum signState) {
        this.signState = signState;
    }

    public void setInfoIntent(InfoIntentBean infoIntent) {
        this.infoIntent = infoIntent;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDocumentKey(String documentKey) {
        this.documentKey = documentKey;
    }

    /**
     * documentName and documentPath are among the three mapped columns, so their values persist
     * when the bean is saved.
     */
    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // 该值不保存
    public void setSyncEnabled(boolean enableSync) {

}
}
