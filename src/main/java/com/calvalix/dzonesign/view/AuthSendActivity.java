/*
 * Collects the details of an authorization the signed-in user grants: a receiver, a use count or
 * the unlimited switch, an end date, one or more seals and a remark. A receiver is set either from
 * the contact picker (read in onActivityResult) or by typing an account; leaving that field starts
 * controller.loadBaseUserInfo, and showUserStatus then calls controller.checkCanAuth only for a
 * verified user. The fields receiver, endTime and seals hold the form state that setBtStartAuth
 * validates before submitAuth passes it to controller.sendAuth. initViews must create the
 * controller before initData installs listeners that use it.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.AuthSendAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.AuthSendController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AuthContractBean;
import com.calvalix.dzonesign.model.AuthSendSealBean;
import com.calvalix.dzonesign.model.BaseUserInfoBean;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.DateChoiceDialog;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.CircleImageView;
import com.calvalix.dzonesign.widget.OpenListView;

import java.util.ArrayList;

/**
 * 类说明：发起授权页
 */
public class AuthSendActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    TextView tvTitleShow;//标题

    //用户信息
    @BindView(R.id.civUserSend)
    CircleImageView civUserSend;//用户头像
    @BindView(R.id.tvNameShow)
    TextView tvNameShow;//用户昵称
    @BindView(R.id.tvNumberShow)
    TextView tvNumberShow;//用户账号

    //接受人信息
    @BindView(R.id.llReceiverUser)
    LinearLayout llReceiverUser;//接受人
    @BindView(R.id.tvReceiverName)
    TextView tvReceiverName;//接受人昵称
    @BindView(R.id.etReceiverAccount)
    EditText etReceiverAccount;//接受人账号
    @BindView(R.id.tvUserStatus)
    TextView tvUserStatus;//接受人认证状态
    @BindView(R.id.icon_user_contact)
    ImageView iconUserContact;//通讯录图标

    //授权次数
    @BindView(R.id.ivCountReduce)
    ImageView ivCountReduce;//减号
    @BindView(R.id.etCountShow)
    EditText etCountShow;//次数设置框
    @BindView(R.id.vLineShow)
    View vLineShow;//次数设置框的颜色
    @BindView(R.id.ivCountAdd)
    ImageView ivCountAdd;//加号
    @BindView(R.id.sbUnderControl)
    Switch sbUnderControl;//无限制开关

    //授权时间
    @BindView(R.id.llDateChoice)
    LinearLayout llDateChoice;//请选择授权日期
    @BindView(R.id.tvTimeShow)
    TextView tvTimeShow;//授权日期

    //选择的印章
    @BindView(R.id.btAddNew)
    Button btAddNew;//继续添加
    @BindView(R.id.tvChoiceCount)
    TextView tvChoiceCount;//已选择
    @BindView(R.id.olvChoiceSeal)
    OpenListView olvChoiceSeal;//选择的印章
    @BindView(R.id.llSealShow)
    LinearLayout llSealShow;//印章列表

    //填写授权备注
    @BindView(R.id.etRemarkInput)
    EditText etRemarkInput;//备注

    @BindView(R.id.btStartAuth)
    Button btStartAuth;//开始授权

    /**
     * Holds the receiver field's previous focus state, so the focus listener acts only on a change
     * from focused to unfocused.
     */
    private boolean focused = false;//接收者输入框是否获取焦点

    private DateChoiceDialog dateDialog;//时间选择框
    /**
     * The adapter is built on this same list object, so addSeals and removeSeal change it in place
     * and then notify the adapter.
     */
    private ArrayList<SealSignBean> seals;//选择的印章列表
    private AuthSendAdapter adapter;//印章列表适配器

    private UserDataBean userData;//用户信息
    /**
     * Null means no confirmed receiver, and setBtStartAuth refuses to submit. It is cleared when a
     * new lookup starts and when the account text stops being exactly 11 characters long.
     */
    private UserContactBean receiver;//接收人信息
    /**
     * Set by the date dialog to the picked date plus " 23:59:59", so the authorization runs to the
     * end of that day. Null or empty blocks submission.
     */
    private String endTime;//结束时间
    private AuthSendController controller;//控制器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_send);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Created here because the listeners set up in initData and the later result callbacks all
        // call into it.
        controller = new AuthSendController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_auth_send));
        //设置用户信息
        userData = BaseApplication.getInstance().getUserData();
        NetImageUtility.loadNetImage(self, civUserSend, userData.getImgUrl());
        tvNameShow.setText(userData.getUserName());
        tvNumberShow.setText(userData.getUserAccount());

        seals = new ArrayList<>();

        //接收者输入框监听
        etReceiverAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus goes from true to false. The receiver and name are cleared
                // before the lookup, so a stale receiver can't be submitted while the lookup is
                // pending. An empty field only clears the status text.
                boolean preFocus = focused;
                focused = hasFocus;
                if (preFocus&&!focused) {
                    String content = etReceiverAccount.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        receiver = null;
                        tvReceiverName.setText("");
                        controller.loadBaseUserInfo(content, userData.getId());
                    } else {
                        tvUserStatus.setText("");
                    }
                }
            }
        });
        etReceiverAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Also runs when code calls setText on the field, for example in onContactsChosen
                // and setReceiver. A trimmed account that isn't exactly 11 characters therefore
                // resets the name, the status and receiver, even right after a receiver was set.
                if (TextUtils.isEmpty(content)||content.length()!=11) {
                    tvReceiverName.setText("");
                    tvUserStatus.setText("");
                    receiver = null;
                }
            }
        });
        etCountShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // An empty field is left alone so the user can delete and retype the count.
                // submitAuth catches a count that is still empty.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // A value below 1 (for example "0") becomes "1", with the cursor placed after it.
                // The setText call runs this watcher again, and "1" passes.
                if (Integer.parseInt(content) < 1) {
                    etCountShow.setText("1");
                    etCountShow.setSelection(1);
                }
            }
        });
    }

    /**
     * 取消接收者输入框的焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, a touch outside the focused receiver field hides the keyboard and clears
        // focus, which triggers the focus listener and its account lookup. Other actions take the
        // same path as Activity.dispatchTouchEvent, apart from its onUserInteraction call, which
        // the base class makes only on ACTION_DOWN.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if (getCurrentFocus() == etReceiverAccount) {
                if (isTouchOutside(ev)) {
                    CustomUtility.hideKeyboard(self);
                    etReceiverAccount.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 接收者账号是否获得触摸事件
     * @return 没有获得
     */
    public boolean isTouchOutside(MotionEvent event) {
        // Compares the touch point with the field's rectangle in window coordinates, using strict
        // inequalities, so a touch on an edge counts as outside. Example: a field at left 40, top
        // 300, width 600 and height 120 is inside only for x in (40,640) and y in (300,420); a
        // touch at x=40 returns true.
        int[] location = {0, 0};
        etReceiverAccount.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + etReceiverAccount.getHeight();
        int right = left + etReceiverAccount.getWidth();
        // 判断按下的点是不是编辑框内
        return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

    /**
     * 联系人或印章选择完毕后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // A non-null Intent only marks that a choice was returned. The chosen contacts or seals
        // are read from the enum's additional slot, and resultCode is not checked.
        if (requestCode == ChoicePageEnum.MY_CONTACT.getCode()&&i != null) {
            //联系人选择完毕
            onContactsChosen((ArrayList<UserContactBean>) ChoicePageEnum.MY_CONTACT.getAdditional());
        } else if (requestCode == ChoicePageEnum.ADD_SEAL.getCode()&&i != null) {
            //印章选择完毕
            addSeals((ArrayList<SealSignBean>) ChoicePageEnum.ADD_SEAL.getAdditional());
        }
    }

    /**
     * 提交授权
     */
    private void submitAuth() {
        //无限的授权次数
        int authTimes = -1;
        // authTimes stays -1 when the unlimited switch is on. Otherwise the count must be
        // non-empty; if it is empty, the method shows a toast and re-enables the start button,
        // which setBtStartAuth disabled before calling here.
        if (!sbUnderControl.isChecked()) {
            //有限的授权次数
            if (TextUtils.isEmpty(etCountShow.getText().toString().trim())) {
                ToastUtility.postToast(getString(R.string.activity_auth_send_null_count));
                enableStartButton();
                return;
            }
            authTimes = Integer.parseInt(etCountShow.getText().toString().trim());
        }
        //准备授权印章
        ArrayList<AuthSendSealBean> sends = new ArrayList<>();
        // Each chosen seal becomes a send bean carrying only its id and name, in selection order.
        for (int i=0;i<seals.size();i++) {
            AuthSendSealBean authSeal = new AuthSendSealBean();
            authSeal.setSealId(seals.get(i).getId());
            authSeal.setSealName(seals.get(i).getName());
            sends.add(authSeal);
        }
        //授权备注
        String remark = etRemarkInput.getText().toString().trim();
        //准备完毕后，发起授权
        controller.sendAuth(receiver,endTime,authTimes,remark,sends);
    }

    /**
     * 使得发起授权按钮再次可点击
     */
    public void enableStartButton() {
        // Public, and called from submitAuth when the count is empty; otherwise the button stays
        // disabled after setBtStartAuth.
        btStartAuth.setEnabled(true);
    }

    @OnClick(R.id.icon_user_contact)
    public void setLlReceiverUser() {
        //选择授权接收人
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_CONTACT,true);
    }

    @OnClick(R.id.ivCountReduce)
    public void setIvCountReduce() {
        //减少授权次数
        String text = etCountShow.getText().toString();
        // An empty field counts as 1, and the value never drops below 1: "3" becomes "2", and "1"
        // is written back as "1". The cursor is moved to the end.
        int count = TextUtils.isEmpty(text) ? 1 : Integer.parseInt(text);
        if (count > 1) {
            count--;
        }
        etCountShow.setText(String.valueOf(count));
        etCountShow.setSelection(String.valueOf(count).length());
    }

    @OnClick(R.id.ivCountAdd)
    public void setIvCountAdd() {
        //增加授权次数
        String text = etCountShow.getText().toString();
        // An empty field counts as 0, so the first tap gives 1. At 99999 nothing changes and the
        // text is not rewritten.
        int count = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        if (count < 99999) {
            count++;
            etCountShow.setText(String.valueOf(count));
            etCountShow.setSelection(String.valueOf(count).length());
        }
    }

    @OnCheckedChanged(R.id.sbUnderControl)
    public void setSbUnderControl(boolean checked) {
        //无限次授权控制
        if (checked) {
            // When the switch is checked, the count controls are disabled and greyed. The count
            // text is kept, but submitAuth ignores it while the switch is on.
            vLineShow.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreyLight));
            ivCountAdd.setEnabled(false);
            ivCountReduce.setEnabled(false);
            etCountShow.setEnabled(false);
            etCountShow.setTextColor(ContextCompat.getColor(context,R.color.colorGrey));
        } else {
            vLineShow.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreen));
            ivCountAdd.setEnabled(true);
            ivCountReduce.setEnabled(true);
            etCountShow.setEnabled(true);
            etCountShow.setTextColor(ContextCompat.getColor(context,R.color.colorGreen));
        }
    }

    @OnClick(R.id.llDateChoice)
    public void setLlDateChoice() {
        //授权时间
        if (dateDialog == null) {
            // The dialog is created once and reused. Each pick overwrites endTime and shows the
            // bare date.
            dateDialog = new DateChoiceDialog(context, new DateChoiceDialog.DateTime() {
                @Override
                public void onDateChosen(String pickTime) {
                    endTime = pickTime + " 23:59:59";
                    tvTimeShow.setText(pickTime);
                }
            });
        }
        dateDialog.show();
    }

    @OnClick(R.id.btAddNew)
    public void setBtAddNew() {
        //选择印章
        ChoicePageUtility.openPage(self, ChoicePageEnum.ADD_SEAL, true);
    }

    @OnClick(R.id.btStartAuth)
    public void setBtStartAuth() {
        //发起授权
        if (receiver == null) {
            // Checks run in this order: receiver, end date, then seals. The first failure shows a
            // toast and returns with the button still enabled.
            ToastUtility.postToast(getString(R.string.activity_auth_send_null_receiver));
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtility.postToast(getString(R.string.activity_auth_send_null_ending));
            return;
        }
        if (seals == null || seals.size() == 0) {
            //没有选择印章
            ToastUtility.postToast(getString(R.string.activity_auth_send_null_seal));
            return;
        }
        // Disabled before submitting to block repeat taps. Only enableStartButton turns it back
        // on.
        btStartAuth.setEnabled(false);
        submitAuth();
    }

    /**
     * 添加选择的印章，已存在的不重复添加
     * @param sealBeans 印章列表
     */
    private void addSeals(ArrayList<SealSignBean> sealBeans) {
        // Deduplicates by id against the growing list, so a repeated id inside the incoming list
        // is skipped too. Example: seals has A,B and the incoming list is B,C,C; only C is added,
        // once, giving a count of 3.
        for (int i=0;i<sealBeans.size();i++) {
            boolean inside = false;
            for (int j=0;j<seals.size();j++) {
                if (sealBeans.get(i).getId().equals(seals.get(j).getId())) {
                    inside = true;
                }
            }
            if (!inside) {
                seals.add(sealBeans.get(i));
            }
        }
        // The panel is shown and the count rewritten even when every incoming seal was already
        // present.
        llSealShow.setVisibility(View.VISIBLE);
        tvChoiceCount.setText(String.format(getString(R.string.activity_auth_send_has),seals.size()));
        if (adapter == null) {
            // The adapter is created on the first add. Its item callback is how a seal is removed.
            adapter = new AuthSendAdapter(self, seals, new ItemChoice() {
                @Override
                public void onItemChosen(Object item, int position, Object additional) {
                    SealSignBean sealSign = (SealSignBean)item;
                    removeSeal(sealSign);
                }
            });
            olvChoiceSeal.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 除去待携带印章
     * @param sealSign 印章
     */
    private void removeSeal(SealSignBean sealSign) {
        // Removes by the bean's equals. When the list becomes empty the panel is hidden and the
        // count text is left as it was; addSeals rewrites it the next time the panel is shown.
        seals.remove(sealSign);
        if (seals.size() == 0) {
            llSealShow.setVisibility(View.GONE);
        } else {
            tvChoiceCount.setText(String.format(getString(R.string.activity_auth_send_has),seals.size()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 联系人选择后
     * @param users 所有联系人
     */
    private void onContactsChosen(ArrayList<UserContactBean> users) {
        // Only the first returned contact is used, and it is shown as verified without a lookup.
        receiver = users.get(0);
        tvReceiverName.setText(receiver.getUserName());
        etReceiverAccount.setText(receiver.getUserAccount());
        tvUserStatus.setText(getString(R.string.activity_my_contact_has));
        tvUserStatus.setTextColor(ContextCompat.getColor(context,R.color.colorGreen));
    }

    /**
     * 展示用户状态
     * @param account 账号
     * @param baseUserInfo 用户信息
     */
    public void showUserStatus(String account, BaseUserInfoBean baseUserInfo) {
        // A null result means the account is not registered. In that case and for an authenStatus
        // other than 1, the status is shown in red and receiver stays as the focus listener left
        // it. Only an authenStatus of 1 goes on to controller.checkCanAuth.
        if(baseUserInfo==null){
            //用户未注册
            ToastUtility.postToast(self.getString(R.string.activity_no_auth_user_info));
            tvUserStatus.setText(getString(R.string.activity_my_contact_register));
            tvUserStatus.setTextColor(ContextCompat.getColor(context,R.color.colorRed));
        } else {
            if (baseUserInfo.getAuthenStatus()!=1) {
                //用户未实名认证
                ToastUtility.postToast(self.getString(R.string.activity_my_contact_auth));
                tvUserStatus.setText(getString(R.string.activity_my_contact_not_auth));
                tvUserStatus.setTextColor(ContextCompat.getColor(context,R.color.colorRed));
            } else {
                //已认证，允许授权
                tvUserStatus.setText(getString(R.string.activity_my_contact_has));
                tvUserStatus.setTextColor(ContextCompat.getColor(context,R.color.colorGreen));
                controller.checkCanAuth(account, baseUserInfo);
            }
        }
    }

    /**
     * 授权合同准备好后，打开授权合同页
     * @param authContract 授权合同
     */
    public void onAuthContractReady(AuthContractBean authContract) {
        // The status is set before the bean is stored in the enum slot, which the contract page is
        // opened to read.
        authContract.setAuthorizeStatus(10);
        ChoicePageEnum.AUTH_CONTRACT.setAdditional(authContract);
        ChoicePageUtility.openPage(self, ChoicePageEnum.AUTH_CONTRACT, true);
    }

    /**
     * 设置接收人信息
     * @param contact 联系人
     */
    public void setReceiver(UserContactBean contact) {
        // The remark name is preferred over the user name for display. Setting the account text
        // runs the account watcher, which clears receiver again if the account is not 11
        // characters long.
        receiver = contact;
        if (!TextUtils.isEmpty(receiver.getRemarkName())) {
            tvReceiverName.setText(receiver.getRemarkName());
        } else {
            tvReceiverName.setText(receiver.getUserName());
        }
        etReceiverAccount.setText(receiver.getUserAccount());
    }
}
