/*
 * Fetches the seal list for the add-seal screen and hands it to AddSealActivity. It clears the
 * inherited params map, puts an AddSealBean with certification set to "1" under the "entity" key,
 * and posts it to SUCCESS_SEAL.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AddSealBean;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.AddSealActivity;

import java.util.ArrayList;

public class AddSealController extends BaseController {

    public AddSealActivity view;

    public AddSealController(BaseActivity activity) {
        super(activity);
        view = (AddSealActivity) activity;
    }

    public void requestSealList() {
        params.clear();
        AddSealBean addSealBean = new AddSealBean();
        addSealBean.setCertification("1");
        params.put("entity", addSealBean);
        requestWithBody(HttpUrlEnum.SUCCESS_SEAL, params, true, SealSignBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                // showEmptyState is called here without looking at the result, so it runs
                // alongside whatever list onSuccess passes to loadSeals.
                view.showEmptyState();
            }

            @Override
            public void onSuccess(Object o) {
                // The payload is cast to a list of SealSignBean, matching the class passed to
                // requestWithBody. A null payload reaches loadSeals as null.
                ArrayList<SealSignBean> list = (ArrayList<SealSignBean>) o;
                view.loadSeals(list);
            }
        });
    }
}
