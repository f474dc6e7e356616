/*
 * Sends an edited remark name and remark for one contact. On success it pushes the same values
 * into EditContactActivity, with a waiting dialog shown for the whole request.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.EditContactActivity;

public class EditContactController extends BaseController {

    /**
     * Holds the activity cast once in the constructor. A different activity type makes the
     * constructor throw ClassCastException.
     */
    public EditContactActivity activity3;

    public EditContactController(BaseActivity activity) {
        super(activity);
        activity3 = (EditContactActivity) activity;
    }

    /**
     * The arguments are final because onSuccess passes the submitted remarkName and remark back to
     * the activity. The view therefore updates from what was sent, not from the response.
     */
    public void updateContact(final String id, final String remarkName, final String remark) {
        WaitingDialog.showWaiting(activity3);
        params.clear();
        params.put("id", id);
        params.put("remarkName", remarkName);
        params.put("remark", remark);
        requestWithBody(HttpUrlEnum.UPDATE_CONTACT, params, true, null, new HttpCallBack() {


            @Override
            public void onFinish() {
                // Dismissing in onFinish closes the dialog on both success and failure.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                getView(EditContactController.this).updateRemark(remarkName, remark);
            }
        });
    }

    public static EditContactActivity getView(EditContactController controller) {
        return controller.activity3;
    }
}
