/*
 * Loads the user's remaining plans from the BALANCE_LEFT endpoint, the same one
 * MainPageController.loadBalance uses, and hands the list to MyMealActivity. No body is sent, and
 * onFinish does nothing.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.BuyMealBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.MyMealActivity;

import java.util.ArrayList;

public class MyMealController extends BaseController{
	
	public MyMealActivity myMealActivity;

	public MyMealController(BaseActivity baseActivity) {
		super(baseActivity);
		myMealActivity = (MyMealActivity) baseActivity;
	}
	
	private MyMealActivity getHostActivity(){
		return myMealActivity;
	}
	
	/**
	 * 加载用户的套餐
	 */
	public void loadMeals(){
		requestWithBody(HttpUrlEnum.BALANCE_LEFT, null, true, BuyMealBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				// The reply is a list whose elements are parsed as BuyMealBean, the class passed
				// to the request.
				ArrayList<BuyMealBean> mealList = (ArrayList<BuyMealBean>) o;
				getHostActivity().onMealsLoaded(mealList);
			}
		});
	}

}
