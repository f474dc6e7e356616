/*
 * Sends WeChat payment requests built from order data returned by the server. The constructor
 * stores the app id in a static field, shared with WXPayEntryActivity, and registers the SDK
 * handle. sendPayRequest stops at the first failed check and shows a toast naming the missing
 * field; otherwise it fills a PayReq and sends it. The outcome is not returned here; it arrives
 * later through the SDK callback handled by WXPayEntryActivity.onResp.
 */
package com.calvalix.dzonesign.wxapi;

import android.content.Context;

import com.calvalix.dzonesign.model.PayChoiceBean;
import com.calvalix.dzonesign.util.ToastUtility;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付帮助类
 */

public class WXPayUtility {

    /**
     * Static, so each new instance overwrites the value for all readers, including
     * WXPayEntryActivity.
     */
    public static String appId;
    public IWXAPI wxApi;


    public WXPayUtility(Context context, String appId) {
        // Assigned before registerApp so registration and later readers use the same id.
        WXPayUtility.appId = appId;
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(WXPayUtility.appId);
    }


    public void sendPayRequest(PayChoiceBean payChoiceBean, String extData) {

        // Compares the installed WeChat's supported API level with the minimum level for payment.
        // An old or missing client stops here, before any field is checked.
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtility.postToast("您当前的版本不支持微信支付，请检查微信客户端。");
            return;
        }

        // Checks run in a fixed order and only the first failure is reported. For example, a bean
        // with an empty prepayId and an empty sign reports only prepayId.
        if (payChoiceBean == null) {
            ToastUtility.postToast("服务器请求错误");
            return;
        } else if (payChoiceBean.getWxAppId() == null || payChoiceBean.getWxAppId().length() == 0) {
            ToastUtility.postToast("appId为空");
            return;
        } else if (payChoiceBean.getPartnerid() == null || payChoiceBean.getPartnerid().length() == 0) {
            ToastUtility.postToast("partnerId为空");
            return;
        } else if (payChoiceBean.getPrepayId() == null || payChoiceBean.getPrepayId().length() == 0) {
            ToastUtility.postToast("prepayId为空");
            return;
        } else if (payChoiceBean.getNonceStr() == null || payChoiceBean.getNonceStr().length() == 0) {
            ToastUtility.postToast("nonceStr为空");
            return;
        } else if (payChoiceBean.getTimeStamp() == null || payChoiceBean.getTimeStamp().length() == 0) {
            ToastUtility.postToast("timeStamp为空");
            return;
        } else if (payChoiceBean.getPackageContent() == null || payChoiceBean.getPackageContent().length() == 0) {
            ToastUtility.postToast("packageValue为空");
            return;
        } else if (payChoiceBean.getSign() == null || payChoiceBean.getSign().length() == 0) {
            ToastUtility.postToast("sign为空");
            return;
        }

        PayReq req = new PayReq();
        req.appId = payChoiceBean.getWxAppId();
        req.partnerId = payChoiceBean.getPartnerid();
        req.prepayId = payChoiceBean.getPrepayId();
        req.nonceStr = payChoiceBean.getNonceStr();
        req.timeStamp = payChoiceBean.getTimeStamp();
        req.packageValue = payChoiceBean.getPackageContent();
        req.sign = payChoiceBean.getSign();
        // extData is passed through unchecked and may be null, unlike the bean fields.
        req.extData = extData;
        wxApi.sendReq(req);
        return;
    }
}
