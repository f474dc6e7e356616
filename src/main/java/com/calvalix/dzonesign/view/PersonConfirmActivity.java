/*
 * Runs a three-step identity verification screen. In step one the user picks three photos (card
 * front, card back, hand-held) through the All_PICTURE picker. pickTarget records which slot was
 * tapped, and onActivityResult stores that path and shows the image. In step two the user fills in
 * name, ID number and verification code; the get-code button asks the controller for a code, and
 * onCodeSent starts a countdown on the button. Submitting uploads the images one by one through
 * uploadNext, which picks the next file by the size of fileUploads, then calls bindPerson;
 * onConfirmSuccess updates the stored user data and shows step three.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.calvalix.dzonesign.controller.PersonConfirmController;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.model.FileUploadBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.util.CountDownUtility;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.ArrayList;

public class PersonConfirmActivity extends BaseActivity {

    @BindView(R.id.ivBackFront)
    public ImageView ivBackFront;

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;

    @BindView(R.id.tvPhoneInput)
    public TextView tvPhoneInput;

    @BindView(R.id.etAddressInput)
    public EditText etAddressInput;

    @BindView(R.id.tvNumber1)
    public TextView tvNumber1;

    @BindView(R.id.tvNumber2)
    public TextView tvNumber2;

    @BindView(R.id.tvNumber3)
    public TextView tvNumber3;

    @BindView(R.id.llStepOne)
    public LinearLayout llStepOne;

    @BindView(R.id.llStepTwo)
    public LinearLayout llStepTwo;

    @BindView(R.id.llStepThree)
    public LinearLayout llStepThree;

    @BindView(R.id.ivCardFront)
    public ImageView ivCardFront;

    @BindView(R.id.ivCardBack)
    public ImageView ivCardBack;

    @BindView(R.id.ivHandPicture)
    public ImageView ivHandPicture;

    @BindView(R.id.ivConfirmStatus)
    public ImageView ivConfirmStatus;

    @BindView(R.id.tvConfirmStatus)
    public TextView tvConfirmStatus;

    @BindView(R.id.etIdInput)
    public EditText etIdInput;

    @BindView(R.id.etNameInput)
    public EditText etNameInput;

    @BindView(R.id.etCodeInput)
    public EditText etCodeInput;

    @BindView(R.id.btGetCode)
    public Button btGetCode;

    @BindView(R.id.btNextOne)
    public Button btNextOne;

    @BindView(R.id.btNextTwo)
    public Button btNextTwo;

    /**
     * These values only tag pickTarget with the slot the next picker result belongs to. The picker
     * result itself is matched by the All_PICTURE enum code.
     */
    public int frontRequestCode = 0x00f1;
    public int backRequestCode = 0x00f2;
    public int handRequestCode = 0x00f3;

    /**
     * Starts at 0, which matches no tag, so a picker result arriving before any image tap is
     * ignored.
     */
    public int pickTarget;

    /**
     * These paths stay null until picked. Step one refuses to continue while any is empty, which
     * guarantees uploadNext has a path for each slot.
     */
    public String frontImagePath;
    public String backImagePath;
    public String handImagePath;

    /**
     * Holds completed uploads in front, back, hand order. That position later becomes each bean's
     * type: 1, 2 or 3.
     */
    public ArrayList<FileUploadBean> fileUploads;
    public PersonConfirmController controller;

    /**
     * Created on the first code request and reused for later requests. It is cancelled in
     * onDestroy.
     */
    public CountDownUtility countDownUtility;

    @Override
    public void initViews() {
        // The phone comes from application-wide user data. The same text is used both to request
        // the code and to submit.
        tvPhoneInput.setText(BaseApplication.getInstance().getUserData().getContactPhone());
        controller = new PersonConfirmController(self);
        controller.loadUser();
        // Only step one is shown at start; the later steps are revealed by the next buttons.
        llStepOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_person_confirm));
        fileUploads = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_confirm);
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置获取验证码按钮状态
     */
    public void resetGetCodeButton() {
        // Only the enabled state changes; the label and any running countdown are left alone.
        btGetCode.setEnabled(true);
    }

    public void saveUserData(UserDataBean bean) {
        // Replaces the user data held by the application object for every screen that reads it.
        BaseApplication.getInstance().setUserData(bean);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps timer callbacks from touching btGetCode after the activity is gone.
        if (countDownUtility != null) {
            countDownUtility.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked paths are read from the enum's additional value, not from the Intent; a null
        // Intent alone is enough to skip the result. Only the first path is used.
        if (requestCode == ChoicePageEnum.All_PICTURE.getCode()) {
            if (data != null) {
                ArrayList<String> pictures = (ArrayList<String>) ChoicePageEnum.All_PICTURE.getAdditional();
                if (pictures != null && pictures.size() > 0) {
                    if (pickTarget == frontRequestCode) {
                        String imgPath = pictures.get(0);
                        // The media scanner is told about the file before its image is loaded into
                        // the slot.
                        NetImageUtility.notifyMediaScanner(context, imgPath);
                        LocImageUtility.loadImage(self, ivCardFront, imgPath);
                        frontImagePath = imgPath;
                    } else if (pickTarget == backRequestCode) {
                        String imgPath = pictures.get(0);
                        NetImageUtility.notifyMediaScanner(context, imgPath);
                        LocImageUtility.loadImage(self, ivCardBack, imgPath);
                        backImagePath = imgPath;
                    } else if (pickTarget == handRequestCode) {
                        String imgPath = pictures.get(0);
                        NetImageUtility.notifyMediaScanner(context, imgPath);
                        LocImageUtility.loadImage(self, ivHandPicture, imgPath);
                        handImagePath = imgPath;
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // storage permission request
        if (requestCode == 244) {
            // An empty grantResults array, as on a cancelled request, is handled the same as a
            // denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtility.showPermissionDialog(self, "存储");
            }
        }
    }

    public final void startCountDown() {
        if (countDownUtility == null) {
            countDownUtility = new CountDownUtility();
        }
        // Each call resets the duration and replaces the listener, so a new request restarts the
        // countdown from the beginning.
        countDownUtility.setDuration(0, 0, 60, 0);
        countDownUtility.setCountDownListener(new CountDownUtility.CountDown() {

            @Override
            public void onTick(String day, String hour, String minute, String second) {
                // Only the minute field from the tick is formatted into the label.
                btGetCode.setText(String.format(getString(R.string.activity_forget_pass_recode), minute));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its original label when the countdown ends.
                btGetCode.setEnabled(true);
                btGetCode.setText(getString(R.string.activity_register_user_get));
            }
        });
        countDownUtility.start();
    }

    @OnClick(R.id.btNextTwo)
    public void setBtNextTwo() {
        // Fields are checked in order: name, ID empty, ID length 18, ID pattern, phone empty,
        // phone length 11, code empty. The first failure shows a toast and returns. For example,
        // "12345678901234567X" passes both ID checks, because the final character may be a digit,
        // x or X.
        String authId = etIdInput.getText().toString().trim();
        String authPhone = tvPhoneInput.getText().toString().trim();
        String authName = etNameInput.getText().toString().trim();
        etAddressInput.getText().toString().trim();
        String authCheckCode = etCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(authName)) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_name_null));
            return;
        }
        if (TextUtils.isEmpty(authId)) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_id_null));
            return;
        }
        if (authId.length() != 18) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_id_not));
            return;
        }

        if (!authId.matches("\\d{15}(\\d{2}[0-9xX])?")) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_id_wrong));
            return;
        }

        if (TextUtils.isEmpty(authPhone)) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_phone_null));
            return;
        }

        if (authPhone.length() != 11) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_phone_right));
            return;
        }

        if (TextUtils.isEmpty(authCheckCode)) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_phone_code));
            return;
        }

        // Clearing the list makes a retry start again from the front image. Calling uploadNext
        // with null starts that first upload.
        fileUploads.clear();
        WaitingDialog.showWaiting(self);
        uploadNext(null);
    }

    @OnClick(R.id.btNextOne)
    public void setBtConfirmPicture() {
        // Each image slot must have a path before the form step is shown.
        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_front_null));
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_back_null));
            return;
        }
        if (TextUtils.isEmpty(handImagePath)) {
            ToastUtility.postToast(getString(R.string.activity_person_confirm_hand_null));
            return;
        }
        // Marks step one done in the indicator and highlights step two before swapping the panels.
        tvNumber1.setBackgroundResource(R.drawable.textview_half);
        tvNumber2.setBackgroundResource(R.drawable.textview_white);
        llStepOne.setVisibility(View.GONE);
        llStepTwo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btGetCode)
    public void setBtGetCode() {
        String phoneStr = tvPhoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr) || phoneStr.length() != 11) {
            ToastUtility.postToast(getString(R.string.activity_forget_pass_phone_null));
            return;
        }
        // The button is disabled before the request so it can't be pressed again while the code is
        // on its way.
        btGetCode.setEnabled(false);
        controller.findPassword(phoneStr);
    }

    public void onCodeSent(String sendPhone) {
        btGetCode.setEnabled(false);
        ToastUtility.postToast("验证码已发送到" + BaseApplication.getInstance().getUserData().getContactPhone());
        startCountDown();
    }

    @OnClick(R.id.ivCardBack)
    public void setIvCardBack() {
        // The picker opens only when requestStoragePermission returns true; otherwise this tap
        // does nothing more.
        if (PermissionUtility.requestStoragePermission(self)) {
            ChoicePageEnum.All_PICTURE.setAdditional(1);
            // The slot is recorded before opening the picker, because onActivityResult reads it
            // when the result comes back.
            pickTarget = backRequestCode;
            ChoicePageUtility.openPage(self, ChoicePageEnum.All_PICTURE, true);
        }
    }

    @OnClick(R.id.ivCardFront)
    public void setIvCardFront() {
        if (PermissionUtility.requestStoragePermission(self)) {
            ChoicePageEnum.All_PICTURE.setAdditional(1);
            pickTarget = frontRequestCode;
            ChoicePageUtility.openPage(self, ChoicePageEnum.All_PICTURE, true);
        }
    }

    @OnClick(R.id.ivHandPicture)
    public void setIvHandPicture() {
        if (PermissionUtility.requestStoragePermission(self)) {
            ChoicePageEnum.All_PICTURE.setAdditional(1);
            pickTarget = handRequestCode;
            ChoicePageUtility.openPage(self, ChoicePageEnum.All_PICTURE, true);
        }
    }

    public void uploadNext(FileUploadBean bean) {
        if (bean != null) {
            // The returned id is moved into fileId, and id and md5 are blanked before the bean is
            // kept.
            bean.setFileId(bean.getId());
            bean.setId("");
            bean.setMd5("");
            fileUploads.add(bean);
        }
        // Trace: the call with null gives size 0 and uploads the front image. The next call adds a
        // bean, giving size 1, and uploads the back image. Size 2 uploads the hand-held photo, and
        // size 3 submits. Any other size does nothing.
        if (fileUploads.size() == 0) {
            controller.uploadFile(frontImagePath);
        } else if (fileUploads.size() == 1) {
            controller.uploadFile(backImagePath);
        } else if (fileUploads.size() == 2) {
            controller.uploadFile(handImagePath);
        } else if (fileUploads.size() == 3) {
            submitConfirm();
        }
    }

    public final void submitConfirm() {
        String authId = etIdInput.getText().toString().trim();
        String authPhone = tvPhoneInput.getText().toString().trim();
        String authName = etNameInput.getText().toString().trim();
        String homeAddress = etAddressInput.getText().toString().trim();
        String authCheckCode = etCodeInput.getText().toString().trim();
        for (int i = 0; i < fileUploads.size(); i++) {
            FileUploadBean uploadBean = fileUploads.get(i);
            // Types follow list order, so front = 1, back = 2, hand = 3.
            uploadBean.setType(i + 1);
        }
        // The arguments go in the order ID, phone, address, name, files, code.
        controller.bindPerson(authId, authPhone, homeAddress, authName, fileUploads, authCheckCode);
    }

    public void onConfirmSuccess() {
        // Dismisses the waiting dialog shown when the uploads began.
        WaitingDialog.sendDismissMessage();
        ToastUtility.postToast(getString(R.string.activity_person_confirm_success));
        String authId = etIdInput.getText().toString().trim();
        String authName = etNameInput.getText().toString().trim();
        // Updates the in-memory user data with the new status, card id and name, then posts
        // USER_CONFIRM so other screens can refresh.
        BaseApplication.getInstance().getUserData().setAuthenStatus(PersonConfirmEnum.BEING.getStatus());
        BaseApplication.getInstance().getUserData().setAuthenCardId(authId);
        BaseApplication.getInstance().getUserData().setUserName(authName);
        postEvent(EventSendMessage.USER_CONFIRM);
        // Moves the step indicator and the panels on to step three.
        tvNumber2.setBackgroundResource(R.drawable.textview_half);
        tvNumber3.setBackgroundResource(R.drawable.textview_white);
        llStepTwo.setVisibility(View.GONE);
        llStepThree.setVisibility(View.VISIBLE);
    }

}
