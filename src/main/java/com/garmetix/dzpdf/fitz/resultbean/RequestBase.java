/*
 * Bundles one RequestData with a timestamp string; the public fields and their getters and setters
 * reach the same state, and toString nests the RequestData's own toString.
 */
package com.garmetix.dzpdf.fitz.resultbean;

public class RequestBase {
    public RequestData signdata;
    public String timestamp;

    public RequestData getSigndata() {
        return signdata;
    }

    public void setSigndata(RequestData signdata) {
        this.signdata = signdata;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // String concatenation prints a null signdata or timestamp as the text null instead of
        // throwing.
        return "RequestBase{" +
                "signdata=" + signdata +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
