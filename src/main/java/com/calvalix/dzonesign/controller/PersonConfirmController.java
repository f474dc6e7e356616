/*
 * Drives the identity-confirmation screen: it uploads a file, submits a person's binding details,
 * loads the current user and requests a password-recovery code. Each result is handed back to the
 * PersonConfirmActivity the controller was built with. The body-request methods clear the
 * inherited params map before filling it, so keys from one call never carry into the next. Each
 * HttpCallBack's onSuccess casts the result to the type named in the request and calls one
 * activity method.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.BaseResultBean;
import com.calvalix.dzonesign.model.FileUploadBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.PersonConfirmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonConfirmController extends BaseController {
    /**
     * Holds the constructor's activity with its concrete type so callbacks can reach
     * screen-specific methods; passing any other BaseActivity subclass makes the constructor's
     * cast throw ClassCastException.
     */
    public PersonConfirmActivity personConfirmActivity;

    public PersonConfirmController(BaseActivity activity) {
        super(activity);
        personConfirmActivity = (PersonConfirmActivity) activity;
    }

    /**
     * Uploads the file at path with a header map and passes the parsed FileUploadBean to
     * uploadNext on the activity. On error, the base handling runs first and then the waiting
     * dialog is dismissed. onFinish does nothing here.
     */
    public void uploadFile(String path) {

        Map<String, String> headMap = new HashMap<>();
        headMap.put("business", "private");
        headMap.put("project", "android");

        uploadFile(HttpUrlEnum.FILE_UPLOAD, headMap, path, FileUploadBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object result) {
                super.onError(result);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                FileUploadBean fileUploadBean = (FileUploadBean) result;
                personConfirmActivity.uploadNext(fileUploadBean);
            }
        });

    }

    /**
     * Sends the collected fields to the bind endpoint, including the uploaded file records in
     * resourceEntitys. No result class is given, so onSuccess ignores the result and only reports
     * success to the activity.
     */
    public void bindPerson(String cardId, String userAccount, String userAddr, String userName, ArrayList<FileUploadBean> resourceEntitys, String verifyCode) {

        params.clear();

        // The area code is the first six digits of the ID card number
        String areaCode = cardId.substring(0, 6);
        // substring(0, 6) throws StringIndexOutOfBoundsException when cardId has fewer than six
        // characters, so a short ID fails here before any request is sent; for
        // "123456789012345678" the area code is "123456".
        params.put("areaCode", areaCode);
        // authType and authWay are fixed integers, the same on every call.
        params.put("authType", 0);
        params.put("authWay", 1);
        params.put("cardId", cardId);
        params.put("userAccount", userAccount);
        params.put("userAddr", userAddr);
        params.put("userName", userName);
        params.put("resourceEntitys", resourceEntitys);
        params.put("verifyCode", verifyCode);

        requestWithBody(HttpUrlEnum.BIND_INFO, params, true, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                personConfirmActivity.onConfirmSuccess();
            }
        });
    }

    /**
     * Fetches the current user as a UserDataBean and hands it to saveUserData; nothing happens on
     * finish.
     */
    public void loadUser() {

        params.clear();

        requestWithBody(HttpUrlEnum.USER_INTO, params, true, UserDataBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                UserDataBean userDataBean = (UserDataBean) result;
                personConfirmActivity.saveUserData(userDataBean);
            }
        });

    }

    /**
     * 找回密码
     *
     * @param userAccount 手机或者邮箱
     */
    public void findPassword(String userAccount) {

        // The waiting dialog is shown before the request and dismissed from onFinish.
        WaitingDialog.showWaiting(personConfirmActivity);

        params.clear();

        // Besides the account, the request carries fixed appId and useWhere strings.
        params.put("appId", "YOUR_APP_ID");
        params.put("userAccount", userAccount);
        params.put("useWhere", "101");

        requestWithBody(HttpUrlEnum.FIND_PASS, params, true, BaseResultBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onError(Object result) {
                // After the base error handling runs, the activity resets its get-code button.
                super.onError(result);
                personConfirmActivity.resetGetCodeButton();
            }

            @Override
            public void onSuccess(Object result) {
                // String.valueOf turns whatever result was parsed into text, so a null result
                // arrives as the string "null".
                personConfirmActivity.onCodeSent(String.valueOf(result));
            }
        });

    }
}
