/*
 * Checks and requests runtime permissions for the camera, contacts and external storage, and shows
 * a dialog that can open the app's system settings page. Each request method returns whether the
 * permission is already granted and, if it is not, starts the system request; the user's answer
 * arrives later in the activity's onRequestPermissionsResult under that method's request code.
 * showPermissionDialog is a separate step the caller can show after a denial.
 */
package com.calvalix.dzonesign.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.calvalix.dzonesign.page.AlertDialog;

public class PermissionUtility {

    /**
     * 动态获取相机权限
     */
    public static boolean requestCameraPermission(Activity activity) {
        // The returned value reflects the state before any prompt; a false result means a request
        // was just started, not that it was denied.
        boolean hasPermission = (activity.checkCallingOrSelfPermission("android.permission.CAMERA")
                == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    241);
        }
        return hasPermission;
    }

    /**
     * 动态获取联系人权限
     */
    public static boolean requestContactsPermission(Activity activity) {
        boolean hasPermission = (activity.checkCallingOrSelfPermission("android.permission.READ_CONTACTS")
                == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    245);
        }
        return hasPermission;
    }

    /**
     * 动态获取读写存储权限
     */
    public static boolean requestStoragePermission(Activity activity) {
        boolean hasReadPermission = (activity.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED);
        boolean hasWritePermission = (activity.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED);

        // Both storage permissions are requested together whenever either one is missing, so the
        // result callback always lists both.
        if (!hasReadPermission || !hasWritePermission) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    244);
        }
        // True only when read and write are both already granted.
        return hasReadPermission && hasWritePermission;
    }

    /**
     * 权限被拒绝时，展示提示对话框
     */
    public static void showPermissionDialog(Activity activity, String method) {
        // The method name is inserted into the message text to tell the user which permission to
        // enable.
        AlertDialog.showAlert (
                activity,
                "权限申请",
                "请在设置-应用-大众签章-权限中开启"
                        + method + "权限，以正常使用大众签章功能",
                "取消",
                "去设置",
                new AlertDialog.AleartDialogClick() {
                    // This callback opens the system app-details screen for this package, where
                    // the user can grant permissions by hand; onConfirm does nothing.
                    @Override
                    public void onCancel() {
                        // 系统界面打开当前app权限
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                    @Override
                    public void onConfirm() {

                    }
                }
        );
    }
}
