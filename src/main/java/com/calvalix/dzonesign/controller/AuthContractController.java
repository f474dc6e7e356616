/*
 * Drives the contract-authorization screen. It loads an authorization and its contract, the seals
 * and signer status for that contract, fetches and downloads the contract file, requests the SMS
 * code, and posts refuse, revoke, confirm and accept actions. Server calls go through
 * requestWithBody, and the file bytes come through DownloadUtil. Each result is cast to the bean
 * class passed in, while the null-class actions read their payload as a String, and then forwarded
 * to a matching AuthContractActivity method. Methods that use the inherited params map clear it
 * first, since the controller's requests share it.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AuthContractBean;
import com.calvalix.dzonesign.model.DocumentDetailBean;
import com.calvalix.dzonesign.model.DocumentSignerBean;
import com.calvalix.dzonesign.model.SealInfoBean;
import com.calvalix.dzonesign.model.SingleFileBean;
import com.calvalix.dzonesign.page.LoadProgressDialog;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.view.AuthContractActivity;

import java.util.ArrayList;

/**
 * 合同授权
 */

public class AuthContractController extends BaseController {

    public AuthContractActivity view;

    public AuthContractController(BaseActivity activity) {
        super(activity);
        view = (AuthContractActivity) activity;
    }

    /**
     * 根据合同信息加载指定的授权签章
     */
    public void loadAuthSeals(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        requestWithBody(HttpUrlEnum.AUTH_SEAL, params, true, SealInfoBean.class, new HttpCallBack() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object o) {
                // The payload is the list form of SealInfoBean; the unchecked cast is suppressed
                // because the element type cannot be checked at run time.
                ArrayList<SealInfoBean> sealInfoBeans = (ArrayList<SealInfoBean>) o;
                view.loadSealInfo(sealInfoBeans);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 签署状态
     */
    public void loadSigners(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        requestWithBody(HttpUrlEnum.SIGNER_LIST, params, true, DocumentSignerBean.class, new HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The signer status arrives as one DocumentSignerBean, not as a list.
                DocumentSignerBean signerBean = (DocumentSignerBean) o;
                view.showSignerStatus(signerBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 拒绝授权
     */
    public void refuseAuth(String id) {
        params.clear();
        params.put("id", id);
        // No result class is given, so the payload is read as a String and passed to
        // onRefuseSuccess unchanged.
        requestWithBody(HttpUrlEnum.REFUSE_AUTH, params, true, null, new HttpCallBack() {

            @Override
            public void onSuccess(Object o) {
                String pass = (String) o;
                view.onRefuseSuccess(pass);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 撤销授权
     */
    public void revokeAuth(String id) {
        params.clear();
        params.put("id", id);
        // Same shape as refuseAuth, but posts to REVOKE_AUTH and reports through onRevokeSuccess.
        requestWithBody(HttpUrlEnum.REVOKE_AUTH, params, true, null, new HttpCallBack() {

            @Override
            public void onSuccess(Object o) {
                String pass = (String) o;
                view.onRevokeSuccess(pass);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 加载授权信息
     */
    public void loadAuthDetail(String id) {
        // This callback's onFinish is empty, so nothing in this request dismisses the waiting
        // dialog.
        WaitingDialog.showWaiting(view);
        params.clear();
        params.put("id", id);
        requestWithBody(HttpUrlEnum.AUTH_DETAIL, params, true, AuthContractBean.class, new HttpCallBack() {

            @Override
            public void onSuccess(Object o) {
                AuthContractBean authContractBean = (AuthContractBean) o;
                view.loadAuthContract(authContractBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 根据合同ID加载合同详情
     */
    public void loadContractDetail(String contractId) {
        WaitingDialog.showWaiting(view);
        params.clear();
        params.put("contractId", contractId);
        // The contract detail is keyed by contractId, unlike the authorization detail, which is
        // keyed by the authorization id.
        requestWithBody(HttpUrlEnum.CONTRACT_DETAIL, params, true, DocumentDetailBean.class, new HttpCallBack() {

            @Override
            public void onSuccess(Object o) {
                DocumentDetailBean documentDetailBean = (DocumentDetailBean) o;
                view.loadDocumentDetail(documentDetailBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取合同下载地址
     */
    public void downloadFile(final int method, String id) {
        params.clear();
        // The download takes two steps: this request resolves the file record, and its url then
        // starts the byte download in downloadContract.
        params.put("id", id);
        // Resolves a SingleFileBean for id, then passes its url to downloadContract. The waiting
        // dialog is dismissed in onFinish.
        requestWithBody(HttpUrlEnum.DOWNLOAD_URL, params, true, SingleFileBean.class, new HttpCallBack() {

            @Override
            public void onError(Object o) {
                // A failed address lookup shows a toast and never reaches downloadContract.
                ToastUtility.postToast("加载文件失败！");
            }

            @Override
            public void onSuccess(Object o) {
                SingleFileBean fileBean = (SingleFileBean) o;
                downloadContract(fileBean.getUrl());
            }

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }
        });
    }

    /**
     * 加载同意授权之前的短信
     */
    public void loadAuthMessage() {
        // Sends no params and no result class. onError runs the base handling first and then
        // resets the receive-code dialog; the other path calls onPhoneRegistered.
        requestWithBody(HttpUrlEnum.AUTH_MESSAGE, null, true, null, new HttpCallBack() {
            @Override
            public void onError(Object o) {
                super.onError(o);
                view.resetReceiveCodeDialog();
            }

            @Override
            public void onSuccess(Object o) {
                view.onPhoneRegistered();
            }

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }
        });
    }



    /**
     * 根据下载地址加载合同文件
     */
    public void downloadContract(String fileId) {
        // The argument is used as the download address, since downloadFile passes it a url. A new
        // progress dialog is created for each download and dismissed on success or error.
        final LoadProgressDialog dialog = new LoadProgressDialog(view);
        dialog.show();
        DownloadUtil.getInstance().download(view, fileId, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onSuccess(final byte[] bytes) {
                // The PDF is shown and the dialog dismissed inside runOnUiThread, so this view
                // work runs on the UI thread whichever thread delivers the bytes.
                view.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        view.showContractPdf(bytes);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // On failure the dialog is closed without any message to the user.
                dialog.dismiss();
            }

            @Override
            public void onProgress(int progress) {
                // Progress values are forwarded unchanged; their range is set by DownloadUtil.
                dialog.updateProgress(progress);
            }
        });
    }

    /**
     * 确认授权
     */
    public void confirmAuth(String code, String id) {
        WaitingDialog.showWaiting(view);
        params.clear();
        // Sends the authorization id with the security code. acceptAuth sends the same two keys to
        // ACCEPT_AUTH, and both report through onAuthSuccess.
        params.put("id", id);
        params.put("securityCode", code);
        requestWithBody(HttpUrlEnum.AUTH_CONFIRM, params, true, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object o) {
                String pass = (String) o;
                view.onAuthSuccess(pass);
            }
        });
    }

    /**
     * 接受授权
     */
    public void acceptAuth(String code, String id) {
        WaitingDialog.showWaiting(view);
        params.clear();
        // Differs from confirmAuth only in the endpoint.
        params.put("id", id);
        params.put("securityCode", code);
        requestWithBody(HttpUrlEnum.ACCEPT_AUTH, params, true, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object o) {
                String pass = (String) o;
                view.onAuthSuccess(pass);
            }
        });
    }
}
