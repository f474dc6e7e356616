/*
 * Pairs a contractJoinUserId with a userId for one signer, each a public String read or written
 * directly or through its getter and setter.
 */
package com.calvalix.dzonesign.model;

/**
 * 签署人
 */
public class UserSignerBean  {

    public String contractJoinUserId;

    public String userId;

    public String getContractJoinUserId() {
        return contractJoinUserId;
    }

    public void setContractJoinUserId(String contractJoinUserId) {
        this.contractJoinUserId = contractJoinUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
