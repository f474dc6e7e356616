/*
 * Wraps a MyDocumentBean, a LocalDocumentBean, or both. Nothing enforces that exactly one is set,
 * so readers should check each for null.
 */
package com.calvalix.dzonesign.model;

public class LocalFileBean {

    public MyDocumentBean myDocumentBean;
    public LocalDocumentBean localDocumentBean;

    public LocalDocumentBean getLocalDocumentBean() {
        return localDocumentBean;
    }

    public MyDocumentBean getMyDocumentBean() {
        return myDocumentBean;
    }

    public void setLocalDocumentBean(LocalDocumentBean localDocumentBean) {
        this.localDocumentBean = localDocumentBean;
    }

    public void setMyDocumentBean(MyDocumentBean myDocumentBean) {
        this.myDocumentBean = myDocumentBean;
    }
}
