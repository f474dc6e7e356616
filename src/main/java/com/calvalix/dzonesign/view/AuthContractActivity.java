package com.calvalix.dzonesign.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.AuthContractController;
import com.calvalix.dzonesign.controller.FileUrlController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.MyAuthEnum;
import com.calvalix.dzonesign.enumer.SealAuthEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AuthContractBean;
import com.calvalix.dzonesign.model.DocumentDetailBean;
import com.calvalix.dzonesign.model.DocumentSignerBean;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.SealInfoBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.page.AuthContractDialog;
import com.calvalix.dzonesign.page.ReceiveCodeDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.pdfdesign.view.DZonePDFView;

import java.util.ArrayList;
import java.util.Arrays;

public class AuthContractActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvRefuseAuth)
    public TextView tvRefuseAuth;
    @BindView(R.id.rlAllTitle)
    public RelativeLayout rlAllTitle;
    @BindView(R.id.pevAllDetail)
    public DZonePDFView pevAllDetail;
    @BindView(R.id.tvDocumentDetail)
    public TextView tvDocumentDetail;
    @BindView(R.id.btSignDocument)
    public Button btSignDocument;

    public AuthContractController controller;
    public DocumentDetailBean documentDetail;
    public DocumentSignerBean documentSigner;
    public CanOrNotEnum canOrNot;
    public AuthContractBean authContract;
    public ReceiveCodeDialog receiveCodeDialog;
    public AuthContractDialog contractDialog;
    public byte[] contractBytes;
    public MyAuthEnum myAuthStatus;
    public SealAuthEnum sealAuthStatus;
    public SealInfoBean sealInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_contract);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        pevAllDetail.releaseDocument();
        if (contractBytes != null)
            Arrays.fill(contractBytes, (byte) 0);
        contractBytes = null;
        if(receiveCodeDialog != null)
            receiveCodeDialog.cancelCountDown();
    }

    @Override
    public void initViews() {
        controller = new AuthContractController(self);
        controller.loadAuthDetail(authContract.getId());
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_auth_contract));
        authContract = (AuthContractBean) ChoicePageEnum.AUTH_CONTRACT.getAdditional();
        sealAuthStatus = SealAuthEnum.getTypeByStatus(authContract.getAuthorizeStatus());
    }

    public void resetReceiveCodeDialog() {
        receiveCodeDialog.enableGetCodeButton();
    }

    public void onPhoneRegistered() {
        String phone = CustomUtility.formatPhone(BaseApplication.getInstance().getUserData().getContactPhone());
        ToastUtility.postToast(String.format(getString(R.string.activity_register_user_phone_success), phone));
        receiveCodeDialog.restartCountDown();
    }

    public final void showReceiveCodeDialog() {
        if (receiveCodeDialog == null) {
            receiveCodeDialog = new ReceiveCodeDialog(self, new ItemChoice() {
                @Override
                public void onItemChosen(Object additionInfo, int position, Object startActivity) {
                    if ((int) startActivity == 0) {
                        String smsCode = (String) additionInfo;
                        if (canOrNot == CanOrNotEnum.CAN) {
                            /* 可签名客户 */
                            controller.confirmAuth(smsCode, authContract.getId());
                        } else {
                            /* 不可签名客户 */
                            controller.acceptAuth(smsCode, authContract.getId());
                        }
                    } else {
                        controller.loadAuthMessage();
                        receiveCodeDialog.disableGetCodeButton();
                    }
                }
            });
            controller.loadAuthMessage();
            receiveCodeDialog.disableGetCodeButton();
        }
        receiveCodeDialog.show();
    }

    public final void showStopAuthDialog() {
        AlertDialog.showAlert(self, "停止授权", "授权尚未结束，您确认要停止本次授权吗？", "确定", "取消", new AlertDialog.AleartDialogClick() {
            @Override
            public void onConfirm() {
                controller.revokeAuth(authContract.getId());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.tvRefuseAuth)
    public void setTvRefuseAuth() {
        AlertDialog.showAlert(self, "拒绝授权", "您确认要拒绝本次授权吗？", "确定", "取消", new AlertDialog.AleartDialogClick() {
            @Override
            public void onConfirm() {
                controller.refuseAuth(authContract.getId());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.tvDocumentDetail)
    public void setTvDocumentDetail() {
        if (contractDialog == null)
            contractDialog = new AuthContractDialog(self);
        contractDialog.showContract(documentDetail, authContract, documentSigner);
    }

    @OnClick(R.id.btSignDocument)
    public void setBtSignDocument() {
        if (sealAuthStatus == SealAuthEnum.DURING) {
            if(myAuthStatus==MyAuthEnum.WAIT) {
                showReceiveCodeDialog();
            }else if(canOrNot == CanOrNotEnum.CAN)
                showStopAuthDialog();
        } else if (sealAuthStatus != SealAuthEnum.FINISH) {
            if (sealAuthStatus == SealAuthEnum.AUTH) {
                if (canOrNot == CanOrNotEnum.CAN) {
                	showStopAuthDialog();
                }
            }
        }
    }

    public void onRefuseSuccess(String a_sResult) {
        if (receiveCodeDialog != null)
            receiveCodeDialog.dismiss();
        ToastUtility.postToast(getString(R.string.activity_auth_contract_refuse_success));
        postEvent(EventSendMessage.AUTH_CHANGE);
        ActivityUtility.getInstance().finishActivity(AuthSendActivity.class);
        finish();
    }

    public void onRevokeSuccess(String a_sResult) {
        if (receiveCodeDialog != null)
            receiveCodeDialog.dismiss();
        ToastUtility.postToast(getString(R.string.activity_auth_contract_revoke));
        postEvent(EventSendMessage.AUTH_CHANGE);
        ActivityUtility.getInstance().finishActivity(AuthSendActivity.class);
        finish();
    }

    public void loadAuthContract(AuthContractBean a_loadAuthContract) {
        authContract = a_loadAuthContract;
        /* 权限详情加载完成后，根据其中的协议单据id加载协议单详情 */
        controller.loadContractDetail(authContract.getProtocolId());
    }

    /**
     * 当前用户授权单的签名状态
     */
    public void showSignerStatus(DocumentSignerBean documentSigner) {
        this.documentSigner = documentSigner;
        tvDocumentDetail.setVisibility(View.VISIBLE);
        canOrNot = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        myAuthStatus = MyAuthEnum.getTypeByStatus(this.documentSigner.getMe().getSignStatus());
        // 控制签名打印按钮显示
        if (sealAuthStatus == SealAuthEnum.DURING) {
            if (myAuthStatus == MyAuthEnum.WAIT) {
                if (canOrNot == CanOrNotEnum.CAN) {
                    btSignDocument.setVisibility(View.VISIBLE);
                    btSignDocument.setText(getString(R.string.activity_auth_contract_start));
                    btSignDocument.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                } else {
                    tvRefuseAuth.setVisibility(View.VISIBLE);
                    btSignDocument.setVisibility(View.VISIBLE);
                    btSignDocument.setText(getString(R.string.activity_auth_contract_complete));
                    btSignDocument.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                }
                controller.loadAuthSeals(authContract.getProtocolId());
            } else if (canOrNot == CanOrNotEnum.CAN) {
                btSignDocument.setVisibility(View.VISIBLE);
                btSignDocument.setText(getString(R.string.activity_auth_contract_stop));
                btSignDocument.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
                btSignDocument.setBackgroundResource(R.drawable.button_big_clear);
            }
        } else if (sealAuthStatus != SealAuthEnum.FINISH) {
            if (sealAuthStatus == SealAuthEnum.AUTH) {
                if (canOrNot == CanOrNotEnum.CAN) {
                    btSignDocument.setVisibility(View.VISIBLE);
                    btSignDocument.setText(getString(R.string.activity_auth_contract_stop));
                    btSignDocument.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
                    btSignDocument.setBackgroundResource(R.drawable.button_big_clear);
                }
            }
        }
    }

    public void loadDocumentDetail(DocumentDetailBean a_sDocumentDetail) {
        documentDetail = a_sDocumentDetail;
        controller.downloadFile(0, documentDetail.getPdfFileSaveId());
    }

    public void showContractPdf(byte[] pdfInfo) {
        if (pdfInfo.length > 0) {
            if (contractBytes != null)
                Arrays.fill(contractBytes, (byte) 0);
            contractBytes = null;
            contractBytes = pdfInfo;
            pevAllDetail.setLoadPath(pdfInfo.clone());
            pevAllDetail.refreshPageLabel();
            controller.loadSigners(authContract.getProtocolId());
        } else {
            ToastUtility.postToast(getString(R.string.activity_auth_contract_null));
        }
    }

    public void loadSealInfo(ArrayList<SealInfoBean> a_sSealList) {
        if (a_sSealList.size() > 0) {
            sealInfo = a_sSealList.get(0);
            final ArrayList<String> fileUrls = new ArrayList<>();
            fileUrls.add(sealInfo.getSealUri());
            FileUrlController.getInstance().listFileInfos(self, fileUrls, new HttpCallBack() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(Object msg) {
                    ArrayList<FileInfoBean> fileList = (ArrayList<FileInfoBean>) msg;
                    downloadSealImage(fileList.get(0));
                }
            });
        }
    }

    public final void downloadSealImage(FileInfoBean fileInfo) {
        DownloadUtil.getInstance().download(self, fileInfo.getDownloadUrl(),new DownloadUtil.OnDownloadListener(){
            @Override
            public void onProgress(int a_iProgress) {

            }

            @Override
            public void onSuccess(byte[] a_sData) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(a_sData, 0, a_sData.length);
                float partWidth = Float.valueOf(sealInfo.getSignWidth()) / 2.8346457f;
                float partHeight = Float.valueOf(sealInfo.getSignHeight()) / 2.8346457f;
                bitmap = LocImageUtility.removeWhiteBackground(bitmap);
                pevAllDetail.addSignTag(bitmap, bitmap, partWidth, partHeight,
                        false, false, false, sealInfo.getPageIndex(),
                        sealInfo.getSignLeft(), sealInfo.getSignTop());
            }

            @Override
            public void onError(Exception e) {
                ToastUtility.postToast(self.getString(R.string.dialog_fail_seal));
            }
        });
    }

    public void onAuthSuccess(String a_sResult) {

        ChoicePageUtility.openPage(self, ChoicePageEnum.AUTH_SUCCESS, false);
        postEvent(EventSendMessage.AUTH_CHANGE);
        ActivityUtility.getInstance().finishActivity(AuthSendActivity.class);
        finish();
    }

}
