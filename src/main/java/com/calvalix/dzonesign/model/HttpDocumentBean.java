/*
 * Describes a document by two ids, id and documentId, plus a path, a status string and an
 * alternate name, otherName. All are Strings with plain accessors and no checks.
 */
package com.calvalix.dzonesign.model;

public class HttpDocumentBean {

    public String documentId;
    public String documentPath;
    /**
     * A String, so status values are compared as text, and any value, including null, is accepted.
     */
    public String documentStatus;
    public String id;
    public String otherName;

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public String getId() {
        return id;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }
}
