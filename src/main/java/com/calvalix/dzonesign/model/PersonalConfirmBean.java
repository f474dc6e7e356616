/*
 * Carries one int authStatus, which reads 0 until set, with a plain getter and setter.
 */
package com.calvalix.dzonesign.model;

public class PersonalConfirmBean {

    public int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }
}
