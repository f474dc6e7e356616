/*
 * Receives WeChat share callbacks in a short-lived activity. onCreate builds an SDK handle and
 * passes the launching intent to handleIntent, which dispatches to onReq or onResp on this object.
 * onResp turns the result code into a toast message and closes the activity. onCreate also
 * finishes right after dispatching, so the screen never stays open.
 */
package com.calvalix.dzonesign.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvalix.dzonesign.util.ToastUtility;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享后回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
            // The third argument is the SDK's signature-check flag, passed as false here.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            Intent intent = getIntent();
            api.handleIntent(intent, this);
            finish();

	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {

		String result;

		// Only ERR_OK and ERR_USER_CANCEL get their own messages; every other code, including any
		// new SDK codes, falls to the generic failure text.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "分享成功";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "您取消了分享";
			break;
		default:
			result = "分享失败";
			break;
		}

		ToastUtility.postToast(result);
		finish();
	}
}
