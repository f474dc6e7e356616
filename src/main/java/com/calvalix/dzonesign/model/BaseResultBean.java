package com.calvalix.dzonesign.model;

/**
 * 接口返回的统一外层结构
 */
public class BaseResultBean {

    /**
     * 200 or 10000 is success, 51002/51003 mean the login is gone (see HttpResultEnum). A reply
     * without a code reads as 0.
     */
    public int code;
    public String msg;
    /**
     * A non-empty token replaces the stored one.
     */
    public String token;
    /**
     * Kept as text whatever the JSON holds: fastjson writes an object or array here as its JSON
     * text, so callers tell them apart by the leading "{" or "[". Plain values arrive as their text.
     */
    public String data;
    /**
     * Read only when data is null, and in the same way.
     */
    public String result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    /**
     * BaseController hands this text to onError for a failed reply. The token is left out.
     */
    @Override
    public String toString() {
        return "BaseResultBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
