/*
 * Collects a contract's sign details (theme, end date, remark, sign order, whether the current
 * user signs, and whether they act for themselves or a company), keeps an editable signer grid,
 * and hands everything to the document display page. The input arrives as a LocalFileBean through
 * ChoicePageEnum.CONTRACT_INFO's additional value. The result leaves as the LocalDocumentBean set
 * on ChoicePageEnum.DOCUMENT_SHOW. ContractInfoController does the loading and reports back
 * through setFileBytes and setAuthList. signerList ends with a null placeholder, the grid's add
 * cell, while it has room, and it holds at most 10 entries.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.ContractInfoAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.ContractInfoController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.ContractOrderEnum;
import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.enumer.OwnCompanyEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.BuyMealBean;
import com.calvalix.dzonesign.model.InfoIntentBean;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.LocalFileBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.UserAuthBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.page.ConfirmInfoDialog;
import com.calvalix.dzonesign.page.ContractAttrPop;
import com.calvalix.dzonesign.page.ContractCompanyPop;
import com.calvalix.dzonesign.page.ContractRepresentPop;
import com.calvalix.dzonesign.page.ContractTypePop;
import com.calvalix.dzonesign.page.DateChoiceDialog;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.DateUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.OpenGridView;

import java.util.ArrayList;

/**
 * 描述: 合同信息及发起签署界面.
 */

public class ContractInfoActivity extends BaseActivity {

    @BindView(R.id.etThemeInput)
    public EditText etThemeInput;
    @BindView(R.id.tvTimeShow)
    public TextView tvTimeShow;
    @BindView(R.id.etRemarkInput)
    public EditText etRemarkInput;
    @BindView(R.id.btStartSign)
    public Button btStartSign;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;
    @BindView(R.id.tvSignType)
    public TextView tvSignType;
    @BindView(R.id.llSignType)
    public LinearLayout llSignType;
    @BindView(R.id.ivTypeSymbol)
    public ImageView ivTypeSymbol;
    @BindView(R.id.tvSignAttr)
    public TextView tvSignAttr;
    @BindView(R.id.llSignAttr)
    public LinearLayout llSignAttr;
    @BindView(R.id.ivAttrSymbol)
    public ImageView ivAttrSymbol;
    @BindView(R.id.llTimeChoice)
    public LinearLayout llTimeChoice;
    @BindView(R.id.ogvAllPerson)
    public OpenGridView ogvAllPerson;
    @BindView(R.id.tvSignRepresent)
    public TextView tvSignRepresent;
    @BindView(R.id.llSignRepresent)
    public LinearLayout llSignRepresent;
    @BindView(R.id.ivTypeRepresent)
    public ImageView ivTypeRepresent;
    @BindView(R.id.tvSignCompany)
    public TextView tvSignCompany;
    @BindView(R.id.llSignCompany)
    public LinearLayout llSignCompany;
    @BindView(R.id.ivTypeCompany)
    public ImageView ivTypeCompany;

    /**
     * Built in initViews, so it is null until initViews has run.
     */
    public ContractInfoController controller;
    /**
     * 合同类型选择弹窗
     */
    public ContractTypePop typePop;
    /**
     * 合同属性选择弹窗
     */
    public ContractAttrPop attrPop;
    /**
     * 时间选择弹窗
     */
    public DateChoiceDialog dateDialog;
    /**
     * 代表公司选择弹窗
     */
    public ContractCompanyPop companyPop;
    /**
     * 代表企业的选择弹窗
     */
    public ContractRepresentPop representPop;
    /**
     * 签批确认弹窗
     */
    public ConfirmInfoDialog confirmDialog;

    /**
     * Signer contacts shown in the grid. A trailing null entry is the add cell, and the list is
     * capped at 10 entries, placeholder included.
     */
    public ArrayList<UserContactBean> signerList;
    /**
     * Companies the user may sign for. setAuthList only replaces it with a non-empty list, so
     * otherwise it stays empty.
     */
    public ArrayList<UserAuthBean> authList;

    public ContractSignEnum signEnum;
    public ContractOrderEnum orderEnum;
    public UserDataBean currentUser;
    public String contractId;
    /**
     * Chosen end date as a yyyy-MM-dd string. It is compared as text against today and gets a time
     * suffix in submitDocument.
     */
    public String signDate;

    public UserAuthBean selectedAuth;
    public LocalFileBean localFile;
    public MyDocumentBean myDocument;
    public LocalDocumentBean localDocument;
    public ContractInfoAdapter signerAdapter;

    /**
     * Authorised company id when signing for a company. It is empty for personal signing.
     */
    public String representIndex;
    public OwnCompanyEnum ownCompany;
    public CanOrNotEnum canOrNot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so anything the base class does during its
        // onCreate already sees this layout.
        setContentView(R.layout.activity_contract_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventMessage(EventSendMessage message) {
        super.onEventMessage(message);
        // After a delete, a document from the network closes this screen together with
        // LocalFileActivity. A local document stays open but loses its contract id in both places.
        // Clearing localDocument too matters because startSign copies contractId across only when
        // it is non-empty, so a stale id would otherwise remain.
        if (message == EventSendMessage.CONTRACT_DELETE) {
            //删除后
            if (myDocument != null) { //网络文档
                ActivityUtility.getInstance().finishActivity(LocalFileActivity.class);
                System.gc();
                finish();
            } else { //本地文档
                contractId = "";
                localDocument.setContractId("");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked contacts come from the static SIGNER_ADD additional, not from the Intent. A
        // non-null data only signals that a pick was made.
        if (requestCode == ChoicePageEnum.SIGNER_ADD.getCode() && data != null) {
            ArrayList<UserContactBean> addList = (ArrayList<UserContactBean>) ChoicePageEnum.SIGNER_ADD.getAdditional();
            addSigners(addList);
        }
    }

    @Override
    public void initViews() {
        controller = new ContractInfoController(self);
        // Without a local file path, the PDF save id is recorded and its download is requested.
        // The bytes come back through setFileBytes.
        if (TextUtils.isEmpty(localDocument.getDocumentPath())) {
            localDocument.setPdfSaveId(localFile.getMyDocumentBean().getPdfFileSaveId());
            controller.loadDownloadUrl(0, localFile.getMyDocumentBean().getPdfFileSaveId());
        }

        // Users mapped to NOT trigger a load of authorised companies, which arrives in
        // setAuthList. This reads localDocument and localFile, so initData must already have run.
        canOrNot = CanOrNotEnum.
                ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        if (canOrNot == CanOrNotEnum.NOT) {
            controller.loadAuthCompanies();
        }
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_contract_info));
        currentUser = BaseApplication.getInstance().getUserData();

        // The page that opens this one must have set the CONTRACT_INFO additional to a
        // LocalFileBean beforehand, or this cast and the reads that follow fail.
        localFile = (LocalFileBean) ChoicePageEnum.CONTRACT_INFO.getAdditional();
        ownCompany = OwnCompanyEnum.OWN;
        representIndex = "";
        localDocument = localFile.getLocalDocumentBean();
        localDocument.setCanDelete(true);
        myDocument = localFile.getMyDocumentBean();
        orderEnum = ContractOrderEnum.ORDER;
        signerList = new ArrayList<>();
        // The list starts with only the add-cell placeholder. applySignState below then puts the
        // current user in front of it, because signEnum starts as SIGN.
        signerList.add(null);
        authList = new ArrayList<>();

        signEnum = ContractSignEnum.SIGN;
        // An existing contract overwrites the defaults above: theme, order, date and remark come
        // from it, and deleting is disabled.
        if (myDocument != null) { //来自合同的情况
            fillContractInfo();
        }
        if (!TextUtils.isEmpty(localDocument.getDocumentName())) {
            tvDocName.setText(localDocument.getDocumentName());
        } else {
            // Without a local document name, the contract name plus ".pdf" is shown.
            tvDocName.setText(localFile.getMyDocumentBean().getContractName() + ".pdf");
        }

        tvSignType.setText(orderEnum.getDescription());
        applySignState();

    }

    /**
     * Merges picked contacts into signerList, matching on userId. Contacts already present are
     * skipped, and their remark names are gathered into one comma-joined warning. The current user
     * goes to index 0 and forces SIGN. Anyone else goes just before the last element, which is
     * normally the placeholder. For example, [self, A, null] plus B gives [self, A, B, null].
     */
    public final void addSigners(ArrayList<UserContactBean> addList) {
        UserContactBean contactTemp;

        String existName = "";
        for (int i = 0; i < addList.size(); i++) {
            contactTemp = addList.get(i);
            boolean isExist = false;
            for (int j = 0; j < signerList.size(); j++) {
                if (signerList.get(j) != null &&
                        signerList.get(j).getUserId().equals(contactTemp.getUserId())) {
                    isExist = true;

                    if (existName.length() > 0) {
                        existName += ",";
                    }
                    existName += signerList.get(j).getRemarkName();
                    break;
                }
            }
            if (!isExist) {
                if (contactTemp.getUserId().equals(BaseApplication.getInstance().getUserData().getId())) {
                    signEnum = ContractSignEnum.SIGN;
                    signerList.add(0, contactTemp);
                    updateSignStatusText();
                } else {
                    signerList.add(signerList.size() - 1, contactTemp);
                }
            }
        }

        if (!TextUtils.isEmpty(existName)) {
            String existWarn = String.format(getString(R.string.activity_contract_info_exit), existName);
            ToastUtility.postToast(existWarn);
        }

        // Overflow is trimmed only while the placeholder is last. From [s1..s9, null], adding a
        // and b gives 12 entries. Removing index 10 twice drops b and then the placeholder,
        // leaving [s1..s9, a] with no add cell.
        if (signerList.size() > 10 && signerList.get(signerList.size() - 1) == null) {
            ToastUtility.postToast(getString(R.string.activity_contract_info_ten));
            int removeNum = signerList.size() - 10;
            for (int i = 0; i < removeNum; i++) {
                signerList.remove(10);
            }
        }

        refreshSignerAdapter();
    }

    /**
     * Shows the status on the first line and the description on the second. Both spans start at
     * the status length, so the line break and the description are grey at 0.7 size, while the
     * status keeps the default style.
     */
    public final void updateSignStatusText() {
        String statusTxt = signEnum.getStatus();
        String descTxt = signEnum.getDescription();
        SpannableString spannString = new SpannableString(statusTxt + "\n" + descTxt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorGreyLight));
        spannString.setSpan(colorSpan, statusTxt.length(), spannString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
        spannString.setSpan(sizeSpan, statusTxt.length(), spannString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignAttr.setText(spannString);
    }

    /**
     * The current user is removed only when found at index 0, which is where addSigners and
     * addSelfSigner put them. A list left without its placeholder, emptied or full, gets it back.
     */
    public final void removeSelfSigner() {
        if (signerList.get(0) != null &&
                signerList.get(0).getUserId().equals(BaseApplication.getInstance().getUserData().getId())) {
            signerList.remove(0);
            // A list that was full, ending in a real signer, gets its add cell back once the
            // user's slot is freed.
            if (signerList.size() > 0 && signerList.get(signerList.size() - 1) != null) {
                signerList.add(null);
            }
        }

        if (signerList.size() == 0) {
            signerList.add(null);
        }
        refreshSignerAdapter();
    }

    public ContractSignEnum getSignEnum() {
        return signEnum;
    }

    /**
     * Builds a contact from the current user and puts it first unless it is already at index 0.
     * The duplicate check looks only at index 0, matching where addSigners places the user.
     */
    public final void addSelfSigner() {
        UserContactBean userContactBean = new UserContactBean();
        userContactBean.setRemarkName(currentUser.getUserName());
        userContactBean.setUserId(currentUser.getId());
        userContactBean.setId(currentUser.getId());
        userContactBean.setImgUrl(currentUser.getImgUrl());
        userContactBean.setUserType(currentUser.getUserType());
        userContactBean.setUserPicture(currentUser.getUserAccount());

        if (signerList.size() > 0) {
            if (!(signerList.get(0) != null && signerList.get(0).getUserId().equals(userContactBean.getUserId()))) {
                signerList.add(0, userContactBean);
            }
        } else {
            signerList.add(userContactBean);
        }
        // Trims back to 10 entries from index 10 onward. The toast fires only when a real signer
        // is dropped. For example, [s1..s9, null] plus self gives 11 entries. The removed entry is
        // the placeholder, so no toast appears, and the grid is left full with no add cell.
        while (signerList.size() > 10) {
            if (signerList.remove(10) != null) {
                ToastUtility.postToast(getString(R.string.activity_contract_info_ten));
            }
        }
        refreshSignerAdapter();
    }

    /**
     * Copies an existing contract's values into the form and marks the document as not deletable.
     * The sign end date must have at least 10 characters, because its first 10 (the yyyy-MM-dd
     * part) are shown and kept as signDate.
     */
    public final void fillContractInfo() {
        localDocument.setCanDelete(false);

        contractId = myDocument.getContractId();
        etThemeInput.setText(myDocument.getContractName());
        orderEnum = ContractOrderEnum.getOrderStatus(myDocument.getSignRule());
        signEnum = ContractSignEnum.SIGN;
        updateSignStatusText();
        tvTimeShow.setText(myDocument.getSignEndDate().substring(0, 10));
        signDate = myDocument.getSignEndDate().substring(0, 10);

        etRemarkInput.setText(myDocument.getRemark());
    }

    /**
     * A new adapter is built on every change rather than being updated in place. Its remove
     * callback deletes the entry at that position and re-adds the placeholder if the list no
     * longer ends with one. For example, removing A from [self, A, B] gives [self, B, null].
     */
    public final void refreshSignerAdapter() {
        signerAdapter = new ContractInfoAdapter(self, signerList, new ItemChoice() {
            @Override
            public void onItemChosen(Object object, int position, Object additional) {
                signerList.remove(position);
                if (signerList.get(signerList.size() - 1) != null) {
                    signerList.add(null);
                }
                refreshSignerAdapter();
            }
        });
        ogvAllPerson.setAdapter(signerAdapter);
    }

    /**
     * Keeps the grid in line with signEnum. SIGN puts the user first, anything else takes the user
     * out, and the status text is refreshed either way.
     */
    public final void applySignState() {
        if (signEnum == ContractSignEnum.SIGN) {
            addSelfSigner();
        } else {
            removeSelfSigner();
        }
        updateSignStatusText();
    }

    /**
     * The end time is fixed at 23:59:59 of the chosen day. signerList is passed as it stands,
     * placeholder included when present. The DOCUMENT_SHOW additional is set before the page is
     * opened so that page can read it.
     */
    public final void submitDocument() {
        localDocument.setContractSignEnum(signEnum);
        InfoIntentBean infoBean = new InfoIntentBean();
        infoBean.setTheme(etThemeInput.getText().toString().trim());
        infoBean.setTime(signDate + " 23:59:59");
        infoBean.setRemark(etRemarkInput.getText().toString().trim());
        infoBean.setType(signEnum.getType());
        infoBean.setStatus(orderEnum.getStatus());
        infoBean.setOwnCompanyEnum(ownCompany);
        infoBean.setRepresentIndex(representIndex);
        localDocument.setInfoBean(infoBean);

        localDocument.setListSinger(signerList);

        ChoicePageEnum.DOCUMENT_SHOW.setAdditional(localDocument);
        ChoicePageUtility.openPage(self, ChoicePageEnum.DOCUMENT_SHOW, true);
    }

    @OnClick(R.id.btStartSign)
    public void setBtStartSign() {
        // Checks run in order and stop at the first failure: empty theme, missing date, then a
        // date before today.
        final String theme = etThemeInput.getText().toString().trim();
        if (TextUtils.isEmpty(theme)) {
            ToastUtility.postToast(getString(R.string.activity_contract_info_theme_null));
            return;
        }
        if (TextUtils.isEmpty(signDate)) {
            ToastUtility.postToast(getString(R.string.activity_contract_info_date_null));
            return;
        }
        String sysDate = DateUtility.format(DateUtility.now(), "yyyy-MM-dd");
        // Both strings are zero-padded yyyy-MM-dd, so text order matches calendar order. A date
        // equal to today passes.
        if (signDate.compareTo(sysDate) < 0) {
            ToastUtility.postToast(getString(R.string.activity_contract_info_date_small));
            return;
        }

        // Company signing needs the selected authorisation to have a package. Personal signing
        // instead asks the controller for the balance and carries the theme along for the later
        // startSign.
        if (ownCompany == OwnCompanyEnum.COMPANY) {
            if (selectedAuth.isPackageExists()) {
                startSign(theme);
            } else {
                ToastUtility.postToast(getString(R.string.activity_contract_info_price));
                return;
            }
        } else {
            controller.loadBalance(theme);
        }
    }

    /**
     * Only the first meal's remaining count is checked. A null or empty list, or a first meal with
     * zero left, shows the alert instead of signing.
     */
    public void checkMealAndSign(ArrayList<BuyMealBean> meals, final String theme) {
        if (meals != null && meals.size() > 0 && meals.get(0).getMealResidueNum() > 0) {
            startSign(theme);
        } else {
            AlertDialog.showAlert(self, getString(R.string.dialog_hint), getString(R.string.dialog_left),
                    getString(R.string.dialog_cancel), getString(R.string.dialog_buy), new AlertDialog.AleartDialogClick() {
                        @Override
                        public void onCancel() {
                            // The onCancel callback opens the meal page, while onConfirm only
                            // closes the alert.
                            ChoicePageUtility.openPage(self, ChoicePageEnum.MY_MEAL, false);
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
        }
    }

    public void startSign(String theme) {
        // A list holding only the placeholder means no signer has been added.
        if (signerList.size() == 1 && signerList.get(0) == null) {
            ToastUtility.postToast(getString(R.string.activity_contract_info_null));
            return;
        }
        localDocument.setContractName(theme);
        // The dialog is created once and reused. Its callback reads contractId when the user
        // confirms, so a value cleared by a delete event in the meantime is respected.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmInfoDialog(self, new ItemChoice() {
                @Override
                public void onItemChosen(Object object, int position, Object additional) {
                    if (!TextUtils.isEmpty(contractId)) {
                        localDocument.setContractId(contractId);
                    }
                    submitDocument();
                }
            });
        }
        confirmDialog.show();
    }

    @OnClick(R.id.llSignType)
    public void setLlSignType() {
        // Each drop-down below is created on its first tap and then reused, anchored under its own
        // row.
        if (typePop == null) {
            initTypePop();
        }
        typePop.showAsDropDown(llSignType, 0, 0);
    }

    @OnClick(R.id.llSignAttr)
    public void setLlSignAttr() {
        if (attrPop == null) {
            initAttrPop();
        }
        attrPop.showAsDropDown(llSignAttr, 0, 0);
    }

    @OnClick(R.id.llSignRepresent)
    public void setLlSignRepresent() {
        if (representPop == null) {
            initRepresentPop();
        }
        representPop.showAsDropDown(llSignRepresent, 0, 0);
    }

    @OnClick(R.id.llSignCompany)
    public void setLlSignCompany() {
        if (companyPop == null) {
            initCompanyPop();
        }
        companyPop.showAsDropDown(llSignCompany, 0, 0);
    }

    @OnClick(R.id.llTimeChoice)
    public void setLlTimeChoice() {
        if (dateDialog == null) {
            // The chosen date text becomes signDate. That is the value setBtStartSign compares
            // against today's yyyy-MM-dd string.
            dateDialog = new DateChoiceDialog(context, new DateChoiceDialog.DateTime() {
                @Override
                public void onDateChosen(String time) {
                    tvTimeShow.setText(time);
                    signDate = time;
                }
            });
        }
        dateDialog.show();
    }

    @OnItemClick(R.id.ogvAllPerson)
    public void setOgvAllPerson(AdapterView<?> parent, View view, int position, long id) {
        UserContactBean contactBean = (UserContactBean) parent.getItemAtPosition(position);
        // Only the add cell, which holds null, opens the contact picker. Real signers are removed
        // through the adapter's callback instead.
        if (contactBean == null) {
            ChoicePageUtility.openPage(self, ChoicePageEnum.SIGNER_ADD, true);
        }
    }

    /**
     * Receives the downloaded PDF bytes that initViews requested.
     */
    public void setFileBytes(byte[] bytes) {
        localDocument.setFileByte(bytes);
    }

    /**
     * setAuthList is the only method here that makes the company row visible, and it also sets
     * selectedAuth. This guarantees a selection exists before the COMPANY choice reads it. The
     * first authorisation with a package wins, falling back to the first entry when none has one.
     */
    public void setAuthList(ArrayList<UserAuthBean> authList) {
        if (authList != null && authList.size() > 0) {
            this.authList = authList;
            llSignRepresent.setVisibility(View.VISIBLE);
            selectedAuth = this.authList.get(0);
            if (!selectedAuth.isPackageExists()) {
                for (int i = 0; i < this.authList.size(); i++) {
                    if (this.authList.get(i).isPackageExists()) {
                        selectedAuth = this.authList.get(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * SHOW and DISMISS only flip the arrow icon. ORDER and DISORDER become the sign order shown in
     * the row.
     */
    public final void initTypePop() {
        typePop = new ContractTypePop(self, new ItemChoice() {
            @Override
            public void onItemChosen(Object object, int position, Object additional) {
                ContractOrderEnum temp = (ContractOrderEnum) additional;
                switch (temp) {
                    case SHOW:
                        ivTypeSymbol.setImageResource(R.mipmap.icon_arrow_up);
                        break;
                    case DISMISS:
                        ivTypeSymbol.setImageResource(R.mipmap.icon_arrow_down);
                        break;
                    case DISORDER:
                    case ORDER:
                        orderEnum = temp;
                        tvSignType.setText(orderEnum.getDescription());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void initAttrPop() {
        attrPop = new ContractAttrPop(self, new ItemChoice() {
            @Override
            public void onItemChosen(Object object, int position, Object additional) {
                ContractSignEnum signAttrEnum = (ContractSignEnum) additional;
                switch (signAttrEnum) {
                    case SHOW:
                        ivAttrSymbol.setImageResource(R.mipmap.icon_arrow_up);
                        break;
                    case DISMISS:
                        ivAttrSymbol.setImageResource(R.mipmap.icon_arrow_down);
                        break;
                    case START:
                    case SIGN:
                        // The state is applied only on a real change, so picking the current
                        // option adds or removes nobody.
                        if (signEnum != signAttrEnum) {
                            signEnum = signAttrEnum;
                            applySignState();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设值当前选中的是否是企业并动态显示其他布局
     */
    public final void initRepresentPop() {
        representPop = new ContractRepresentPop(self, new ItemChoice() {
            @Override
            public void onItemChosen(Object object, int position, Object additional) {
                ContractSignEnum choiceEnum = (ContractSignEnum) additional;
                // PERSON clears the company id and re-enables the attribute row. COMPANY takes the
                // current selectedAuth, locks the attribute row and forces SIGN, so the user signs
                // first for the company.
                switch (choiceEnum) {
                    case PERSON:
                        representIndex = "";
                        ownCompany = OwnCompanyEnum.OWN;
                        llSignCompany.setVisibility(View.GONE);
                        tvSignRepresent.setText(choiceEnum.getDescription());
                        llSignAttr.setEnabled(true);
                        break;
                    case COMPANY:
                        ownCompany = OwnCompanyEnum.COMPANY;
                        llSignCompany.setVisibility(View.VISIBLE);
                        tvSignCompany.setText(selectedAuth.getAuthorizeCompanyName());
                        representIndex = selectedAuth.getAuthorizeCompanyId();
                        tvSignRepresent.setText(choiceEnum.getDescription());
                        llSignAttr.setEnabled(false);
                        signEnum = ContractSignEnum.SIGN;
                        applySignState();
                        break;
                    case SHOW:
                        ivTypeRepresent.setImageResource(R.mipmap.icon_arrow_up);
                        break;
                    case DISMISS:
                        ivTypeRepresent.setImageResource(R.mipmap.icon_arrow_down);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void initCompanyPop() {
        // The popup receives authList at the time of the first tap. DATA picks a company and
        // updates its name and id.
        companyPop = new ContractCompanyPop(self, authList, new ItemChoice() {
            @Override
            public void onItemChosen(Object object, int position, Object additional) {
                ContractSignEnum choice = (ContractSignEnum) additional;
                switch (choice) {
                    case SHOW:
                        ivTypeCompany.setImageResource(R.mipmap.icon_arrow_up);
                        break;
                    case DISMISS:
                        ivTypeCompany.setImageResource(R.mipmap.icon_arrow_down);
                        break;
                    case DATA:
                        selectedAuth = (UserAuthBean) object;
                        tvSignCompany.setText(selectedAuth.getAuthorizeCompanyName());
                        representIndex = selectedAuth.getAuthorizeCompanyId();
                        break;
                }
            }
        });
    }
}
