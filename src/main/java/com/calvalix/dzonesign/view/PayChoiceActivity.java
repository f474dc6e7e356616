/*
 * Lets the user choose one of three payment options for a meal order and starts the matching flow.
 * The order is read in initData from the additional value stored on ChoicePageEnum.PAY_CHOICE. The
 * pay button passes it to PayChoiceController, picking the method from whichever check box is
 * ticked. The three check-change handlers keep at most one box ticked, and tapping a row ticks its
 * box. payWithAliPay and payWithWeChat are public, so they can be called with a PayChoiceBean to
 * launch the matching payment utility.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.alipay.ALiPayCallBack;
import com.calvalix.dzonesign.alipay.ALiPayUtility;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.PayChoiceController;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.model.PayChoiceBean;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.wxapi.WXPayUtility;

public class PayChoiceActivity extends BaseActivity {

    /**
     * Null until initData runs. It is passed whole to the controller, and its id goes into the
     * WeChat request.
     */
    public MealOrderBean mealOrder;

    @BindView(R.id.ivBackFront)
    public ImageView ivBackFront;

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;

    @BindView(R.id.ivBackHome)
    public ImageView ivBackHome;

    @BindView(R.id.cbAliChoice)
    public CheckBox cbAliChoice;

    @BindView(R.id.llAliPay)
    public LinearLayout llAliPay;

    @BindView(R.id.cbWxChoice)
    public CheckBox cbWxChoice;

    @BindView(R.id.llWxPay)
    public LinearLayout llWxPay;

    @BindView(R.id.cbUnChoice)
    public CheckBox cbUnChoice;

    @BindView(R.id.llUnPay)
    public LinearLayout llUnPay;

    @BindView(R.id.btPayOrder)
    public Button btPayOrder;

    public PayChoiceController controller;

    @Override
    public void initViews() {
        // The controller gets this activity so it can act on the screen.
        controller = new PayChoiceController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_pay_choice));
        // The cast throws ClassCastException if anything other than a MealOrderBean was stored on
        // the enum constant.
        mealOrder = (MealOrderBean) ChoicePageEnum.PAY_CHOICE.getAdditional();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so any work BaseActivity.onCreate does on
        // the views finds them inflated.
        setContentView(R.layout.activity_pay_choice);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btPayOrder)
    public void setBtPayOrder() {
        // Alipay is checked first, then WeChat, then unpaid. Because the check handlers keep one
        // box ticked, only one branch normally runs. If no box is ticked, the flag stays false and
        // only the toast is shown.
        boolean isThereChoice = false;
        if (cbAliChoice.isChecked()) {
            isThereChoice = true;
            controller.payByAlipay(mealOrder);
        } else if (cbWxChoice.isChecked()) {
            isThereChoice = true;
            controller.payByWechat(mealOrder);
        } else if (cbUnChoice.isChecked()) {
            isThereChoice = true;
            controller.loadUnpaidChoice(mealOrder);
        }
        if (!isThereChoice) {
            ToastUtility.postToast(getString(R.string.activity_pay_choice_not));
        }
    }

    /**
     * Unticking the other two boxes fires their listeners with isChecked false, and those do
     * nothing, so the handlers never loop.
     */
    @OnCheckedChanged(R.id.cbAliChoice)
    public void setCbAliChoice(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            cbWxChoice.setChecked(false);
            cbUnChoice.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.cbUnChoice)
    public void setCbUnChoice(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            cbAliChoice.setChecked(false);
            cbWxChoice.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.cbWxChoice)
    public void setCbWxChoice(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            cbAliChoice.setChecked(false);
            cbUnChoice.setChecked(false);
        }
    }

    /**
     * The guard makes a tap on an already selected row a no-op, so tapping a row can select but
     * never deselect.
     */
    @OnClick(R.id.llAliPay)
    public void setLlAliPay() {
        if (!cbAliChoice.isChecked()) {
            cbAliChoice.setChecked(true);
        }
    }

    @OnClick(R.id.llUnPay)
    public void setLlUnPay() {
        if (!cbUnChoice.isChecked()) {
            cbUnChoice.setChecked(true);
        }
    }

    @OnClick(R.id.llWxPay)
    public void setLlWxPay() {
        if (!cbWxChoice.isChecked()) {
            cbWxChoice.setChecked(true);
        }
    }

    public void payWithAliPay(PayChoiceBean bean) {
        // The Alipay utility is given the order body from the bean, plus a callback.
        ALiPayUtility payUtility = new ALiPayUtility(self);
        payUtility.pay(bean.getAppPayBody(), new ALiPayCallBack() {

            @Override
            public void onSuccess(String resultStatus) {
                // On success, the activity is finished through the ActivityUtility registry,
                // PAY_SUCCESS is posted, and the result is delivered for PAY_CHOICE.
                ActivityUtility.getInstance().finishActivity(PayChoiceActivity.class);
                postEvent(EventSendMessage.PAY_SUCCESS);
                ChoicePageUtility.finishWithResult(self, ChoicePageEnum.PAY_CHOICE);
            }

            @Override
            public void onPending(String resultStatus) {

            }

            @Override
            public void onFailure(String resultStatus) {

            }
        });
    }

    public void payWithWeChat(PayChoiceBean bean) {
        // The utility is built with the WeChat app id from the bean. The request carries the bean
        // and the order id, which requires initData to have run already.
        WXPayUtility payUtility = new WXPayUtility(context, bean.getWxAppId());
        payUtility.sendPayRequest(bean, mealOrder.getId());
    }

}
