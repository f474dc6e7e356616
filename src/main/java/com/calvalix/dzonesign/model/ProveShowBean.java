/*
 * Holds certificate display details as public fields with pass-through accessors: number, award
 * recipient, serial, version, issuer, expiry and payer. toString lists every field except payer,
 * so a logged bean does not show it.
 */
package com.calvalix.dzonesign.model;

public class ProveShowBean {

    public String certNumber;
    public String awardTo;
    public String serialNumber;
    /**
     * version is an int and reads 0 when unset; expirationDate below stays a String and is never
     * parsed or checked here.
     */
    public int version;
    public String issuer;
    public String expirationDate;

    public String payer;

    public String getAwardTo() {
        return awardTo;
    }

    public String getCertNumber() {
        return certNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getPayer() {
        return payer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getVersion() {
        return version;
    }

    public void setAwardTo(String awardTo) {
        this.awardTo = awardTo;
    }

    public void setCertNumber(String certNumber) {
        this.certNumber = certNumber;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Concatenates the fields directly, so null values appear as the text null inside quotes, and
     * version appears as a bare number without quotes.
     */
    @Override
    public String toString() {
        return "ProveShowBean{" +
                "certNumber='" + certNumber + '\'' +
                ", awardTo='" + awardTo + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", version=" + version +
                ", issuer='" + issuer + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                '}';
    }
}
