/*
 * Looks up or registers a signer contact for CreateSignerActivity. searchSocialUser queries by a
 * value and, when the server returns no user, falls through to addContact with the same value and
 * remarks. A user that is found goes straight back to the view through saveContact. checkUserExist
 * is a separate lookup whose numeric result the view uses to add a signer.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.CreateSignerActivity;

public class CreateSignerController extends BaseController {

    public CreateSignerActivity view;

    public CreateSignerController(BaseActivity activity) {
        super(activity);
        view = (CreateSignerActivity) activity;
    }

    /**
     * The waiting dialog shown here is closed on every path: in onError, in the found branch, or
     * by addContact's onFinish when no user matches.
     */
    public void searchSocialUser(final String queryValue, final String remarkName, final String remark) {
        WaitingDialog.showWaiting(view);
        params.clear();
        params.put("queryValue", queryValue);
        requestWithBody(HttpUrlEnum.SOCIAL_USER, params, true, UserContactBean.class, new HttpCallBack() {

            // onFinish stays empty so the dialog remains up when the search hands off to
            // addContact.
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
                UserContactBean bean = (UserContactBean) result;
                if(bean==null){
                    // no user found for the query: add it as a new contact
                    addContact(queryValue, remarkName, remark);
                }else{
                    WaitingDialog.sendDismissMessage();
                    view.saveContact(bean, queryValue, remarkName, remark);
                }
            }
        });
    }

    /**
     * Unlike searchSocialUser, this request raises no waiting dialog.
     */
    public void checkUserExist(final String userAccount, final String remarkName, final String remark) {
        params.clear();
        params.put("userAccount", userAccount);
        requestWithBody(HttpUrlEnum.USER_EXIST, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                // The result is turned to text and parsed, so an Integer 2 or a String "2" both
                // give 2; null becomes "null" and, like any non-numeric text, throws
                // NumberFormatException.
                int type = Integer.parseInt(String.valueOf(result));
                view.addSigner(type, userAccount, remarkName, remark);
            }
        });
    }

    public void addContact(String addValue, String remarkName, String remark) {
        params.clear();
        // params is cleared again even when called from searchSocialUser, so queryValue is
        // replaced by the addValue, remarkName and remark keys.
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
                UserContactBean bean = (UserContactBean) result;
                view.openCreateSigner(bean);
            }
        });
    }
}
