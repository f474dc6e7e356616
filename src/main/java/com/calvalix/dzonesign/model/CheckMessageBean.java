/*
 * Holds one String, proofTime, which is stored and returned without parsing or validation.
 */
package com.calvalix.dzonesign.model;

public class CheckMessageBean {
    public String proofTime;

    public String getProofTime() {
        return proofTime;
    }

    public void setProofTime(String proofTime) {
        this.proofTime = proofTime;
    }
}
