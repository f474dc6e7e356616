/*
 * Adds a person by an 18-character code and a name. The inputs are checked locally,
 * AddSocialController runs the lookup, and submitContact judges the contact it gets back. If
 * CanOrNotEnum maps the contact's type to CAN and its authenStatus is 1, the contact goes back to
 * the calling page through ChoicePageEnum.ADD_SOCIAL. Every other outcome shows a toast and keeps
 * the page open.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.AddSocialController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.ToastUtility;

//添加涉及人
public class AddSocialActivity extends BaseActivity {


    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.etCodeInput)
    public EditText etCodeInput;
    @BindView(R.id.etNameInput)
    public EditText etNameInput;
    @BindView(R.id.llFromSocial)
    public LinearLayout llFromSocial;
    @BindView(R.id.btConfirmAdd)
    public Button btConfirmAdd;

    //Social 请求 依赖
    public AddSocialController socialController;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_social);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        //初始化数据
        socialController = new AddSocialController(self);
    }

    @Override
    public void initData() {
        //初始化标题
        tvTitleShow.setText(getString(R.string.activity_add_social));
    }

    @OnClick(R.id.btConfirmAdd)
    public void setBtConfirmAdd() {
        //确定添加,请求验证
        String codeInput = etCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(codeInput)) {
            ToastUtility.postToast(getString(R.string.activity_add_social_code_null));
            return;
        }
        if (codeInput.length() != 18) {
            ToastUtility.postToast(getString(R.string.activity_add_social_wrong));
            return;
        }
        String nameInput = etNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nameInput)) {
            ToastUtility.postToast(getString(R.string.activity_add_social_name_null));
            return;
        }
        //调用查询Social方法
        socialController.searchUser(codeInput, nameInput);

    }

    /**
     * The entered name becomes the contact's remark name and its id is copied to userId before the
     * type check, so a returned contact carries both; a null contact only shows a toast.
     */
    public void submitContact(UserContactBean contactBean, String code, String name) {
        //添加联系人，设置备注
        if (null != contactBean) {
            //设置备注
            contactBean.setRemarkName(name);
            contactBean.setUserId(contactBean.getId());
            //判断该用户是否可选
            CanOrNotEnum canOrNot = CanOrNotEnum.ifCanOrNot(contactBean.getUserType());
            // CAN goes on only when authenStatus is 1, and the break inside that branch skips the
            // status toast; NOT gets its own toast and any other value does nothing.
            switch (canOrNot) {
                case CAN:
                    //判断authenStatus
                    if (contactBean.getAuthenStatus() == 1) {
                        //传递信息
                        navigateWithContact(contactBean);
                        break;
                    }
                    ToastUtility.postToast(getString(R.string.activity_add_social_authon));
                    break;
                case NOT:
                    ToastUtility.postToast(getString(R.string.activity_add_social_not));
                    break;
                default:
                    break;
            }
        } else {
            ToastUtility.postToast(getString(R.string.activity_add_social_null));
        }
    }

    public void navigateWithContact(UserContactBean socialBean) {
        //返回数据
        ChoicePageEnum.ADD_SOCIAL.setAdditional(socialBean);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.ADD_SOCIAL);
    }

}
