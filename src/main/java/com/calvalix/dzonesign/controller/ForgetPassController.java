/*
 * Handles the forgotten-password flow for ForgetPassActivity: requesting a verification code,
 * resetting the password, and logging in with the new one. resetPassword chains straight into
 * login on success, so one call to it ends either in onRegisterSuccess or in the default error
 * handling. Each request shows the waiting dialog and dismisses it in onFinish.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.BaseResultBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ForgetPassActivity;

public class ForgetPassController extends BaseController {

    public ForgetPassActivity activity4;

    public ForgetPassController(BaseActivity activity) {
        super(activity);
        activity4 = (ForgetPassActivity) activity;
    }

    /**
     * The waiting dialog is dismissed in onFinish. The reply arrives in onSuccess as a String code
     * for onCodeSent, while onError calls enableGetCodeButton.
     */
    public void findPassword(String mobileNumber) {
        WaitingDialog.showWaiting(activity4);
        params.clear();
        // The app id and useWhere values are fixed strings sent with every code request. Only
        // userAccount varies.
        params.put("appId", "YOUR_APP_ID");
        params.put("userAccount", mobileNumber);
        params.put("useWhere", "44");
        // These calls go through request rather than requestWithBody, as in the other controllers.
        request(HttpUrlEnum.FIND_PASS, params, null, new HttpCallBack() {


            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                String code = (String) object;
                getView(ForgetPassController.this).onCodeSent(code);
            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                getView(ForgetPassController.this).enableGetCodeButton();
            }
        });
    }

    public void resetPassword(int userType, final String userAccount, final String newPassword, String verifyCode) {
        WaitingDialog.showWaiting(activity4);
        params.clear();
        params.put("userAccount", userAccount);
        params.put("newUserPassword", newPassword);
        params.put("verifyCode", verifyCode);
        // userType is sent as an int, unlike the string fields around it.
        params.put("userType", userType);
        // BaseResultBean is given as the result class, but onSuccess does not read the object.
        request(HttpUrlEnum.FORGET_PASS, params, BaseResultBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                // Logs in with the account and password just set. Both are final so the callback
                // can use them.
                login(userAccount, newPassword);
            }
        });
    }

    public void login(String userAccount, final String password) {
        // login opens its own waiting dialog when chained from resetPassword.
        WaitingDialog.showWaiting(activity4);
        params.clear();
        params.put("clientType", BaseApplication.CLIENT_TYPE);
        params.put("userAccount", userAccount);
        params.put("userPassword", password);
        request(HttpUrlEnum.LOGIN_USER, params, UserDataBean.class, new HttpCallBack() {


            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                UserDataBean bean = (UserDataBean) object;
                // The login password is stored on the bean as its sign password before the bean
                // goes to the activity.
                bean.setSignPassword(password);
                getView(ForgetPassController.this).onRegisterSuccess(bean);
            }
        });
    }

    public static ForgetPassActivity getView(ForgetPassController controller) {
        return controller.activity4;
    }

}
