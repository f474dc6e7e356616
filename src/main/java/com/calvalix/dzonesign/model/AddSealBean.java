/*
 * Holds one certification string, reachable both as a public field and through its getter and
 * setter.
 */
package com.calvalix.dzonesign.model;

/**
 * 保存印章
 */


public class AddSealBean {
    public String certification;

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }
}
