package com.calvalix.dzonesign.page;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.progress.NumberProgressBar;

/**
 * 文件加载进度对话框
 */
public class LoadProgressDialog extends Dialog {
    @BindView(R.id.ivCloseView)
    public ImageView ivCloseView;//关闭按钮
    @BindView(R.id.tvDownloadShow)
    public TextView tvDownloadShow;//提示文本
    @BindView(R.id.npbProgressShow)
    public NumberProgressBar npbProgressShow;//进度条
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;//View容器
    public Activity activity;

    public LoadProgressDialog(Activity activity) {
        super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = activity;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_load_progress, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Back and outside touches do nothing; only the close icon or the caller dismisses it.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        llAllView.getLayoutParams().width = CustomUtility.getScreenWidth(activity) / 10 * 7;
    }

    /**
     * 更新进度(百分比)。DownloadUtil reports progress on its worker thread, so the bar is updated
     * on the UI thread.
     */
    public void updateProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                npbProgressShow.setProgress(progress);
            }
        });
    }

    /**
     * Closing only hides the dialog; the download goes on and its result is still delivered.
     */
    @OnClick(R.id.ivCloseView)
    public void setIvCloseView() {
        dismiss();
    }
}
