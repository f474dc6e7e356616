/*
 * Shows the user named by a scanned code and lets the current user add them as a contact. initData
 * reads the NewContactRequestBean that ScanCodeActivity stored on ChoicePageEnum.SCAN_RESULT, and
 * initViews hands it to a new ScanResultController to look up that user. showUserInfo fills the
 * header from the first user in the list it gets and keeps that user in userData. The confirm
 * button needs userData before it will call controller.addContact. onContactAdded then posts an
 * event, closes ContactTypeActivity and returns the new contact through
 * ChoicePageEnum.NEW_CONTACT.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.ScanResultController;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.model.NewContactRequestBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

import java.util.ArrayList;

/**
 * <p>
 * 类功能: 扫描结果查看
 *
 */
public class ScanResultActivity extends BaseActivity {

    //布局控件
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.civUserPicture)
    public CircleImageView civUserPicture;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.ivUserStatus)
    public ImageView ivUserStatus;
    @BindView(R.id.tvAccountShow)
    public TextView tvAccountShow;
    @BindView(R.id.etRemarkInput)
    public EditText etRemarkInput;
    @BindView(R.id.btConfirmAdd)
    public Button btConfirmAdd;
    //请求实体
    public NewContactRequestBean contactRequest;
    //控制类
    public ScanResultController controller;
    //用户信息
    public UserDataBean userData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // contactRequest is set in initData, so this relies on initData having run first;
        // otherwise selectUser is passed null.
        controller = new ScanResultController(self);
        controller.selectUser(contactRequest);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_scan_result));
        //获取数据
        contactRequest = (NewContactRequestBean) ChoicePageEnum.SCAN_RESULT
                .getAdditional();
    }

    /**
     * 方法功能: 显示用户基本信息
     *
     * @param userDatas 查询到的用户列表
     */
    public void showUserInfo(ArrayList<UserDataBean> userDatas) {
        // A null or empty list changes nothing and leaves userData null, so the confirm button
        // does nothing. When several users come back, only the first is shown.
        if (userDatas != null && userDatas.size() > 0) {
            userData = userDatas.get(0);
            //加载信息
            NetImageUtility.loadNetImage(self, civUserPicture, userData.getImgUrl());
            tvAccountShow.setText(userData.getUserAccount());
            tvUserName.setText(userData.getUserName());
            //显示标识
            PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(userData.getAuthenStatus());
            // Only PASS shows the verified icon; NOT, BEING and REFUSE all show the unverified
            // one.
            switch (personConfirm) {
                case NOT:
                    ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                    break;
                case BEING:
                    ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                    break;
                case PASS:
                    ivUserStatus.setImageResource(R.mipmap.icon_user_status_yes);
                    break;
                case REFUSE:
                    ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                    break;
            }
        }
    }

    /**
     * 方法功能: 添加联系人
     */
    @OnClick(R.id.btConfirmAdd)
    public void setBtConfirmAdd() {
        //用户信息尚未加载
        if (userData == null) {
            return;
        }
        // Spaces at either end are trimmed, so "  friend " is sent as "friend" and a blank remark
        // is sent as an empty string.
        String remarkText = etRemarkInput.getText().toString().trim();
        controller.addContact(userData.getUserAccount(), userData.getUserName(), remarkText);
    }

    /**
     * 方法功能: 添加成功回调
     *
     * @param contactBean 新添加的联系人
     */
    public void onContactAdded(UserContactBean contactBean) {
        ToastUtility.postToast(getString(R.string.activity_new_contact_success));
        //发送添加联系人成功消息
        postEvent(EventSendMessage.CONTACT_NEW);
        //关闭原来上一级页面
        ActivityUtility.getInstance().finishActivity(ContactTypeActivity.class);
        //返回上一级页面
        ChoicePageEnum.NEW_CONTACT.setAdditional(contactBean);
        // The contact is put on NEW_CONTACT just before this, so the value stored on the enum is
        // the new contact when the result is delivered.
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.NEW_CONTACT);
        finish();
    }
}
