/*
 * Pairs a contract id with a boolean showMy flag. showMy reads false until setShowMy(true) is
 * called.
 */
package com.calvalix.dzonesign.model;

public class ContractSuccessBean {
    public String contractId;
    public boolean showMy;

    public String getContractId() {
        return contractId;
    }

    public boolean isShowMy() {
        return showMy;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setShowMy(boolean showMy) {
        this.showMy = showMy;
    }
}
