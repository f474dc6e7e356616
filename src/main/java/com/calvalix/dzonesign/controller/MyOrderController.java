/*
 * Lists, opens and deletes orders for MyOrderActivity. searchOrders sends a page number and a
 * status, and calls finishLoad when the request ends. dealOrder opens the returned plan order.
 * deleteOrder marks an order with status -1 and removes it from the activity only on success. All
 * three rebuild the inherited params map before sending.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.model.MyOrderBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.MyOrderActivity;

import java.util.ArrayList;

public class MyOrderController extends BaseController {

	public MyOrderActivity myOrderActivity;

	public MyOrderController(BaseActivity baseActivity) {
		super(baseActivity);
		myOrderActivity = (MyOrderActivity) baseActivity;
	}

	private MyOrderActivity getHostActivity() {
		return myOrderActivity;
	}

	/**
	 * 读取订单列表
	 * @param curPage
	 * @param orderStatus 订单状态
	 */
	public void searchOrders(int curPage, int orderStatus) {
		params.clear();
		// curPage and orderStatus are sent unchanged as page and status. finishLoad is called from
		// onFinish, and updateOrders only on success.
		params.put("page", curPage);
		params.put("status", orderStatus);
		requestWithBody(HttpUrlEnum.SEARCH_ORDER, params, true, MyOrderBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {
				getHostActivity().finishLoad();
			}

			@Override
			public void onSuccess(Object o) {
				ArrayList<MyOrderBean> myOrderList = (ArrayList<MyOrderBean>) o;
				getHostActivity().updateOrders(myOrderList);
			}

		});
	}

	/**
	 * 处理我的订单
	 * @param orderId 订单ID
	 */
	public void dealOrder(String orderId) {
			// The waiting dialog is shown before the request is built. onFinish sends its dismiss
			// message.
			WaitingDialog.showWaiting(myOrderActivity);
			params.clear();
			// The order id goes under "code" here, not "id" as in deleteOrder, together with a
			// fixed num of 1.
			params.put("code", orderId);
			params.put("num", 1);
			requestWithBody(HttpUrlEnum.DEAL_ORDER, params, true, MealOrderBean.class, new HttpCallBack() {

				@Override
				public void onFinish() {
					WaitingDialog.sendDismissMessage();
				}

				@Override
				public void onSuccess(Object o) {
					MealOrderBean mealOrderBean = (MealOrderBean) o;
					getHostActivity().openMealOrder(mealOrderBean);
				}
			});
	}

	/**
	 * 删除订单
	 * @param orderId 订单id
	 */
	public void deleteOrder(final String orderId){
		params.clear();
		params.put("id", orderId);
		// The delete is sent as a status change to -1, with null as the result class. orderId is
		// final so the callback can pass it to removeOrder.
		params.put("status", -1);
		requestWithBody(HttpUrlEnum.DELETE_ORDER, params, true, null, new HttpCallBack() {
			
			@Override
			public void onFinish() {
				
			}
			
			@Override
			public void onSuccess(Object o) {
				getHostActivity().removeOrder(orderId);
			}
		});
	}

}
