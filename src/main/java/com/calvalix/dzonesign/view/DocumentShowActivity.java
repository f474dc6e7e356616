/*
 * Shows a contract PDF and lets the signed-in user place handwritten signature or seal images on
 * its pages, then runs the steps that submit the contract and the signing. initData chooses the
 * document bytes and which controls to show, based on the start or sign mode and the user type.
 * initViews either updates an existing contract or uploads the bytes as a new file. Every sign
 * action first checks the user's verification status, and only a passed user reaches the seal,
 * signature or verification-code dialogs. The fields signTags, addTags, pendingContractId,
 * joinUserId, signToken and uploadData carry state between those steps. Several public methods,
 * such as submitUploadedFile, bindContractId, prepareSigners and confirmSubmit, are not called in
 * this class and act as the later steps of the submit sequence.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.DocumentShowController;
import com.calvalix.dzonesign.controller.FileUrlController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.enumer.OwnCompanyEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.enumer.SignSealEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AddTagBean;
import com.calvalix.dzonesign.model.CheckMessageBean;
import com.calvalix.dzonesign.model.ContractSuccessBean;
import com.calvalix.dzonesign.model.DocumentUploadByteDate;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.FileUploadBean;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.model.UserSignerBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.page.DocumentSealDialog;
import com.calvalix.dzonesign.page.DocumentSignDialog;
import com.calvalix.dzonesign.page.ReceiveCodeDialog;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.pdfdesign.image.SignTagView;
import com.calvalix.pdfdesign.view.DZonePDFView;
import com.calvalix.pdfdesign.view.LabelChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.garmetix.dzpdf.fitz.TokenConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * 合同预览界面
 */
public class DocumentShowActivity extends BaseActivity {

    @BindView(R.id.ivBackFront)
    public ImageView ivBackFront;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.pevAllShow)
    public DZonePDFView pevAllShow;
    @BindView(R.id.btSignDocument)
    public Button btSignDocument;
    @BindView(R.id.llTitleOperate)
    public LinearLayout llTitleOperate;
    @BindView(R.id.llWriteSign)
    public LinearLayout llWriteSign;
    @BindView(R.id.llMySign)
    public LinearLayout llMySign;

    /**
     * Taken from the DOCUMENT_SHOW page slot in initData; finish clears its contract id, so
     * whoever else holds the same bean sees an empty id afterwards.
     */
    public LocalDocumentBean documentBean;
    public ReceiveCodeDialog receiveCodeDialog;
    public DocumentShowController controller;
    public DocumentSealDialog sealDialog;

    /**
     * Tag views placed by placeSignTag; the label listener removes entries and hides the sign
     * button once the list is empty, and prepareSigners turns them into AddTagBean records.
     */
    public ArrayList<SignTagView> signTags;
    /**
     * pendingContractId is filled by bindContractId and copied into documentBean by
     * startContractSubmit. joinUserId is set by prepareSigners. signToken is set by
     * startContractSubmit and read by submitSignature.
     */
    public String pendingContractId, joinUserId, signToken;
    public UserDataBean currentUser;
    public byte[] fileBytes;
    /**
     * Holds the verification proof time and the file bytes for the submit steps;
     * submitSignedContract reads the proof time back.
     */
    public DocumentUploadByteDate uploadData;
    /**
     * Filled by prepareSigners and sent by confirmSubmit in SIGN mode.
     */
    public ArrayList<AddTagBean> addTags;
    public DocumentSignDialog signDialog;
    public ContractSignEnum signEnum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_document_show);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_document_show));
        addTags = new ArrayList<>();
        // The document bean is read from the static slot of the DOCUMENT_SHOW page entry, so it
        // must be set there before this screen opens.
        documentBean = (LocalDocumentBean) ChoicePageEnum.DOCUMENT_SHOW.getAdditional();
        // Starts empty so that, for a new document, startContractSubmit shows the missing-contract
        // toast until bindContractId supplies an id.
        pendingContractId = "";
        uploadData = new DocumentUploadByteDate();
        currentUser = BaseApplication.getInstance().getUserData();
        signEnum = documentBean.getContractSignEnum();
        // SIGN hides the sign button and shows the title operations; START shows the plain title.
        // Any other mode leaves the layout as inflated.
        switch (signEnum) {
            case SIGN:
                btSignDocument.setVisibility(View.GONE);
                llTitleOperate.setVisibility(View.VISIBLE);
                tvTitleShow.setVisibility(View.GONE);
                break;
            case START:
                llTitleOperate.setVisibility(View.GONE);
                tvTitleShow.setVisibility(View.VISIBLE);
                break;
        }
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        OwnCompanyEnum ownCompanyEnum = documentBean.getInfoBean().getOwnCompanyEnum();
        int margin = CustomUtility.getDimensionPixel(context, R.dimen.dimenRowLarge);
        // CAN users only get the seal entry, with side margins. NOT users get the seal entry when
        // the document belongs to a company and the handwriting entry otherwise.
        switch (cone) {
            case CAN:
                llWriteSign.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) llMySign.getLayoutParams()).setMargins(margin, 0, margin, 0);
                break;
            case NOT:
                if (ownCompanyEnum == OwnCompanyEnum.COMPANY) {
                    llWriteSign.setVisibility(View.GONE);
                    llMySign.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) llMySign.getLayoutParams()).setMargins(margin, 0, margin, 0);
                } else {
                    llWriteSign.setVisibility(View.VISIBLE);
                    llMySign.setVisibility(View.GONE);
                    ((LinearLayout.LayoutParams) llWriteSign.getLayoutParams()).setMargins(margin, 0, margin, 0);
                }
                break;
        }
        btSignDocument.setText(signEnum.getStatus());
        signTags = new ArrayList<>();
        // The session token is stored in the PDF library's static config before the document is
        // loaded.
        TokenConfig.token = BaseApplication.getInstance().getToken();
        // In-memory bytes on the bean take priority over the file path. With neither, a toast is
        // shown and the screen finishes, and the return keeps the code from reaching setLoadPath
        // with null bytes.
        if (documentBean.getFileByte() == null) {
            if (!TextUtils.isEmpty(documentBean.getDocumentPath())) {
                fileBytes = FileUtility.readBytes(new File(documentBean.getDocumentPath()));
            } else {
                ToastUtility.postToast(getString(R.string.activity_document_show_exist));
                finish();
                return;
            }
        } else {
            fileBytes = documentBean.getFileByte();
        }
        // clone gives the PDF view its own array, so fileBytes itself is left for uploadFile and
        // uploadData.
        pevAllShow.setLoadPath(fileBytes.clone());
        pevAllShow.refreshPageLabel();
    }

    @Override
    public void initViews() {
        controller = new DocumentShowController(self);
        // A document with a contract id is recorded as recent and updated with the final flag
        // true. A document without one is uploaded as raw bytes.
        if (!TextUtils.isEmpty(documentBean.getContractId())) {
            controller.addRecent(documentBean.getContractId());
            controller.updateContract(documentBean.getInfoBean().getOwnCompanyEnum().getStatus(),
                    documentBean.getInfoBean().getRepresentIndex(),
                    documentBean.getInfoBean().getTheme(), documentBean.getInfoBean().getType(),
                    documentBean.getInfoBean().getStatus(), documentBean.getInfoBean().getTheme(),
                    documentBean.getInfoBean().getRemark(), documentBean.getInfoBean().getTime(),
                    documentBean.getContractId(), true);
        } else {
            controller.uploadFile(fileBytes);
        }
        uploadOtherSigners();
        // A new label only shows the sign button; signTags is filled in placeSignTag, not here. A
        // removal drops the view from signTags and hides the button when none remain.
        pevAllShow.setLabelChangeListener(new LabelChangeListener() {
            @Override
            public void onLabelAdded(Bitmap labelImg) {
                btSignDocument.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLabelRemoved(SignTagView view, Bitmap labelImg) {
                signTags.remove(view);
                if (signTags.size() < 1) {
                    btSignDocument.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 收集除当前用户外的合同相关人
     */
    public final void uploadOtherSigners() {
        // Keeps non-null signers whose user id differs from the current user. Inserting at index 0
        // reverses their order, so [A, me, B] becomes [B, A]. The controller is only called when
        // at least one remains.
        ArrayList<UserContactBean> others = new ArrayList<>();
        for (int i = 0; i < documentBean.getListSinger().size(); i++) {
            if (documentBean.getListSinger().get(i) != null &&
                    !documentBean.getListSinger().get(i).getUserId().equals(BaseApplication.getInstance().getUserData().getId())) {
                others.add(0, documentBean.getListSinger().get(i));
            }
        }
        if (others.size() > 0) {
            controller.loadRecentContacts(others);
        }
    }

    /**
     * 提交合同相关人
     */
    public void submitSignedContract() {
        // Null entries are removed in place, and the i-- re-checks the element that shifted into
        // the freed index. Sign orders follow the positions after removal, so [A, null, B] gives A
        // order 1 and B order 2.
        for (int i = 0; i < documentBean.getListSinger().size(); i++) {
            if (documentBean.getListSinger().get(i) == null) {
                documentBean.getListSinger().remove(i);
                i--;
            } else {
                if (documentBean.getListSinger().get(i).getUserId()
                        .equals(BaseApplication.getInstance().getUserData().getId())) {
                    // Only the current user's entry gets the proof time. On the START path that
                    // time is the empty string set by startContractSubmit.
                    documentBean.getListSinger().get(i).setProofTime(uploadData.getConfirmTime());
                }
                documentBean.getListSinger().get(i).setSignOrder(i + 1);
            }
        }
        controller.saveContractUsers(documentBean.getContractId(), documentBean.getListSinger(),
                uploadData.getConfirmTime());
    }

    /**
     * 确认提交合同
     */
    public void confirmSubmit() {
        // In SIGN mode the placed tags are sent under joinUserId. Any other mode goes straight to
        // the success page.
        if (signEnum == ContractSignEnum.SIGN) {
            controller.addTags(addTags, joinUserId);
        } else {
            finishToSuccess();
        }
    }

    /**
     * 新增签名后获取其图片地址并添加到文档
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the SIGN_NAME page with a non-null result. The list in signDialog is
        // reloaded first; that dialog exists on this route because the page is opened from its
        // onAddNewSign callback.
        if (requestCode == ChoicePageEnum.SIGN_NAME.getCode() && data != null) {
            signDialog.loadSigns();
            // The new signature is read from the SIGN_NAME page slot. Its saved id is looked up to
            // get a download URL before the image can be fetched.
            final UserSignBean bean = (UserSignBean) ChoicePageEnum.SIGN_NAME.getAdditional();
            if (!TextUtils.isEmpty(bean.getSignatureSaveID())) {
                ArrayList<String> messages = new ArrayList<>();
                messages.add(bean.getSignatureSaveID());
                FileUrlController.getInstance().listFileInfos(self, messages, new HttpCallBack() {
                    @Override
                    public void onFinish() {

                    }

                    // The file info list is delivered through onSuccess. Only the first entry's
                    // download URL is used, and an empty list adds nothing.
                    @Override
                    public void onSuccess(Object data) {
                        ArrayList<FileInfoBean> files = (ArrayList<FileInfoBean>) data;
                        if (files.size() > 0) {
                            bean.setPictureShowUrl(files.get(0).getDownloadUrl());
                            loadSignBitmap(bean);
                        }
                    }
                });
            }
        }
    }

    /**
     * 发送触发事件
     */
    public void sendMainChange() {
        postEvent(EventSendMessage.MAIN_CHANGE);
    }

    /**
     * 完成所有操作
     */
    @Override
    public void finish() {
        // Releases the PDF document and stops the code countdown when that dialog was created. The
        // contract id is cleared last, so callers that need it, like finishToSuccess, must read it
        // before calling finish.
        super.finish();
        pevAllShow.releaseDocument();
        if (receiveCodeDialog != null) {
            receiveCodeDialog.cancelCountDown();
        }
        documentBean.setContractId("");
    }

    /**
     * 提交签名信息并上传
     */
    public void submitSignature() {
        // Needs joinUserId from prepareSigners and signToken from startContractSubmit to be set
        // first.
        controller.signSeal(joinUserId, signToken);
    }

    /**
     * 完成签名，返回并跳转
     */
    public void finishToSuccess() {
        WaitingDialog.sendDismissMessage();
        ToastUtility.postToast(getString(R.string.activity_contract_info_success));
        // Closes the earlier screens of the file and contract flow, then tells listeners that the
        // main data changed.
        ActivityUtility.getInstance().finishActivity(FileTypeActivity.class);
        ActivityUtility.getInstance().finishActivity(LocalFileActivity.class);
        ActivityUtility.getInstance().finishActivity(ContractInfoActivity.class);
        postEvent(EventSendMessage.MAIN_CHANGE);
        ContractSuccessBean contractSuccess = new ContractSuccessBean();
        // The contract id is read here, before the finish call below clears it on the bean.
        contractSuccess.setContractId(documentBean.getContractId());
        // The success page is asked to show the user's own view only when this screen was in SIGN
        // mode.
        if (signEnum == ContractSignEnum.SIGN) {
            contractSuccess.setShowMy(true);
        } else {
            contractSuccess.setShowMy(false);
        }
        ChoicePageEnum.CONTRACT_SUCCESS.setAdditional(contractSuccess);
        ChoicePageUtility.openPage(self, ChoicePageEnum.CONTRACT_SUCCESS, false);
        finish();
    }

    /**
     * 显示获取验证码失败
     */
    public void hideReceiveCodeDialog() {
        // Relies on receiveCodeDialog having been created by openReceiveCodeDialog.
        receiveCodeDialog.enableGetCodeButton();
    }

    /**
     * 手机号获取验证码成功
     */
    public void showRegisterPhoneSuccess() {
        // The user's contact phone is formatted for the toast, and the dialog's countdown then
        // restarts.
        String phone = CustomUtility.formatPhone(
                BaseApplication.getInstance().getUserData().getContactPhone());
        ToastUtility.postToast(String.format(
                getString(R.string.activity_register_user_phone_success),
                phone));
        receiveCodeDialog.restartCountDown();
    }

    /**
     * 签署合同
     */
    @OnClick(R.id.btSignDocument)
    public void setBtSignDocument() {
        // Gate on verification status: REFUSE shows the refusal reason, BEING shows an in-review
        // toast, NOT prompts for verification, and only PASS continues.
        PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(
                BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirm) {
            case REFUSE:
                showRefuseAlert();
                break;
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case NOT:
                requireSignPermission("进行签署");
                break;
            case PASS:
                // START submits at once, with no check result and an empty token. SIGN first opens
                // the code dialog, and a successful check is what leads to startContractSubmit.
                if (!pevAllShow.hasSignature()) {//判断是否已经提交过
                    switch (documentBean.getContractSignEnum()) {
                        case START:
                            startContractSubmit(null, "");
                            break;
                        case SIGN:
                            openReceiveCodeDialog();
                            break;
                    }
                } else {
                    ToastUtility.postToast(getString(R.string.activity_document_show_has));
                }
                break;
        }
    }

    /**
     * 标题返回
     */
    @OnClick(R.id.ivBackFront)
    public void setIvBackFront() {
        finish();
    }

    @OnClick(R.id.llMySign)
    public void setLlMySign() {
        // Same verification gate as the sign button; a passed user opens the seal picker.
        PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(
                BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirm) {
            case REFUSE:
                showRefuseAlert();
                break;
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case NOT:
                requireSignPermission("进行签署");
                break;
            case PASS:
                openSealDialog();
                break;
        }
    }

    /**
     * 手写签名
     */
    @OnClick(R.id.llWriteSign)
    public void setLlWriteSign() {
        // Same verification gate as the sign button; a passed user opens the handwritten signature
        // picker.
        PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(
                BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirm) {
            case REFUSE:
                showRefuseAlert();
                break;
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case NOT:
                requireSignPermission("进行签署");
                break;
            case PASS:
                openSignDialog();
                break;
        }
    }

    /**
     * 签章选择
     */
    public final void openSealDialog() {
        // The dialog is built once and reused, but the seals are reloaded with the document's
        // representIndex on every call.
        if (sealDialog == null) {
            sealDialog = new DocumentSealDialog(this, new DocumentSealDialog.ShowSealPicture() {
                @Override
                public void onSealSelected(SealSignBean bean, String signType) {
                    // The size string must be "width*height"; the asterisk is escaped because
                    // split takes a regex. For example, "40*20" gives 40 and 20, and any other
                    // part count shows an error toast. Unlike signatures, seal sizes are passed
                    // unscaled, with bitInsert as the second bitmap.
                    String[] sizes = bean.getSize().split("\\*");
                    if (sizes.length == 2) {
                        placeSignTag(
                                bean.getId(),
                                bean.getName(),
                                bean.getSealCode(),
                                bean.getSealUnitName(),
                                bean.getSealRecordName(),
                                bean.getSealRecordTime(),
                                signType,
                                bean.getBitShow(),
                                bean.getBitInsert(),
                                Float.valueOf(sizes[0]),
                                Float.valueOf(sizes[1]),
                                false);
                    } else {
                        ToastUtility.postToast(getString(R.string.error_size));
                    }
                }
            });
        }
        sealDialog.loadSeals(documentBean.getInfoBean().getRepresentIndex());
    }

    /**
     * 签名选择
     */
    public final void openSignDialog() {
        // Built once and shown on each call. A chosen signature is placed with its type, and
        // adding a new one opens the SIGN_NAME page, whose result comes back through
        // onActivityResult.
        if (signDialog == null) {
            signDialog = new DocumentSignDialog(this, new DocumentSignDialog.ShowSignPicture() {
                @Override
                public void onSignSelected(UserSignBean bean, String signType) {
                    addSignatureTagWithType(bean, signType);
                }

                @Override
                public void onAddNewSign() {
                    ChoicePageUtility.openPage(self, ChoicePageEnum.SIGN_NAME, true);
                }
            });
        }
        signDialog.show();
    }

    /**
     * 打开发送验证码窗口
     */
    public final void openReceiveCodeDialog() {
        // A code is requested automatically only when the dialog is first created. Later calls
        // just show it again, and a new code then needs the dialog's resend action.
        if (receiveCodeDialog == null) {
            receiveCodeDialog = new ReceiveCodeDialog(self, new ItemChoice() {
                @Override
                public void onItemChosen(Object data, int choice, Object operate) {
                    // 0 为提交验证码，其余为重新获取验证码
                    if ((Integer) operate == 0) {
                        // Operate 0 carries the entered code in data; any other value requests a
                        // new code and disables the button until hideReceiveCodeDialog or the
                        // countdown re-enables it.
                        String code = (String) data;
                        controller.checkMessage(code);
                    } else {
                        controller.requestSignCode();
                        receiveCodeDialog.disableGetCodeButton();
                    }
                }
            });
            controller.requestSignCode();
            receiveCodeDialog.disableGetCodeButton();
        }
        receiveCodeDialog.show();
    }

    /**
     * 提示进行实名认证
     */
    public final void showPersonConfirmAlert() {
        AlertDialog.showAlert(self,
                getString(R.string.dialog_hint),
                getString(R.string.dialog_content_person),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_confirm),
                new AlertDialog.AleartDialogClick() {
                    // onConfirm does nothing; it is the onCancel callback that opens the
                    // PERSON_CONFIRM page.
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        ChoicePageUtility.openPage(
                                self, ChoicePageEnum.PERSON_CONFIRM, true);
                    }
                });
    }

    /**
     * 验证不通过原因
     */
    public final void showRefuseAlert() {
        // Company-type users (CAN) see the company refusal text; all others see the personal
        // verification refusal.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(
                BaseApplication.getInstance().getUserData().getUserType());
        switch (cone) {
            case CAN:
                showCompanyRefuseAlert();
                break;
            case NOT:
                showNameAuthAlert();
                break;
        }
    }

    /**
     * 企业认证不通过
     */
    public final void showCompanyRefuseAlert() {
        // Both callbacks are empty, so this alert only informs.
        AlertDialog.showAlert(self,
                getString(R.string.dialog_hint),
                String.format(getString(R.string.dialog_content_company_refuse), "进行签署操作"),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_know),
                new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
    }

    /**
     * 实名认证不通过
     */
    public final void showNameAuthAlert() {
        AlertDialog.showAlert(self,
                getString(R.string.dialog_hint),
                "实名认证后才能进行签署操作\n" + "您的认证未审核通过",
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_confirm),
                new AlertDialog.AleartDialogClick() {
                    // As in showPersonConfirmAlert, the onCancel callback leads to the
                    // PERSON_CONFIRM page.
                    @Override
                    public void onCancel() {
                        ChoicePageUtility.openPage(
                                self, ChoicePageEnum.PERSON_CONFIRM, true);
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
    }

    public final void requireSignPermission(String message) {
        // The message is only used in the company hint; the personal path shows its fixed
        // verification prompt.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(
                BaseApplication.getInstance().getUserData().getUserType());
        switch (cone) {
            case CAN:
                showCompanyHint(message);
                break;
            case NOT:
                showPersonConfirmAlert();
                break;
        }
    }

    /**
     * 签名位置
     */
    public final void addSignatureTag(UserSignBean bean) {
        // Width is capped at 50 and height is scaled by the same ratio, then truncated: "200*80"
        // gives width 50 and height (int)(80/4) = 20, while "30*10" stays as it is.
        String[] sizes = bean.getSize().split("\\*");
        float width = Float.valueOf(sizes[0]);
        float height = Float.valueOf(sizes[1]);
        if (width > 50) {
            height = (int) (height / (width / 50));
            width = 50;
        }
        // The SIGN type is always used here, and bitShow is passed as both bitmaps.
        placeSignTag(
                bean.getId(), bean.getName(), "", "", "", "",
                SignSealEnum.SIGN.getType(), bean.getBitShow(),
                bean.getBitShow(), width, height, true);
    }

    /**
     * 按签署类型添加签名标签
     */
    public final void addSignatureTagWithType(UserSignBean bean, String signType) {
        // Same scaling as addSignatureTag, but it checks for exactly two parts and keeps the
        // caller's sign type. For example, "120*45" gives a ratio of 2.4, so height (int)18.75 =
        // 18 and width 50.
        String[] sizes = bean.getSize().split("\\*");
        if (sizes.length == 2) {
            float width = Float.valueOf(sizes[0]);
            float height = Float.valueOf(sizes[1]);
            if (width > 50) {
                height = (int) (height / (width / 50));
                width = 50;
            }
            placeSignTag(
                    bean.getId(), bean.getName(), "", "", "", "",
                    signType, bean.getBitShow(),
                    bean.getBitShow(), width, height, true);
        } else {
            ToastUtility.postToast(getString(R.string.error_size));
        }
    }

    /**
     * 提示企业认证并通过
     */
    public final void showCompanyHint(String message) {
        // The message is inserted into the company-verification text; both callbacks are empty.
        AlertDialog.showAlert(self,
                getString(R.string.dialog_hint),
                String.format(getString(R.string.dialog_content_company),
                        message),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_know),
                new AlertDialog.AleartDialogClick() {

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 签名区域
     */
    public final void placeSignTag(String sealId, String sealName, String sealCode, String sealUnitName,
                              String sealRecordName, String sealRecordTime, String signType, Bitmap bitWhole,
                              Bitmap bitHandler, float width, float height, boolean java) {
        // A null bitHandler places nothing and leaves signTags unchanged.
        if (bitHandler != null) {
            // Only the displayed bitmap has its white background removed; bitHandler is passed on
            // as given.
            Bitmap bitNone = LocImageUtility.removeWhiteBackground(bitWhole);
            SignTagView view = pevAllShow.addSignTag(bitNone, bitHandler, width, height, true, java, null);
            // The seal and sign metadata are stored on the view so prepareSigners can read sealId
            // and signType back later.
            view.setSealId(sealId);
            view.setSignType(signType);
            view.setDocName(documentBean.getContractName());
            view.setSealName(sealName);
            view.setSealCode(sealCode);
            view.setSealUnitName(sealUnitName);
            view.setSealRecordName(sealRecordName);
            view.setSealRecordTime(sealRecordTime);
            signTags.add(view);
        }
    }

    /**
     * 当验证码校验成功才可以进行合同提交
     */
    public void startContractSubmit(CheckMessageBean data, String token) {
        // The token is kept for submitSignature. A null check result, as on the START path, leaves
        // an empty confirm time.
        signToken = token;
        if (data != null) {
            uploadData.setConfirmTime(data.getProofTime());
        } else {
            uploadData.setConfirmTime("");
        }
        if (receiveCodeDialog != null) {
            receiveCodeDialog.dismiss();
        }
        uploadData.setFileByte(this.fileBytes);
        // For a new document this only proceeds once bindContractId has stored an id; that id is
        // then adopted and the signers are deleted. An existing contract is updated with the final
        // flag false, where initViews used true.
        if (TextUtils.isEmpty(documentBean.getContractId())) {
            if (TextUtils.isEmpty(pendingContractId)) {
                ToastUtility.postToast(getString(R.string.activity_document_show_contract));
            } else {
                documentBean.setContractId(pendingContractId);
                controller.deleteSigner(documentBean.getContractId());
            }
        } else {
            controller.updateContract(documentBean.getInfoBean().getOwnCompanyEnum().getStatus(),
                    documentBean.getInfoBean().getRepresentIndex(),
                    documentBean.getInfoBean().getTheme(), documentBean.getInfoBean().getType(),
                    documentBean.getInfoBean().getStatus(), documentBean.getInfoBean().getTheme(),
                    documentBean.getInfoBean().getRemark(), documentBean.getInfoBean().getTime(),
                    documentBean.getContractId(), false);
        }
    }

    /**
     * 保存草稿成功绑定数据
     */
    public void submitUploadedFile(FileUploadBean data) {
        // Saves a draft bound to the id of the file that was just uploaded, using the document's
        // info fields.
        controller.saveDrafts(documentBean.getInfoBean().getOwnCompanyEnum().getStatus(),
                documentBean.getInfoBean().getRepresentIndex(),
                data.getId(),
                documentBean.getInfoBean().getTheme(), documentBean.getInfoBean().getType(),
                documentBean.getInfoBean().getStatus(),
                documentBean.getInfoBean().getTheme(), documentBean.getInfoBean().getRemark(),
                documentBean.getInfoBean().getTime());
    }

    /**
     * 绑定合同ID
     */
    public void bindContractId(String id) {
        // The id is kept as pending instead of being set on the bean; startContractSubmit moves it
        // into documentBean.
        pendingContractId = id;
        controller.addRecent(id);
    }

    /**
     * 网络获取图像
     */
    public final void loadSignBitmap(final UserSignBean bean) {
        // Glide's blocking future get runs in doInBackground, off the main thread. Any exception
        // is printed and bitShow keeps its previous value, and onPostExecute still calls
        // addSignatureTag on the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... data) {
                try {
                    RequestBuilder<Bitmap> builder = Glide.with(self).asBitmap();
                    builder.load(bean.getPictureShowUrl());
                    RequestFutureTarget<Bitmap> future = (RequestFutureTarget<Bitmap>) builder.submit();
                    Bitmap bit = future.get();
                    bean.setBitShow(bit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                addSignatureTag(bean);
            }

        }.execute();

    }

    /**
     * 操作签署
     */
    public void prepareSigners(ArrayList<UserSignerBean> data) {
        for (int i = 0; i < data.size(); i++) {
            // This picks the first signer whose user id equals the current user's id. If
            // none match, joinUserId keeps its previous value.
            if (currentUser.getId().equals(data.get(i).getUserId())) {
                joinUserId = data.get(i).getContractJoinUserId();
                break;
            }
        }
        // Called before the page index and offsets are read from each tag view.
        pevAllShow.collectSignTags();
        // Each placed tag becomes an AddTagBean; float positions and sizes are truncated to int.
        for (int i = 0; i < signTags.size(); i++) {
            AddTagBean tag = new AddTagBean();
            tag.setSealId(signTags.get(i).getSealId());
            tag.setSignType(signTags.get(i).getSignType());
            tag.setPageIndex(signTags.get(i).getToPage());
            tag.setSignTop((int) signTags.get(i).getToPageTop());
            tag.setSignLeft((int) signTags.get(i).getToPageLeft());
            tag.setContractId(documentBean.getContractId());
            tag.setSignWidth((int) signTags.get(i).getBitWidth());
            tag.setSignHeight((int) signTags.get(i).getBitHeight());
            addTags.add(tag);
        }
        // Every entry in addTags, not just those added above, gets the joinUserId found here.
        for (int i = 0; i < addTags.size(); i++) {
            addTags.get(i).setContractJoinUserId(joinUserId);
        }
        controller.startContract(documentBean.getContractId());
    }
}
