/*
 * Backs the meal screen with two requests: loadMeals fetches the meal list for replaceMeals, and
 * dealOrder orders one meal by code and opens the returned order. Both show the waiting dialog
 * first and dismiss it in onFinish.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AllMealBean;
import com.calvalix.dzonesign.model.EmptyBean;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.AllMealActivity;

import java.util.ArrayList;

/**
 * 套餐管理
 */

public class AllMealController extends BaseController {

    public AllMealActivity view;

    public AllMealController(BaseActivity activity) {
        super(activity);
        view = (AllMealActivity) activity;
    }

    /**
     * 加载套餐信息
     */
    public void loadMeals() {
        // The waiting dialog is dismissed through sendDismissMessage in onFinish.
        WaitingDialog.showWaiting(view);
        // ALL_MEAL takes no filter here, so an empty bean is sent as the entity.
        EmptyBean emptyBean = new EmptyBean();
        params.clear();
        params.put("entity", emptyBean);
        requestWithBody(HttpUrlEnum.ALL_MEAL, params, true, AllMealBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object o) {
                // The payload is cast to a list of AllMealBean, the class passed to
                // requestWithBody, and given to replaceMeals as is.
                ArrayList<AllMealBean> list = (ArrayList<AllMealBean>) o;
                view.replaceMeals(list);
            }
        });
    }

    /**
     * 按编码下单一份套餐
     */
    public void dealOrder(String code) {
        WaitingDialog.showWaiting(view);
        params.clear();
        params.put("code", code);
        // The quantity is fixed at 1, so one call orders a single unit of the given code.
        params.put("num", 1);
        requestWithBody(HttpUrlEnum.DEAL_ORDER, params, true, MealOrderBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                // Re-enables the list view before the dialog is dismissed; nothing in onSuccess
                // does this.
                view.enableListView();
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object o) {
                MealOrderBean mealOrderBean = (MealOrderBean) o;
                view.openMealOrder(mealOrderBean);
            }
        });
    }
}
