package com.calvalix.dzonesign.request;

/**
 * description ：回调接口
 */
public abstract class HttpCallBack {

    /**
     * onSuccess has an empty default body, so subclasses only have to implement onError and
     * onStart.
     */
    public abstract void onError(Object object);
    public void onSuccess(Object object){};
    public abstract void onStart();

}
