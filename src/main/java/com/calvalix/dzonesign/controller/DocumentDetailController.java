/*
 * Loads a contract, its signers and its PDF for DocumentDetailActivity, and carries the signing
 * requests that follow a security code. Each request clears and refills the inherited params map,
 * except addTags, which sends its tag list as the body instead. downloadFile reads the file behind
 * a progress dialog and gives the bytes to the view on the main thread. checkMessage raises a
 * waiting dialog and leaves it open on success. signSeal and addTags dismiss that dialog only on
 * error, and confirmContract's onFinish closes it, so these steps can run behind a single dialog.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AddTagBean;
import com.calvalix.dzonesign.model.CheckMessageBean;
import com.calvalix.dzonesign.model.DocumentDetailBean;
import com.calvalix.dzonesign.model.DocumentSignerBean;
import com.calvalix.dzonesign.model.SingleFileBean;
import com.calvalix.dzonesign.page.LoadProgressDialog;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.view.DocumentDetailActivity;

import java.util.ArrayList;

/**
 * Several calls here chain: signSeal leads to confirmContract, checkMessage leads to
 * view.submitSignTags, and addTags leads to view.confirmSign.
 */
public class DocumentDetailController extends BaseController {

    public DocumentDetailActivity view;

    public DocumentDetailController(BaseActivity activity) {
        super(activity);
        // The cast throws ClassCastException unless a DocumentDetailActivity is passed; every
        // callback in this class reports to this view.
        view = (DocumentDetailActivity) activity;
    }

    public void addRecent(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        // Sends the same recent-contract request as the success screen; on success this view
        // raises its main-change event.
        requestWithBody(HttpUrlEnum.ADD_RECENT, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                view.sendMainChangeEvent();
            }
        });
    }

    public void signSeal(final String contractJoinUserId, final String securityCode) {
        params.clear();
        params.put("contractJoinUserId", contractJoinUserId);
        params.put("securityCode", securityCode);
        requestWithBody(HttpUrlEnum.SIGN_SEAL, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Object result) {
                super.onError(result);
                // signSeal's onFinish is empty so the dialog stays up into confirmContract; only
                // an error closes it here.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                // contractJoinUserId is final so the same id can be reused to confirm the
                // contract.
                confirmContract(contractJoinUserId);
            }
        });
    }

    public void downloadFile(String url) {
        // Each call builds a new LoadProgressDialog, so each download gets its own dialog.
        final LoadProgressDialog progressDialog = new LoadProgressDialog(view);
        progressDialog.show();
        DownloadUtil.getInstance().download(view, url, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onSuccess(final byte[] bytes) {
                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bytes reach the view on the main thread through runOnUiThread, and
                        // the progress dialog is dismissed only after the view has them.
                        view.onPdfLoaded(bytes);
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
                // On a download error the progress dialog is closed and the view is not notified.
                progressDialog.dismiss();
            }

        });
    }

    public void loadDownloadUrl(String id) {
        params.clear();
        params.put("id", id);
        // This method raises no waiting dialog itself; its onFinish dismisses one that a caller
        // may have shown.
        requestWithBody(HttpUrlEnum.DOWNLOAD_URL, params, true, SingleFileBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onError(Object result) {
                // This onError posts its own toast instead of calling super.onError, unlike the
                // other onError overrides in this class.
                ToastUtility.postToast("加载文件失败！");
            }

            @Override
            public void onSuccess(Object result) {
                SingleFileBean bean = (SingleFileBean) result;
                // A successful link lookup chains into downloadFile, which opens its own progress
                // dialog.
                downloadFile(bean.getUrl());
            }
        });
    }

    public void loadSignerList(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        // The signers for the contract arrive as one DocumentSignerBean rather than as a list.
        requestWithBody(HttpUrlEnum.SIGNER_LIST, params, true, DocumentSignerBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                DocumentSignerBean bean = (DocumentSignerBean) result;
                view.onSignerLoaded(bean);
            }
        });
    }

    /**
     * The waiting dialog shown here is dismissed from onFinish; once the request completes, the
     * view opens the receive-code dialog.
     */
    public void documentSign(String contractId) {
        WaitingDialog.showWaiting(view);
        params.clear();
        params.put("contractId", contractId);
        // onSuccess takes no data from the CheckMessageBean result; it only opens the receive-code
        // dialog.
        requestWithBody(HttpUrlEnum.DOCUMENT_SIGN, params, true, CheckMessageBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                view.showReceiveCodeDialog();
            }
        });
    }

    public void refuseContract(String contractJoinUserId) {
        params.clear();
        params.put("contractJoinUserId", contractJoinUserId);
        // Refusal sends only the join-user id; on success the view goes back to the document
        // detail.
        requestWithBody(HttpUrlEnum.REFUSE_CONTRACT, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object result) {
                view.onBackToDocumentDetail();
            }
        });
    }

    public void loadDetail(String contractId) {
        WaitingDialog.showWaiting(view);
        params.clear();
        params.put("contractId", contractId);
        // DocumentDetailBean is the parse target; onSuccess casts to it and hands it to
        // onDetailLoaded.
        requestWithBody(HttpUrlEnum.CONTRACT_DETAIL, params, true, DocumentDetailBean.class,
                new HttpCallBack() {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        DocumentDetailBean bean = (DocumentDetailBean) result;
                        view.onDetailLoaded(bean);
                    }
                });
    }

    /**
     * onError and onSuccess lead the view in different ways: onError cancels the receive-code
     * step, and onSuccess marks the code as sent.
     */
    public void loadSignCode(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        requestWithBody(HttpUrlEnum.SIGN_CODE, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onError(Object result) {
                super.onError(result);
                // The view is told to back out of the code step after the base error handling has
                // run.
                view.onReceiveCodeCancel();
            }

            @Override
            public void onSuccess(Object result) {
                view.onReceiveCodeSent();
            }
        });
    }

    public void checkMessage(final String securityCode, String contractId) {
        WaitingDialog.showWaiting(view);
        params.clear();
        params.put("contractId", contractId);
        // securityCode is final because the success callback hands it on to submitSignTags.
        params.put("securityCode", securityCode);
        requestWithBody(HttpUrlEnum.CHECK_MESSAGE, params, true, CheckMessageBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Object result) {
                super.onError(result);
                // Only the error path dismisses here; on success the dialog stays up while the
                // view submits the tags.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                view.submitSignTags(securityCode);
            }
        });
    }

    public void confirmContract(final String contractJoinUserId) {
        params.clear();
        params.put("contractJoinUserId", contractJoinUserId);
        requestWithBody(HttpUrlEnum.CONFIRM_CONTRACT, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {
                // Closes the waiting dialog that signSeal's success path left open.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                view.onContractSuccess();
            }
        });
    }

    public void addTags(ArrayList<AddTagBean> tags) {
        // Unlike the other requests, the tag list itself is the body, so params is not touched.
        requestWithBody(HttpUrlEnum.ADD_TAG, tags, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Object result) {
                super.onError(result);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                // The view's confirmSign carries on while the waiting dialog is still showing.
                view.confirmSign();
            }
        });
    }
}
