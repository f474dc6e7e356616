/*
 * Shows one contact's details and lets the user edit or delete it. The contact placed in the
 * CONTACT_DETAIL slot of ChoicePageEnum is read in initData. initViews then asks
 * ContactDetailController to load the full detail by id and user type. showContact fills the
 * labels and keeps the shown copy in editContact, and the edit and delete buttons do nothing until
 * that copy exists. When the edit page returns, the edited copy is shown again and written back to
 * the CONTACT_DETAIL slot before the result is returned. A finished delete posts CONTACT_DELETE
 * and closes the screen.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.ContactDetailController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.page.DeleteContactDialog;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

/** 联系人详情 */
public class ContactDetailActivity extends BaseActivity {

    @BindView(R.id.civUserPicture)
    public CircleImageView civUserPicture;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvMarkShow)
    public TextView tvMarkShow;
    @BindView(R.id.tvAccountShow)
    public TextView tvAccountShow;
    @BindView(R.id.tvNameShow)
    public TextView tvNameShow;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.btEditContact)
    public Button btEditContact;
    @BindView(R.id.btDeleteContact)
    public Button btDeleteContact;
    
    /** 传入的联系人信息 */
    public UserContactBean contact;
    
    public ContactDetailController controller;
    
    /**
     * Null until showContact runs. This is the copy the edit page receives and the delete dialog
     * shows, while deletion itself uses the id of contact.
     */
    public UserContactBean editContact;
    
    public DeleteContactDialog deleteDialog;
    
    @Override
    public void initViews() {
        // Needs contact to be set already, which happens in initData; if this ran first,
        // contact.getId() would throw NullPointerException.
        controller = new ContactDetailController(self);
        controller.loadContactDetail(contact.getId(), contact.getUserType());
    }
    
    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_contact_detail));
        Object additional = ChoicePageEnum.CONTACT_DETAIL.getAdditional();
        // The cast takes whatever the opener stored in the shared slot. Any other type fails here
        // with ClassCastException, and a null slot makes the next line throw.
        contact = (UserContactBean) additional;
        
        NetImageUtility.loadNetImage(self, civUserPicture, contact.getImgUrl());
    }
    
    /** 删除成功后结束 */
    public void deleteContactAndFinish() {
        postEvent(EventSendMessage.CONTACT_DELETE);
        finish();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if(requestCode == ChoicePageEnum.EDIT_CONTACT.getCode()) {
            // A null Intent means the edit page returned nothing, so the displayed contact and
            // both shared slots stay unchanged.
            if(data == null) {
                return;
            }
            
            Object additional = ChoicePageEnum.EDIT_CONTACT.getAdditional();
            editContact = (UserContactBean) additional;
            editContact.setEditData(true);
            showContact(editContact);
            // Storing the edited copy in CONTACT_DETAIL before returnResult lets whoever opened
            // this screen read the updated contact from that slot.
            ChoicePageEnum.CONTACT_DETAIL.setAdditional(editContact);
            ChoicePageUtility.returnResult(self, ChoicePageEnum.CONTACT_DETAIL);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views to be bound already exist when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_contact_detail);
        super.onCreate(savedInstanceState);
    }
    
    @OnClick(R.id.btDeleteContact)
    public void setBtDeleteContact() {
        if(deleteDialog == null) {
            // 联系人详情尚未加载时无法删除
            if(editContact == null) {
                return;
            }
            
            // The dialog is built once and reused. It keeps the editContact object current at the
            // first tap, and its choice callback deletes by the id of contact.
            deleteDialog = 
                    new DeleteContactDialog(self, editContact, new ItemChoice() {
                
                @Override
                public void onItemChosen(Object object, int position, Object attached) {
                    controller.deleteContact(contact.getId());
                }
            });
        }
        deleteDialog.show();
    }
    
    @OnClick(R.id.btEditContact) 
    public void setBtEditContact() {
        if(editContact == null) {
            return;
        }
        ChoicePageEnum.EDIT_CONTACT.setAdditional(editContact);
        ChoicePageUtility.openPage(self, ChoicePageEnum.EDIT_CONTACT, true);
    }
    
    /** 填写联系人信息 */
    public void showContact(UserContactBean contact) {
        editContact = contact;
        tvUserName.setText(contact.getRemarkName());
        tvAccountShow.setText(contact.getUserAccount());
        // The name falls back to the account: with userName "" or null and account "abc",
        // tvNameShow shows "abc".
        if(!TextUtils.isEmpty(contact.getUserName())) {
            tvNameShow.setText(contact.getUserName());
        } else {
                tvNameShow.setText(contact.getUserAccount());
        }
        // Only null falls back to 无; an empty remark string is shown as empty text.
        if(contact.getRemark() != null) {
            tvMarkShow.setText(contact.getRemark());
        } else {
            tvMarkShow.setText("无");
        }
    }
}
