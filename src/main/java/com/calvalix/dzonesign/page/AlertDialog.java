/*
 * Shows a centered confirm/cancel dialog on a transparent window, built from the
 * custom_dialog_alert layout and bound with ButterKnife. The setters and hide methods change the
 * texts and button visibility of an instance. showAlert chains them: it hides buttons with empty
 * text, sets all texts, shows the dialog, hides the middle area and then wires both buttons to the
 * caller's callback. Any exception during that sequence is printed and swallowed, so the caller
 * gets no dialog and no callback.
 */
package com.calvalix.dzonesign.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.util.CustomUtility;

/**
 * 警告弹框
 */

public class AlertDialog extends Dialog {

    /**
     * onConfirm and onCancel are called only from the two buttons; cancelling the dialog, which
     * setCancelable(true) permits, calls neither.
     */
    public interface AleartDialogClick {

        public void onConfirm();

        public void onCancel();
    }

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llMidView)
    public LinearLayout llMidView;
    @BindView(R.id.tvContentShow)
    public TextView tvContentShow;
    @BindView(R.id.btConfirmChoice)
    public Button btConfirmChoice;
    @BindView(R.id.btCancelChoice)
    public Button btCancelChoice;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;

    public AlertDialog(Context context) {
        super(context, R.style.CustomDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with a null parent, then bound against this view, so every field is set before
        // the sizing below reads llAllView.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_alert, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams lp = llAllView.getLayoutParams();
        // Makes the root as wide as the screen; the height is left as the layout gives it.
        lp.width = CustomUtility.getScreenWidth(context);
    }

    /**
     * 隐藏确认按钮
     */
    public final void hideConfirmButton() {
        // INVISIBLE keeps the button's space, so the other button does not shift into its place.
        btConfirmChoice.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏取消按钮
     */
    public final void hideCancelButton() {
        btCancelChoice.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置标题
     */
    public final void setTitleText(String title) {
        tvTitleShow.setText(title);
    }

    /**
     * 隐藏中间布局
     */
    public final void hideMidView() {
        llMidView.setVisibility(View.GONE);
    }

    public final void setContentText(String content) {
        tvContentShow.setText(content);
    }

    public final Button getConfirmButton() {
        return btConfirmChoice;
    }

    public final Button getCancelButton() {
        return btCancelChoice;
    }

    /**
     * 设置确认按钮
     *
     * @param text 文本内容
     */
    public final void setConfirmText(String text) {
        btConfirmChoice.setText(text);
    }

    /**
     * 设置取消按钮
     *
     * @param text 文本内容
     */
    public final void setCancelText(String text) {
        btCancelChoice.setText(text);
    }

    public static void showAlert(Activity mActivity, String title, String content,
                                 String confirmText, String cancelText, AleartDialogClick clickListener) {
        try {
            final AlertDialog alertDialog = new AlertDialog(mActivity);
            // An empty or null text hides its button, and the text is still set below, so a hidden
            // button keeps an empty label.
            if (TextUtils.isEmpty(confirmText)) {
                alertDialog.hideConfirmButton();
            }
            if (TextUtils.isEmpty(cancelText)) {
                alertDialog.hideCancelButton();
            }
            alertDialog.setCancelText(cancelText);
            alertDialog.setConfirmText(confirmText);
            alertDialog.setTitleText(title);
            alertDialog.setContentText(content);
            alertDialog.show();
            // The middle area is hidden after show, on every dialog this method builds.
            alertDialog.hideMidView();
            alertDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so the dialog is still on screen while
                    // onConfirm or onCancel executes.
                    clickListener.onConfirm();
                    alertDialog.dismiss();
                }
            });
            alertDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCancel();
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
