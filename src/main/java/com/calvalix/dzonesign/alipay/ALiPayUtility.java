/*
 * Runs an Alipay payment on a worker thread and reports the outcome on the thread that built the
 * handler. pay stores the callback and rejects empty order info with an alert. Otherwise it starts
 * a thread that calls PayTask.pay and posts the result string as a message with what set to 1. The
 * handler parses it with PayResult, shows a toast, and calls the callback chosen by the status
 * code.
 */
package com.calvalix.dzonesign.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.util.ToastUtility;
import com.alipay.sdk.app.PayTask;

public class ALiPayUtility {

	public Activity activity;

	/**
	 * Only the latest callback is kept, so a second pay started before the first result arrives
	 * takes over the first one's result.
	 */
	public ALiPayCallBack callback;

	public ALiPayUtility(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A Handler built with no arguments uses the Looper of the constructing thread, so this object
	 * must be created on a thread that has one, usually the main thread.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what != 1) return;

			PayResult payResult = new PayResult((String) msg.obj);
			// 后台支付交易结果
			String result = payResult.getResult();
			// 交易状态
			String resultStatus = payResult.getResultStatus();

			// Status "9000" goes to onSuccess, "8000" to onPending, and any other value, including
			// null, to onFailure.
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtility.showToast("支付成功");
				callback.onSuccess(result);

			} else if (TextUtils.equals(resultStatus, "8000")) {
				ToastUtility.showToast("正在等待支付结果。。。");
				callback.onPending(result);

			} else {
				ToastUtility.showToast("支付失败，您取消了操作或者您没有安装支付宝。");
				callback.onFailure(result);
			}
		}
	};

	public void pay(final String orderInfo, ALiPayCallBack callback) {

		this.callback = callback;

		// For null or empty order info only an alert is shown, with two buttons that do nothing,
		// and the callback is never called.
		if (TextUtils.isEmpty(orderInfo)) {
			AlertDialog.showAlert(activity, "警告", "支付宝配置信息出错", "确定",
					"取消", new AlertDialog.AleartDialogClick() {

						@Override
						public void onConfirm() {}

						@Override
						public void onCancel() {}

					});
			return;
		}

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask aliPay = new PayTask(activity);
				// 调用支付接口，获取支付结果
				String result = aliPay.pay(orderInfo, false);

				Message msg = new Message();
				// The value 1 matches the only message type that handleMessage accepts.
				msg.what = 1;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};

		// 在子线程中调用支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
}
