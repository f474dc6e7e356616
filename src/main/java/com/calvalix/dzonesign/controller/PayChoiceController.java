/*
 * Sends a plan order to the server to get payment details for the unpaid-order, WeChat and Alipay
 * flows on PayChoiceActivity. Unlike the other controllers, these requests send the MealOrderBean
 * itself as the body instead of the params map. The pay methods pass the PayChoiceBean reply to
 * the matching activity method only on success.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.model.PayChoiceBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.PayChoiceActivity;

public class PayChoiceController extends BaseController {

	public PayChoiceActivity payChoiceActivity;

	public PayChoiceController(BaseActivity baseActivity) {
		super(baseActivity);
		payChoiceActivity = (PayChoiceActivity) baseActivity;
	}

	private PayChoiceActivity getHostActivity() {
		return payChoiceActivity;
	}

	public void loadUnpaidChoice(MealOrderBean mealOrderBean) {
		requestWithBody(HttpUrlEnum.UN_PAY, mealOrderBean, true, PayChoiceBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
			}

		});
	}

	/**
	 * 提交订单并准备支付
	 * @param mealOrderBean
     */
	public void payByWechat(final MealOrderBean mealOrderBean) {
		// The waiting dialog is shown before the request. onFinish sends its dismiss message.
		WaitingDialog.showWaiting(payChoiceActivity);
		requestWithBody(HttpUrlEnum.WX_PAY, mealOrderBean, true, PayChoiceBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {
				WaitingDialog.sendDismissMessage();
			}

			@Override
			public void onSuccess(Object o) {
				PayChoiceBean payChoiceBean = (PayChoiceBean) o;
				getHostActivity().payWithWeChat(payChoiceBean);
			}

		});

	}

	/**
	 * 提交订单并准备支付
	 * @param mealOrderBean
	 */
	public void payByAlipay(final MealOrderBean mealOrderBean) {
		// This is the same pattern as payByWechat: the dialog is shown first and dismissed in
		// onFinish. The same MealOrderBean body goes to ALI_PAY instead, and the reply goes to
		// payWithAliPay.
		WaitingDialog.showWaiting(payChoiceActivity);
		requestWithBody(HttpUrlEnum.ALI_PAY, mealOrderBean, true, PayChoiceBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {
				WaitingDialog.sendDismissMessage();
			}

			@Override
			public void onSuccess(Object o) {
				PayChoiceBean payChoiceBean = (PayChoiceBean) o;
				getHostActivity().payWithAliPay(payChoiceBean);
			}

		});
	}
}
