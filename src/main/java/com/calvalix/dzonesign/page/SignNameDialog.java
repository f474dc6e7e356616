/*
 * Shows a centered dialog that asks for a name for a new signature and hands the trimmed name back
 * through an ItemChoice callback. The constructor inflates the layout, binds the annotated views
 * and sizes the panel. showWithUser records the UserSignBean that confirm later passes along.
 * Cancel just closes the dialog; confirm closes it only when the name is not blank.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.view.MySealActivity;

/**
 * 新建签名是,添加签名名字
 */
public class SignNameDialog extends Dialog {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.etNameInput)
    public EditText etNameInput;
    @BindView(R.id.btCancelChoice)
    public Button btCancelChoice;
    @BindView(R.id.btConfirmChoice)
    public Button btConfirmChoice;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;
    public MySealActivity activity;
    public ItemChoice itemChoice;
    public UserSignBean userSign;

    public SignNameDialog(MySealActivity activity, ItemChoice itemChoice) {
        super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sign_name, null);
        setContentView(view);
        this.activity = activity;
        this.itemChoice = itemChoice;
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Binding has to come before the next lines, because llAllView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        int dW = CustomUtility.getScreenWidth(activity);
        // The integer division runs first, so a 1080-pixel screen gives 360 * 2 = 720 pixels,
        // which is two thirds of the width.
        llAllView.getLayoutParams().width = dW / 3 * 2;
    }

    /**
     * If the dialog is shown with plain show() instead, userSign keeps its last value, which is
     * null the first time, and confirm passes that value on.
     */
    public void showWithUser(UserSignBean userSign) {
        this.userSign = userSign;
        this.show();
    }

    @OnClick(R.id.btCancelChoice)
    public void setBtCancelChoice() {
        dismiss();
    }

    @OnClick(R.id.btConfirmChoice)
    public void setBtConfirmChoice() {
        // Trimming means input made only of spaces counts as empty; for example, "  Seal " is
        // passed on as "Seal".
        String input = etNameInput.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            // The callback gets the stored bean, index 0 and the name. A blank name instead shows
            // a toast and leaves the dialog open for another try.
            itemChoice.onItemChosen(userSign, 0, input);
            dismiss();
        } else {
            ToastUtility.postToast(activity.getString(R.string.dialog_sign_name_null));
        }
    }
}
