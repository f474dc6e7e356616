/*
 * Splits a document's signers into one DocumentSignerInfo entry, me, and an ArrayList of the rest.
 * Both fields stay null until set, and the list is stored by reference.
 */
package com.calvalix.dzonesign.model;

import java.util.ArrayList;

public class DocumentSignerBean {
    public DocumentSignerInfo me; // 当前登陆用户信息
    public ArrayList<DocumentSignerInfo> others;

    public DocumentSignerInfo getMe() {
        return me;
    }

    public ArrayList<DocumentSignerInfo> getOthers() {
        return others;
    }

    public void setMe(DocumentSignerInfo me) {
        this.me = me;
    }

    public void setOthers(ArrayList<DocumentSignerInfo> others) {
        this.others = others;
    }
}
