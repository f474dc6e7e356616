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
import com.calvalix.dzonesign.controller.DocumentDetailController;
import com.calvalix.dzonesign.controller.FileUrlController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.enumer.SignSealEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AddTagBean;
import com.calvalix.dzonesign.model.ContractSuccessBean;
import com.calvalix.dzonesign.model.DocumentDetailBean;
import com.calvalix.dzonesign.model.DocumentSignerBean;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.page.DocumentDetailDialog;
import com.calvalix.dzonesign.page.DocumentSealDialog;
import com.calvalix.dzonesign.page.DocumentSignDialog;
import com.calvalix.dzonesign.page.ReceiveCodeDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.pdfdesign.image.SignTagView;
import com.calvalix.pdfdesign.view.DZonePDFView;
import com.calvalix.pdfdesign.view.LabelChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.garmetix.dzpdf.fitz.TokenConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class DocumentDetailActivity extends BaseActivity {
    /**
     * 标题
     */
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    /**
     * 标题栏操作容器
     */
    @BindView(R.id.llTitleOperate)
    public LinearLayout llTitleOperate;
    /**
     * 拒绝签署容器
     */
    @BindView(R.id.llRefuseSign)
    public LinearLayout llRefuseSign;
    /**
     * 拒绝签署标识
     */
    @BindView(R.id.ivRefuseSign)
    public ImageView ivRefuseSign;
    /**
     * 拒绝签署文字
     */
    @BindView(R.id.tvRefuseSign)
    public TextView tvRefuseSign;
    /**
     * 手写签名容器
     */
    @BindView(R.id.llWriteSign)
    public LinearLayout llWriteSign;
    /**
     * 手写签名标识
     */
    @BindView(R.id.ivWriteSign)
    public ImageView ivWriteSign;
    /**
     * 手写签名文字
     */
    @BindView(R.id.tvWriteSign)
    public TextView tvWriteSign;
    /**
     * 本人私章容器
     */
    @BindView(R.id.llMySign)
    public LinearLayout llMySign;
    /**
     * 本人私章标识
     */
    @BindView(R.id.ivMySign)
    public ImageView ivMySign;
    /**
     * 本人私章文字
     */
    @BindView(R.id.tvMySign)
    public TextView tvMySign;
    /**
     * 合同详细部分
     */
    @BindView(R.id.tvDocumentDetail)
    public TextView tvDocumentDetail;
    /**
     * PDF文件展示区域
     */
    @BindView(R.id.pevAllDetail)
    public DZonePDFView pevAllDetail;
    /**
     * 签署按钮
     */
    @BindView(R.id.btSignDocument)
    public Button btSignDocument;
    public MyDocumentBean contractBean;
    public byte[] pdfBytes;
    public DocumentDetailController controller;
    public DocumentDetailBean detailBean;
    public DocumentSignerBean signerBean;
    public FileStatusEnum fileStatus;
    public String receiveCode;
    public DocumentSealDialog sealDialog;
    public DocumentSignDialog signDialog;
    public DocumentDetailDialog detailDialog;
    public ArrayList<SignTagView> signTags;
    public ArrayList<AddTagBean> signTagBeans;
    public ReceiveCodeDialog receiveCodeDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views already exist when the base class
        // starts its own setup.
        setContentView(R.layout.activity_document_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        controller = new DocumentDetailController(self);
        // Relies on initData having already set contractBean; otherwise getContractId throws
        // NullPointerException.
        controller.loadDetail(contractBean.getContractId());
        controller.addRecent(contractBean.getContractId());
        pevAllDetail.setLabelChangeListener(new LabelChangeListener() {
            @Override
            public void onLabelAdded(Bitmap selectedSeal) {
                // Adding a label only shows the button; signTags itself is filled by addSealTag.
                btSignDocument.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLabelRemoved(SignTagView currentLabel, Bitmap currentLabelShow) {
                signTags.remove(currentLabel);
                if (signTags.size() < 1) {
                    btSignDocument.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_document_detail));
        signTags = new ArrayList<SignTagView>();
        // The opening page passes the contract through the DOCUMENT_DETAIL enum, and the cast
        // assumes a MyDocumentBean.
        contractBean = (MyDocumentBean) ChoicePageEnum.DOCUMENT_DETAIL.getAdditional();
        // The PDF library reads its token from this static field, so it is set before any document
        // is loaded.
        TokenConfig.token = BaseApplication.getInstance().getToken();
        signTagBeans = new ArrayList<AddTagBean>();
    }

    public void onDetailLoaded(DocumentDetailBean detailBean) {
        // Stores the server status on contractBean, which refreshContractStatus reads once the PDF
        // arrives.
        contractBean.setContractStatus(detailBean.getStatus());
        this.detailBean = detailBean;
        // Copies the participant id from the list entry. confirmSign, refuseContract and
        // submitSignTags all read it from detailBean.
        this.detailBean.setContractJoinUserId(contractBean.getContractJoinUserId());
        // detailBean must be assigned before this call, since requestPdfDownload reads its file
        // save id.
        requestPdfDownload();
        controller.loadSignerList(contractBean.getContractId());
    }

    /**
     * 查询下载pdf文件地址
     */
    public final void requestPdfDownload() {
        controller.loadDownloadUrl(detailBean.getPdfFileSaveId());
    }

    /**
     * 当pdf文件加载完成后的文件展示以及状态设置
     */
    public void onPdfLoaded(byte[] pdfBytes) {
        // An empty array only shows a toast and keeps any earlier document and status. A null
        // array throws here.
        if (pdfBytes.length > 0) {
            if (this.pdfBytes != null) {
                // The previous buffer is zeroed before the reference is dropped, the same as
                // finish does.
                Arrays.fill(this.pdfBytes, (byte) 0);
            }
            this.pdfBytes = null;
            this.pdfBytes = pdfBytes;
            pevAllDetail.setLoadPath(pdfBytes);
            pevAllDetail.refreshPageLabel();
            // The operation bar is only refreshed after a document is shown, so signing controls
            // never appear over an empty view.
            refreshContractStatus();
        } else {
            ToastUtility.postToast(getString(R.string.activity_document_detail_null));
        }
    }


    public void onSignerLoaded(DocumentSignerBean signerBean) {
        this.signerBean = signerBean;
        // The detail link becomes visible only now because showDocumentDetailDialog dereferences
        // signerBean.
        tvDocumentDetail.setVisibility(View.VISIBLE);
    }

    public void onContractSuccess() {
        ToastUtility.postToast(getString(R.string.activity_contract_info_success));
        postEvent(EventSendMessage.MAIN_CHANGE);
        // The result bean is stored on CONTRACT_SUCCESS before openPage, the same way this page
        // receives contractBean in initData. finish then removes this page.
        ContractSuccessBean bean = new ContractSuccessBean();
        bean.setContractId(contractBean.getContractId());
        bean.setShowMy(true);
        ChoicePageEnum.CONTRACT_SUCCESS.setAdditional(bean);
        ChoicePageUtility.openPage(self, ChoicePageEnum.CONTRACT_SUCCESS, false);
        finish();
    }

    /**
     * 根据合同状态和用户类型设置操作按钮的显示
     **/
    public final void refreshContractStatus() {
        fileStatus = FileStatusEnum.getFieStatus(contractBean.getContractStatus());//文件状态
        // Only WAIT_ME shows the refuse, sign and seal bar. The sign button stays hidden in every
        // state until a label is added.
        if (fileStatus == FileStatusEnum.WAIT_ME) {
            llTitleOperate.setVisibility(View.VISIBLE);                         //显示标题栏操作容器
            btSignDocument.setVisibility(View.GONE);                            //隐藏签署按钮
            tvTitleShow.setVisibility(View.GONE);                               //隐藏标题展示
        } else {
            llTitleOperate.setVisibility(View.GONE);                            //隐藏标题栏操作容器
            btSignDocument.setVisibility(View.GONE);                            //隐藏签署按钮
            tvTitleShow.setVisibility(View.VISIBLE);                            //显示标题展示栏
        }
        //上面已经处理的合同的问题，下面开始处理用户问题
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        // Handwritten signing is hidden for the CAN user type and shown for NOT.
        switch (cone) {
            case CAN:
                llWriteSign.setVisibility(View.GONE);
                break;
            case NOT:
                llWriteSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.llRefuseSign)
    public void setLlRefuseSign() {
        refuseContract();
    }

    @OnClick(R.id.tvRefuseSign)
    public void setTvRefuseSign() {
        refuseContract();
    }

    @OnClick(R.id.ivRefuseSign)
    public void setIvRefuseSign() {
        refuseContract();
    }

    @OnClick(R.id.llWriteSign)
    public void setLlWriteSign() {
        handleHandSign();
    }

    @OnClick(R.id.tvWriteSign)
    public void setTvWriteSign() {
        handleHandSign();
    }

    @OnClick(R.id.ivWriteSign)
    public void setIvWriteSign() {
        handleHandSign();
    }

    @OnClick(R.id.llMySign)
    public void setLlMySign() {
        handleSealSign();
    }

    @OnClick(R.id.tvMySign)
    public void setTvMySign() {
        handleSealSign();
    }

    @OnClick(R.id.ivMySign)
    public void setIvMySign() {
        handleSealSign();
    }

    @OnClick(R.id.tvDocumentDetail)
    public void setTvDocumentDetail() {
        //对话框显示文件详情
        if (detailDialog == null) {
            showDocumentDetailDialog();
        }
        detailDialog.show();
    }

    @OnClick(R.id.btSignDocument)
    public void setBtSignDocument() {
        // Only a PASS status submits; the other states show a toast or a guidance dialog.
        PersonConfirmEnum personConfirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirmEnum) {
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case REFUSE:
                handleRefuseAuthState();
                break;
            case NOT:
                handleNotAuthState();
                break;
            case PASS:
                controller.documentSign(contractBean.getContractId());
                break;
        }
    }

    public void sendMainChangeEvent() {
        postEvent(EventSendMessage.MAIN_CHANGE);
    }

    /**
     * 提交签署，带上签署人和接收码
     */
    public void confirmSign() {
        controller.signSeal(detailBean.getContractJoinUserId(), receiveCode);
    }

    /**
     * 显示接收码对话框
     */
    public void showReceiveCodeDialog() {
        if (receiveCodeDialog == null) {
            receiveCodeDialog = new ReceiveCodeDialog(self, new ItemChoice() {
                @Override
                public void onItemChosen(Object oldItem, int position, Object newItem) {
                    // newItem is the button position as an Integer. 0 submits the code carried in
                    // oldItem; any other value requests a new code and disables the button.
                    if ((int) newItem == 0) {
                        String code = (String) oldItem;
                        controller.checkMessage(code, contractBean.getContractId());
                    } else {
                        controller.loadSignCode(contractBean.getContractId());
                        receiveCodeDialog.disableGetCodeButton();
                    }

                }
            });
            // A code is requested automatically only when the dialog is first created. Later
            // openings reuse the dialog without a new request.
            controller.loadSignCode(contractBean.getContractId());
            receiveCodeDialog.disableGetCodeButton();
        }
        receiveCodeDialog.show();
    }

    public void onReceiveCodeSent() {
        String phoneAlter = CustomUtility.formatPhone(BaseApplication.getInstance().getUserData().getContactPhone());
        ToastUtility.postToast(String.format(getString(R.string.activity_register_user_phone_success), phoneAlter));
        // The countdown restarts only after the send is confirmed; onReceiveCodeCancel re-enables
        // the button instead.
        receiveCodeDialog.restartCountDown();
    }

    public void onReceiveCodeCancel() {
        receiveCodeDialog.enableGetCodeButton();
    }

    /**
     * 显示合同详情页面
     */
    public void showDocumentDetailDialog() {
        detailDialog = new DocumentDetailDialog(self);
        detailDialog.showDetail(contractBean, signerBean.getOthers());
    }

    /**
     * 拒绝签署合同
     */
    public final void refuseContract() {
        PersonConfirmEnum personConfirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirmEnum) {
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case REFUSE:
                handleRefuseAuthState();
                break;
            case NOT:
                handleNotAuthState();
                break;
            case PASS:
                // Even with PASS, refusing asks for confirmation first, and only onConfirm sends
                // the refusal.
                AlertDialog.showAlert(self, getString(R.string.activity_document_detail_title), getString(R.string.activity_document_detail_content), getString(R.string.activity_document_detail_confirm), getString(R.string.activity_document_detail_cancel), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {
                        controller.refuseContract(detailBean.getContractJoinUserId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ChoicePageEnum.SIGN_NAME.getCode()) {
            // A null result means the sign page returned without data, so nothing is refreshed.
            if (data == null) {
                return;
            }
            signDialog.loadSigns();
            // The new signature is handed back through the SIGN_NAME enum's additional slot, not
            // through the Intent.
            final UserSignBean sign = (UserSignBean) ChoicePageEnum.SIGN_NAME.getAdditional();
            // Without a save id there is no image to fetch, and no tag is added.
            if (!TextUtils.isEmpty(sign.getSignatureSaveID())) {
                ArrayList<String> imgIds = new ArrayList<String>();
                imgIds.add(sign.getSignatureSaveID());
                FileUrlController.getInstance().listFileInfos(self, imgIds, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        @SuppressWarnings("unchecked")
                        ArrayList<FileInfoBean> imgInfos = (ArrayList<FileInfoBean>) result;
                        // Only the first file info's download URL is used; an empty list adds
                        // nothing.
                        if (imgInfos.size() > 0) {//先取最新的用户签名信息，存入对象中
                            sign.setPictureShowUrl(imgInfos.get(0).getDownloadUrl());
                            loadSignImage(sign);
                        }
                    }
                });
            }
        }
    }

    void loadSignImage(UserSignBean sign) {
        fetchSignBitmap(sign);
    }

    public final void fetchSignBitmap(final UserSignBean sign) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    // Glide's FutureTarget.get blocks until the bitmap is loaded, so this must
                    // stay in doInBackground and never run on the main thread.
                    FutureTarget<Bitmap> imageBitmap =
                            Glide.with(self)
                                    .asBitmap()
                                    .load(sign.getPictureShowUrl())
                                    .submit();
                    Bitmap bit = imageBitmap.get();
                    sign.setBitShow(bit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // onPostExecute runs on the main thread, so the tag is added to the PDF view here
                // rather than in the background step.
                drawSignBitmap(sign);
            }
        }.execute();

    }

    void drawSignBitmap(UserSignBean sign) {
        addDefaultSignTag(sign);
    }

    public final void addSignTagWithType(UserSignBean signTemp, final String type) {
        // Size is a "W*H" string, and the asterisk is escaped because split takes a regex.
        // Anything other than exactly two parts only shows a toast. A non-numeric part throws
        // NumberFormatException from the Float constructor.
        String[] current = signTemp.getSize().split("\\*");//用样式将数组分割开
        if (current.length == 2) {
            Float bitWidthSrc = new Float(current[0]);
            Float bitHeightSrc = new Float(current[1]);
            //宽度超过50时按比例缩放
            int bitWidth = bitWidthSrc.intValue();
            int bitHeight = bitHeightSrc.intValue();
            if (bitWidth > 50) {
                // Width is capped at 50 and height is scaled by the same factor, then both are
                // truncated to int. For example, "120*60" gives 50 by 25, and "30.7*10" gives 30
                // by 10.
                bitHeight = (int) (bitHeight / (bitWidth / 50.0f));
                bitWidth = 50;
            }
            addSealTag(signTemp.getId(), null, signTemp.getName(), "", "", "", "", type, signTemp.getBitShow(), signTemp.getBitShow(), bitWidth, bitHeight, true);
        } else {
            ToastUtility.postToast(getString(R.string.error_size));
        }
    }

    /**
     * 在pdf上添加印章/签名标识
     */
    public final void addSealTag(String sealId, byte[] sealBytes, String sealCarryName, String sealCode, String sealUnitName, String sealRecordName, String sealRecordTime, String signType, Bitmap labelBitmap, Bitmap labelBitmapSrc, float bitWidth, float bitHeight, boolean isSign) {
        // A null source bitmap adds nothing, so signTags only holds tags actually placed on the
        // PDF view.
        if (labelBitmapSrc != null) {
            SignTagView stv = pevAllDetail.addSignTag(LocImageUtility.removeWhiteBackground(labelBitmap), labelBitmapSrc, bitWidth, bitHeight, true, isSign, null);

            stv.setSealId(sealId);
            stv.setSignType(signType);
            stv.setDocName(contractBean.getContractName());
            stv.setSealName(sealCarryName);
            stv.setSealCode(sealCode);
            stv.setSealUnitName(sealUnitName);
            stv.setSealRecordName(sealRecordName);
            stv.setSealRecordTime(sealRecordTime);
            // signTags drives the sign button: onLabelRemoved takes entries out and hides the
            // button once the list is empty.
            signTags.add(stv);
        }
    }

    /**
     * 负责添加默认的印章/签名
     */
    public final void addDefaultSignTag(final UserSignBean signTemp) {
        // Expects size to hold at least two "*"-separated numbers; the part count is not checked
        // here.
        String[] current = signTemp.getSize().split("\\*");//用样式将数组分割开
        Float bitWidthSrc = Float.valueOf(current[0]);
        Float bitHeightSrc = Float.valueOf(current[1]);
        //宽度超过50时按比例缩放
        float bitWidth = bitWidthSrc.floatValue();
        float bitHeight = bitHeightSrc.floatValue();
        if (bitWidth > 50.0f) {
            // This uses the same 50 cap as addSignTagWithType, but width stays a float while the
            // scaled height is truncated. For example, "80*45" gives 50.0 by 28.0.
            bitHeight = (int) (bitHeight / (bitWidth / 50.0f));
            bitWidth = 50.0f;
        }
        // Unlike addSignTagWithType, this adds the tag with isSign false.
        addSealTag(signTemp.getId(), null, signTemp.getName(), "", "", "", "", SignSealEnum.SIGN.getType(), signTemp.getBitShow(), signTemp.getBitShow(), bitWidth, bitHeight, false);
    }

    public final void showSealDialog() {
        if (sealDialog == null) {
            sealDialog = new DocumentSealDialog(DocumentDetailActivity.this, new DocumentSealDialog.ShowSealPicture() {
                @Override
                public void onSealSelected(SealSignBean selectedSeal, String signType) {
                    String[] current = selectedSeal.getSize().split("\\*");//用样式将数组分割开
                    Float bitHeight;
                    Float bitWidth;
                    if (current.length == 2) {
                        bitWidth = new Float(current[0]);
                        bitHeight = new Float(current[1]);
                        // Seal sizes are used as given, truncated to int, without the 50 cap
                        // applied to signatures.
                        addSealTag(selectedSeal.getId(), null, selectedSeal.getName(), selectedSeal.getSealCode(), selectedSeal.getSealUnitName(), selectedSeal.getSealRecordName(), selectedSeal.getSealRecordTime(), signType, selectedSeal.getBitShow(), selectedSeal.getBitInsert(), bitWidth.intValue(), bitHeight.intValue(), false);
                    } else {
                        ToastUtility.postToast(getString(R.string.error_size));
                    }
                }
            });
        }
        // Seals are reloaded on every call, even when the dialog already exists.
        sealDialog.loadSeals("");
    }

    public final void showSignDialog() {
        if (signDialog == null) {
            signDialog = new DocumentSignDialog(DocumentDetailActivity.this, new DocumentSignDialog.ShowSignPicture() {

                @Override
                public void onSignSelected(UserSignBean selected, String signType) {
                    addSignTagFor(DocumentDetailActivity.this, selected, signType);

                }

                @Override
                public void onAddNewSign() {
                    // Opened for a result; the new signature comes back through onActivityResult.
                    ChoicePageUtility.openPage(self, ChoicePageEnum.SIGN_NAME, true);
                }
            });
        }
        signDialog.show();
    }

    /**
     * 处理手写签名的点击事件
     */
    public final void handleHandSign() {
        PersonConfirmEnum personConfirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirmEnum) {
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case REFUSE:
                handleRefuseAuthState();
                break;
            case NOT:
                handleNotAuthState();
                break;
            case PASS:
                showSignDialog();
                break;
        }
    }

    public final void handleSealSign() {
        PersonConfirmEnum personConfirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirmEnum) {
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case REFUSE:
                handleRefuseAuthState();
                break;
            case NOT:
                handleNotAuthState();
                break;
            case PASS:
                showSealDialog();
                break;
        }
    }

    /**
     * 设置签名图片，并根据类型，插入签名到pdf指定的地方
     */
    static void addSignTagFor(DocumentDetailActivity self, UserSignBean signTemp, String type) {
        self.addSignTagWithType(signTemp, type);
    }


    BaseActivity getAuthActivity(DocumentDetailActivity self) {
        return self.self;
    }

    @Override
    public void finish() {
        // After finishing, the PDF document is released, the byte buffer is zeroed, and the code
        // countdown is cancelled so it stops running for a closed page.
        super.finish();
        pevAllDetail.releaseDocument();
        if (pdfBytes != null) {
            Arrays.fill(pdfBytes, (byte) 0);
        }
        pdfBytes = null;
        if (receiveCodeDialog != null) {
            receiveCodeDialog.cancelCountDown();
        }
    }

    public void onBackToDocumentDetail() {
        if (detailDialog != null) {
            // Cancelled and cleared so the dialog is not reused after leaving.
            detailDialog.cancel();
            detailDialog = null;
        }
        ToastUtility.postToast(getString(R.string.activity_document_detail_back));
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.DOCUMENT_DETAIL);
    }

    public void submitSignTags(String code) {
        // Kept for confirmSign, which sends it along with the participant id.
        receiveCode = code;
        if (receiveCodeDialog != null) {
            receiveCodeDialog.dismiss();
        }
        // Called before the loop reads each tag's page and offsets.
        pevAllDetail.collectSignTags();
        for (int i = 0; i < signTags.size(); i++) {//将每个标识转换为提交参数
            AddTagBean tagBean = new AddTagBean();
            tagBean.setSealId(signTags.get(i).getSealId());
            tagBean.setSignType(signTags.get(i).getSignType());
            tagBean.setPageIndex(signTags.get(i).getToPage());
            // Page offsets and sizes are truncated to whole numbers for the request.
            tagBean.setSignTop((int) signTags.get(i).getToPageTop());
            tagBean.setSignLeft((int) signTags.get(i).getToPageLeft());
            tagBean.setContractId(contractBean.getContractId());
            tagBean.setSignWidth((int) signTags.get(i).getBitWidth());
            tagBean.setSignHeight((int) signTags.get(i).getBitHeight());
            signTagBeans.add(tagBean);
        }
        for (int i = 0; i < signTagBeans.size(); i++) {
            signTagBeans.get(i).setContractJoinUserId(detailBean.getContractJoinUserId());
        }
        controller.addTags(signTagBeans);
    }

    /**
     * 认证被拒绝时的处理方式
     */
    public final void handleRefuseAuthState() {
        CanOrNotEnum canOrNotEnum = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        // CAN user types get the company notice, and NOT user types get the personal one.
        switch (canOrNotEnum) {
            case CAN:
                showCompanyConfirmDialog();
                break;
            case NOT:
                showPersonalAuthDialog();
                break;
        }
    }

    /**
     * 个人认证审核状态显示
     */
    public final void showPersonalAuthDialog() {
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), "实名认证后才能进行签署操作\n" +
                        "您的认证未审核通过",
                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        // Navigation to the confirmation page is attached to onCancel, not
                        // onConfirm.
                        ChoicePageUtility.openPage(getAuthActivity(DocumentDetailActivity.this), ChoicePageEnum.PERSON_CONFIRM, true);
                    }
                });
    }

    public final void handleNotAuthState() {
        CanOrNotEnum canOrNotEnum = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        switch (canOrNotEnum) {
            case CAN:
                showCompanyConfirmDialog();
                break;
            case NOT:
                showPersonConfirmDialog();
                break;
        }
    }

    public final void showCompanyConfirmDialog() {
        // Both callbacks are empty, so the dialog works only as a notice.
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), String.format(getString(R.string.dialog_content_company),
                "进行签署和拒签"), getString(R.string.dialog_cancel), getString(R.string.dialog_know), new AlertDialog.AleartDialogClick() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void showPersonConfirmDialog() {
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), getString(R.string.dialog_content_person),
                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        ChoicePageUtility.openPage(getConfirmActivity(DocumentDetailActivity.this), ChoicePageEnum.PERSON_CONFIRM, true);
                    }
                });
    }

    BaseActivity getConfirmActivity(DocumentDetailActivity self) {
        return self.self;
    }
}
