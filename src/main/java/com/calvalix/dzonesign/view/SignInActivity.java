/*
 * Drives the sign-in screen, which fills the phone and password fields from saved credentials,
 * checks the trimmed input and hands it to SignInController for login. While a login is pending
 * the sign-in button stays disabled, and enableSignIn and onSignInSuccess are the public ways back
 * from that state. On success, the remember-password choice and the credentials are stored, the
 * user data is set on BaseApplication, the main page opens, and the related account screens are
 * closed. A global layout listener remembers the scroll view's first measured height and scrolls
 * down when the view later shrinks by more than a quarter of it.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.SignInController;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.PreferencesUtility;
import com.calvalix.dzonesign.util.ToastUtility;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.svAllView)
    ScrollView svAllView;
    @BindView(R.id.etPhoneInput)
    EditText etPhoneInput;
    @BindView(R.id.ivClearAll)
    ImageView ivClearAll;
    @BindView(R.id.cbShowPass)
    CheckBox cbShowPass;
    @BindView(R.id.etPassInput)
    EditText etPassInput;
    @BindView(R.id.cbRememberPass)
    CheckBox cbRememberPass;
    @BindView(R.id.llRememberPass)
    LinearLayout llRememberPass;
    @BindView(R.id.btSignIn)
    Button btSignIn;
    @BindView(R.id.tvForgetPass)
    TextView tvForgetPass;
    @BindView(R.id.tvRegisterUser)
    TextView tvRegisterUser;

    /**
     * The scroll view's height taken from the first layout pass after initData. It is used both as
     * the baseline height and as the scroll target.
     */
    private int scrollY;
    /**
     * Set to true in initData before the listener is added, so the first layout pass records the
     * baseline height in scrollY and then clears this flag.
     */
    private boolean pendingScroll;
    private boolean rememberPass;
    private SignInController signInController;
    /**
     * Preference key for the remember-password flag. It is read in initData and written on each
     * successful sign-in.
     */
    private final String rememberAccountKey = "REMEMBER_ACCOUNT";

    @Override
    public void initViews() {
        BaseApplication.getInstance().setInitialized(true);
        signInController = new SignInController(self);
    }

    @Override
    public void initData() {

        //结束操作页面
        ActivityUtility.getInstance().finishAllExcept(SignInActivity.class);
        //获取保存的账号密码
        String account = BaseApplication.getInstance().getSavedAccount();
        String password = BaseApplication.getInstance().getSavedPassword();
        //获取是否记住密码
        rememberPass = PreferencesUtility.getBoolean(rememberAccountKey);
        cbRememberPass.setChecked(rememberPass);
        //填充账号密码
        etPhoneInput.setText(account);
        etPassInput.setText(password);
        // This must be set before observeLayoutScroll adds its listener, or the baseline height
        // would never be captured and scrollY would stay 0.
        pendingScroll = true;
        //监控布局改变，定位到指定位置
        observeLayoutScroll();

    }

    private void observeLayoutScroll() {
        // The listener is never removed, so it runs on every layout pass for the life of the
        // activity.
        svAllView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int dataHeight = svAllView.getHeight();
                if (pendingScroll) {
                    scrollY = dataHeight;
                    pendingScroll = false;
                }
                // A height at or above the baseline does nothing. This guard also keeps the
                // divisor below positive, so it can never be zero.
                if (scrollY > dataHeight) {
                    // Integer division: the quotient is under 4 only when the shrink is more than
                    // a quarter of the baseline. With a baseline of 1600, a height of 1000 gives
                    // 1600/600 = 2 and scrolls, 1200 gives 1600/400 = 4 and does not, and 1199
                    // gives 1600/401 = 3 and scrolls.
                    if (scrollY / (scrollY - dataHeight) < 4) {
                        // Posting runs the scroll after the current layout pass completes. The
                        // target is the old full height, which ScrollView clamps to its maximum
                        // scroll position.
                        svAllView.post(new Runnable() {
                            @Override
                            public void run() {
                                svAllView.scrollTo(0, scrollY);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Public way to turn the button back on after setBtSignIn disabled it for a login request.
     */
    public void enableSignIn() {
        btSignIn.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for whatever the base
        // class does during creation.
        setContentView(R.layout.activity_sign_in);
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.btSignIn)
    public void setBtSignIn() {

        //检查账号是否有效
        String account = etPhoneInput.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and rejected here, and only the trimmed values
        // go on to login.
        if (TextUtils.isEmpty(account)) {
            ToastUtility.postToast(getString(R.string.activity_sign_in_null_user));
            return;
        }

        //检查密码是否有效
        String password = etPassInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtility.postToast(getString(R.string.activity_sign_in_null_pass));
            return;
        }

        // Disabled before the request so repeated taps cannot start a second login. Only
        // enableSignIn or leaving the screen ends this state.
        btSignIn.setEnabled(false);
        //登录
        signInController.login(account, password);

    }

    /**
     * 登录成功
     */
    public void onSignInSuccess(UserDataBean userDataBean) {

        // The remember flag is taken from the checkbox at success time, not from the value loaded
        // in initData.
        PreferencesUtility.putBoolean(rememberAccountKey, cbRememberPass.isChecked());
        if (cbRememberPass.isChecked()) {
            BaseApplication.getInstance().saveCredentials(userDataBean.getLoginAccount(), userDataBean.getSignPassword());
        } else {
            // With remember unchecked, the account is still saved but the password is stored as an
            // empty string.
            BaseApplication.getInstance().saveCredentials(userDataBean.getLoginAccount(), "");
        }
        //设置全局用户信息
        BaseApplication.getInstance().setUserData(userDataBean);
        //打开主页面
        ChoicePageUtility.openPage(self, ChoicePageEnum.MAIN_PAGE, false);
        //结束注册页面
        ActivityUtility.getInstance().finishActivity(LoginRegisterActivity.class);
        ActivityUtility.getInstance().finishActivity(RegisterUserActivity.class);
        // Closes any SignInActivity instance tracked by ActivityUtility, and finish() then ends
        // this one directly as well.
        ActivityUtility.getInstance().finishActivity(SignInActivity.class);
        finish();

    }

    @OnClick(R.id.tvForgetPass)
    public void setTvForgetPass() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.FORGET_PASS, false);
    }

    @OnClick(R.id.tvRegisterUser)
    public void setTvRegisterUser() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.REGISTER_USER, false);
        // Unlike the forgot-password link, registering replaces this screen instead of leaving it
        // on the back stack.
        finish();
    }

    @OnCheckedChanged(R.id.cbShowPass)
    public void setCbShowPass(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Checked shows the password as plain text, and unchecked masks it again.
            etPassInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //改变后光标移到最后位置
        etPassInput.setSelection(etPassInput.getText().length());
    }

    @OnTextChanged(R.id.etPhoneInput)
    public void setEtPhoneInput() {
        // This runs on every text change, including setText from initData and setIvClearAll, so
        // the clear icon follows programmatic changes too. Whitespace-only text counts as empty.
        if (!TextUtils.isEmpty(etPhoneInput.getText().toString().trim())) {
            ivClearAll.setVisibility(View.VISIBLE);
        } else {
            ivClearAll.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivClearAll)
    public void setIvClearAll() {
        // Emptying the field fires the text watcher, which hides this clear icon.
        etPhoneInput.setText("");
    }
}
