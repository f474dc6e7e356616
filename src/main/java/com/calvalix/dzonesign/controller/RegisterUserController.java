/*
 * Drives registration: it sends a phone or email verification code, checks whether an account
 * exists, registers a company or personal account, and logs in. Each method shows a waiting
 * dialog, clears and refills the inherited params map, and sends one request. onFinish dismisses
 * the dialog and onSuccess calls one RegisterUserActivity method. The two code-sending methods
 * also re-enable the get-code control from onError. The register methods return the entered
 * account and password through onRegisterSuccess.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.model.BaseResultBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.RegisterUserActivity;

/**
 * 用户注册页面控制器
 */
public class RegisterUserController extends BaseController {

    public RegisterUserActivity registerUserActivity;

    public RegisterUserController(BaseActivity activity) {
        super(activity);
        registerUserActivity = (RegisterUserActivity) activity;
    }

    /**
     * 发送手机验证码
     *
     * @param phone 手机号
     */
    public void sendPhoneCode(String phone) {

        WaitingDialog.showWaiting(registerUserActivity);

        params.clear();

        // The phone-code request adds fixed appId, userType and useWhere strings next to the
        // number.
        params.put("appId", "YOUR_APP_ID");
        params.put("toPhone", phone);
        params.put("userType", "0");
        params.put("useWhere", "19");

        // This is the only call in the class that passes false as the third argument of
        // requestWithBody.
        requestWithBody(HttpUrlEnum.CONTACT_PHONE, params, false, BaseResultBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onError(Object result) {
                super.onError(result);
                // After the base error handling runs, the activity re-enables its get-code control
                // so another code can be requested.
                registerUserActivity.enableGetCode();
            }

            @Override
            public void onSuccess(Object result) {
                // The phone number is passed on instead of the response, telling the activity
                // which number the code went to.
                registerUserActivity.onCodeSent(phone);
            }
        });

    }

    /**
     * 发送邮箱验证码
     *
     * @param email 邮箱
     */
    public void sendEmailCode(String email) {

        WaitingDialog.showWaiting(registerUserActivity);

        params.clear();

        // templateId is the integer 1 for every email code.
        params.put("templateId", 1);
        params.put("toEmail", email);

        request(HttpUrlEnum.SEND_EMAIL, params, BaseResultBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onError(Object result) {
                super.onError(result);
                registerUserActivity.enableGetCode();
            }

            @Override
            public void onSuccess(Object result) {
                // Success of the email-code request is reported through onCompanyRegisterSuccess;
                // the parsed result is not read.
                registerUserActivity.onCompanyRegisterSuccess();
            }
        });

    }

    /**
     * 注册（企业邮箱登录）
     *
     * @param user     用户名/邮箱
     * @param password 密码
     * @param code     验证码
     */
    public void registerCompany(String user, String password, String code) {
        WaitingDialog.showWaiting(registerUserActivity);
        params.clear();
        // Company and personal registration build the same body except userType, which is the
        // integer 1 here and 0 in registerPerson. authenStatus and isReceiveMsg are always 0.
        params.put("authenStatus", 0);
        params.put("isReceiveMsg", 0);
        params.put("userAccount", user);
        params.put("userPassword", password);
        params.put("userType", 1);
        params.put("verifyCode", code);
        request(HttpUrlEnum.REGISTER_COMPANY, params, BaseResultBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                // The entered credentials, not the response, go back to the activity.
                registerUserActivity.onRegisterSuccess(user, password);
            }
        });
    }

    /**
     * 注册（个人邮箱登录）
     *
     * @param user     用户名/邮箱
     * @param password 密码
     * @param code     验证码
     */
    public void registerPerson(String user, String password, String code) {
        WaitingDialog.showWaiting(registerUserActivity);
        params.clear();
        params.put("authenStatus", 0);
        params.put("isReceiveMsg", 0);
        params.put("userAccount", user);
        params.put("userPassword", password);
        // userType is 0 here, the only field that differs from registerCompany.
        params.put("userType", 0);
        params.put("verifyCode", code);
        request(HttpUrlEnum.REGISTER_PERSON, params, BaseResultBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                registerUserActivity.onRegisterSuccess(user, password);
            }
        });
    }

    /**
     * 用户登录
     *
     * @param user     用户名(手机或者邮箱)
     * @param password 用户密码
     */
    public void login(String user, String password) {

        WaitingDialog.showWaiting(registerUserActivity);

        params.clear();

        // Unlike the login in PersonalDataController, no userType is added, so the body carries
        // only the client type, account and password.
        params.put("clientType", BaseApplication.CLIENT_TYPE);
        params.put("userAccount", user);
        params.put("userPassword", password);

        request(HttpUrlEnum.LOGIN_USER, params, UserDataBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                UserDataBean userDataBean = (UserDataBean) result;
                // The entered password is copied onto the returned bean before the activity
                // receives it.
                userDataBean.setSignPassword(password);
                registerUserActivity.onUserDataLoaded(userDataBean);
            }
        });

    }

    /**
     * 查看用户是否存在
     *
     * @param user 手机/邮箱
     * @param type 用户类型
     */
    public void checkUserExists(String user, CanOrNotEnum type) {

        WaitingDialog.showWaiting(registerUserActivity);

        params.clear();

        params.put("userAccount", user);
        // userType comes from the enum's getType, so the check is made for the account type the
        // caller chose.
        params.put("userType", type.getType());

        // null is passed as the result class, and onSuccess reads the raw result as text.
        request(HttpUrlEnum.USER_HAVE, params, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                // The result's text must be an integer. A result of "1" yields code 1, while
                // non-numeric text throws NumberFormatException and a null result throws
                // NullPointerException before handleCodeCheck runs.
                int code = Integer.parseInt(result.toString());
                // The account and type are passed along with the code, so the activity handles the
                // same account it checked.
                registerUserActivity.handleCodeCheck(user, type, code);
            }
        });
    }
}
