/*
 * Holds an int code plus four strings, msg, r, s and timestamp, each a public field with a plain
 * getter and setter that check nothing, and a toString that lists all five values.
 */
package com.garmetix.dzpdf.fitz.resultbean;

public class TagResult {
    /**
     * Reads as 0 until set, like any unassigned int field.
     */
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
        // Each string is printed inside quotes, so a value that was never set shows as 'null'
        // rather than raising an error.
        return "TagResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", r='" + r + '\'' +
                ", s='" + s + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
