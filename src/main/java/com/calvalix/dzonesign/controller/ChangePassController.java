/*
 * Sends a password change for one account to the server and reports success to the owning
 * ChangePassActivity. changePassword shows a waiting dialog, fills the inherited params map and
 * issues the request. Its callback dismisses the dialog in onFinish and passes the new password
 * back to the view in onSuccess.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.BaseResultBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ChangePassActivity;

public class ChangePassController extends BaseController {

    public ChangePassActivity view;

    public ChangePassController(BaseActivity activity) {
        super(activity);
        // The cast throws ClassCastException unless the activity passed in is a
        // ChangePassActivity.
        view = (ChangePassActivity) activity;
    }

    public void changePassword(int type,final String account, final String password, final String newPassword) {
        WaitingDialog.showWaiting(view);
        // newPassword is final so the anonymous callback can hand it to view.onChangePassSuccess.
        params.clear();
        params.put("userAccount", account);
        params.put("userPassword", password);
        params.put("newUserPassword", newPassword);
        params.put("userType", type);
        requestWithBody(HttpUrlEnum.UPDATE_PASS, params, true, BaseResultBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                view.onChangePassSuccess(newPassword);
            }
        });
    }
}
