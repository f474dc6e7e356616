/*
 * Carries a single contractStatus string, null until set, with a plain getter and setter.
 */
package com.calvalix.dzonesign.model;

public class MyDocumentMapBean {
    public String contractStatus;

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }
}
