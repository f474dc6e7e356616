/*
 * Saves a signature in two requests. uploadFile sends the image at path and gives the resulting
 * FileUploadBean to the activity's onFileUploaded. uploadSign posts the signature details,
 * including a saved resource ID, and gives the parsed UserSignBean to onSignSaved. Only the file
 * upload shows a waiting dialog, which its onFinish dismisses.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.FileUploadBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.SignNameActivity;

import java.util.HashMap;
import java.util.Map;

public class SignNameController extends BaseController {

    public SignNameActivity signNameActivity;

    public SignNameController(BaseActivity activity) {
        super(activity);
        signNameActivity = (SignNameActivity) activity;
    }

    public void uploadFile(String path) {

        WaitingDialog.showWaiting(signNameActivity);

        Map<String, String> headMap = new HashMap<>();
        // The business header is "private", the same value the confirm screen's upload sends.
        headMap.put("business", "private");
        headMap.put("project", "android");

        uploadFile(HttpUrlEnum.FILE_UPLOAD, headMap, path, FileUploadBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
                WaitingDialog.sendDismissMessage();
            }

            @Override
            public void onSuccess(Object result) {
                FileUploadBean fileUploadBean = (FileUploadBean) result;
                signNameActivity.onFileUploaded(fileUploadBean);
            }
        });

    }

    public void uploadSign(String declaration, String signatureContent, String signatureResourceID) {

        params.clear();

        // Argument names differ from the keys: declaration is sent as name and signatureContent as
        // size. signatureType is always "sign".
        params.put("name", declaration);
        params.put("size", signatureContent);
        params.put("signatureSaveID", signatureResourceID);
        params.put("signatureType", "sign");

        requestWithBody(HttpUrlEnum.UPLOAD_SIGN, params, true, UserSignBean.class, new HttpCallBack() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object result) {
                UserSignBean signBean = (UserSignBean) result;
                signNameActivity.onSignSaved(signBean);
            }
        });

    }
}
