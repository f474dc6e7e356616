/*
 * Describes a document on the device as it moves toward signing. It holds the path, name, time and
 * raw bytes, the InfoIntentBean it came with, the chosen signers, the signing choice as a
 * ContractSignEnum, and the contract name, id and cloud save id once known. Fields are public, and
 * each also has a plain getter and setter.
 */
package com.calvalix.dzonesign.model;

import com.calvalix.dzonesign.enumer.ContractSignEnum;

import java.util.ArrayList;

public class LocalDocumentBean {

    public String documentPath;
    public String documentName;
    public String time;
    /**
     * A separate value from contractId and pdfSaveId; none is derived from another.
     */
    public String id;
    /**
     * Primitive boolean, so it reads false until setCanDelete(true) is called.
     */
    public boolean canDelete;
    /**
     * Stored by reference in setFileByte, so the bean and the caller share one array.
     */
    public byte[] fileByte;
    public InfoIntentBean infoBean;
    /**
     * The list object itself is kept, so adding to it through the caller's reference changes what
     * getListSinger returns.
     */
    public ArrayList<UserContactBean> listSinger;  //选择的签名者列表
    /**
     * Null until set; nothing supplies a default choice.
     */
    public ContractSignEnum contractSignEnum; //合同签署选择
    public String contractName; //合同名
    public String contractId; //合同id
    public String pdfSaveId; //合同保存到云端后的id

    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public ContractSignEnum getContractSignEnum() {
        return contractSignEnum;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public byte[] getFileByte() {
        return fileByte;
    }

    public String getId() {
        return id;
    }

    public InfoIntentBean getInfoBean() {
        return infoBean;
    }

    public ArrayList<UserContactBean> getListSinger() {
        return listSinger;
    }

    public String getPdfSaveId() {
        return pdfSaveId;
    }

    public String getTime() {
        return time;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractSignEnum(ContractSignEnum contractSignEnum) {
        this.contractSignEnum = contractSignEnum;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public void setFileByte(byte[] fileByte) {
        this.fileByte = fileByte;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoBean(InfoIntentBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setListSinger(ArrayList<UserContactBean> listSinger) {
        this.listSinger = listSinger;
    }

    public void setPdfSaveId(String pdfSaveId) {
        this.pdfSaveId = pdfSaveId;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
