/*
 * Collects a new signer's account, name and optional remark, checks the account format against the
 * chosen user kind, and hands the data to CreateSignerController. The controller calls back into
 * addSigner and saveContact. The finished UserContactBean goes back to the calling page through
 * the CREATE_SIGNER slot and finishWithResult. The radio buttons only switch the account hint
 * between an email prompt and a phone prompt.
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
import com.calvalix.dzonesign.controller.CreateSignerController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.util.ToastUtility;

/**
 * 创建新的签署人
 */
public class CreateSignerActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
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

    public CreateSignerController controller;

    @Override
    public void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_create_signer);
        super.onCreate(bundle);
    }

    @Override
    public void initViews() {
        controller = new CreateSignerController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_create_signer));
    }

    @OnClick(R.id.btConfirmAdd)
    public void setBtConfirmAdd() {
        // Checks run in the order account, format, name, and the first failure shows a toast and
        // stops; the remark may stay empty.
        String account = etPhoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtility.postToast(getString(R.string.activity_create_signer_account_null));
            return;
        }
        if (rbCompanyUser.isChecked()) {
            // Company accounts only need an @ somewhere, so a@b passes.
            if (!account.contains("@")) {
                ToastUtility.postToast(getString(R.string.activity_create_signer_social));
                return;
            }
        } else if (rbPersonUser.isChecked()) {
            // Person accounts must be exactly 11 characters without @. For example, 13800000000
            // passes, but 1380000000 (10 characters) fails. Digits are not checked, and if neither
            // button is checked no format check runs.
            if(account.length() != 11 || account.contains("@")){
                ToastUtility.postToast(getString(R.string.activity_new_contact_hint2));
                return;
            }
        }
        String name = etNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtility.postToast(getString(R.string.activity_create_signer_name_null));
            return;
        }
        String remark = etRemarkInput.getText().toString().trim();
        controller.checkUserExist(account, name, remark);
    }

    @OnCheckedChanged(R.id.rbCompanyUser)
    public void setRbCompanyUser(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_create_signer_email));
        }
    }

    @OnCheckedChanged(R.id.rbPersonUser)
    public void setRbPersonUser(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPhoneInput.setHint(getString(R.string.activity_create_signer_phone));
        }
    }

    /**
     * Type 1 goes straight to the social search. Any other type first shows a confirmation dialog;
     * the search runs only from its onCancel callback, and onConfirm does nothing.
     */
    public void addSigner(int type, String account, String name, String remark) {
        if (type == 1) {
            controller.searchSocialUser(account, name, remark);
        } else {
            AlertDialog.showAlert(self, "提示", "当前添加用户未激活！是否确认添加该用户？", "取消", "确定", new AlertDialog.AleartDialogClick() {
                @Override
                public void onCancel() {
                    controller.searchSocialUser(account, name, remark);
                }

                @Override
                public void onConfirm() {
                }
            });
        }

    }

    /**
     * A null bean means the search found no user, and only a toast is shown. Otherwise the entered
     * name becomes the remark name and the bean's id is copied into userId before the bean is
     * returned.
     */
    public void saveContact(UserContactBean searchUserBean, String account, String name, String remark) {
        if (searchUserBean != null) {
            searchUserBean.setRemarkName(name);
            searchUserBean.setRemark(remark);
            searchUserBean.setUserId(searchUserBean.getId());
            openCreateSigner(searchUserBean);
        } else {
            ToastUtility.postToast(getString(R.string.activity_add_social_null));
        }
    }

    public void openCreateSigner(UserContactBean createSigner) {
        // The bean travels back through the shared CREATE_SIGNER slot, so it must be set before
        // finishWithResult lets the caller read it.
        ChoicePageEnum.CREATE_SIGNER.setAdditional(createSigner);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.CREATE_SIGNER);
    }
}
