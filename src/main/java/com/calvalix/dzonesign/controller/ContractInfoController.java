/*
 * Fetches what ContractInfoActivity needs around one contract: a download link whose file is then
 * read into memory, the remaining balance used when checking before signing, and the companies the
 * user is authorised for. loadDownloadUrl chains into downloadFile. downloadFile shows a
 * LoadProgressDialog, feeds it progress from DownloadUtil and gives the finished bytes to the view
 * on the UI thread. loadBalance and loadAuthCompanies send no params and cast their result to a
 * list before handing it over.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.BuyMealBean;
import com.calvalix.dzonesign.model.SingleFileBean;
import com.calvalix.dzonesign.model.UserAuthBean;
import com.calvalix.dzonesign.page.LoadProgressDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.view.ContractInfoActivity;

import java.util.ArrayList;

public class ContractInfoController extends BaseController {

    public ContractInfoActivity view;

    public ContractInfoController(BaseActivity activity) {
        super(activity);
        view = (ContractInfoActivity) activity;
    }

    public void loadDownloadUrl(final int type, final String contractId) {
        params.clear();
        params.put("id", contractId);
        requestWithBody(HttpUrlEnum.DOWNLOAD_URL, params, true, SingleFileBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object result) {
                SingleFileBean bean = (SingleFileBean) result;
                // The URL from the SingleFileBean starts the in-memory download with its own
                // progress dialog.
                downloadFile(bean.getUrl());
            }
        });
    }

    public void loadBalance(final String contractId) {
        params.clear();
        requestWithBody(HttpUrlEnum.BALANCE_LEFT, null, true, BuyMealBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object result) {
                // Unchecked cast: only the ArrayList type is checked at run time, so a wrong
                // element type would surface later, when the view reads an element.
                ArrayList<BuyMealBean> list = (ArrayList<BuyMealBean>) result;
                // contractId is final so this callback can pass it on to the view together with
                // the list.
                view.checkMealAndSign(list, contractId);
            }
        });
    }

    public void downloadFile(String url) {
        final LoadProgressDialog progressDialog = new LoadProgressDialog(view);
        progressDialog.show();
        DownloadUtil.getInstance().download(view, url, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onSuccess(final byte[] bytes) {
                // The bytes are delivered inside runOnUiThread, so setFileBytes and the dismiss
                // run on the main thread whatever thread the listener is called on.
                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setFileBytes(bytes);
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                progressDialog.updateProgress(progress);
            }

            @Override
            public void onError(Exception e) {
                progressDialog.dismiss();
            }

        });
    }

    public void loadAuthCompanies() {
        requestWithBody(HttpUrlEnum.AUTH_COMPANY, null, true, UserAuthBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<UserAuthBean> list = (ArrayList<UserAuthBean>) result;
                view.setAuthList(list);
            }
        });
    }
}
