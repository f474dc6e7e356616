/*
 * Password change screen. A click on btRegisterUser validates the old, new and repeated passwords
 * in turn, then hands the user type, account and both passwords to ChangePassController. On
 * success, onChangePassSuccess stores the new password in the shared user data, saves the login
 * credentials through BaseApplication and closes the screen. userData is loaded in initData and
 * must be set before either method runs.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.controller.ChangePassController;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.ToastUtility;

public class ChangePassActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.etBeforeInput)
    public EditText etBeforeInput;
    @BindView(R.id.etPassInput)
    public EditText etPassInput;
    @BindView(R.id.etAgainInput)
    public EditText etAgainInput;
    @BindView(R.id.btRegisterUser)
    public Button btRegisterUser;
    public UserDataBean userData;
    public ChangePassController passController;

    public void onChangePassSuccess(String newPass) {
        ToastUtility.postToast(getString(R.string.activity_change_pass_success));
        // The in-memory user data is updated first so that saveCredentials reads the new password
        // from it.
        userData.setSignPassword(newPass);
        BaseApplication.getInstance().saveCredentials(userData.getLoginAccount(), userData.getSignPassword());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_pass);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        passController = new ChangePassController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_change_pass));
        userData = BaseApplication.getInstance().getUserData();
    }

    @OnClick(R.id.btRegisterUser)
    public void setBtRegisterUser() {
        // Checks run in order and stop at the first failure, each with its own toast: old password
        // empty, new password rejected by checkPassword, repeat empty, then repeat unequal. All
        // inputs are trimmed, so " abc " is compared as "abc".
        String beforePass = etBeforeInput.getText().toString().trim();
        if (TextUtils.isEmpty(beforePass)) {
            ToastUtility.postToast(getString(R.string.activity_change_pass_before_null));
            return;
        }
        String newPass = etPassInput.getText().toString().trim();
        if (!CustomUtility.checkPassword(newPass)) {
            ToastUtility.postToast(getString(R.string.pass_hint));
            return;
        }
        String againPass = etAgainInput.getText().toString().trim();
        if (TextUtils.isEmpty(againPass)) {
            ToastUtility.postToast(getString(R.string.activity_change_pass_again_null));
            return;
        }
        // The comparison is exact and case-sensitive after trimming.
        if (!newPass.equals(againPass)) {
            ToastUtility.postToast(getString(R.string.activity_change_pass_compare));
            return;
        }
        passController.changePassword(userData.getUserType(), userData.getUserAccount(), beforePass, newPass);
    }
}
