package com.calvalix.dzonesign.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 常用工具：屏幕尺寸、格式化、校验、系统信息
 */
public class CustomUtility {

    /**
     * 6 to 16 characters, letters and digits only, with at least one of each.
     */
    private static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Side of the largest square that fits the screen: the shorter of width and height, in px.
     */
    public static int getLayoutSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Width of one cell when the screen width holds columns cells, with the margin dimension on
     * both outer edges and the spacing dimension between neighbouring cells.
     */
    public static int getItemWidth(Context context, int marginRes, int spacingRes, int columns) {
        int margin = getDimensionPixel(context, marginRes);
        int spacing = getDimensionPixel(context, spacingRes);
        return (getScreenWidth(context) - margin * 2 - spacing * (columns - 1)) / columns;
    }

    /**
     * 尺寸资源转px
     */
    public static int getDimensionPixel(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Hides the middle of a phone number: 13812345678 gives 138****5678. Null gives "", and a
     * value shorter than 7 characters is returned as it is.
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 金额显示：两位小数，四舍五入，null按0处理
     */
    public static String formatMoney(BigDecimal money) {
        BigDecimal value = money == null ? BigDecimal.ZERO : money;
        return "¥" + value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 密码规则校验，规则见PASSWORD_PATTERN
     */
    public static boolean checkPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前版本名称，如 1.0.0
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 当前版本号(versionCode)
     */
    public static int getVersionNumber(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whether the screen has a display cutout. Before API 28 this is always false. On API 28 the
     * cutout is known only once the window is attached, so an early call there reports false.
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return activity.getWindowManager().getDefaultDisplay().getCutout() != null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Name of the connected Wi-Fi network without the surrounding quotes. Without a connection
     * or without location access, Android reports {@code "<unknown ssid>"}.
     */
    public static String getWifiName(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return "";
        }
        String ssid = manager.getConnectionInfo().getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Called from BaseActivity.finish, so the soft keyboard does not stay up over the next page.
     * The activity is null when finish runs before BaseActivity.onCreate has set self.
     */
    public static void onActivityFinished(Activity activity) {
        if (activity != null) {
            hideKeyboard(activity);
        }
    }
}
