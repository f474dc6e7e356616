/*
 * Loads the user's certificate data for display: loadProve sends a USER_PROVE request with no
 * fields and passes the parsed ProveShowBean to the activity's showProveInfo.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.ProveShowBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.ProveShowActivity;

/**
 * 证书页面控制器
 */
public class ProveShowController extends BaseController {

    public ProveShowActivity proveShowActivity;

    public ProveShowController(BaseActivity activity) {
        super(activity);
        proveShowActivity = (ProveShowActivity) activity;
    }

    public void loadProve() {

        // null is passed in place of the inherited params map, so nothing left from earlier
        // requests is handed over.
        requestWithBody(HttpUrlEnum.USER_PROVE, null, true, ProveShowBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                ProveShowBean proveShowBean = (ProveShowBean) result;
                proveShowActivity.showProveInfo(proveShowBean);
            }
        });

    }
}
