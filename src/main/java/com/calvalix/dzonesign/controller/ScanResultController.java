/*
 * Supports the screen shown after a QR code is scanned: selectUser looks up the scanned user and
 * addContact saves them as a contact. Both methods clear the inherited params map, send a body
 * request and pass the cast result to one ScanResultActivity method. Only addContact shows a
 * waiting dialog, which its onFinish dismisses.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.NewContactRequestBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ScanResultActivity;

import java.util.ArrayList;

/**
 * 扫描二维码结果页面
 */
public class ScanResultController extends BaseController {

    public ScanResultActivity scanResultActivity;

    public ScanResultController(BaseActivity activity) {
        super(activity);
        scanResultActivity = (ScanResultActivity) activity;
    }

    /**
     * 查询用户
     *
     * @param bean 对应的数据
     */
    public void selectUser(NewContactRequestBean bean) {

        params.clear();

        // The single bean is wrapped in a one-element list and sent under the userList key.
        ArrayList<NewContactRequestBean> list = new ArrayList<>();
        list.add(bean);

        params.put("userList", list);

        requestWithBody(HttpUrlEnum.SELECT_USER, params, true, UserDataBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                // UserDataBean is named as the type, but the result is cast to a raw ArrayList and
                // passed on unchecked. A result of any other type throws ClassCastException here.
                ArrayList contactBeans = (ArrayList) result;
                scanResultActivity.showUserInfo(contactBeans);
            }
        });

    }

    public void addContact(String addValue, String remarkName, String remark) {

        WaitingDialog.showWaiting(scanResultActivity);

        params.clear();

        // The three values are put as given, with no empty checks like those in changeAddress.
        params.put("addValue", addValue);
        params.put("remarkName", remarkName);
        params.put("remark", remark);

        requestWithBody(HttpUrlEnum.ADD_CONTACT, params, true, UserContactBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                UserContactBean userContactBean = (UserContactBean) result;
                scanResultActivity.onContactAdded(userContactBean);
            }
        });

    }

}
