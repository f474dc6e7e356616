/*
 * Fetches one plan order by its id and shows it on MealOrderActivity. loadMealOrder resets the
 * inherited params map, sends the id under "id", and passes the parsed MealOrderBean to showOrder.
 * onError is not overridden, so failures get only the base callback's handling.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.MealOrderActivity;

public class MealOrderController extends BaseController{

	public MealOrderActivity mealOrderActivity;
	
	public MealOrderController(BaseActivity baseActivity) {
		super(baseActivity);
		mealOrderActivity = (MealOrderActivity) baseActivity;
	}
	
	private MealOrderActivity getHostActivity(){
		return mealOrderActivity;
	}
	
	public void loadMealOrder(String orderId){
		params.clear();
		params.put("id", orderId);
		requestWithBody(HttpUrlEnum.MEAL_ORDER, params, true, MealOrderBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				MealOrderBean mealOrderBean = (MealOrderBean) o;
				// This reply is a single bean, not a list, so it is cast directly.
				getHostActivity().showOrder(mealOrderBean);
			}
		});
	}

}
