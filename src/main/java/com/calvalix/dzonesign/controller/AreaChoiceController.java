/*
 * Loads the child areas for an area code and pushes them into an AreaChoiceDialog. The dialog is
 * set separately through setDialog. The TypeChoice passed in is handed to the dialog together with
 * the list.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AreaChoiceBean;
import com.calvalix.dzonesign.page.AreaChoiceDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;

import java.util.ArrayList;

public class AreaChoiceController extends BaseController {

    public AreaChoiceDialog dialog;

    public AreaChoiceController(BaseActivity activity) {
        super(activity);
    }

    /**
     * Must be called before a loadAreas result arrives, because onSuccess calls the dialog without
     * checking it.
     */
    public void setDialog(AreaChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public void loadAreas(String code, final AreaChoiceDialog.TypeChoice typeChoice) {
        params.clear();
        params.put("areaCode", code);
        requestWithBody(HttpUrlEnum.CHOICE_AREA, params, true, AreaChoiceBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object o) {
                ArrayList<AreaChoiceBean> list = (ArrayList<AreaChoiceBean>) o;
                dialog.updateAreaList(list, typeChoice);
            }
        });
    }
}
