/*
 * Asks the server whether a newer app version exists and hands the reply to the login and register
 * screen. The constructor keeps the host activity cast to LoginRegisterActivity so the callback
 * can call its version handler, and checkVersionUpdate rebuilds the inherited params map before
 * each request.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.VersionUpdateBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.view.LoginRegisterActivity;

public class LoginRegisterController extends BaseController {

    public LoginRegisterActivity loginActivity;

    public LoginRegisterController(BaseActivity baseActivity) {
        super(baseActivity);
        loginActivity = (LoginRegisterActivity) baseActivity;
    }


    /**
     * 请求最新版本号
     */
    public void checkVersionUpdate() {
        // Clearing first keeps keys left from any earlier request on this controller out of the
        // version check body.
        params.clear();
        params.put("versionNumber", CustomUtility.getVersionNumber(loginActivity));//当前版本号
        params.put("systemType", "Android");
        requestWithBody(HttpUrlEnum.VERSION_UPDATE, params, true, VersionUpdateBean.class, new HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                VersionUpdateBean versionUpdateBean = (VersionUpdateBean) o;
                loginActivity.onVersionUpdateReceived(versionUpdateBean);
            }

            @Override
            public void onFinish() {

            }
        });


    }

}
