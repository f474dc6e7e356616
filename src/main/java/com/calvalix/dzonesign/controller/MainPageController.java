/*
 * Loads the data shown on the main page and pushes each result into MainPageActivity: the latest
 * seal authorisation, recent files, account details, available plans and documents of a given
 * status. Each method sends one request, with the inherited params map or null as the body, and
 * routes the parsed result to a matching activity method. Several callbacks call stopRefresh on
 * error or on finish, so the page's refresh state is ended when a load fails.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.enumer.SealAuthEnum;
import com.calvalix.dzonesign.model.AuthSealEntityBean;
import com.calvalix.dzonesign.model.AuthSealPageBean;
import com.calvalix.dzonesign.model.AuthSealResultBean;
import com.calvalix.dzonesign.model.BuyMealBean;
import com.calvalix.dzonesign.model.LocalFileBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.MainPageActivity;

import java.util.ArrayList;

public class MainPageController extends BaseController {

    /**
     * Holds the same object as the base activity given to the constructor, typed as
     * MainPageActivity; the constructor's cast throws ClassCastException if another activity type
     * is passed.
     */
    public MainPageActivity mainActivity;

    public MainPageController(BaseActivity baseActivity) {
        super(baseActivity);
        mainActivity = (MainPageActivity) baseActivity;
    }

    private MainPageActivity getHostActivity() {
        return mainActivity;
    }

    /**
     * 获取授权印章
     */
    public void loadAuthSeals() {
        // The query asks for page 1 with page size 1 of seals in DURING authorisation status,
        // ordered by authorizeDate descending, so a single record is requested. The ordering goes
        // in a top-level orderBy key, while the page bean's own orderBy stays empty.
        params.clear();
        AuthSealEntityBean authSealEntity = new AuthSealEntityBean();
        authSealEntity.setAuthorizeStatus(SealAuthEnum.DURING.getAuthStatus());
        authSealEntity.setSearchKeyword("");
        AuthSealPageBean authSealPage = new AuthSealPageBean();
        authSealPage.setOrderBy("");
        authSealPage.setPageNum(1);
        authSealPage.setPageSize(1);
        params.put("entity", authSealEntity);
        params.put("pageBean", authSealPage);
        params.put("orderBy", "authorizeDate desc");
        requestWithBody(HttpUrlEnum.AUTH_PAGE, params, true, AuthSealResultBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object t) {
                super.onError(t);
                // onFinish is empty for this request, so stopRefresh is reached here only when the
                // seal query fails.
                getHostActivity().stopRefresh();
            }

            @Override
            public void onSuccess(Object t) {
                AuthSealResultBean authSealResultBean = (AuthSealResultBean) t;
                getHostActivity().refreshAuthSealResult(authSealResultBean);
            }

        });
    }

    /**
     * 获取最新文档列表
     */
    public void loadRecentFiles() {
        // No body is sent. The result is cast to an ArrayList of MyDocumentBean, so the passed
        // class names the element type of a list response.
        requestWithBody(HttpUrlEnum.FILE_RECENT, null, true, MyDocumentBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                getHostActivity().stopRefresh();
            }

            @Override
            public void onSuccess(Object o) {
                ArrayList<MyDocumentBean> myDocumentBeans = (ArrayList<MyDocumentBean>) o;
                getHostActivity().refreshDocumentList(myDocumentBeans);
            }

            @Override
            public void onError(Object t) {
                super.onError(t);
                getHostActivity().stopRefresh();
            }
        });

    }

    /**
     * 获取账户信息
     */
    public void loadUserInfo() {
        params.clear();
        requestWithBody(HttpUrlEnum.USER_INTO, params, true, UserDataBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object t) {
                super.onError(t);
                getHostActivity().stopRefresh();
            }

            @Override
            public void onSuccess(Object t) {
                // 更新实名认证状态
                UserDataBean userDataBean = (UserDataBean) t;
                getHostActivity().updateUserConfirmStatus(userDataBean);
            }
        });
    }

    /**
     * 获取可用套餐情况
     */
    public void loadBalance(final LocalFileBean localFile) {
        // localFile is not sent to the server; it is only carried through the callback and handed
        // to handleMealResult together with the plan list.
        params.clear();
        requestWithBody(HttpUrlEnum.BALANCE_LEFT, null, true, BuyMealBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object t) {
                super.onError(t);
                getHostActivity().stopRefresh();
            }

            @Override
            public void onSuccess(Object t) {
                ArrayList<BuyMealBean> mealList = (ArrayList<BuyMealBean>) t;
                getHostActivity().handleMealResult(mealList, localFile);
            }
        });
    }

    /**
     * 获取未阅读文档消息
     */
    public void loadDocuments(FileStatusEnum fileStatus) {
        params.clear();
        // Only the enum's status code is sent, under contractStatus. The returned list goes whole
        // to updateMessageCount, which receives the list rather than a count.
        params.put("contractStatus", fileStatus.getStatus());
        requestWithBody(HttpUrlEnum.MY_DOCUMENT, params, true, MyDocumentBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                // Unlike the other loads in this class, this request calls stopRefresh from
                // onFinish instead of from onError.
                getHostActivity().stopRefresh();
            }

            @Override
            public void onSuccess(Object o) {
                ArrayList<MyDocumentBean> myDocumentBeans = (ArrayList<MyDocumentBean>) o;
                getHostActivity().updateMessageCount(myDocumentBeans);
            }
        });

    }

}
