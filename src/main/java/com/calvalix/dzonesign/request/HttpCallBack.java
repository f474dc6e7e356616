package com.calvalix.dzonesign.request;

/**
 * description ：回调接口
 */
public abstract class HttpCallBack {

    /**
     * onError has an empty default body, so subclasses only have to implement onSuccess and
     * onFinish.
     */
    public abstract void onSuccess(Object object);
    public void onError(Object object){};
    public abstract void onFinish();

}
