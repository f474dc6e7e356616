/*
 * Loads recent contacts for the signer-selection screen. loadRecentContacts clears the inherited
 * params map, sends a body request and passes the returned list of UserContactBean to the
 * activity's addContactList.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.SignerAddActivity;

import java.util.ArrayList;

public class SignerAddController extends BaseController {

    public SignerAddActivity signerAddActivity;

    public SignerAddController(BaseActivity activity) {
        super(activity);
        signerAddActivity = (SignerAddActivity) activity;
    }

    /**
     * 查询最近联系人
     */
    public void loadRecentContacts() {

        params.clear();

        requestWithBody(HttpUrlEnum.CONTACT_RECENT, params, true, UserContactBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object result) {
                // The cast is unchecked and does not verify element types, so a list holding other
                // objects fails only when an element is read as a UserContactBean.
                ArrayList<UserContactBean> contactBeans = (ArrayList<UserContactBean>) result;
                signerAddActivity.addContactList(contactBeans);
            }

        });

    }
}
