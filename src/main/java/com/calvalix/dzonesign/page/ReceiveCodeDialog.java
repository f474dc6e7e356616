/*
 * Asks for a verification code in a cancelable dialog that is 90% of the screen wide, and reports
 * user actions through ItemChoice. Confirming with a non-empty trimmed code sends (code, 0, 0).
 * Tapping get-code sends (null, 0, 1) and leaves the reaction to the caller. The caller can start
 * or restart a 60-second countdown that relabels the get-code button each tick and enables it
 * again when it ends. The caller can also enable or disable that button directly and cancel the
 * countdown.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.util.CountDownUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.ToastUtility;

/**
 * 输入验证码对话框
 */
public class ReceiveCodeDialog extends Dialog {
    @BindView(R.id.etCodeInput)
    public EditText etCodeInput;//输入框
    @BindView(R.id.btGetCode)
    public Button btGetCode;//获取验证码
    @BindView(R.id.btConfirmSign)
    public Button btConfirmSign;//确定
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;//View容器
    public BaseActivity activity;
    /**
     * The third argument tells the events apart: 0 means confirm and 1 means request a code.
     */
    public ItemChoice choice;//选择回调
    /**
     * Created on first start and reused for every restart afterwards.
     */
    public CountDownUtility countDown;//倒计时工具

    public ReceiveCodeDialog(BaseActivity cxt, ItemChoice itemChoice) {
        super(cxt, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_receive_code, null);
        setContentView(view);
        this.activity = cxt;
        this.choice = itemChoice;
        //点击外部消失
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //设置window属性
        getWindow().setGravity(Gravity.CENTER);
        // Must run before llAllView is read below.
        ButterKnife.bind(this, view);

        int screenWidth = CustomUtility.getScreenWidth(activity);
        //设置宽度
        ViewGroup.LayoutParams pa = llAllView.getLayoutParams();
        // Division comes first and is integer division, so 1080 / 10 * 9 gives 972, and 1085 also
        // gives 108 * 9 = 972.
        pa.width = screenWidth/10*9;
    }

    /*
    * 启动倒计时功能
    * */
    public final void startCountDown(){
        //实例化倒计时工具
        if(countDown==null) countDown = new CountDownUtility();
        //设置倒计时时间
        countDown.setDuration(0,0,60,0);
        //注册监听回调
        countDown.setCountDownListener(new CountDownUtility.CountDown() {
            //每个时间回调
            @Override
            public void onTick(String hour, String minute, String second, String millis) {
                // The countdown runs for 60 seconds and only the seconds string is used for the
                // label, while the hour, minute and millis values are ignored.
                btGetCode.setText(String.format(activity.getString(R.string.dialog_receive_code_after), second));
            }
            @Override
            public void onFinish() {
                // This is the only place where the countdown itself enables the button again.
                // startCountDown never disables it.
                btGetCode.setEnabled(true);
                btGetCode.setText(activity.getString(R.string.dialog_receive_code_get));
            }
        });
        //启动倒计时
        countDown.start();
    }

    /*
    * 开启获取按钮
    * */
    public void enableGetCodeButton(){
        btGetCode.setEnabled(true);
    }

    /*
    * 重启倒计时
    * */
    public void restartCountDown(){
        // Disabling first keeps the button from being tapped while the countdown runs. Calling
        // startCountDown alone leaves its enabled state as it was.
        btGetCode.setEnabled(false);
        startCountDown();
    }

    /*
     * 关闭获取验证码功能
     * */
    public void disableGetCodeButton(){
        btGetCode.setEnabled(false);
    }

    /**
     * 确定选择
     */
    @OnClick(R.id.btConfirmSign)
    public void setBtConfirmSign() {
        // Trimming means input made only of spaces counts as empty.
        String code = etCodeInput.getText().toString().trim();
        if(TextUtils.isEmpty(code)){
            // The dialog stays open and no callback is made.
            ToastUtility.showToast(getContext().getString(R.string.dialog_receive_code_null));
            return;
        }
        // The dialog is not dismissed here, so closing it is left to the ItemChoice handler.
        choice.onItemChosen(code,0,0);
    }

    /**
     * 获取验证码选择
     */
    @OnClick(R.id.btGetCode)
    public void setBtGetCode() {
        // Sends no code and does not start the countdown itself.
        choice.onItemChosen(null,0,1);
    }

    /*
    * 关闭倒计时功能
    * */
    public void cancelCountDown(){
        // Does nothing if the countdown was never started.
        if (countDown!=null){
            countDown.cancel();
        }
    }
}
