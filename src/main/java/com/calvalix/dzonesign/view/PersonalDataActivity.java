/*
 * Shows the current user's profile from the UserDataBean held by BaseApplication and sends each
 * edit to another page, a dialog or PersonalDataController. initData copies the application's user
 * into userData, and refreshUserInfo paints every field from it. Later changes come back through
 * onActivityResult, which reads its payload from the matching ChoicePageEnum constant's additional
 * value and then saves, refreshes or logs in again. The avatar flow runs from the picture page
 * through showClipDialog and uploadHeadImage to the controller, with picturePath shared between
 * those steps and saveHeadUrl. The CanOrNotEnum type and the PersonConfirmEnum status together
 * pick the labels, edit icons and navigation targets.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.PersonalDataController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.page.ClipPictureDialog;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.CircleImageView;
import com.calvalix.pdfdesign.other.ImageUtility;

import java.io.File;
import java.util.ArrayList;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.tvAccountShow)
    public TextView tvAccountShow;
    @BindView(R.id.tvShowStatus)
    public TextView tvShowStatus;
    @BindView(R.id.tvUserStatus)
    public TextView tvUserStatus;
    @BindView(R.id.ivUserStatus)
    public ImageView ivUserStatus;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.llRootUser)
    public LinearLayout llRootUser;
    @BindView(R.id.tvRootName)
    public TextView tvRootName;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvNumberShow)
    public TextView tvNumberShow;
    @BindView(R.id.tvPhoneShow)
    public TextView tvPhoneShow;
    @BindView(R.id.tvAddressShow)
    public TextView tvAddressShow;
    @BindView(R.id.tvEmailShow)
    public TextView tvEmailShow;
    @BindView(R.id.llChangePass)
    public LinearLayout llChangePass;
    @BindView(R.id.ivAddressEdit)
    public ImageView ivAddressEdit;
    @BindView(R.id.ivPhoneEdit)
    public ImageView ivPhoneEdit;
    @BindView(R.id.ivEmailEdit)
    public ImageView ivEmailEdit;
    @BindView(R.id.etAddressInput)
    public EditText etAddressInput;
    @BindView(R.id.etPhoneInput)
    public EditText etPhoneInput;
    @BindView(R.id.etEmailInput)
    public EditText etEmailInput;
    @BindView(R.id.civUserPicture)
    public CircleImageView civUserPicture;
    @BindView(R.id.tvAccountNumber)
    public TextView tvAccountNumber;
    @BindView(R.id.tvRealName)
    public TextView tvRealName;
    @BindView(R.id.tvIdNumber)
    public TextView tvIdNumber;

    /**
     * Built in initViews, so it is null before that call.
     */
    public PersonalDataController controller;
    /**
     * Working copy of the application's user. saveUserData and the CHANGE_PHONE result reload it,
     * while handleAuthStatus replaces only the application copy.
     */
    public UserDataBean userData;

    /**
     * Shared by the avatar steps: it first holds the picked file, then the compressed file written
     * by uploadHeadImage, which saveHeadUrl deletes.
     */
    public String picturePath;

    /**
     * Created on the first showClipDialog call and reused after that.
     */
    public ClipPictureDialog clipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base call, so the views already exist for anything
        // super.onCreate does with them.
        setContentView(R.layout.activity_personal_data);
        super.onCreate(savedInstanceState);
    }

    /**
     * 控件初始化
     */
    @Override
    public void initViews() {
        controller = new PersonalDataController(self);
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // Reads the user from the application rather than from the Intent, so the screen shows
        // whatever user the application holds at start.
        userData = BaseApplication.getInstance().getUserData();
        refreshUserInfo();
    }

    /**
     * 显示企业信息
     */
    public final void showCompanyInfo() {

        //设置手机号可编辑
        ivPhoneEdit.setVisibility(View.VISIBLE);

        // Swaps the captions of the three rows for the company strings.
        tvAccountNumber.setText(getString(R.string.activity_personal_data_company));
        tvRealName.setText(getString(R.string.activity_personal_data_name));
        tvIdNumber.setText(getString(R.string.activity_personal_data_society));

        // llRootUser is made visible only here and nothing in this class hides it again, so once
        // shown it stays visible.
        llRootUser.setVisibility(View.VISIBLE);

    }

    /**
     * 更新用户信息展示
     */
    public final void refreshUserInfo() {

        // The avatar is reloaded from its URL on every refresh, including after saveUserData.
        NetImageUtility.loadNetImage(self, civUserPicture, userData.getImgUrl());

        // The type decides which ID value fills tvNumberShow and whether the company captions are
        // applied.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(userData.getUserType());

        switch (cone) {
            case CAN:
                // An empty value leaves tvNumberShow with its previous text rather than clearing
                // it.
                if (!TextUtils.isEmpty(userData.getCreditCode())) {
                    tvNumberShow.setText(userData.getCreditCode());
                }
                // showCompanyInfo shows the phone edit icon, but the REFUSE, NOT and BEING cases
                // below hide it again. Of the shown cases, it stays visible only for CAN with
                // PASS.
                showCompanyInfo();
                break;
            case NOT:
                if (!TextUtils.isEmpty(userData.getAuthenCardId())) {
                    tvNumberShow.setText(userData.getAuthenCardId());
                }
                //设置手机号不可编辑
                ivPhoneEdit.setVisibility(View.GONE);
                break;
        }

        //账户
        tvAccountShow.setText(userData.getUserAccount());
        //隐藏展示按钮
        tvShowStatus.setVisibility(View.GONE);

        //认证状态
        PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());

        // tvShowStatus was hidden just above. PASS, REFUSE and NOT show it again, each with its
        // own prompt, while BEING leaves it hidden.
        switch (personConfirm) {
            case PASS:
                tvUserStatus.setTextColor(ContextCompat.getColor(context, R.color.colorGreyDark));
                ivUserStatus.setImageResource(R.mipmap.icon_user_status_yes);
                //用户名称
                if (cone == CanOrNotEnum.NOT) {
                    tvUserStatus.setText(userData.getAuthenName());
                }else{
                    tvUserStatus.setText(userData.getUserName());
                }
                //法人名称
                tvRootName.setText(userData.getAuthenName());
                //引导查看证书
                tvShowStatus.setText(getString(R.string.activity_personal_data_scan));
                tvShowStatus.setVisibility(View.VISIBLE);
                tvUserName.setText(userData.getUserName());
                break;
            case REFUSE:
                tvUserStatus.setText(personConfirm.getDescription());
                tvUserStatus.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                //引导重新认证
                tvShowStatus.setText(getString(R.string.activity_personal_data_reconfirm));
                // Users who are not verified see their account in tvUserName; verified users see
                // their user name.
                tvUserName.setText(userData.getUserAccount());
                tvShowStatus.setVisibility(View.VISIBLE);
                ivPhoneEdit.setVisibility(View.GONE);
                break;
            case NOT:
                tvUserStatus.setTextColor(ContextCompat.getColor(context, R.color.colorGreyDark));
                ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                tvUserStatus.setText(personConfirm.getDescription());
                //引导去认证
                tvShowStatus.setText(getString(R.string.activity_personal_data_now));
                tvShowStatus.setVisibility(View.VISIBLE);
                ivPhoneEdit.setVisibility(View.GONE);
                tvUserName.setText(userData.getUserAccount());
                break;
            case BEING:
                tvUserStatus.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
                ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                tvUserStatus.setText(personConfirm.getDescription());
                ivPhoneEdit.setVisibility(View.GONE);
                tvUserName.setText(userData.getUserAccount());
                break;
        }

        //允许滚动
        tvUserStatus.setSelected(true);

        //展示用户手机号
        {

            String phoneContent;
            // Falls back to the activity_personal_data_not string when no contact phone is stored.
            if (TextUtils.isEmpty(userData.getContactPhone())) {
                phoneContent = String.format(getString(R.string.activity_personal_data_hint), getString(R.string.activity_personal_data_not));
            }else{
                phoneContent = String.format(getString(R.string.activity_personal_data_hint), userData.getContactPhone());
            }

            SpannableString spanString = new SpannableString(phoneContent);
            //末尾提示字体变灰变小
            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorGreyHalf));
            // Both spans cover the last 14 characters, so the formatted text must hold at least
            // 14. For a 30-character text that is indices 16 to 30. The colour span is
            // EXCLUSIVE_INCLUSIVE, so text inserted at its end would also turn grey; the
            // EXCLUSIVE_EXCLUSIVE size span would not grow.
            spanString.setSpan(foreColorSpan, phoneContent.length() - 14, phoneContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan(0.6f), phoneContent.length() - 14, phoneContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPhoneShow.setText(spanString);
        }

        //邮箱
        if (!TextUtils.isEmpty(userData.getAuthenEmail())) {
            // The display field and the input are filled together, and only when a value exists.
            // An empty email or address leaves both as they were.
            tvEmailShow.setText(userData.getAuthenEmail());
            etEmailInput.setText(userData.getAuthenEmail());
        }
        //地址
        if (!TextUtils.isEmpty(userData.getUserAddr())) {
            tvAddressShow.setText(userData.getUserAddr());
            etAddressInput.setText(userData.getUserAddr());
        }

    }

    /**
     * 保存用户信息
     */
    public void saveUserData(UserDataBean newData) {
        //保存数据
        BaseApplication.getInstance().setUserData(newData);
        // Reads the user back from the application instead of keeping newData, so userData is
        // whatever the application returns after storing it.
        userData = BaseApplication.getInstance().getUserData();
        //更新控件
        refreshUserInfo();
    }

    /**
     * 公司修改手机号提示
     */
    public final void showCompanyChangeDialog() {

        // Both callbacks are empty, so the dialog only informs. The formatted text puts the action
        // name into the company message.
        AlertDialog.showAlert(self,
                getString(R.string.dialog_hint),
                String.format(getString(R.string.dialog_content_company), "修改手机号"),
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
     * 个人修改手机号提示
     */
    public final void showPersonChangeDialog() {

        AlertDialog.showAlert(self,
                getString(R.string.dialog_hint),
                getString(R.string.dialog_content_person),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_confirm),
                new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onCancel() {
                        // The cancel callback, not confirm, opens PERSON_CONFIRM.
                        ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, true);
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
    }

    /**
     * @方法名: showChangePhoneDialog
     * @参数: 无
     * @返回值: 无
     * @Description: 提示用户修改页面
     */
    public final void showChangePhoneDialog() {

        // Reached from handleChangePhone only for REFUSE or NOT status. The type is read from the
        // application copy.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());

        switch (cone) {
            case CAN:
                showCompanyChangeDialog();
                break;
            case NOT:
                showPersonChangeDialog();
                break;
        }

    }

    /**
     * @方法名: handleChangePhone
     * @参数: 无
     * @返回值: 无
     * @Description: 处理修改手机号按钮被点击
     */
    public final void handleChangePhone() {
        //处理认证状态
        PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        // Only a verified user goes straight to CHANGE_PHONE, whose result onActivityResult
        // reloads. Others get a dialog, or a toast while under review.
        switch (personConfirm) {
            case PASS:
                ChoicePageUtility.openPage(self, ChoicePageEnum.CHANGE_PHONE, true);
                break;
            case REFUSE:
            case NOT:
                showChangePhoneDialog();
                break;
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
        }
    }

    /**
     * @方法名: enableShowStatus
     * @参数: 无
     * @返回值: 无
     * @Description: 使展示按钮再次可用
     */
    public void enableShowStatus() {
        // Turns the prompt back on after setTvShowStatus disabled it before controller.loadUser,
        // so it can be tapped again.
        tvShowStatus.setEnabled(true);
    }

    /**
     * @方法名: handleAuthStatus
     * @参数: 用户信息
     * @返回值: 无
     * @Description: 跳转报告展示或认证页面
     */
    public void handleAuthStatus(UserDataBean user) {

        // A null user opens the confirmation page directly, and nothing is stored.
        if (user == null) {
            //跳转认证页面
            ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, false);
        } else {
            //保存信息
            BaseApplication.getInstance().setUserData(user);

            //处理认证状态
            PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(user.getAuthenStatus());
            // Only the application copy is replaced here; userData and the values on screen stay
            // as they were.
            switch (personConfirm) {
                //认证通过或处于重新认证通过
                case PASS:
                    //展示认证报告
                    ChoicePageUtility.openPage(self, ChoicePageEnum.PROVE_SHOW, false);
                    break;
                //认证被拒或待认证
                case REFUSE:
                case NOT:
                    ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, false);
                    break;
                //待认证审核中
                case BEING:
                    ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                    break;
            }
        }

    }

    /**
     * @方法名: showClipDialog
     * @参数: 图片路径
     * @返回值: 无
     * @Description: 展示头像剪切框
     */
    public final void showClipDialog(ArrayList<String> path) {

        // A null or empty list keeps the previous picturePath, so the dialog reloads the last
        // picture. Only the first path in the list is used.
        if (path != null && path.size() > 0) {
            picturePath = path.get(0);
        }

        // The callback is built once and reads clipDialog and civUserPicture at the moment it
        // runs.
        if (clipDialog == null) {
            clipDialog = new ClipPictureDialog(self, new ItemChoice() {
                @Override
                public void onItemChosen(Object clipBitmap, int position, Object object) {
                    // The first argument is cast to Bitmap, so the dialog must pass a Bitmap
                    // there; position and object are ignored.
                    Bitmap bitmap = (Bitmap) clipBitmap;
                    // The uncropped bitmap is shown at once; only the 300 by 300 centre crop is
                    // uploaded.
                    civUserPicture.setImageBitmap(bitmap);
                    //对图片进行裁剪
                    Bitmap cropBitmap = LocImageUtility.centerCrop(bitmap, 300.0f, 300.0f);
                    //上传头像
                    uploadHeadImage(cropBitmap);
                    //关闭
                    clipDialog.dismiss();
                }
            });
        }
        // Loads the picture on every show, so the reused dialog displays the newest path.
        clipDialog.loadPicture(picturePath);
        clipDialog.show();

    }

    /**
     * @方法名: uploadHeadImage
     * @参数: Bitmap文件
     * @返回值: 无
     * @Description: 保存图片后上传头像
     */
    public final void uploadHeadImage(Bitmap bitmap) {
        //调用保存方法使图片压缩
        ImageUtility.saveBitmap(bitmap, "userHead", self, false, new ImageUtility.ImageCallBack() {
            // Overwrites picturePath with the saved file's path, cast from the Object result. That
            // compressed file, not the picked one, is what saveHeadUrl later deletes.
            @Override
            public void onResult(Object o) {
                //保存路径
                picturePath = (String) o;
                //上传
                controller.uploadAvatar(picturePath);
            }
        });
    }

    /**
     * @方法名: saveHeadUrl
     * @参数: 头像路径
     * @返回值: 无
     * @Description: 保存头像路径
     */
    public void saveHeadUrl(String path) {
        //删除图片文件
        FileUtility.deleteRecursively(new File(picturePath));
        //媒体更新
        FileUtility.scanMediaFile(self, picturePath);

        // By this point the local file at picturePath has been deleted and rescanned. path is the
        // remote address that replaces imgUrl below.
        ToastUtility.postToast(getString(R.string.activity_personal_data_head));

        //保存头像地址
        userData.setImgUrl(path);
        // Stores the same userData object back in the application. The avatar view is not
        // reloaded, since it already shows the clipped bitmap.
        BaseApplication.getInstance().setUserData(userData);

        // Posted after the application copy is updated, so any handler of USER_CHANGE reads the
        // new image URL.
        postEvent(EventSendMessage.USER_CHANGE);
    }

    /**
     * @方法名: saveAddress
     * @参数: 地址
     * @返回值: 无
     * @Description: 保存地址
     */
    public void saveAddress(String address) {
        //保存地址
        userData.setUserAddr(address);
        // Only tvAddressShow is updated; etAddressInput keeps the old text until the next
        // refreshUserInfo.
        BaseApplication.getInstance().setUserData(userData);
        tvAddressShow.setText(address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, and a null Intent ends handling, so a page that returns
        // without data is ignored. Payloads come from each ChoicePageEnum constant's additional
        // value, not from data. A PERSONAL_DATA result logs in again with the saved account and
        // password.
        if (data == null) {
            return;
        } else if (requestCode == ChoicePageEnum.PERSONAL_DATA.getCode()) {
            //重新加载信息
            controller.login(BaseApplication.getInstance().getSavedAccount(),
                    BaseApplication.getInstance().getSavedPassword());
        } else if (requestCode == ChoicePageEnum.All_PICTURE.getCode()) {
            //展示切割对话框
            showClipDialog((ArrayList<String>) ChoicePageEnum.All_PICTURE.getAdditional());
        } else if (requestCode == ChoicePageEnum.CHANGE_ADDRESS.getCode()) {
            //保存地址并刷新
            saveAddress((String) ChoicePageEnum.CHANGE_ADDRESS.getAdditional());
        } else if (requestCode == ChoicePageEnum.CHANGE_PHONE.getCode()) {
            //重新设置用户信息
            userData = BaseApplication.getInstance().getUserData();
            // CHANGE_PHONE needs no payload: the application copy is reloaded and the whole screen
            // repainted.
            refreshUserInfo();
        }

    }

    @OnClick(R.id.civUserPicture)
    public void setCivUserPicture() {
        // The picker opens only when the permission call returns true. Before opening, the
        // additional value 1 is set on All_PICTURE, and the result returns through
        // onActivityResult to showClipDialog.
        if (PermissionUtility.requestStoragePermission(self)) {

            //展示图片选择框
            ChoicePageEnum.All_PICTURE.setAdditional(1);
            ChoicePageUtility.openPage(self, ChoicePageEnum.All_PICTURE, true);
        }

    }

    @OnClick(R.id.ivAddressEdit)
    public void setIvAddressEdit() {
        //判断手机号是否完善
        if (!TextUtils.isEmpty(userData.getContactPhone())) {
            // Editing the address needs a stored contact phone; otherwise only a toast is shown.
            ChoicePageUtility.openPage(self, ChoicePageEnum.CHANGE_ADDRESS, true);
        } else {
            ToastUtility.postToast(getString(R.string.activity_personal_data_notl));
        }
    }

    @OnClick(R.id.ivPhoneEdit)
    public void setIvPhoneEdit() {
        //处理修改手机号按钮被点击
        handleChangePhone();
    }

    @OnClick(R.id.llChangePass)
    public void setLlChangePass() {
        // Opened with false, unlike CHANGE_ADDRESS and CHANGE_PHONE, and onActivityResult has no
        // branch for CHANGE_PASS.
        ChoicePageUtility.openPage(self, ChoicePageEnum.CHANGE_PASS, false);
    }

    @OnClick(R.id.tvShowStatus)
    public void setTvShowStatus() {

        // The type comes from the userData field but the status from the application copy; the two
        // differ after handleAuthStatus stores a new user.
        CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(userData.getUserType());
        //处理认证状态
        PersonConfirmEnum personConfirm = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirm) {
            //认证通过或处于重新认证通过
            case PASS:
                //展示认证报告
                ChoicePageUtility.openPage(self, ChoicePageEnum.PROVE_SHOW, false);
                break;
            //认证被拒或待认证
            case REFUSE:
            case NOT:
                // Companies get an information dialog with empty callbacks. For persons the prompt
                // is disabled while the controller reloads the user, until enableShowStatus turns
                // it back on.
                switch (cone) {
                    //企业
                    case CAN:
                        AlertDialog.showAlert(self, getString(R.string.dialog_hint),
                                String.format(getString(R.string.dialog_content_company), "查看证书"),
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
                        break;
                    //个人
                    case NOT:
                        tvShowStatus.setEnabled(false);
                        controller.loadUser();
                        break;
                }

                break;
            //待认证审核中
            case BEING:
                // BEING does nothing here, and refreshUserInfo hides the prompt in that state.
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 244 is handled. An empty result array counts as refused and shows the
        // storage permission dialog, while a grant takes no further action.
        if (requestCode == 244) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                //拒绝权限
                PermissionUtility.showPermissionDialog(self, "存储");
            }
        }
    }
}
