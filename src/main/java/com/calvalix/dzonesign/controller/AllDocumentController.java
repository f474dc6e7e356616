/*
 * Loads one page of contracts with a given file status and returns it to AllDocumentActivity.
 * Paging comes from the AllDocumentTypeBean, and that bean's list view is told to stop refreshing
 * when the request ends. Each status tab therefore drives its own request and its own refresh
 * indicator.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.model.AllDocumentTypeBean;
import com.calvalix.dzonesign.model.MyDocumentMapBean;
import com.calvalix.dzonesign.model.MyDocumentPageBean;
import com.calvalix.dzonesign.model.MyDocumentPageResultBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.AllDocumentActivity;

/**
 * 获取指定状态的合同列表
 */

public class AllDocumentController extends BaseController {


    public AllDocumentActivity view;

    public AllDocumentController(BaseActivity activity) {
        super(activity);
        view = (AllDocumentActivity) activity;
    }

    public void loadDocumentList(final FileStatusEnum fileStatus, final AllDocumentTypeBean typeBean) {
        params.clear();
        MyDocumentPageBean pageBean = new MyDocumentPageBean();
        // Page number and size are taken from typeBean as they are at call time; this method does
        // not change them.
        pageBean.setPageNum(typeBean.getPage());
        pageBean.setPageSize(typeBean.getPageCount());
        MyDocumentMapBean documentMapBean = new MyDocumentMapBean();
        documentMapBean.setContractStatus(fileStatus.getStatus());
        params.put("entity", documentMapBean);
        params.put("pageBean", pageBean);
        requestWithBody(HttpUrlEnum.DOCUMENT_LIST, params, true, MyDocumentPageResultBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                typeBean.getLlvAllView().stopRefreshing();
            }

            @Override
            public void onSuccess(Object o) {
                MyDocumentPageResultBean pageResultBean = (MyDocumentPageResultBean) o;
                if (pageResultBean != null) {
                    // Tagging the result with the status lets showPageResult tell which status the
                    // page belongs to; a null result is passed on untagged.
                    pageResultBean.setFileStatusEnum(fileStatus);
                }
                view.showPageResult(typeBean, pageResultBean);
            }
        });
    }
}
