package com.calvalix.dzonesign.alipay;

/**
 * 支付宝支付结果，原文形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    public String resultStatus;
    public String result;

    /**
     * Reads each key={value} pair in turn. A value runs to the next "};" or, for the last pair,
     * to the final "}", so braces and semicolons inside the JSON result are kept.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        int start = 0;
        while (start < rawResult.length()) {
            int open = rawResult.indexOf("={", start);
            if (open < 0) {
                break;
            }
            int close = rawResult.indexOf("};", open + 2);
            if (close < 0) {
                close = rawResult.lastIndexOf('}');
            }
            if (close < open + 2) {
                break;
            }
            String key = rawResult.substring(start, open);
            String value = rawResult.substring(open + 2, close);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
            start = close + 2;
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
