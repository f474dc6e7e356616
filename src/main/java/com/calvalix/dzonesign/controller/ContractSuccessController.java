/*
 * Records a finished contract as recent on the server and, on success, has ContractSuccessActivity
 * call sendMainChange.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ContractSuccessActivity;

public class ContractSuccessController extends BaseController {

    public ContractSuccessActivity view;

    public ContractSuccessController(BaseActivity view) {
        super(view);
        // The constructor parameter shadows the field, so this.view is needed; the cast fails
        // unless a ContractSuccessActivity is given.
        this.view = (ContractSuccessActivity) view;
    }

    public void addRecent(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        requestWithBody(HttpUrlEnum.ADD_RECENT, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                view.sendMainChange();
            }
        });
    }

}
