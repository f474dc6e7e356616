/*
 * Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask. There is no Alipay app or service
 * here, so no order can be paid: an order string that names a trade is answered the way Alipay
 * answers when the user backs out (6001), one that names none the way it answers a bad order
 * (4000). The result text is what alipay/PayResult reads: resultStatus={..};result={..};memo={..}.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call, so ALiPayUtility runs it off the main thread. */
    public String pay(String orderInfo, boolean showLoading) {
        if (orderInfo == null || !orderInfo.contains("out_trade_no")) {
            return "resultStatus={4000};result={};memo={订单信息错误}";
        }
        return "resultStatus={6001};result={};memo={用户取消支付}";
    }
}
