/*
 * Loads company seals or a person's seals for a DocumentSealDialog. The dialog must be attached
 * through setDialog before either load runs, because both callbacks use the dialog field. Each
 * load clears the inherited params map, and the personal load also adds the authorising company
 * id. onSuccess casts the result to a list of SealSignBean and adds it to the dialog, while
 * onFinish calls showEmpty.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.page.DocumentSealDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;

import java.util.ArrayList;

public class DocumentSealController extends BaseController {

    public DocumentSealDialog dialog;

    public DocumentSealController(BaseActivity activity) {
        // Unlike the other controllers, no view is kept from the activity; results go only to the
        // dialog.
        super(activity);
    }

    public void loadCompanySeal() {
        params.clear();
        requestWithBody(HttpUrlEnum.COMPANY_SEAL, params, true, SealSignBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                dialog.showEmpty();
            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<SealSignBean> list = (ArrayList<SealSignBean>) result;
                dialog.addSeals(list);
            }
        });
    }

    public void setDialog(DocumentSealDialog dialog) {
        this.dialog = dialog;
    }

    public void loadPersonSeal(String authorizeCompanyId) {
        params.clear();
        params.put("authorizeCompanyId", authorizeCompanyId);
        requestWithBody(HttpUrlEnum.PERSON_SEAL, params, true, SealSignBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                dialog.showEmpty();
            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<SealSignBean> list = (ArrayList<SealSignBean>) result;
                dialog.addSeals(list);
            }
        });
    }
}
