/*
 * Asks for a name for a signature in a cancelable dialog that is half the screen wide. Confirming
 * with a non-empty trimmed name passes it to SaveOrNot.onNameInput and then dismisses the dialog.
 * An empty name shows a toast and keeps the dialog open. Cancelling, tapping outside or pressing
 * back closes it without calling the callback.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.ToastUtility;

/**
 * 保存签名对话框
 */
public class SaveSignDialog extends Dialog {
    /*
    * 显示当前的上下文
    * */
    public Context context;
    /*
    * 签名保存后进行回调
    * */
    public SaveOrNot callback;
    @BindView(R.id.etNameInput)
    public EditText etNameInput;//名字输入框
    @BindView(R.id.btCancelChoice)
    public Button btCancelChoice;//取消按钮
    @BindView(R.id.btConfirmChoice)
    public Button btConfirmChoice;//确定按钮
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;//View容器

    public SaveSignDialog(Context context, SaveOrNot saveOrNot) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_sign, null);
        setContentView(view);

        // Used only to look up the toast string.
        this.context = context;
        this.callback = saveOrNot;
        //点击外部消失
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //设置window属性
        getWindow().setGravity(Gravity.CENTER);

        // Must run before llAllView is read below, or that field is still null.
        ButterKnife.bind(this, view);

        int screenWidth = CustomUtility.getScreenWidth(context);

        //设置宽度
        ViewGroup.LayoutParams pa = llAllView.getLayoutParams();
        // Integer division, so 1080 gives 540 and 1081 also gives 540.
        pa.width = screenWidth/2;
    }

    /**
    * 取消保存
    * */
    @OnClick(R.id.btCancelChoice)
    public void setBtCancelChoice() {
        // Dismisses without calling the callback.
        dismiss();
    }

    /**
     * 保存名称信息
     */
    @OnClick(R.id.btConfirmChoice)
    public void setBtConfirmChoice() {
        // Trimming means a name made only of spaces is rejected.
        String name = etNameInput.getText().toString().trim();
        //进行名称判定
        if(TextUtils.isEmpty(name)){
            ToastUtility.showToast(context.getString(R.string.dialog_save_sign_name));
            // Returning here keeps the dialog open so the user can type a name.
            return;
        }
        // The callback runs before dismiss, so it receives the name while the dialog is still
        // showing.
        callback.onNameInput(name);
        dismiss();
    }

    /**
     * Implemented by the caller to receive the trimmed, non-empty name.
     */
    public interface SaveOrNot{
        void onNameInput(String name);
    }
}
