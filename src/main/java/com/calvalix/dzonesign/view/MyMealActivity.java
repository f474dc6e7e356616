/*
 * Lists the user's purchased meal packages and gates buying a new one on the user's authentication
 * state. The buy button maps the current user's authentication status to a toast, a dialog or the
 * ALL_MEAL page; for the not-verified and refused cases, the user type then picks a personal or a
 * company dialog. MyMealController loads the list into onMealsLoaded, which replaces the contents.
 * A PAY_SUCCESS event loads it again.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.MyMealAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.MyMealController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.model.BuyMealBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.LoadListView;

import java.util.ArrayList;

/**
 * 我的套餐页面
 */

public class MyMealActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llvAllView)
    public LoadListView llvAllView;
    @BindView(R.id.btBuyMeal)
    public Button btBuyMeal;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;

    public MyMealAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by onMealsLoaded.
     */
    public ArrayList<BuyMealBean> meals;
    public MyMealController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in the other activities.
        setContentView(R.layout.activity_my_meal);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        controller = new MyMealController(self);
        // onMealsLoaded uses meals and adapter from initData, so initData must have run before the
        // result arrives.
        controller.loadMeals();
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_meal));
        llvAllView.setEmptyView(llNoData);
        // Bottom loading is off because the whole list comes in one call, with no paging.
        llvAllView.setBottomLoad(false);
        meals = new ArrayList<>();
        adapter = new MyMealAdapter(context, meals);
        llvAllView.setAdapter(adapter);
    }

    @OnClick(R.id.btBuyMeal)
    public void setBtBuyMeal() {
        // Reads the authentication status of the current user data on every tap. BEING only shows
        // a toast, PASS opens the package page, and NOT and REFUSE depend on the user type; a
        // value outside these cases does nothing.
        PersonConfirmEnum personConfirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirmEnum) {
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case NOT:
                handleUnverifiedCertification();
                break;
            case PASS:
                ChoicePageUtility.openPage(self, ChoicePageEnum.ALL_MEAL, true);
                break;
            case REFUSE:
                handleRejectedCertification();
                break;
        }
    }

    /**
     * 处理认证被拒绝的情况
     */
    public final void handleRejectedCertification() {
        // NOT selects the personal real-name dialog and CAN the company dialog.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        switch (cone) {
            case NOT:
                showRealNameRefusedDialog();
                break;
            case CAN:
                showCompanyRefuseDialog();
                break;
        }
    }

    /**
     * 显示未通过企业认证提示框
     */
    public final void showCompanyRefuseDialog() {
        // "购买套餐" is filled into the resource text; both callbacks are empty, so the dialog only
        // informs.
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), String.format(getString(R.string.dialog_content_company_refuse), "购买套餐"),
                getString(R.string.dialog_cancel), getString(R.string.dialog_know), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 显示实名认证被拒的提示框
     */
    public final void showRealNameRefusedDialog() {
        // The message is a literal string rather than a resource; onConfirm does nothing.
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), "实名认证后才能购买套餐\n您的认证未审核通过",
                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // The button labelled dialog_confirm (onCancel) opens the real-name page.
                        ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, true);
                    }
                });
    }

    /**
     * 处理用户未进行实名认证的情况
     */
    public final void handleUnverifiedCertification() {
        // Same user-type split as handleRejectedCertification, with the not-yet-verified dialogs.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        switch (cone) {
            case NOT:
                showRealNameRequiredDialog();
                break;
            case CAN:
                showCompanyConfirmDialog();
                break;
        }
    }

    /**
     * 显示企业认证提示框
     */
    public final void showCompanyConfirmDialog() {
        // Same informational pattern as showCompanyRefuseDialog, with the company-verification
        // text.
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), String.format(getString(R.string.dialog_content_company), "购买套餐"),
                getString(R.string.dialog_cancel), getString(R.string.dialog_know), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 显示实名认证提示框
     */
    public final void showRealNameRequiredDialog() {
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), "实名认证后才能购买套餐\n请您先进行实名认证",
                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // As in the refused dialog, the callback behind the dialog_confirm label
                        // opens the real-name page.
                        ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, true);
                    }
                });
    }

    /**
     * 套餐页面加载完毕后的方法
     *
     * @param meals 套餐
     */
    public void onMealsLoaded(ArrayList<BuyMealBean> meals) {
        // The parameter shadows the field, hence this.meals. Clearing first means a null or empty
        // result leaves the list empty, so the empty view shows.
        this.meals.clear();
        if (meals != null && meals.size() > 0) {
            this.meals.addAll(meals);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleEventMessage(EventSendMessage eventSendMessage) {
        super.handleEventMessage(eventSendMessage);
        if (eventSendMessage == EventSendMessage.PAY_SUCCESS) {
            // After a payment succeeds, the purchased list is loaded again.
            controller.loadMeals();
        }
    }
}
