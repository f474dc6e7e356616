/*
 * WebViewClient that keeps http and https links inside the WebView and passes page-start,
 * page-finish and error events on to a callback interface. The callback given to the constructor
 * must be non-null, because each event calls it without a check; the context argument is not
 * stored.
 */
package com.calvalix.dzonesign.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * HTML加载状况监视
 */
public class WebClient extends WebViewClient {

    public WebViewCallBack callBack;

    public WebClient(Context context, WebViewCallBack callback) {
        this.callBack = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false for http and https lets the WebView load the page itself.
        if(url.startsWith("http:") || url.startsWith("https:")){
            return false;
        }
        // 更换url加载内容
        view.loadUrl(url);
        return true;
    }

    /**
     * 当内容开始加载时调用
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        callBack.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String finishedUrl) {
        callBack.onPageFinished();
    }

    /**
     * 当内容加载出现错误时调用
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the error code and description are passed on; the failing URL is dropped.
        callBack.onReceivedError(errorCode, description);
    }

    /**
     * Contract the host implements to track page loads, for example to show and hide a progress
     * indicator; events arrive in start, then finish or error order as the WebView reports them.
     */
    public interface WebViewCallBack {

        void onPageStarted();

        void onPageFinished();

        void onReceivedError(int errorCode, String description);
    }
}
