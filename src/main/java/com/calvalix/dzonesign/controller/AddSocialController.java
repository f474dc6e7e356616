/*
 * Looks up a user by a query value on SOCIAL_USER and passes the match to AddSocialActivity to be
 * added as a contact. The callback captures the query value and remark, so the view gets them back
 * unchanged along with the returned UserContactBean.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.AddSocialActivity;

public class AddSocialController extends BaseController {

    public AddSocialActivity view;

    public AddSocialController(BaseActivity activity) {
        super(activity);
        view = (AddSocialActivity) activity;
    }


    public void searchUser(final String queryValue, final String remark) {
        // The waiting dialog shown here is closed by the dismiss message sent in onFinish.
        WaitingDialog.showWaiting(view);
        // params is shared by the controller's requests, so it is cleared before the single
        // queryValue key is added.
        params.clear();
        params.put("queryValue", queryValue);
        requestWithBody(HttpUrlEnum.SOCIAL_USER, params, true, UserContactBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object o) {
                UserContactBean contactBean = (UserContactBean) o;
                view.submitContact(contactBean, queryValue, remark);
            }
        });
    }
}
