/*
 * Runs the settings screen, which shows the app version, the cache size with a clear action, a
 * change-password entry and an update check. Tapping the update row disables it and asks
 * MySetController for version data, which comes back through onVersionLoaded. checkVersion then
 * either reports that the app is current or shows UpdateAppDialog. Choosing to download asks for
 * storage permission, either directly or through onRequestPermissionsResult, and downloadApk
 * fetches the APK behind a progress dialog, saves it, starts the install and ends the process. The
 * row is enabled again when the app is current, when the second dialog's non-download choice is
 * taken, or when the download or install fails.
 */
package com.calvalix.dzonesign.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.MySetController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.VersionUpdateBean;
import com.calvalix.dzonesign.page.DownloadProgressDialog;
import com.calvalix.dzonesign.page.UpdateAppDialog;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.io.File;
import java.util.ArrayList;

/**
 * Module : 我的——设置
 * Description : 我的——设置
 */
public class MySetActivity extends BaseActivity {

    /**
     * Directories whose combined size is shown and which the clear action empties; initData fills
     * it with the app files dir and the external image dir.
     */
    public ArrayList<String> cachePaths;
    /**
     * Holds the latest controller result and is set only in onVersionLoaded, so checkVersion and
     * the permission callback need a completed check first.
     */
    public VersionUpdateBean versionBean;
    /**
     * 更新提示弹窗
     */
    public UpdateAppDialog updateDialog;
    /**
     * 下载进度弹窗
     */
    public DownloadProgressDialog downloadDialog;
    /**
     * Built in initViews with this activity; results return through onVersionLoaded.
     */
    public MySetController controller;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llChangePass)
    public LinearLayout llChangePass;
    @BindView(R.id.llCheckUpdate)
    public LinearLayout llCheckUpdate;
    @BindView(R.id.tvVersionName)
    public TextView tvVersionName;
    @BindView(R.id.tvCashSize)
    public TextView tvCashSize;
    @BindView(R.id.llClearCash)
    public LinearLayout llClearCash;
    @BindView(R.id.llSendShare)
    public LinearLayout llSendShare;

    /**
     * 初始化布局
     */
    @Override
    public void initViews() {
        // The version label is the string resource format filled with the installed version name.
        tvVersionName.setText(String.format(getString(R.string.activity_my_set_version), CustomUtility.getVersionName(self)));
        controller = new MySetController(self);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_set));

        cachePaths = new ArrayList<>();
        // Two entries in a fixed order; formatTotalSize and the clear loop both walk the whole
        // list.
        cachePaths.add(FileUtility.getAppFilesDir(context));
        cachePaths.add(FileUtility.getExternalImageDir());
        tvCashSize.setText(FileUtility.formatTotalSize(cachePaths));
    }

    /**
     * 检查版本更新
     */
    public final void checkVersion() {
        // The update flag picks the outcome: 0 shows a toast and enables the row, 1 shows the
        // dialog in mode 1, and 2 shows the dialog where choice 0 downloads; any other value shows
        // nothing and the row stays disabled.
        if (versionBean.getVersionUpdate() == 0) {//已经是最新版本
            ToastUtility.postToast("已经是最新版本啦！");
            llCheckUpdate.setEnabled(true);
        } else if (versionBean.getVersionUpdate() == 1) {
            showUpdateDialog(versionBean.getVersionUrl(), versionBean.getVersionRemark(), versionBean.getVersionNumber());
        } else if (versionBean.getVersionUpdate() == 2) {
            showForceUpdateDialog(versionBean.getVersionUrl(), versionBean.getVersionRemark(), versionBean.getVersionNumber());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so whatever the base class does during onCreate
        // already finds the inflated views.
        setContentView(R.layout.activity_my_set);
        super.onCreate(bundle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 244 is handled. A grant in the first result downloads with
        // versionBean's URL and version, and a denial or an empty result array shows the
        // permission explanation dialog.
        if (requestCode == 244) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //已获取存储权限
                downloadApk(versionBean.getVersionUrl(), versionBean.getVersionNumber(), false);
            } else {
                //用户拒绝了存储权限
                PermissionUtility.showPermissionDialog(self, "存储");
            }
        }
    }

    @OnClick(R.id.llChangePass)
    public void setLlChangePass() {
        //修改密码
        ChoicePageUtility.openPage(self, ChoicePageEnum.CHANGE_PASS, false);
    }

    /**
     * The row is disabled before the request, and the outcomes in checkVersion and the download
     * callbacks turn it back on.
     */
    @OnClick(R.id.llCheckUpdate)
    public void setLlCheckUpdate() {
        //检查更新
        llCheckUpdate.setEnabled(false);
        controller.checkVersionUpdate();
    }

    @OnClick(R.id.llClearCash)
    public void setLlClearCash() {
        // For each path, the directory is deleted with everything in it and then created again
        // empty, so later writes still find the folder.
        for (int i = 0; i < cachePaths.size(); i++) {
            System.gc();
            FileUtility.deleteRecursively(new File(cachePaths.get(i)));
            new File(cachePaths.get(i)).mkdirs();
        }
        // The label is recomputed from the same paths and reflects whatever could not be deleted.
        tvCashSize.setText(FileUtility.formatTotalSize(cachePaths));
    }

    @OnClick(R.id.llSendShare)
    public void setLlSendShare() {
        //推荐下载
    }

    /**
     * 显示更新弹窗，只有单一的按钮
     *
     * @param url     APK文件路径
     * @param remark  更新描述
     * @param version APP版本号
     */
    public final void showUpdateDialog(final String url, final String remark, final String version) {
        // One dialog is created lazily and shared by both show methods; each call replaces its
        // content and listener.
        if (updateDialog == null) {
            updateDialog = new UpdateAppDialog(self);
        }
        // Mode 1 is set only here, and showForceUpdateDialog leaves whatever mode the dialog last
        // had.
        updateDialog.setUpdateMode(1);
        updateDialog.setContent(remark, new ItemChoice() {
            @Override
            public void onItemChosen(Object o, int i, Object o1) {
                // If the permission call returns false, the download can only start later through
                // onRequestPermissionsResult.
                if (PermissionUtility.requestStoragePermission(self)) {
                    downloadApk(url, version, false);
                }
            }

        });
        updateDialog.show();
    }

    /**
     * Controller callback: it stores the bean first because checkVersion and the permission result
     * read the field, not a parameter.
     */
    public void onVersionLoaded(VersionUpdateBean bean) {
        versionBean = bean;
        checkVersion();
    }

    /**
     * 显示更新弹窗
     *
     * @param url     APK文件路径
     * @param remark  更新描述
     * @param version APP版本号
     */
    public final void showForceUpdateDialog(final String url, final String remark, final String version) {
        if (updateDialog == null) {
            updateDialog = new UpdateAppDialog(self);
        }
        updateDialog.setContent(remark, new ItemChoice() {
            @Override
            public void onItemChosen(Object o, int i, Object o1) {
                // Choice index 0 downloads as in mode 1, and any other index only enables the
                // update row again.
                if (i == 0) {
                    if (PermissionUtility.requestStoragePermission(self)) {
                        downloadApk(url, version, false);
                    }
                } else {
                    llCheckUpdate.setEnabled(true);
                }
            }
        });
        updateDialog.show();
    }

    /**
     * 下载APK
     *
     * @param url      APK文件路径
     * @param version  APP版本号
     * @param isFinish 下载完成后，是否销毁当前页面
     */
    public final void downloadApk(final String url, final String version, final boolean isFinish) {
        // Assumes updateDialog exists. In this class downloadApk is reached only from the dialog
        // callbacks or from a permission result requested by them.
        updateDialog.dismiss();

        if (downloadDialog == null) {
            downloadDialog = new DownloadProgressDialog(self);
        }
        downloadDialog.setDownloadText("正在下载新版本……");
        downloadDialog.show();

        // The listener gets the whole APK as bytes on success, progress values while loading, and
        // the exception on failure.
        DownloadUtil.getInstance().download(self, url, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onSuccess(byte[] data) {
                downloadDialog.dismiss();

                try {
                    // The file is named from the version, so "2.1" is saved as newVersion_2.1.apk.
                    // Every caller passes isFinish false, so this only starts the install, and
                    // then all tracked activities are finished and the process exits.
                    saveAndMaybeFinish(FileUtility.saveFile(data, "newVersion_" + version + ".apk"), isFinish);
                    ActivityUtility.getInstance().finishAll();
                    System.exit(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtility.postToast("安装失败");
                    llCheckUpdate.setEnabled(true);
                }
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                ToastUtility.postToast("下载失败");
                // The dismiss and re-enable are posted to the UI thread, while the toast goes
                // through ToastUtility.postToast directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog.dismiss();
                        llCheckUpdate.setEnabled(true);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                downloadDialog.setProgress(progress);
            }

        });
    }

    /**
     * 安装文件并根据指定参数判断是否销毁当前页面
     *
     * @param url      APK文件路径
     * @param isFinish 是否销毁当前页面
     */
    public final void saveAndMaybeFinish(String url, boolean isFinish) {
        // Installs from the saved file path and finishes this page only when asked.
        FileUtility.installApk(context, url);
        if (isFinish) {
            finish();
        }
    }
}
