/*
 * Runs a form for adding a contact by account, name and optional remark, with radio buttons that
 * switch between company and personal account rules. Entry data comes from the additional object
 * in ChoicePageEnum.NEW_CONTACT. initData reads it and presets the account type, and initViews
 * either fills the inputs from it or asks NewContactController to look the user up, with matches
 * arriving in onUserSearched. Submitting validates the inputs and hands them to
 * controller.checkUserExists. addContact, given a status, adds at once or after an alert.
 * onAddSuccess puts the new contact into the same enum slot before finishing with a result.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.NewContactController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.model.NewContactRequestBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.ArrayList;

/**
 * Module : 新增联系人及搜索联系人
 * Description : 新增联系人及搜索联系人
 */
public class NewContactActivity extends BaseActivity {

    /**
     * Entry data read in initData; it may be null when the page opens without any.
     */
    public NewContactRequestBean requestBean;
    public NewContactController controller;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvEditComplete)
    public TextView tvEditComplete;
    @BindView(R.id.rbCompanyUser)
    public RadioButton rbCompanyUser;
    @BindView(R.id.rbPersonUser)
    public RadioButton rbPersonUser;
    @BindView(R.id.etPhoneInput)
    public EditText etPhoneInput;
    @BindView(R.id.etNameInput)
    public EditText etNameInput;
    @BindView(R.id.etRemarkInput)
    public EditText etRemarkInput;
    @BindView(R.id.btConfirmAdd)
    public Button btConfirmAdd;

    /**
     * 初始化布局
     */
    @Override
    public void initViews() {
        controller = new NewContactController(self);

        // requestBean is assigned in initData, so this block acts only if that has run. When an
        // account is present the inputs are filled from it; otherwise a lookup fills them later
        // through onUserSearched.
        if (requestBean != null) {
            if (!TextUtils.isEmpty(requestBean.getUserAccount())) {
                etPhoneInput.setText(requestBean.getUserAccount());
                etNameInput.setText(requestBean.getMarkName());
            } else {
                //查询用户是否注册如果注册带出姓名
                controller.selectUsers(requestBean);
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_new_contact));


        // The cast throws ClassCastException if the slot holds another type, such as a contact
        // stored by an earlier onAddSuccess.
        requestBean = (NewContactRequestBean) ChoicePageEnum.NEW_CONTACT.getAdditional();

        if (requestBean != null) {
            // CAN checks the company button and NOT the personal one; any other result leaves both
            // buttons as the layout set them.
            switch (CanOrNotEnum.ifCanOrNot(requestBean.getUserType())) {
                case CAN:
                    rbCompanyUser.setChecked(true);
                    break;
                case NOT:
                    rbPersonUser.setChecked(true);
                    break;
            }
        }
    }

    /**
     * 提交联系人信息
     */
    public final void submitContact() {
        //效验参数
        String phone = etPhoneInput.getText().toString().trim();
        // An empty trimmed account stops with the account-missing toast before any format rule
        // runs.
        if (TextUtils.isEmpty(phone)) {
            ToastUtility.postToast(getString(R.string.activity_new_contact_account_null));
            return;
        } else {
            if (rbCompanyUser.isChecked()) {
                if (TextUtils.isEmpty(phone)) {
                    ToastUtility.postToast(getString(R.string.activity_new_contact_hint1));
                    return;
                } else if (!phone.contains("@") && phone.length() != 18) {
                    ToastUtility.postToast(getString(R.string.activity_new_contact_hint1));
                    return;
                }
            } else if (rbPersonUser.isChecked()) {
                // The personal rule needs exactly 11 characters and no "@", so "13800000000"
                // passes. Digits are not checked, so any 11 characters pass.
                if (phone.length() != 11 || phone.contains("@")) {
                    ToastUtility.postToast(getString(R.string.activity_new_contact_hint2));
                    return;
                }
            }
        }

        // The name is required and the remark is optional, so an empty remark is still sent.
        String name = etNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtility.postToast(getString(R.string.activity_new_contact_name_null));
            return;
        }

        String remark = etRemarkInput.getText().toString().trim();

        // Sends the trimmed values; this method does not handle the controller's answer.
        controller.checkUserExists(phone, name, remark);
    }

    @Override
    public void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_new_contact);
        super.onCreate(bundle);
    }

    /**
     * The listener fires for both checking and unchecking, so only the button that becomes checked
     * sets the hint.
     */
    @OnCheckedChanged(R.id.rbPersonUser)
    public void setRbPersonUser(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_new_contact_account));
        }
    }

    @OnCheckedChanged(R.id.rbCompanyUser)
    public void setRbCompanyUser(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_new_contact_hint));
        }
    }

    @OnClick(R.id.tvEditComplete)
    public void setTvEditComplete() {
        //新增联系人
        submitContact();
    }

    @OnClick(R.id.btConfirmAdd)
    public void setBtConfirmAdd() {
        //新增联系人
        submitContact();
    }

    /**
     * Status 1 adds straight away through the controller; any other value shows an alert about the
     * inactive user first.
     */
    public void addContact(int status, final String account, final String name, final String remark) {
        //判断用户当前状态
        if (status == 1) {
            controller.addContact(account, name, remark);
        } else {
            //用户未激活弹窗提醒
            AlertDialog.showAlert(self, "提示", "当前添加用户未激活！是否确认添加该用户？", "取消", "确定",
                    new AlertDialog.AleartDialogClick() {
                        @Override
                        public void onCancel() {
                            //添加联系人
                            controller.addContact(account, name, remark);
                        }

                        @Override
                        public void onConfirm() {
                            //无操作
                        }
                    });
        }
    }

    /**
     * Only the first match is used, and a null or empty list leaves the inputs unchanged.
     */
    public void onUserSearched(ArrayList<UserDataBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            UserDataBean bean = dataList.get(0);
            etPhoneInput.setText(bean.getUserAccount());
            etNameInput.setText(bean.getUserName());
        }
    }

    /**
     * Order matters: the event goes out and ContactTypeActivity closes before the result is stored
     * and this page finishes.
     */
    public void onAddSuccess(UserContactBean bean) {
        ToastUtility.postToast(getString(R.string.activity_new_contact_success));
        postEvent(EventSendMessage.CONTACT_NEW);
        ActivityUtility.getInstance().finishActivity(ContactTypeActivity.class);
        // Replaces the entry request with the new contact, so the caller reads the result from the
        // same slot.
        ChoicePageEnum.NEW_CONTACT.setAdditional(bean);
        ChoicePageUtility.finishWithResult(self,ChoicePageEnum.NEW_CONTACT);
    }
}
