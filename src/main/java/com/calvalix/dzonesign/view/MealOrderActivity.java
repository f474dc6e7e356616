/*
 * Shows one meal order, loaded by MealOrderController for an id handed over through
 * ChoicePageEnum.MEAL_ORDER, and lets an unpaid order be paid within thirty minutes of its
 * creation. showOrder switches the screen between a paid layout and an unpaid one. The unpaid case
 * starts a countdown whose expiry closes the page and posts ORDER_NEW. Payment comes back either
 * as an activity result from the PAY_CHOICE page or as a PAY_SUCCESS event, and both routes go
 * through refreshAfterPay. The countdown field is shared by showOrder, the pay refresh and the
 * finish and destroy paths, each of which null-checks it before cancelling.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.MealOrderController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.CountDownUtility;
import com.calvalix.dzonesign.util.DateUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.Date;

public class MealOrderActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvOrderStatus)
    public TextView tvOrderStatus;
    @BindView(R.id.tvLeftTime)
    public TextView tvLeftTime;
    @BindView(R.id.tvOrderName)
    public TextView tvOrderName;
    @BindView(R.id.tvOrderDescribe)
    public TextView tvOrderDescribe;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvPayTime)
    public TextView tvPayTime;
    @BindView(R.id.tvTillTime)
    public TextView tvTillTime;
    @BindView(R.id.tvMealPrice)
    public TextView tvMealPrice;
    @BindView(R.id.tvReactPay)
    public TextView tvReactPay;
    @BindView(R.id.btPayOrder)
    public Button btPayOrder;
    @BindView(R.id.llCreateTime)
    public LinearLayout llCreateTime;
    @BindView(R.id.llPayTime)
    public LinearLayout llPayTime;

    /**
     * Created in initViews and asked to load orderId there, and again after a PAY_SUCCESS event.
     */
    public MealOrderController orderController;
    public String orderId;
    /**
     * Null until showOrder runs; setBtPayOrder does nothing while it is null.
     */
    public MealOrderBean order;

    /**
     * Stays null when the order is paid, has another status, or is thirty minutes old or more, so
     * every use checks it first.
     */
    public CountDownUtility countDown;//定义倒计时类

    /**
     * Static helper used from the countdown's anonymous listener to post an event through this
     * activity.
     */
    public static void forwardMessage(MealOrderActivity self,
                                      EventSendMessage message) {
        self.postEvent(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_meal_order);//绑定布局

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        this.orderController = new MealOrderController(self);

        this.orderController.loadMealOrder(this.orderId);
    }

    @Override
    public void initData() {
        this.tvTitleShow.setText(this.getString(R.string.activity_meal_order));

        // The id is read from the additional value stored on the MEAL_ORDER page entry and cast to
        // String; any other type stored there throws ClassCastException.
        this.orderId = (String) ChoicePageEnum.MEAL_ORDER.getAdditional();
    }

    public void showOrder(MealOrderBean order) {
        this.order = order;

        // CAN shows the paid view with pay time and no pay button; NOT shows creation time and the
        // pay button and starts the countdown; any other value leaves visibility as laid out.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(this.order.getStatus());

        switch (cone) {
            case CAN:
                this.tvOrderStatus.setText(this.getString(R.string.activity_pay_choice_success));//修改订单状态文本内容

                this.btPayOrder.setVisibility(View.GONE);//隐藏按钮

                this.llPayTime.setVisibility(View.VISIBLE);//显示支付时间项
                this.llCreateTime.setVisibility(View.GONE);//隐藏创建时间项

                break;
            case NOT:
                this.tvOrderStatus.setText(this.getString(R.string.activity_meal_order_status));//修改订单状态文本内容

                this.btPayOrder.setVisibility(View.VISIBLE);//显示按钮

                this.llPayTime.setVisibility(View.GONE);//隐藏支付时间项
                this.llCreateTime.setVisibility(View.VISIBLE);//显示创建时间项

                startCountDown(order);

                break;
            default:
                break;
        }//根据套餐状态值加载页面

        this.tvOrderName.setText(this.order.getMealName());//套餐名称
        this.tvOrderDescribe.setText(this.order.getMealDescr());//套餐描述
        this.tvCreateTime.setText(this.order.getCreateDate());//订单创建时间
        this.tvPayTime.setText(this.order.getUpdateDate());//订单支付时间
        this.tvTillTime.setText(this.order.getExpireDate());//订单失效时间
        // Price and amount to pay both show the same order amount, passed as text into the
        // activity_meal_order_symbol format string.
        this.tvMealPrice.setText(String.format(this.getString(R.string.activity_meal_order_symbol), String.valueOf(this.order.getOrderAmount())));
        this.tvReactPay.setText(String.format(this.getString(R.string.activity_meal_order_symbol), String.valueOf(this.order.getOrderAmount())));
    }

    @Override
    public void finish() {
        super.finish();

        if (this.countDown != null) {
            this.countDown.cancel();//倒计时取消
        }
    }

    @Override
    public void onDestroy() {
        if (this.countDown != null) {
            this.countDown.cancel();//倒计时取消
        }

        super.onDestroy();
    }

    //启动倒计时方法
    public final void startCountDown(MealOrderBean order) {
        Date toDate = DateUtility.now();//现在时间

        // Seconds elapsed since the order was created, parsed from its yyyy-MM-dd HH:mm:ss
        // creation date; this reads this.order, so showOrder must store the order before calling
        // here.
        int timeInterval = DateUtility.diffSeconds(
                DateUtility.parse(this.order.getCreateDate(), "yyyy-MM-dd HH:mm:ss"), toDate);

        // An order is payable for 1800 seconds after creation: one created 10 min 5 s ago gives
        // 605, leaving 1195 seconds, set as 19 minutes 55 seconds; at 1800 or more no countdown
        // starts and the pay button is hidden.
        if (timeInterval < 30 * 60) {
            this.countDown = new CountDownUtility();//倒计时对象

            timeInterval = 30 * 60 - timeInterval;//30分钟进行倒计时

            int minutes = timeInterval / 60;//得到分钟数

            int seconds = timeInterval % 60;//得到当前分钟下秒钟数

            this.countDown.setDuration(0, minutes, seconds, 0);

            this.countDown.setCountDownListener(new CountDownUtility.CountDown() {

                @Override
                public void onTick(String hour, String minute, String second, String millisecond) {
                    //秒数降低一秒改变显示内容
                    tvLeftTime.setText(hour + ":" + minute + ":" + second);
                }

                @Override
                public void onFinish() {
                    // On expiry the user is told, the pay button hidden, ORDER_NEW posted and the
                    // page closed, which also cancels the countdown through finish.
                    ToastUtility.postToast(getString(R.string.activity_meal_order_out));//弹出提示内容

                    btPayOrder.setVisibility(View.GONE);//隐藏按钮

                    forwardMessage(MealOrderActivity.this, EventSendMessage.ORDER_NEW);//进行消息的转发

                    finish();//关闭当前页面
                }

            });//事件监听

            this.countDown.start();//倒计时开始
        } else {
            this.btPayOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the whole order to the PAY_CHOICE page through its additional value, then opens that
     * page.
     */
    @OnClick(R.id.btPayOrder)
    public void setBtPayOrder() {
        if (this.order != null) {
            ChoicePageEnum.PAY_CHOICE.setAdditional(this.order);//附加值

            ChoicePageUtility.openPage(self, ChoicePageEnum.PAY_CHOICE, true);//页面跳转
        }
    }

    /**
     * 支付成功后刷新界面及发消息
     */
    public void refreshAfterPay() {
        this.tvOrderStatus.setText(this.getString(R.string.activity_pay_choice_success));//改变订单状态文字

        // The left-time label is hidden only when a countdown was created; for an order that was
        // already paid no countdown exists.
        if (this.countDown != null) {
            this.countDown.cancel();//取消倒计时

            this.tvLeftTime.setVisibility(View.GONE);//隐藏计时
        }

        this.btPayOrder.setVisibility(View.GONE);//隐藏按钮

        ActivityUtility.getInstance().finishActivity(AllMealActivity.class);//关闭套餐列表界面

        this.postEvent(EventSendMessage.ORDER_NEW);//发送信息内容
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and a non-null data intent are checked; resultCode is not
        // consulted, so any result from PAY_CHOICE that carries data counts as a completed
        // payment.
        if (requestCode == ChoicePageEnum.PAY_CHOICE.getCode()) {
            if (null != data) {
                this.refreshAfterPay();
            }
        }//判断订单支付是否成功失败
    }

    @Override
    public void handleEventMessage(EventSendMessage eventMessage) {
        super.handleEventMessage(eventMessage);

        // A PAY_SUCCESS event updates the screen at once and also reloads the order through the
        // controller, so the stored order is refreshed too.
        if (eventMessage == EventSendMessage.PAY_SUCCESS) {
            //支付成功消息
            this.refreshAfterPay();//支付成功后更改数据

            this.orderController.loadMealOrder(this.orderId);//重新加载订单信息
        }
    }
}
