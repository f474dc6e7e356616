/*
 * Requests that drive showing, editing and signing one contract in DocumentShowActivity, each
 * built from the shared params map, which is cleared and refilled per call, or from a list sent as
 * the whole body. Several steps chain on success: signSeal runs confirmContract, which ends in
 * finishToSuccess; updateContract runs deleteSigner when signers are not kept, which hands over to
 * the activity's submitSignedContract; startContract hands over to confirmSubmit. Other calls pass
 * their parsed result back to an activity method that decides the next step. Most calls dismiss
 * the waiting dialog only on error and leave success to the activity or the next chained request.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.AddTagBean;
import com.calvalix.dzonesign.model.CheckMessageBean;
import com.calvalix.dzonesign.model.FileUploadBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserSignerBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.DocumentShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Controller behind DocumentShowActivity. Each request's parsed result arrives in onSuccess, cast to
 * the class passed to the request, and is forwarded to the activity through getView. onError
 * only dismisses the waiting dialog or shows a message.
 */
public class DocumentShowController extends BaseController {

    /**
     * Set once in the constructor and read through getView by every callback that reports back to
     * the screen.
     */
    public DocumentShowActivity documentShowActivity;

    public DocumentShowController(BaseActivity activity) {
        super(activity);
        // The cast makes the constructor throw ClassCastException unless it is given a
        // DocumentShowActivity.
        documentShowActivity = (DocumentShowActivity) activity;
    }

    /**
     * The waiting dialog is shown before the request and dismissed again in onFinish. The request
     * carries no fields because params is cleared and left empty.
     */
    public void requestSignCode() {
        WaitingDialog.showWaiting(documentShowActivity);
        // params is inherited and shared by all methods here. Clearing it first keeps keys from an
        // earlier request out of this body.
        params.clear();
        requestWithBody(HttpUrlEnum.SIGN_CODE, params, true, null, new HttpCallBack() {


            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                // After the default error handling, the code-entry dialog is hidden so the user is
                // not left waiting for a code.
                getView(DocumentShowController.this).hideReceiveCodeDialog();
            }

            @Override
            public void onSuccess(Object object) {
                // The response is not read, because the request was made with a null result class.
                getView(DocumentShowController.this).showRegisterPhoneSuccess();
            }
        });
    }

    /**
     * Runs as the second step of signing, since signSeal calls it from its onSuccess. Its onSuccess
     * ends the flow with finishToSuccess.
     */
    public void confirmContract(String contractJoinUserId) {
        params.clear();
        params.put("contractJoinUserId", contractJoinUserId);
        requestWithBody(HttpUrlEnum.CONFIRM_CONTRACT, params, true, null, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                // Only the error path dismisses here. On success the dialog stays up until
                // finishToSuccess takes over.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                getView(DocumentShowController.this).finishToSuccess();
            }
        });
    }

    /**
     * Chained from updateContract when keepSigners is false. Its onSuccess continues to
     * submitSignedContract.
     */
    public void deleteSigner(String contractId) {
        // This method opens its own waiting dialog even when updateContract has already opened one
        // before chaining here.
        WaitingDialog.showWaiting(documentShowActivity);
        params.clear();
        params.put("contractId", contractId);
        requestWithBody(HttpUrlEnum.DELETE_SIGNER, params, true, null, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                // No response data is used. Reaching onSuccess is the only signal needed to move
                // on to submitting.
                getView(DocumentShowController.this).submitSignedContract();
            }
        });
    }

    /**
     * onSuccess hands over to confirmSubmit, so that step runs only after the start request returns
     * data.
     */
    public void startContract(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        requestWithBody(HttpUrlEnum.CONTRACT_START, params, true, null, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                // Only the error path dismisses the waiting dialog. On success, confirmSubmit
                // receives control with the dialog still showing.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                getView(DocumentShowController.this).confirmSubmit();
            }
        });
    }

    /**
     * There is no onError override here, so that path keeps the default HttpCallBack behaviour.
     */
    public void addRecent(String contractId) {
        params.clear();
        params.put("contractId", contractId);
        requestWithBody(HttpUrlEnum.ADD_RECENT, params, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {
                // Dismisses in onFinish, so the dialog closes whether the request succeeded or
                // failed.
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                getView(DocumentShowController.this).sendMainChange();
            }
        });
    }

    public void checkMessage(String securityCode) {
        params.clear();
        params.put("securityCode", securityCode);
        // Passing CheckMessageBean.class makes onSuccess receive that parsed type. securityCode is
        // captured by the callback and passed on with the bean.
        requestWithBody(HttpUrlEnum.CHECK_MESSAGE, params, true, CheckMessageBean.class, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object object) {
                CheckMessageBean bean = (CheckMessageBean) object;
                // There is no onError override, so a failure only gets the default HttpCallBack
                // handling and startContractSubmit is not reached.
                getView(DocumentShowController.this).startContractSubmit(bean, securityCode);
            }
        });
    }

    public void loadRecentContacts(ArrayList<UserContactBean> contacts) {
        // The contact list itself is the request body. params is neither cleared nor used, and the
        // reply is ignored.
        requestWithBody(HttpUrlEnum.RECENT_CONTACT, contacts, true, null, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object object) {

            }
        });
    }

    public void uploadFile(byte[] data) {
        WaitingDialog.showWaitingWithText(documentShowActivity, documentShowActivity.getString(R.string.activity_document_show_upload), false);
        params.clear();
        // Extra headers go only with this upload. The part is always named changepdf.pdf, whatever
        // the bytes contain.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("business", "private");
        headers.put("project", "android");
        uploadBytes(HttpUrlEnum.FILE_UPLOAD, headers, "changepdf.pdf", data, params, FileUploadBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                // onSuccess receives the parsed FileUploadBean and passes it to submitUploadedFile.
                FileUploadBean bean = (FileUploadBean) object;
                getView(DocumentShowController.this).submitUploadedFile(bean);
            }
        });
    }

    /**
     * Saves a new draft. onSuccess receives a MyDocumentBean whose contract id is bound to the
     * activity for later calls.
     */
    public void saveDrafts(String representType, String representIndex, String pdfFileSaveId, String contractName, String signPattern, String signRule, String theme, String remark, String signEndDate) {
        // Unlike updateContract, this sends pdfFileSaveId and no contractId, and it opens no
        // waiting dialog of its own.
        params.clear();
        params.put("representType", representType);
        params.put("representIndex", representIndex);
        params.put("contractName", contractName);
        params.put("signRule", signRule);
        params.put("remark", remark);
        params.put("theme", theme);
        params.put("signPattern", signPattern);
        params.put("signEndDate", signEndDate);
        params.put("pdfFileSaveId", pdfFileSaveId);
        requestWithBody(HttpUrlEnum.SAVE_DRAFTS, params, true, MyDocumentBean.class, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                MyDocumentBean bean = (MyDocumentBean) object;
                getView(DocumentShowController.this).bindContractId(bean.getContractId());
            }
        });
    }

    public void updateContract(String representType, String representIndex, String contractName, String signPattern,
                               String signRule, String theme, String remark, String signEndDate, final String contractId, final boolean keepSigners) {
        WaitingDialog.showWaiting(documentShowActivity);
        params.clear();
        params.put("representType", representType);
        params.put("representIndex", representIndex);
        params.put("contractName", contractName);
        params.put("signRule", signRule);
        params.put("remark", remark);
        params.put("theme", theme);
        params.put("signPattern", signPattern);
        params.put("signEndDate", signEndDate);
        params.put("contractId", contractId);
        // contractId and keepSigners are final because onSuccess reads them after the request
        // returns.
        requestWithBody(HttpUrlEnum.CONTRACT_UPDATE, params, true, MyDocumentBean.class, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                // When signers are not kept, deleteSigner is chained. It opens its own waiting
                // dialog and, on its onSuccess, moves on to submitSignedContract.
                if (!keepSigners)
                    deleteSigner(contractId);
            }
        });
    }

    public void saveContractUsers(String contractId, ArrayList<UserContactBean> joinUsers, String proofTime) {
        params.clear();
        params.put("contractId", contractId);
        // The list is stored as one map value, so the body nests the signers under joinUserList.
        params.put("joinUserList", joinUsers);
        params.put("proofTime", proofTime);
        requestWithBody(HttpUrlEnum.CONTRACT_USER, params, true, UserSignerBean.class, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                // The unchecked cast expects the reply to have been parsed as a list of
                // UserSignerBean, not as a single object.
                ArrayList<UserSignerBean> signers = (ArrayList<UserSignerBean>) object;
                getView(DocumentShowController.this).prepareSigners(signers);
            }
        });
    }

    public void addTags(ArrayList<AddTagBean> tags, String msg) {
        // The tag list is sent as the whole body and params is left untouched. On success the
        // activity moves on to submitSignature.
        requestWithBody(HttpUrlEnum.ADD_TAG, tags, true, null, new HttpCallBack() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                getView(DocumentShowController.this).submitSignature();
            }
        });
    }

    /**
     * certificateInfo is sent under the securityCode key. contractJoinUserId is final because
     * onSuccess reuses it to chain confirmContract.
     */
    public void signSeal(final String contractJoinUserId, String certificateInfo) {
        params.clear();
        params.put("contractJoinUserId", contractJoinUserId);
        params.put("securityCode", certificateInfo);
        requestWithBody(HttpUrlEnum.SIGN_SEAL, params, true, null, new HttpCallBack() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object object) {
                confirmContract(contractJoinUserId);
            }
        });
    }

    /**
     * Static accessor used by the anonymous callbacks to reach the activity through the enclosing
     * controller.
     */
    public static DocumentShowActivity getView(DocumentShowController controller) {
        return controller.documentShowActivity;
    }
}
