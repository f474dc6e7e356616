/*
 * Saves the user's address through CHANGE_ADDRESS and, once the server accepts it, opens the
 * choice page with that same address string.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ChangeAddressActivity;

public class ChangeAddressController extends BaseController {


    public ChangeAddressActivity view;

    public ChangeAddressController(BaseActivity activity) {
        super(activity);
        view = (ChangeAddressActivity) activity;
    }

    public void changeAddress(final String address) {
        params.clear();
        params.put("userAddr", address);
        requestWithBody(HttpUrlEnum.CHANGE_ADDRESS, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object o) {
                // The address captured from the call is passed on, not anything read from the
                // response, which has no result class.
                view.openChoicePage(address);
            }
        });
    }
}
