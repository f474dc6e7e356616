/*
 * Loads the user's saved signatures and hands them to a DocumentSignDialog. setDialog must run
 * before loadSigns, because both callbacks dereference dialog.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.page.DocumentSignDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;

import java.util.ArrayList;

public class DocumentSignController extends BaseController {

    /**
     * Stays null until setDialog is called.
     */
    public DocumentSignDialog dialog;

    public DocumentSignController(BaseActivity activity) {
        super(activity);
    }

    public void setDialog(DocumentSignDialog dialog) {
        this.dialog = dialog;
    }

    public void loadSigns() {
        params.clear();
        requestWithBody(HttpUrlEnum.SELECT_SIGN, params, true, UserSignBean.class, new HttpCallBack() {


            @Override
            public void onFinish() {
                // showEmpty runs in onFinish, so it is called whatever the request's outcome.
                dialog.showEmpty();
            }

            @Override
            public void onSuccess(Object object) {
                ArrayList<UserSignBean> signs = (ArrayList<UserSignBean>) object;
                // A null or empty list skips setSigns, so the dialog keeps whatever showEmpty put
                // in place.
                if (signs != null && signs.size() > 0) {
                    dialog.setSigns(signs);
                }
            }
        });
    }
}
