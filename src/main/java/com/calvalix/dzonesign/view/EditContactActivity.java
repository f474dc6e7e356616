/*
 * Lets the user edit the remark name and the free-text remark of one contact, then return to the
 * page that opened this one. initData reads the contact from ChoicePageEnum.EDIT_CONTACT's
 * additional value and fills the fields with it. The complete button checks the input and passes
 * the contact id and both texts to EditContactController. updateRemark writes the saved values
 * into the same contact object and finishes with a result for EDIT_CONTACT.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.EditContactController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.ToastUtility;

public class EditContactActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvEditComplete)
    public TextView tvEditComplete;
    @BindView(R.id.tvAccountShow)
    public TextView tvAccountShow;
    @BindView(R.id.tvNameShow)
    public TextView tvNameShow;
    @BindView(R.id.etRemarkName)
    public EditText etRemarkName;
    @BindView(R.id.etRemarkOther)
    public EditText etRemarkOther;

    public EditContactController controller;
    public UserContactBean contact;

    /**
     * 更新成功
     * 结束页面
     */
    public void updateRemark(String remarkName1, String remark) {
        // The contact is the object read from EDIT_CONTACT's additional value in initData; it is
        // updated in place before the page finishes with its result.
        contact.setRemarkName(remarkName1);
        contact.setRemark(remark);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.EDIT_CONTACT);
    }

    @Override
    public void initViews() {
        controller = new EditContactController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_edit_contact));
        // The cast expects the opener to have stored a UserContactBean; another type throws
        // ClassCastException, and a null makes showContactInfo fail on its first line.
        contact = (UserContactBean) ChoicePageEnum.EDIT_CONTACT.getAdditional();
        showContactInfo();
    }

    /**
     * 显示用户信息
     */
    public final void showContactInfo() {
        tvAccountShow.setText(contact.getUserAccount());
        tvNameShow.setText(contact.getUserName());
        etRemarkName.setText(contact.getRemarkName());
        // An empty remark leaves the field as it is rather than writing an empty string into it.
        if (!TextUtils.isEmpty(contact.getRemark())) {
            etRemarkOther.setText(contact.getRemark());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_contact);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tvEditComplete)
    public void setTvEditComplete() {
        // Only the remark name is required, and because it is trimmed, input of only spaces counts
        // as empty.
        String remarkName = etRemarkName.getText().toString().trim();
        if (TextUtils.isEmpty(remarkName)) {
            //提示备注名为空
            ToastUtility.postToast(getString(R.string.activity_edit_contact_name_null));
            return;
        }
        // The remark is optional; when it is left blank, an empty string is sent.
        String remark = etRemarkOther.getText().toString().trim();
        controller.updateContact(contact.getId(), remarkName, remark);
    }

}
