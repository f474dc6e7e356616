/*
 * Maps numeric status codes from server replies to named results, each carrying its code and a
 * text description. getHttpResultEnum walks the constants in declaration order and returns the
 * first whose status equals the given code.
 */
package com.calvalix.dzonesign.request;

/**
 * description ：返回错误代码
 */
public enum HttpResultEnum {

    HTTP_FALSE(0, "获取失败"),
    HTTP_KEEP(51003,"其余终端登录"),
    HTTP_TIME(51002,"登录超时"),
    HTTP_SUCCESS(200, "获取数据成功"),
    HTTP_TRUE(10000,"获取数据成功");

    public int status;
    public String description;

    HttpResultEnum(int status, String description) {
        this.status = status;
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static HttpResultEnum getHttpResultEnum(int status){
    // The fallback when nothing matches: a code such as 404 yields HTTP_FALSE, the same result as
    // a code of 0. Because status is public and settable on these shared constants, changing it
    // changes what every later lookup matches.
    HttpResultEnum httpResultEnum =HTTP_FALSE;
        for (HttpResultEnum item : HttpResultEnum.values()) {
            if (status == item.getStatus()){
                httpResultEnum=item;
                break;
            }
        }
        return httpResultEnum;

    }
}
