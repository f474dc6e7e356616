/*
 * Holds two ints, algo_type and ou_ext, and two strings, hash and sn, as public fields with
 * matching getters and setters that store values without any validation.
 */
package com.garmetix.dzpdf.fitz.resultbean;

public class RequestData {
    /**
     * Nothing initialises these fields, so an unset int reads as 0 and an unset string as null.
     */
    public int algo_type;
    public String hash;
    public int ou_ext;
    public String sn;

    public int getAlgo_type() {
        return algo_type;
    }

    public String getHash() {
        return hash;
    }

    public int getOu_ext() {
        return ou_ext;
    }

    public String getSn() {
        return sn;
    }

    public void setAlgo_type(int algo_type) {
        this.algo_type = algo_type;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setOu_ext(int ou_ext) {
        this.ou_ext = ou_ext;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        // Each string is wrapped in single quotes, so a null hash prints as 'null'.
        return "RequestData{" +
                "algo_type=" + algo_type +
                ", hash='" + hash + '\'' +
                ", ou_ext=" + ou_ext +
                ", sn='" + sn + '\'' +
                '}';
    }
}
