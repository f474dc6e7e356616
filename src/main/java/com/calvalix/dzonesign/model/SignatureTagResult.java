/*
 * Holds an int code, a msg string, the strings r and s, and a timestamp, with plain accessors and
 * a toString.
 */
package com.calvalix.dzonesign.model;

public class SignatureTagResult {

    public int code;
    public String msg;
    public String r;
    public String s;
    public String timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getR() {
        return r;
    }

    public String getS() {
        return s;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    @Override
    public String toString() {
        // Strings are quoted and null prints as 'null'. For example, code 0, msg "ok" and the rest
        // unset give TagResult{code=0, msg='ok', r='null', s='null', timestamp='null'}.
        return "TagResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", r='" + r + '\'' +
                ", s='" + s + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
