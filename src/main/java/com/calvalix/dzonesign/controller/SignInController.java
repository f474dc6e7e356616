/*
 * Signs a user in from the sign-in screen. login shows a waiting dialog, fills the cleared params
 * map with the client type, account and password, and sends the login request. The returned
 * UserDataBean has the entered password copied onto it before it reaches onSignInSuccess.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.SignInActivity;

public class SignInController extends BaseController {

    public SignInActivity signInActivity;

    public SignInController(BaseActivity activity) {
        super(activity);
        signInActivity = (SignInActivity) activity;
    }

    public void login(String user, String password) {

        WaitingDialog.showWaiting(signInActivity);

        params.clear();

        params.put("clientType", BaseApplication.CLIENT_TYPE);
        params.put("userAccount", user);
        params.put("userPassword", password);

        // onSuccess casts to UserDataBean, the class named here, so a result of another type would
        // throw ClassCastException.
        request(HttpUrlEnum.LOGIN_USER, params, UserDataBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                // onFinish both dismisses the waiting dialog and re-enables sign-in.
                WaitingDialog.sendDismissMessage();
                signInActivity.enableSignIn();
            }

            @Override
            public void onSuccess(Object result) {
                UserDataBean userDataBean = (UserDataBean) result;
                userDataBean.setSignPassword(password);
                signInActivity.onSignInSuccess(userDataBean);
            }
        });

    }
}
