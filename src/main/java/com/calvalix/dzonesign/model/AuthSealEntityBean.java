/*
 * Holds an authorization status int, defaulting to 0, and a search keyword string, defaulting to
 * null, each as a public field with a plain getter and setter.
 */
package com.calvalix.dzonesign.model;

public class AuthSealEntityBean {

    /**
     * authorizeStatus : 0
     * searchKeyword : keyword
     */

    public int authorizeStatus;
    public String searchKeyword;

    public int getAuthorizeStatus() {
        return authorizeStatus;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setAuthorizeStatus(int authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
