/*
 * Catches uncaught exceptions process-wide once register has installed it, builds a crash report,
 * and then passes the crash on. The report holds the time, the saved account, app and device
 * details and the full stack trace. It is prepended to a string kept in preferences under
 * errorLogKey and appended to a text file in the app's external files directory, so one crash
 * lands in both places. After logging, the handler it replaced receives the exception; if there
 * was none, it kills its own process.
 */
package com.calvalix.dzonesign.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.calvalix.dzonesign.util.DateUtility;
import com.calvalix.dzonesign.util.PreferencesUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public class SystemErrorHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance with a second null check inside the lock, so concurrent first
     * calls end up sharing one object.
     */
    public static SystemErrorHandler instance;
    public static String logDirectory = "errLog/";
    public static String logFileName = "err_log_file.txt";
    public static String errorLogKey = "system_run_error";

    public Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Null until register runs. If a crash comes first, the package lookup inside the try fails
     * and nothing is logged, but the exception still reaches the chaining step.
     */
    public Context appContext;

    /**
     * 获取线程异常捕获单例
     */
    public static SystemErrorHandler getInstance() {
        if(instance == null){
            synchronized (SystemErrorHandler.class){
                if(instance == null){
                    instance = new SystemErrorHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 异常捕获存储
     * @param thread 异常线程
     * @param ex 异常信息
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringBuffer errorLogSb = new StringBuffer();

            PackageInfo pi = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            errorLogSb.append("Error time: ").append(DateUtility.currentDateTime());
            errorLogSb.append("\nNow User: ").append(BaseApplication.getInstance().getSavedAccount());
            errorLogSb.append("\nApp Version: ").append(pi.versionName);
            errorLogSb.append("\nVersion code: ").append(pi.versionCode);
            errorLogSb.append("\nOS Version: ").append(Build.VERSION.RELEASE);
            errorLogSb.append("\nSDK Build: ").append(Build.VERSION.SDK_INT);
            errorLogSb.append("\nPhone Vendor: ").append(Build.MANUFACTURER);
            errorLogSb.append("\nPhone Model: ").append(Build.MODEL);
            errorLogSb.append("\nCPU ABI: ");
            // SUPPORTED_ABIS exists from API 21; older devices fall back to the single CPU_ABI
            // value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                errorLogSb.append(Arrays.toString(Build.SUPPORTED_ABIS));
            } else {
                errorLogSb.append(Build.CPU_ABI);
            }

            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            // Each nested cause is printed again with its own full trace after the outer one,
            // walking getCause until it returns null.
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            String error_source = writer.toString();
            errorLogSb.append("\nError source:").append(error_source);
            String usedErr = PreferencesUtility.getString(errorLogKey);

            // The new report goes in front of the older ones, so the stored string reads newest
            // first and grows with every crash.
            PreferencesUtility.putString(errorLogKey, errorLogSb + "\n" + usedErr);
            writeErrorLog(appContext, errorLogSb.append("\n").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.printStackTrace();
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 注册线程异常捕获
     * @param context 传入上下文
     */
    public void register(Context context) {
        // Captured before installing this handler so the crash can be passed on. A second register
        // call would capture this handler as its own predecessor, and uncaughtException would then
        // call itself without end.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        appContext = context.getApplicationContext();
    }

    /**
     * 错误日志写入本地存储，目录根据传入上下文
     * @param context 上下文对象
     * @param transMsg 写入信息
     */
    public static void writeErrorLog(Context context, String transMsg) {
        if (TextUtils.isEmpty(transMsg)) {
            return;
        }
        String storeDirPath = context.getExternalFilesDir(logDirectory) + "";
        try {
            File storeDirectory = new File(storeDirPath);
            if (!storeDirectory.exists()) {
                storeDirectory.mkdirs();
            }
            File logFile = new File(storeDirPath + File.separator + logFileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Opened in append mode and closed by try-with-resources, so each crash adds to the
            // same file.
            try (FileOutputStream fos = new FileOutputStream(logFile, true)) {
                fos.write(transMsg.getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
