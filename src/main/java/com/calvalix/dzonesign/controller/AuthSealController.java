/*
 * Backs the seal-authorization list screen. loadSealAuths requests one page of authorizations
 * filtered by the tab's status and search keyword. It tags the result with that status, passes it
 * to showResult and stops the tab's refresh in onFinish. checkAuth asks CHECK_AUTH whether a new
 * authorization may be sent and opens the send page on success.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AuthSealEntityBean;
import com.calvalix.dzonesign.model.AuthSealPageBean;
import com.calvalix.dzonesign.model.AuthSealResultBean;
import com.calvalix.dzonesign.model.AuthSealTypeBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.AuthSealActivity;

/**
 * 用章授权
 */

public class AuthSealController extends BaseController {

    public AuthSealActivity view;

    public AuthSealController(BaseActivity activity) {
        super(activity);
        view = (AuthSealActivity) activity;
    }

    /**
     * 获取授权的申请列表
     */
    public void loadSealAuths(final AuthSealTypeBean typeBean) {
        params.clear();
        AuthSealEntityBean entityBean = new AuthSealEntityBean();
        // Status comes from the tab's enum and the keyword from its search text, so each tab bean
        // carries its own filter.
        entityBean.setAuthorizeStatus(typeBean.getSealAuthEnum().getAuthStatus());
        entityBean.setSearchKeyword(typeBean.getSearchString());
        AuthSealPageBean pageBean = new AuthSealPageBean();
        // Results are sorted by authorization date, newest first.
        pageBean.setOrderBy("authorizeDate desc");
        pageBean.setPageNum(typeBean.getPage());
        pageBean.setPageSize(typeBean.getPageCount());
        params.put("entity", entityBean);
        params.put("pageBean", pageBean);
        requestWithBody(HttpUrlEnum.AUTH_PAGE, params, true, AuthSealResultBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                typeBean.getLlvAllView().stopRefreshing();
            }

            @Override
            public void onSuccess(Object o) {
                AuthSealResultBean resultBean = (AuthSealResultBean) o;
                if (resultBean != null) {
                    // The enum is attached so showResult can match the page to its tab; a null
                    // result is passed through without it.
                    resultBean.setSealAuthEnum(typeBean.getSealAuthEnum());
                }
                view.showResult(typeBean, resultBean);
            }
        });
    }

    /**
     * 查看是否可以授权
     */
    public void checkAuth() {
        // Sends no body and no result class. The callback opens the send page through onSuccess and
        // re-enables the send control in onFinish.
        requestWithBody(HttpUrlEnum.CHECK_AUTH, null, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {
                view.enableSendAuth();
            }

            @Override
            public void onSuccess(Object o) {
                view.openSendAuthPage();
            }
        });
    }
}
