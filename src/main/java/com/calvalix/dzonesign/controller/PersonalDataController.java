/*
 * Backs the personal data screen: it logs in, fetches the user's info and auth status, uploads a
 * new avatar, and updates the avatar URL or the address. uploadAvatar and changeAddress form a
 * chain. The upload's download URL is fed into changeAddress with an empty address, and that
 * call's success then stores the new head URL on the activity. Every request method clears the
 * inherited params map before refilling it, and each onSuccess casts the result and calls one
 * PersonalDataActivity method.
 */
package com.calvalix.dzonesign.controller;

import android.text.TextUtils;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.FileUploadBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.PersonalDataActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心控制器
 */
public class PersonalDataController extends BaseController {

    public PersonalDataActivity personalDataActivity;

    public PersonalDataController(BaseActivity activity) {
        super(activity);
        personalDataActivity = (PersonalDataActivity) activity;
    }

    /**
     * 跟新用户头像和地址
     *
     * @param userAddr 用户地址
     * @param imgUrl   用户头像
     */
    public void changeAddress(String userAddr, String imgUrl) {

        params.clear();
        // Only non-empty values are put, so an empty or null argument leaves its key out of the
        // request.
        if (!TextUtils.isEmpty(imgUrl)) {
            params.put("imgUrl", imgUrl);
        }
        if (!TextUtils.isEmpty(userAddr)) {
            params.put("userAddr", userAddr);
        }

        requestWithBody(HttpUrlEnum.CHANGE_ADDRESS, params, true, null, new HttpCallBack() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object result) {
                // Which value is saved locally depends only on userAddr. With userAddr "" and
                // imgUrl set, saveHeadUrl runs. With both set, only saveAddress runs and the new
                // image URL is not saved here.
                if (TextUtils.isEmpty(userAddr)) {
                    personalDataActivity.saveHeadUrl(imgUrl);
                } else {
                    personalDataActivity.saveAddress(userAddr);
                }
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

        WaitingDialog.showWaiting(personalDataActivity);

        params.clear();

        params.put("clientType", BaseApplication.CLIENT_TYPE);
        params.put("userAccount", user);
        params.put("userPassword", password);
        // userType is sent as the string "0" alongside the client type, account and password.
        params.put("userType", "0");

        request(HttpUrlEnum.LOGIN_USER, params, UserDataBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                UserDataBean userDataBean = (UserDataBean) result;
                // The entered password is copied onto the returned bean before the activity saves
                // it.
                userDataBean.setSignPassword(password);
                personalDataActivity.saveUserData(userDataBean);
            }
        });

    }

    /**
     * 上传个人头像
     *
     * @param path 图片路径
     */
    public void uploadAvatar(String path) {

        WaitingDialog.showWaiting(personalDataActivity);
        params.clear();

        Map<String, String> headMap = new HashMap<>();
        // The business header is "public" here, while the sign and confirm uploads send "private".
        headMap.put("business", "public");
        headMap.put("project", "android");

        uploadFile(HttpUrlEnum.FILE_UPLOAD, headMap, path, FileUploadBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                // The dialog is dismissed when the upload finishes, before the follow-up
                // changeAddress request, which shows no dialog of its own.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                FileUploadBean fileUploadBean = (FileUploadBean) result;
                // Passing "" as the address makes changeAddress send only imgUrl and then call
                // saveHeadUrl with this download URL.
                changeAddress("", fileUploadBean.getDownloadUrl());
            }
        });

    }

    /**
     * 查询用户信息
     */
    public void loadUser() {

        params.clear();

        requestWithBody(HttpUrlEnum.USER_INTO, params, true, UserDataBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                // The activity's status display is enabled from onFinish.
                personalDataActivity.enableShowStatus();
            }

            @Override
            public void onSuccess(Object result) {
                UserDataBean userDataBean = (UserDataBean) result;
                // The loaded user goes to handleAuthStatus rather than being stored by this
                // controller.
                personalDataActivity.handleAuthStatus(userDataBean);
            }
        });

    }
}
