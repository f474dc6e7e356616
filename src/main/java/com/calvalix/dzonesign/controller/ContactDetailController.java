/*
 * Loads one contact's details from the server and deletes a contact, each time clearing the
 * inherited params map, filling it and reporting success to ContactDetailActivity. The detail
 * request names UserContactBean as its result type and hands the cast result to showContact. The
 * delete request names no result type and only tells the view to remove the contact and finish.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ContactDetailActivity;

public class ContactDetailController extends BaseController {

    public ContactDetailActivity view;

    public ContactDetailController(BaseActivity activity) {
        super(activity);
        view = (ContactDetailActivity) activity;
    }

    public void loadContactDetail(String contactId, int userType) {
        params.clear();
        params.put("id", contactId);
        params.put("userType", userType);
        requestWithBody(HttpUrlEnum.CONTACT_DETAIL, params, true, UserContactBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                // The cast throws ClassCastException if the result is some other type; a null
                // result reaches showContact as null.
                UserContactBean bean = (UserContactBean) result;
                view.showContact(bean);
            }
        });
    }

    public void deleteContact(String contactId) {
        params.clear();
        params.put("id", contactId);
        requestWithBody(HttpUrlEnum.DELETE_CONTACT, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                view.deleteContactAndFinish();
            }
        });
    }
}
