/*
 * Shows long toasts from a static context. setContext must be called before any toast is shown.
 * show and showToast display right away on the calling thread; postToast cancels the last toast
 * and passes the text through a static Handler, so the toast is shown on that handler's thread.
 */
package com.calvalix.dzonesign.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class ToastUtility {

    public static Context context;
    /**
     * The last toast created by showToast, kept so postToast can cancel it before a new one
     * appears.
     */
    public static Toast toast;

    public static void show(String message) {
        showToast(message);
    }

    public static void setContext(Context c) {
        context = c;
    }

    public static void showToast(String message) {
        // A new Toast is created on every call, and the text and duration are set again on it.
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void postToast(String message) {
        // Cancelling first stops posted toasts from queuing up behind one another.
        if(toast != null){
            toast.cancel();
        }

        //获取消息对象（有好多中获取方法）
        Message msg = new Message();
        //给消息对象赋值（赋Int值方法：msg.what；赋Object值方法：msg.obj）
        msg.obj = message;
        //发送消息
        handler.sendMessage(msg);
    }

    /**
     * Created without a Looper argument when the class is initialized, so it binds to the Looper
     * of the thread that first uses ToastUtility and runs handleMessage there.
     */
    public static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // String.valueOf turns a null obj into the text "null" instead of failing.
            show(String.valueOf(msg.obj));
        }
    };
}
