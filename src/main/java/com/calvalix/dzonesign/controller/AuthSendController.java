/*
 * Prepares and sends a seal authorization to another user. loadBaseUserInfo looks up a user by
 * account and reports them to the view with the company id. checkCanAuth asks CAN_AUTH whether
 * that person may be authorized for the company and, on success, turns the user info into a
 * UserContactBean receiver. sendAuth posts the receiver, usage date, optional count, remark and
 * seal records and hands back an AuthContractBean. Each method builds its own local HashMap, which
 * hides the inherited params field, so these requests neither clear nor share it.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AuthContractBean;
import com.calvalix.dzonesign.model.AuthSendSealBean;
import com.calvalix.dzonesign.model.BaseUserInfoBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.AuthSendActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 授权方法
 */

public class AuthSendController extends BaseController {

    public AuthSendActivity view;

    public AuthSendController(BaseActivity activity) {
        super(activity);
        view = (AuthSendActivity) activity;
    }

    /**
     * 根据账户信息获取用户信息
     */
    public void loadBaseUserInfo(String userAccount, final String companyId) {
        HashMap params = new HashMap();
        params.put("userAccount", userAccount);
        // userType is sent with the fixed value 0 alongside the account.
        params.put("userType", 0);
        requestWithBody(HttpUrlEnum.GET_BASE_USER_INFO, params, true, BaseUserInfoBean.class, new HttpCallBack() {

            @Override
            public void onError(Object o) {
                // Only delegates to the base error handling; nothing else happens on failure.
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                BaseUserInfoBean infoBean = (BaseUserInfoBean) o;
                view.showUserStatus(companyId, infoBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 校验是否可以授权
     */
    public void checkCanAuth(String companyId, final BaseUserInfoBean userInfo) {
        HashMap params = new HashMap();
        params.put("authorizeCompanyId", companyId);
        // The person is identified by the id from the looked-up user info, not by the account
        // string.
        params.put("personId", userInfo.getId());
        requestWithBody(HttpUrlEnum.CAN_AUTH, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object o) {
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                UserContactBean contactBean = new UserContactBean();
                contactBean.setUserId(userInfo.getId());
                contactBean.setUserAccount(userInfo.getUserAccount());
                // The phone used is the user's authenticated phone.
                contactBean.setUserPhone(userInfo.getAuthenPhone());
                contactBean.setUserName(userInfo.getUserName());
                // The remark name is filled with the user's name, so the receiver starts with no
                // separate remark.
                contactBean.setRemarkName(userInfo.getUserName());
                view.setReceiver(contactBean);
            }
        });
    }

    /**
     * 授权签章
     */
    public void sendAuth(UserContactBean contactBean, String sealUsageDate, int usageCount,
                         String remark, ArrayList<AuthSendSealBean> recordList) {
        HashMap params = new HashMap();
        params.put("personId", contactBean.getUserId());
        params.put("sealUsageDate", sealUsageDate);
        params.put("remark", remark);
        // -1 leaves the key out entirely: usageCount 3 sends usageCount 3, while -1 sends no
        // usageCount key at all.
        if (usageCount != -1) {
            params.put("usageCount", usageCount);
        }
        params.put("recordList", recordList);
        // Shown once params are built. It is dismissed in onError after the base handling runs.
        WaitingDialog.showWaiting(view);
        requestWithBody(HttpUrlEnum.SEND_AUTH, params, true, AuthContractBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                // The view's send state is reset in onFinish.
                view.enableStartButton();
            }

            @Override
            public void onSuccess(Object o) {
                AuthContractBean authContractBean = (AuthContractBean) o;
                view.onAuthContractReady(authContractBean);
            }

            @Override
            public void onError(Object o) {
                super.onError(o);
                WaitingDialog.sendDismissMessage();
            }
        });
    }
}
