/*
 * Resets a forgotten password for a personal account, entered as an 11-character phone value, or a
 * company account, entered as an email address or an 18-character value; two radio buttons choose
 * which kind. Asking for a code checks the account field, disables the button and calls
 * ForgetPassController.findPassword. onCodeSent then starts a countdown on the button, and
 * enableGetCodeButton can turn the button back on. Submitting checks the account, code, password
 * and confirmation in that order, then calls resetPassword with type 0 for personal or 1
 * otherwise. onRegisterSuccess opens sign-in and closes this screen, and both finish and onDestroy
 * cancel the countdown.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.ForgetPassController;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.util.CountDownUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.ToastUtility;

public class ForgetPassActivity extends BaseActivity {

    @BindView(R.id.ivBackHome)
    public ImageView ivBackHome;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.rbPersonFind)
    public RadioButton rbPersonFind;
    @BindView(R.id.rbCompanyFind)
    public RadioButton rbCompanyFind;
    @BindView(R.id.etPhoneInput)
    public EditText etPhoneInput;
    @BindView(R.id.btGetCode)
    public Button btGetCode;
    @BindView(R.id.etCodeInput)
    public EditText etCodeInput;
    @BindView(R.id.etPassInput)
    public EditText etPassInput;
    @BindView(R.id.etAgainInput)
    public EditText etAgainInput;
    @BindView(R.id.btRegisterUser)
    public Button btRegisterUser;

    public ForgetPassController controller;
    /**
     * Null until the first code is sent; after that, one instance is reused for every request.
     */
    public CountDownUtility countDown;

    /**
     * 发送找回验证码成功
     */
    public void onCodeSent(String message) {
        // Keeps the button disabled until the countdown ends; onFinish enables it again.
        btGetCode.setEnabled(false);
        ToastUtility.postToast(message);
        startCountDown();
    }

    /**
     * 几秒再重新获取验证码
     */
    public final void startCountDown() {
        // The countdown is created once, and each call sets its duration again and gives it a new
        // listener before starting it.
        if (countDown == null) {
            countDown = new CountDownUtility();
        }
        // Sets 60 in the third slot. onTick shows only its seconds argument on the button.
        countDown.setDuration(0, 0, 60, 0);
        countDown.setCountDownListener(new CountDownUtility.CountDown() {
            @Override
            public void onTick(String hours, String minutes, String seconds, String milliseconds) {
                // seconds is the only argument passed to the recode format string, so the hours,
                // minutes and milliseconds values are ignored.
                btGetCode.setText(String.format(getString(R.string.activity_forget_pass_recode), seconds));
            }

            @Override
            public void onFinish() {
                btGetCode.setEnabled(true);
                // When the countdown ends, the button label goes back to the get-code text used on
                // the register screen.
                btGetCode.setText(getString(R.string.activity_register_user_get));
            }
        });
        countDown.start();
    }

    /**
     * 启用获取验证码
     */
    public void enableGetCodeButton() {
        // This only enables the button and leaves its label as it is, so a running countdown keeps
        // changing the text.
        btGetCode.setEnabled(true);
    }


    /**
     * 找回密码成功
     */
    public void onRegisterSuccess(UserDataBean userDataBean) {
        ToastUtility.postToast(getString(R.string.activity_forget_pass_success));
        // Sign-in opens before this screen finishes, and this class's finish also cancels any
        // running countdown.
        ChoicePageUtility.openPage(self, ChoicePageEnum.SIGN_IN, false);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The null check covers a screen that is closed before any code was ever sent.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is also cancelled before super.onDestroy, which covers exits that do not
        // go through this class's finish.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        controller = new ForgetPassController(self);
    }

    @Override
    public void initData() {
        ivBackHome.setVisibility(View.GONE);
        tvTitleShow.setText(getString(R.string.activity_forget_pass));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pass);
        super.onCreate(savedInstanceState);
    }

    @OnCheckedChanged(R.id.rbPersonFind)
    public void setRbPersonFind(boolean isChecked) {
        // Only the newly checked button changes the hint; the callback for the unchecked one does
        // nothing.
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_forget_pass_person_hint));
        }
    }

    @OnCheckedChanged(R.id.rbCompanyFind)
    public void setRbCompanyFind(boolean isChecked) {
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_forget_pass_company_hint));
        }
    }

    @OnClick(R.id.btGetCode)
    public void setBtGetCode() {
        if (rbPersonFind.isChecked()) {
            String phone = etPhoneInput.getText().toString().trim();
            // Personal accounts need exactly 11 characters; a 10-character entry is rejected. The
            // check counts characters only and does not require digits.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtility.postToast(getString(R.string.activity_forget_pass_phone_null));
            } else {
                btGetCode.setEnabled(false);
                controller.findPassword(phone);
            }
        } else {
            String phone = etPhoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtility.postToast("邮箱不能为空");
                return;
            }
            // The company value passes if it contains "@" or has exactly 18 characters; for
            // example "a@b" passes, while a 17-character value without "@" is rejected.
            if (!phone.contains("@") && phone.length() != 18) {
                ToastUtility.postToast(getString(R.string.activity_forget_pass_email_null));
                return;
            }
            // The button is disabled before the request so repeated taps cannot send more codes;
            // the countdown's onFinish or enableGetCodeButton turns it back on.
            btGetCode.setEnabled(false);
            controller.findPassword(phone);
        }

    }

    @OnClick(R.id.btRegisterUser)
    public void setBtRegisterUser() {
        String account = etPhoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            //提示账号为空
            ToastUtility.postToast(getString(R.string.activity_forget_pass_account_null));
            return;
        }
        // The company rule is the same as in setBtGetCode: the value needs an "@" or exactly 18
        // characters.
        if (rbCompanyFind.isChecked()) {
            if (!account.contains("@")) {
                if (account.length() != 18) {
                    ToastUtility.postToast(getString(R.string.activity_new_contact_hint1));
                    return;
                }
            }
        } else if (rbPersonFind.isChecked() && (account.length() != 11 || account.contains("@"))) {
            ToastUtility.postToast(getString(R.string.activity_new_contact_hint2));
            return;
        }
        // The code is only checked for being non-empty here; whether it is correct is left to the
        // reset request.
        String code = etCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtility.postToast(getString(R.string.activity_forget_pass_code_null));
            return;
        }
        String pass = etPassInput.getText().toString().trim();
        // Password rules are those of CustomUtility.checkPassword. The confirmation must then be
        // non-empty and equal to the password.
        if (!CustomUtility.checkPassword(pass)) {
            ToastUtility.postToast(getString(R.string.pass_hint));
            return;
        }
        String again = etAgainInput.getText().toString().trim();
        if (TextUtils.isEmpty(again)) {
            ToastUtility.postToast(getString(R.string.activity_forget_pass_again_null));
            return;
        }
        if (!again.equals(pass)) {
            ToastUtility.postToast(getString(R.string.activity_forget_pass_compare));
            return;
        }
        // 0 is sent only when the personal option is checked; in every other state the value is 1.
        int type = rbPersonFind.isChecked() ? 0 : 1;
        controller.resetPassword(type, account, pass, code);
    }

}
