/*
 * Shows one app-wide waiting dialog, a spinner with a hint text, through static methods. Callers
 * set the activity and post a message to a shared handler. A message with what 0 builds and shows
 * a new dialog with the message text; any other what dismisses the current one. State lives in
 * static fields: the activity the dialog is built on, the current instance, and the cancelable
 * flag used by the next dialog built.
 */
package com.calvalix.dzonesign.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.loading.SpinKitView;

/**
 * 等待对话框
 *
 */
public class WaitingDialog extends Dialog {
    /** Waiting dialog UI. */
    public static WaitingDialog instance;
    public static Activity activity;
    public static boolean cancelable = true;
    public LinearLayout allView;
    public SpinKitView circleView;
    public TextView hintView;

    /**
     * Created without a Looper, the handler runs its messages on the thread that first initialized
     * this class, so showing and hiding happen there in the order they were sent.
     */
    public static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showMessage((String) msg.obj);
                return;
            }
            hideDialog();
        }
    };

    /** Constructor method. */
    public WaitingDialog(Context context, String text) {
        // The cancelable flag is read from the static field at construction, so changing it later
        // affects only the next dialog.
        super(context, R.style.dialogWaiting);
        this.setContentView(R.layout.custom_dialog_watit);
        this.setCancelable(cancelable);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        allView = findViewById(R.id.llAllView);
        circleView = (SpinKitView) findViewById(R.id.skvCircle);
        hintView = (TextView) findViewById(R.id.tvHintShow);
        hintView.setText(text);
        circleView.start();
        ViewGroup.LayoutParams params = allView.getLayoutParams();
        int dW = CustomUtility.getScreenWidth(context);
        // The panel is a square two fifths of the screen width: a 1080-pixel screen gives 216 * 2
        // = 432 for both sides.
        params.width = dW / 5 * 2;
        params.height = params.width;
    }

    /** Show message method. */
    public static void showMessage(String message) {

        showDialog(message);
    }

    /** Display dialog method. */
    public static void showDialog(String message) {
        try {

            // Without a live activity nothing is shown, and the old dialog is left as it is.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // Only the newest dialog is kept in instance, so an older one is dismissed first, or a
            // later dismiss cannot reach it.
            dismissDialog();
            instance = new WaitingDialog(activity, message);
            instance.show();

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /** Send message to dismiss dialog. */
    public static void sendDismissMessage() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Hide dialog method.
     */
    public static void hideDialog() {
        dismissDialog();
    }

    /** Show waiting. */
    public static void showWaiting(Activity activity) {
        // If a dialog is visible, a dismiss message is queued ahead of the show message, so the
        // handler hides it before building the next one.
        if (WaitingDialog.activity != null && instance != null && instance.isShowing()) {
            sendDismissMessage();
        }
        String message = activity.getString(R.string.dialog_wait);
        // The cancelable flag is left unchanged here, so the last value set by showWaitingWithText
        // still applies.
        WaitingDialog.activity = activity;
        Message msg = new Message();
        msg.what = 0;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * Dismiss dialog method.
     */
    public static void dismissDialog() {

        try {
            if (instance != null) {
                instance.dismiss();
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public static void showWaitingWithText(Activity activity, String text, boolean cancelable) {
        if (WaitingDialog.activity != null && instance != null && instance.isShowing()) {
            sendDismissMessage();
        }
        WaitingDialog.cancelable = cancelable;
        WaitingDialog.activity = activity;
        Message msg = new Message();
        msg.what = 0;
        msg.obj = text;
        handler.sendMessage(msg);
    }
}
