/*
 * Wraps one SignatureDataBase with a timestamp string. The signdata reference is stored as given,
 * so later changes to that object show through this wrapper.
 */
package com.calvalix.dzonesign.model;

public class SignatureRequestBase {
    public SignatureDataBase signdata;
    public String timestamp;

    public void setSigndata(SignatureDataBase signdata) {
        this.signdata = signdata;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public SignatureDataBase getSigndata() {
        return signdata;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
