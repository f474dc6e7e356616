/*
 * Receives WeChat payment results and passes them on to the rest of the app. onCreate and
 * onNewIntent hand the incoming intent to the SDK, which calls back into onResp. onResp maps the
 * code through WxPayEnum. On success it broadcasts PAY_SUCCESS and closes the pay-choice screen;
 * on error it shows a toast. Registration reads the static WXPayUtility.appId, which
 * WXPayUtility's constructor sets, so a WXPayUtility must be built before this activity starts.
 */
package com.calvalix.dzonesign.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.view.PayChoiceActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 *
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	/**
	 * Created in onCreate; onNewIntent relies on it being non-null.
	 */
	public IWXAPI wxApi;


	@Override
	public void initViews() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wxApi = WXAPIFactory.createWXAPI(this, null);
		wxApi.registerApp(WXPayUtility.appId);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery when the activity is reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		// Other response types are ignored and do not finish the activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			// Codes WxPayEnum does not list come back as ERROR, so they show the error toast.
			// CANCEL reaches the default branch and closes silently.
			WxPayEnum wxPay = WxPayEnum.getWxPay(resp.errCode);
			switch (wxPay) {
				case SUCCESS:
					// 获取支付成功通知 将通知发出
					postEvent(EventSendMessage.PAY_SUCCESS);
					// 销毁支付选择页面
					ActivityUtility.getInstance().finishActivity(PayChoiceActivity.class);
					break;
				case ERROR:
					ToastUtility.postToast(resp.errCode + "支付出错了，请换种支付方式");
					break;
				default:
					break;
			}
			finish();
		}
	}
}
