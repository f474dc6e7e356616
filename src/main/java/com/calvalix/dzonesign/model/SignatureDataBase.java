/*
 * Groups two ints and two strings, ou_ext, algo_type, sn and hash, with plain accessors and a
 * toString for display.
 */
package com.calvalix.dzonesign.model;

public class SignatureDataBase {
    public int ou_ext;
    public int algo_type;
    public String sn;
    public String hash;

    public void setOu_ext(int ou_ext) {
        this.ou_ext = ou_ext;
    }

    public void setAlgo_type(int algo_type) {
        this.algo_type = algo_type;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
    public int getAlgo_type() {
        return algo_type;
    }

    public int getOu_ext() {
        return ou_ext;
    }
    public String getHash() {
        return hash;
    }
    public String getSn() {
        return sn;
    }
    @Override
    public String toString() {
        // Fields print in alphabetical order with string values quoted. For example, algo_type 1,
        // hash "ab", ou_ext 0 and an unset sn give RequestData{algo_type=1, hash='ab', ou_ext=0,
        // sn='null'}.
        return "RequestData{" +
                "algo_type=" + algo_type +
                ", hash='" + hash + '\'' +
                ", ou_ext=" + ou_ext +
                ", sn='" + sn + '\'' +
                '}';
    }

}
