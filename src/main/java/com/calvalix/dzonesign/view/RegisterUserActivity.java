/*
 * Registration screen for a personal account keyed by an 11-character phone number or a company
 * account keyed by an account name. The get-code button validates the account and asks the
 * controller whether it exists. handleCodeCheck then requests a phone or email code, and
 * onCodeSent or onCompanyRegisterSuccess disables the button and starts a countdown that
 * re-enables it. The register button validates the whole form and calls the controller;
 * onRegisterSuccess logs in with the same credentials, and onUserDataLoaded saves them and moves
 * to the main page. The radio buttons choose the mode, reset the hint and clear the inputs.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.RegisterUserController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.WebRuleEnum;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.CountDownUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.ToastUtility;

/**
 * 注册界面
 */

public class RegisterUserActivity extends BaseActivity {
    @BindView(R.id.tvPrivacyRule)
    public TextView tvPrivacyRule;
    @BindView(R.id.tvUserRule)
    public TextView tvUserRule;
    @BindView(R.id.rbPersonalRegister)
    public RadioButton rbPersonalRegister;
    @BindView(R.id.rbCompanyRegister)
    public RadioButton rbCompanyRegister;
    @BindView(R.id.rgAllType)
    public RadioGroup rgAllType;
    @BindView(R.id.etPhoneInput)
    public EditText etPhoneInput;
    @BindView(R.id.etCodeInput)
    public EditText etCodeInput;
    @BindView(R.id.btGetCode)
    public Button btGetCode;
    @BindView(R.id.etPassInput)
    public EditText etPassInput;
    @BindView(R.id.etAgainInput)
    public EditText etAgainInput;
    @BindView(R.id.etCompanyInput)
    public EditText etCompanyInput;
    @BindView(R.id.vLineEmail)
    public View vLineEmail;
    @BindView(R.id.svAllView)
    public ScrollView svAllView;
    @BindView(R.id.btRegisterUser)
    public Button btRegisterUser;
    @BindView(R.id.tvLoginIn)
    public TextView tvLoginIn;

    public RegisterUserController controller;

    /**
     * True until the first layout pass has stored originalHeight; it is set before the layout
     * listener is added.
     */
    public boolean needScroll;
    /**
     * Null until the first startCountDown, then reused, which is why every cancel call checks it
     * for null.
     */
    public CountDownUtility countDown;
    /**
     * Height of the scroll view at the first layout pass; it is the baseline for detecting the
     * keyboard.
     */
    public int originalHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_user);
        super.onCreate(savedInstanceState);
    }

    /**
     * The countdown is cancelled both here and in onDestroy, so its callbacks stop touching
     * btGetCode whichever path ends the screen.
     */
    @Override
    public void finish() {
        super.finish();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        needScroll = true;
        addKeyboardListener();
        controller = new RegisterUserController(self);
    }

    @Override
    public void initViews() {
    }

    /**
     * 清空输入框
     */
    public final void clearInputs() {
        etPhoneInput.setText("");
        etCodeInput.setText("");
        etPassInput.setText("");
        etAgainInput.setText("");
    }

    public final void registerCompany() {
        String accountKey = etPhoneInput.getText().toString().trim();//企业账号
        if (TextUtils.isEmpty(accountKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_email));
            return;
        }
        if ((!accountKey.contains("@")) && accountKey.length() != 18) {
            ToastUtility.postToast(getString(R.string.activity_register_user_email_null));
            return;
        }
        String codeKey = etCodeInput.getText().toString().trim();//验证码
        if (TextUtils.isEmpty(codeKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_code_null));
            return;
        }
        String passKey = etPassInput.getText().toString().trim();//密码
        // An empty confirmation is reported separately from a mismatch. The comparison uses
        // trimmed text, so leading or trailing spaces in either field do not count.
        if (!CustomUtility.checkPassword(passKey)) {
            ToastUtility.postToast(getString(R.string.pass_hint));
            return;
        }
        String againKey = etAgainInput.getText().toString().trim();//再次输入的密码
        if (TextUtils.isEmpty(againKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_again_null));
            return;
        }
        if (!againKey.equals(passKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_compare));
            return;
        }

        controller.registerCompany(accountKey, passKey, codeKey);
    }

    /**
     * 启动倒计时
     */
    public final void startCountDown() {
        if (countDown == null) {
            countDown = new CountDownUtility();
        }
        // The duration and listener are set again on each start, so a restart replaces the earlier
        // listener. onTick writes its Minute argument into the button text, and onFinish
        // re-enables the button and restores its label.
        countDown.setDuration(0, 0, 60, 0);
        countDown.setCountDownListener(new CountDownUtility.CountDown() {
            @Override
            public void onTick(String Day, String Hour, String Minute, String Second) {
                btGetCode.setText(String.format(getString(R.string.activity_register_user_recode), Minute));
            }

            @Override
            public void onFinish() {
                btGetCode.setEnabled(true);
                btGetCode.setText(getString(R.string.activity_register_user_get));
            }
        });
        countDown.start();
    }

    /**
     * 企业信息获取验证码成功
     */
    public void onCompanyRegisterSuccess() {
        // The button stays disabled until the countdown's onFinish enables it, which blocks
        // another request while the countdown runs.
        btGetCode.setEnabled(false);
        ToastUtility.postToast(getString(R.string.activity_register_user_company_success));
        startCountDown();
    }

    /**
     * 验证码获取已经可以进行了
     */
    public void enableGetCode() {
        btGetCode.setEnabled(true);
    }

    /**
     * 动态调整滚动条，处理滑动
     */
    public final void addKeyboardListener() {
        // Runs on every layout pass of the scroll view, not only when the keyboard opens.
        svAllView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int nowHeight = svAllView.getHeight();//现在界面的高度
                if (needScroll) {
                    //第一次调用时记下当前界面的高度
                    originalHeight = nowHeight;
                    needScroll = false;
                }
                //界面高度明显变化时（如键盘弹出）滚动到底部
                if (originalHeight > nowHeight && originalHeight / (originalHeight - nowHeight) < 4) {
                    // This is reached only when the view has shrunk, and the test uses integer
                    // division. Going from 1600 to 1000 gives 1600/600 = 2, which is below 4, so
                    // the view scrolls; going from 1600 to 1500 gives 16, so nothing happens. In
                    // effect the view scrolls once it has lost more than a quarter of its height,
                    // and the originalHeight > nowHeight test keeps the divisor above zero. The
                    // scroll is posted so it runs after the current layout, and ScrollView clamps
                    // the offset to its bottom.
                    svAllView.post(new Runnable() {
                        @Override
                        public void run() {
                            svAllView.scrollTo(0, originalHeight);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same order and messages as registerCompany, except the phone must be exactly 11 characters
     * after trimming; its content is not checked for digits here.
     */
    public final void registerPersonal() {
        String phoneKey = etPhoneInput.getText().toString().trim();//手机号
        if (TextUtils.isEmpty(phoneKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_phone));
            return;
        }
        if (phoneKey.length() != 11) {
            ToastUtility.postToast(getString(R.string.activity_register_user_phone_null));
            return;
        }

        String codeKey = etCodeInput.getText().toString().trim();//验证码
        if (TextUtils.isEmpty(codeKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_code_null));
            return;
        }
        String passKey = etPassInput.getText().toString().trim();//密码
        if (!CustomUtility.checkPassword(passKey)) {
            ToastUtility.postToast(getString(R.string.pass_hint));
            return;
        }
        String againKey = etAgainInput.getText().toString().trim();//再次输入的密码
        if (TextUtils.isEmpty(againKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_again_null));
            return;
        }
        if (!againKey.equals(passKey)) {
            ToastUtility.postToast(getString(R.string.activity_register_user_compare));
            return;
        }

        controller.registerPerson(phoneKey, passKey, codeKey);
    }

    /**
     * 注册成功，继续登录
     */
    public void onRegisterSuccess(String account, String pass) {
        ToastUtility.postToast(getString(R.string.activity_register_user_success));
        // Logs in straight away with the account and password that were just registered.
        controller.login(account, pass);
    }

    /**
     * 获取用户信息成功
     */
    public void onUserDataLoaded(UserDataBean bean) {
        //保存登录账号和密码
        BaseApplication.getInstance().saveCredentials(bean.getLoginAccount(), bean.getSignPassword());
        BaseApplication.getInstance().setUserData(bean);//保存字段
        // After the credentials and user data are stored, the main page opens, and the login,
        // registration and sign-in screens are closed by class.
        ChoicePageUtility.openPage(self, ChoicePageEnum.MAIN_PAGE, false);//跳转主界面
        ActivityUtility.getInstance().finishActivity(LoginRegisterActivity.class);
        ActivityUtility.getInstance().finishActivity(RegisterUserActivity.class);
        ActivityUtility.getInstance().finishActivity(SignInActivity.class);
    }

    @OnClick(R.id.btGetCode)
    public void setBtGetCode() {
        // The mode flag sent with the existence check is NOT for phone and CAN for email, and
        // handleCodeCheck reads it back to pick the code channel. In company mode, this method
        // accepts only an address containing '@'.
        if (rbPersonalRegister.isChecked()) {
            //判断手机号输入框是否合法
            String phoneKey = etPhoneInput.getText().toString().trim();//手机号
            if (TextUtils.isEmpty(phoneKey)) {
                ToastUtility.postToast(getString(R.string.activity_register_user_phone));
                return;
            }
            if (phoneKey.length() != 11) {
                ToastUtility.postToast(getString(R.string.activity_register_user_phone_null));
                return;
            }
            //检测是否注册过
            controller.checkUserExists(phoneKey, CanOrNotEnum.NOT);
        } else {
            //检查是否注册过
            String emailKey = etPhoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(emailKey)) {
                ToastUtility.postToast(getString(R.string.activity_register_user_email));
                return;
            }
            if (!emailKey.contains("@")) {
                ToastUtility.postToast(getString(R.string.activity_register_user_email_null));
                return;
            }
            controller.checkUserExists(emailKey, CanOrNotEnum.CAN);
        }
    }

    /**
     * 根据选框点击注册个人或者企业
     */
    @OnClick(R.id.btRegisterUser)
    public void setBtRegisterUser() {
        CustomUtility.hideKeyboard(self);
        if (rbPersonalRegister.isChecked()) {
            registerPersonal();
        } else {
            registerCompany();
        }
    }

    //复选框选择监听
    @OnCheckedChanged(R.id.rbCompanyRegister)
    public void setRbCompanyRegister(CompoundButton button, boolean isChecked) {
        // Only the newly checked button acts, so the other radio button being unchecked in the
        // group does nothing. Clearing the inputs stops a phone number from being kept as an email
        // account.
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_register_user_email));
            clearInputs();
        }
    }

    @OnCheckedChanged(R.id.rbPersonalRegister)
    public void setRbPersonalRegister(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_register_user_phone));
            clearInputs();
        }
    }

    @OnClick(R.id.tvLoginIn)
    public void setTvLoginIn() {
        // Opens sign-in and closes this screen, so the two are not stacked.
        ChoicePageUtility.openPage(self, ChoicePageEnum.SIGN_IN, false);
        finish();
    }

    @OnClick(R.id.tvPrivacyRule)
    public void setTvPrivacyRule() {
        // The rule type is stored on the shared enum constant, so it must be set before every
        // open, or the previous choice would be shown.
        ChoicePageEnum.WEB_RULE.setAdditional(WebRuleEnum.PRIVACY);
        ChoicePageUtility.openPage(self, ChoicePageEnum.WEB_RULE, false);
    }

    @OnClick(R.id.tvUserRule)
    public void setTvUserRule() {
        ChoicePageEnum.WEB_RULE.setAdditional(WebRuleEnum.USER);
        ChoicePageUtility.openPage(self, ChoicePageEnum.WEB_RULE, false);
    }

    /**
     * 确认继续发送验证码
     */
    public void handleCodeCheck(String accountKey, CanOrNotEnum canOrnot, int checkResult) {
        // A checkResult that maps to NOT means the account is not registered yet, so a code is
        // requested: an email code with CAN, as sent from company mode, and a phone code with NOT.
        // Any other result shows the already-registered toast.
        if (CanOrNotEnum.ifCanOrNot(checkResult) == CanOrNotEnum.NOT) {
            //可以注册则去获取验证码
            switch (canOrnot) {
                case CAN:
                    controller.sendEmailCode(accountKey);
                    break;
                case NOT:
                    controller.sendPhoneCode(accountKey);
                    break;
                default:
                    break;
            }
        } else {
            //不可以注册
            ToastUtility.postToast(getString(R.string.activity_register_user_account));
        }
    }

    /**
     * The account is formatted into the success toast, and the button then stays disabled until
     * the countdown finishes.
     */
    public void onCodeSent(String account) {
        btGetCode.setEnabled(false);
        ToastUtility.postToast(String.format(getString(R.string.activity_register_user_phone_success), account));
        startCountDown();
    }
}
