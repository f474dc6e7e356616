/*
 * Start screen that offers sign-in and registration and checks for an app update. A controller
 * requests the update info, onVersionUpdateReceived stores it, and checkVersionUpdate shows a
 * forced or optional update dialog. Downloading needs storage permission, which is asked for on
 * demand and again on each restart, and a granted result re-runs the check. The downloading flag
 * is state shared across these paths that stops onRestart from prompting again while a download
 * runs. A finished download saves the APK, starts installation, closes every activity and exits
 * the process.
 */
package com.calvalix.dzonesign.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.LoginRegisterController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.VersionUpdateBean;
import com.calvalix.dzonesign.page.DownloadProgressDialog;
import com.calvalix.dzonesign.page.UpdateAppDialog;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;

/**
 * @describe:登录注册页面
 */
public class LoginRegisterActivity extends BaseActivity {
    @BindView(R.id.btLoginUser)
    public Button btLoginUser;
    @BindView(R.id.btRegisterUser)
    public Button btRegisterUser;

    /**
     * True from the start of downloadApk until the download or the save fails; while it is true,
     * onRestart skips the permission and update check.
     */
    public boolean downloading;
    public LoginRegisterController loginController;
    /**
     * Null until onVersionUpdateReceived runs, and while it is null checkVersionUpdate returns
     * without showing anything.
     */
    public VersionUpdateBean versionUpdate;
    public UpdateAppDialog updateDialog;
    public DownloadProgressDialog downloadDialog;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's own
        // creation steps run.
        setContentView(R.layout.activity_login_register);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        loginController = new LoginRegisterController(self);
        // Only the request starts here; a dialog can appear only after versionUpdate has been set.
        loginController.checkVersionUpdate();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 244: storage permission request
        if (requestCode == 244) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                PermissionUtility.showPermissionDialog(self, "存储");
            } else {
                checkVersionUpdate();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to the screen, for example from system settings, asks for storage permission
        // again and re-shows the update dialog, unless a download is in progress.
        if (!downloading) {
            checkUpdateAfterPermission();
        }
    }

    /**
     * 点击用户登录
     */
    @OnClick(R.id.btLoginUser)
    public void setBtLoginUser() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.SIGN_IN, false);
    }

    /**
     * 点击用户注册
     */
    @OnClick(R.id.btRegisterUser)
    public void setBtRegisterUser() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.REGISTER_USER, false);
    }

    public void onVersionUpdateReceived(VersionUpdateBean model) {
        versionUpdate = model;
        checkVersionUpdate();
    }

    public final void checkVersionUpdate() {
        if (versionUpdate == null) {
            return;
        }
        // A value of 1 leads to the forced dialog and 2 to the optional one; 0 or any other value
        // shows nothing.
        if (versionUpdate.getVersionUpdate() != 0) {
            if (versionUpdate.getVersionUpdate() == 1) {
                showForceUpdateDialog(versionUpdate.getVersionUrl(), versionUpdate.getVersionRemark(), versionUpdate.getVersionNumber());
            } else if (versionUpdate.getVersionUpdate() == 2) {
                showOptionalUpdateDialog(versionUpdate.getVersionUrl(), versionUpdate.getVersionRemark(), versionUpdate.getVersionNumber());
            }
        }
    }

    public final void checkUpdateAfterPermission() {
        // Only a true result shows the dialog right away; a false result shows nothing from here.
        if (PermissionUtility.requestStoragePermission(self)) {
            checkVersionUpdate();
        }
    }

    public final void showOptionalUpdateDialog(String url, String remark, String version) {
        // Both update paths reuse one dialog instance, and each call resets its mode and replaces
        // its choice listener.
        if (updateDialog == null) {
            updateDialog = new UpdateAppDialog(self);
        }
        updateDialog.setUpdateMode(0);
        updateDialog.setContent(remark, new ItemChoice() {
            @Override
            public void onItemChosen(Object source, int position, Object data) {
                // Only position 0 starts the download; any other position does nothing here.
                if (position == 0 && PermissionUtility.requestStoragePermission(self)) {
                    downloadApk(url, version, false);
                }
            }
        });
        updateDialog.show();
    }

    public final void showForceUpdateDialog(String url, String remark, String version) {
        if (updateDialog == null) {
            updateDialog = new UpdateAppDialog(self);
        }
        updateDialog.setUpdateMode(1);
        updateDialog.setContent(remark, new ItemChoice() {
            @Override
            public void onItemChosen(Object source, int position, Object data) {
                // Any position starts the download once permission is held, unlike the optional
                // dialog, which checks the position.
                if (PermissionUtility.requestStoragePermission(self)) {
                    downloadApk(url, version, false);
                }
            }
        });
        updateDialog.show();
    }

    public final void downloadApk(final String url, final String version, final boolean finish) {
        // updateDialog must already exist; both callers create it before their listener can fire.
        updateDialog.dismiss();
        if (downloadDialog == null) {
            downloadDialog = new DownloadProgressDialog(self);
        }
        downloadDialog.setDownloadText("正在下载新版本……");
        downloadDialog.show();
        downloading = true;
        DownloadUtil.getInstance().download(self, url, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onSuccess(byte[] buffer) {
                downloadDialog.dismiss();
                try {
                    // For version "2.1.0" the name is newVersion_2.1.0.apk; getName keeps only the
                    // part after the last path separator, so a version that contains a slash is
                    // cut short.
                    String apkName = new File("newVersion_" + version + ".apk").getName();
                    String filePath = FileUtility.saveFile(buffer, apkName);
                    saveAndInstall(filePath, finish);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed save or install resets the flag and returns early, so the process
                    // does not exit.
                    downloading = false;
                    ToastUtility.postToast("安装失败！");
                    return;
                }
                // Reached only when saving and starting the installation did not throw; every
                // activity is then closed and the process ends.
                ActivityUtility.getInstance().finishAll();
                System.exit(0);
            }

            @Override
            public void onProgress(int progress) {
                downloadDialog.setProgress(progress);
            }

            @Override
            public void onError(Exception e) {
                ToastUtility.postToast("下载失败！");
                // Resetting the flag lets the next onRestart offer the update again.
                downloading = false;
                downloadDialog.dismiss();
            }
        });
    }

    public final void saveAndInstall(String fileName, boolean finish) {
        // context comes from BaseActivity; both shown callers pass finish as false, so the
        // activity stays open until the success handler ends the process.
        FileUtility.installApk(context, fileName);
        if (finish) {
            finish();
        }
    }
}
