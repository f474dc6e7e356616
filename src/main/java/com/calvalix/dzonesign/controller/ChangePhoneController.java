/*
 * Drives the phone-change screen of ChangePhoneActivity through four server requests. Each request
 * clears and refills the inherited params map, and the view is called only from onSuccess.
 * sendContactCode leads the view to start a code countdown, and confirmCode leads it to show the
 * new-phone layout. contactPhone sends to the new number and starts a second countdown, and
 * changePhone submits that number with its code. The onFinish bodies are empty because none of
 * these requests raises a dialog of its own.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ChangePhoneActivity;

public class ChangePhoneController extends BaseController {

    public ChangePhoneActivity view;

    public ChangePhoneController(BaseActivity activity) {
        super(activity);
        // Throws ClassCastException unless the activity is a ChangePhoneActivity; every callback
        // below reports to this view.
        view = (ChangePhoneActivity) activity;
    }

    public void confirmCode(String verifyCode) {
        params.clear();
        params.put("verifyCode", verifyCode);
        requestWithBody(HttpUrlEnum.CONFIRM_PASS, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                view.showNewPhoneLayout();
            }
        });
    }

    public void sendContactCode() {
        params.clear();
        params.put("useWhere", 33);
        requestWithBody(HttpUrlEnum.SEND_CONTACT, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                view.startCodeCountDown();
            }
        });
    }

    /**
     * verifyPhone is final so the success callback can report the new number back to the view.
     */
    public void changePhone(final String verifyPhone, String verifyCode) {
        params.clear();
        params.put("verifyPhone", verifyPhone);
        params.put("verifyCode", verifyCode);
        requestWithBody(HttpUrlEnum.CHANGE_AUTHOR, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                view.onChangePhoneSuccess(verifyPhone);
            }
        });
    }

    public void contactPhone(String verifyPhone) {
        params.clear();
        params.put("toPhone", verifyPhone);
        params.put("appId", "0000000033");
        params.put("useWhere", "33");
        requestWithBody(HttpUrlEnum.CONTACT_PHONE, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object result) {
                view.startNewPhoneCountDown();
            }
        });
    }
}
