/*
 * Two-stage phone change screen. While llPhonePass is shown, btGetCode asks the controller to send
 * a code for the current number, and btNextStep submits that code. After showNewPhoneLayout swaps
 * in llPhoneNew, btGetNew requests a code for the typed new number, and btNextStep submits that
 * number with its code. Each code button is locked by its own countdown, and both countdowns are
 * cancelled when the screen finishes or is destroyed. A successful change updates the shared user
 * data and ends the screen with the CHANGE_PHONE result.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.ChangePhoneController;
import com.calvalix.dzonesign.util.CountDownUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.ToastUtility;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvPhoneShow)
    public TextView tvPhoneShow;
    @BindView(R.id.etNewPhone)
    public EditText etNewPhone;
    @BindView(R.id.etNewCode)
    public EditText etNewCode;
    @BindView(R.id.btGetCode)
    public Button btGetCode;
    @BindView(R.id.etCodeInput)
    public EditText etCodeInput;
    @BindView(R.id.btNextStep)
    public Button btNextStep;
    @BindView(R.id.btGetNew)
    public Button btGetNew;
    @BindView(R.id.rlAllTitle)
    public RelativeLayout rlAllTitle;
    @BindView(R.id.llPhoneNew)
    public LinearLayout llPhoneNew;
    @BindView(R.id.llPhonePass)
    public LinearLayout llPhonePass;
    public ChangePhoneController phoneController;
    public CountDownUtility codeCountDown;
    public CountDownUtility newPhoneCountDown;
    /**
     * The number a code was actually sent for. It is set only in startNewPhoneCountDown, from
     * pendingPhone, and checked in submitNewPhone.
     */
    public String newPhone;
    /**
     * Number of the request in flight. It is held until the success path copies it to newPhone, so
     * a request that never succeeds leaves newPhone unchanged.
     */
    private String pendingPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_change_phone));
        String owner = BaseApplication.getInstance().getUserData().getContactPhone();
        owner = CustomUtility.formatPhone(owner);
        String showString = String.format(getString(R.string.activity_change_phone_show), owner);
        Spannable spanStr = new SpannableString(showString);
        int colorBlue = getResources().getColor(R.color.colorGreen);
        ForegroundColorSpan startSpan = new ForegroundColorSpan(colorBlue);
        // Colors the text from index 3 up to six characters before the end. For a 20-character
        // string that is characters 3 to 13.
        spanStr.setSpan(startSpan, 3, spanStr.length() - 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPhoneShow.setText(spanStr);
        phoneController = new ChangePhoneController(self);
    }

    @OnClick(R.id.btGetCode)
    public void setBtGetCode() {
        phoneController.sendContactCode();
    }

    @OnClick(R.id.btGetNew)
    public void setBtGetNew() {
        // The requested number only replaces newPhone once the request succeeds.
        String phone = etNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_null));
            return;
        }
        // A number equal to the current contact phone is refused before any request, so no code is
        // sent for it.
        if (phone.equals(BaseApplication.getInstance().getUserData().getContactPhone())) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_same));
            return;
        }
        // The number is remembered before the call so that startNewPhoneCountDown can promote it.
        // The toast-only checks above leave pendingPhone untouched.
        pendingPhone = phone;
        phoneController.contactPhone(phone);
    }

    @OnClick(R.id.btNextStep)
    public void setBtNextStep() {
        // One button serves both stages. While the old-number panel is visible it submits the
        // verification code; otherwise it submits the new number.
        if (llPhonePass.getVisibility() == View.VISIBLE) {
            submitCode();
        } else {
            submitNewPhone();
        }
    }

    public final void submitNewPhone() {
        String input = etNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_null));
            return;
        }
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_new_null));
            return;
        }
        // The typed number must match the one the code was sent for. Requesting a code for 111 and
        // then editing the field to 222 stops here.
        if (!newPhone.equals(input)) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_different));
            return;
        }
        if (newPhone.equals(BaseApplication.getInstance().getUserData().getContactPhone())) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_same));
            return;
        }
        if (TextUtils.isEmpty(input)) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_null));
            return;
        }
        // etNewCode holds the code for the new number, and it is sent together with that number in
        // changePhone.
        String code = etNewCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_old));
            return;
        }
        phoneController.changePhone(input, code);
    }

    public final void submitCode() {
        String input = etCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtility.postToast(getString(R.string.activity_change_phone_old));
            return;
        }
        phoneController.confirmCode(input);
    }

    public void startCodeCountDown() {
        ToastUtility.postToast(getString(R.string.activity_change_phone_phone_success));
        // The button stays disabled until onFinish re-enables it, so only one request can be made
        // per countdown.
        btGetCode.setEnabled(false);
        // The timer object is created once and reused. Each call resets its duration and listener
        // before starting it again.
        if (codeCountDown == null) {
            codeCountDown = new CountDownUtility();
        }
        codeCountDown.setDuration(0, 0, 60, 0);
        codeCountDown.setCountDownListener(new CountDownUtility.CountDown() {
            @Override
            public void onTick(String day, String hour, String minute, String second) {
                // Only the minute value from each tick is put into the label.
                btGetCode.setText(String.format(getString(R.string.activity_change_phone_recode), minute));
            }

            @Override
            public void onFinish() {
                btGetCode.setEnabled(true);
                btGetCode.setText(getString(R.string.activity_change_phone_code));
            }
        });
        codeCountDown.start();
    }

    public void startNewPhoneCountDown() {
        ToastUtility.postToast(getString(R.string.activity_change_phone_phone_success));
        // The number is promoted to newPhone only here, after the request succeeded. The null
        // check keeps the previous newPhone if no request was recorded.
        if (pendingPhone != null) newPhone = pendingPhone;
        // Locks btGetNew for the countdown the same way as btGetCode, using its own timer so the
        // two stages never share one.
        btGetNew.setEnabled(false);
        if (newPhoneCountDown == null) {
            newPhoneCountDown = new CountDownUtility();
        }
        newPhoneCountDown.setDuration(0, 0, 60, 0);
        newPhoneCountDown.setCountDownListener(new CountDownUtility.CountDown() {
            @Override
            public void onTick(String day, String hour, String minute, String second) {
                btGetNew.setText(String.format(getString(R.string.activity_change_phone_recode), minute));
            }

            @Override
            public void onFinish() {
                btGetNew.setEnabled(true);
                btGetNew.setText(getString(R.string.activity_change_phone_code));
            }
        });
        newPhoneCountDown.start();
    }

    public void showNewPhoneLayout() {
        // Hiding llPhonePass is what switches setBtNextStep over to submitNewPhone.
        llPhonePass.setVisibility(View.GONE);
        llPhoneNew.setVisibility(View.VISIBLE);
    }

    public void onChangePhoneSuccess(String newPhone) {
        ToastUtility.postToast(getString(R.string.activity_change_phone_success));
        // The shared user data is updated so that later reads of getContactPhone, including the
        // same-number checks here, see the new number.
        BaseApplication.getInstance().getUserData().setContactPhone(newPhone);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.CHANGE_PHONE);
    }

    @Override
    public void finish() {
        super.finish();
        // Timers are cancelled when the screen closes, so no tick callback keeps changing its
        // buttons. The null checks cover a screen left before any code was requested.
        if (codeCountDown != null) codeCountDown.cancel();
        if (newPhoneCountDown != null) newPhoneCountDown.cancel();
    }

    @Override
    public void onDestroy() {
        // The timers are cancelled here as well, before super.onDestroy, for a screen destroyed
        // without finish being called.
        if (codeCountDown != null) codeCountDown.cancel();
        if (newPhoneCountDown != null) newPhoneCountDown.cancel();
        super.onDestroy();
    }
}
