/*
 * Shows a non-cancelable dialog with a prompt text and a number progress bar, sized to 70% of the
 * screen width. The constructor inflates the layout, binds the three fields, then sizes the
 * container. Callers then push updates through setDownloadText and setProgress and must dismiss
 * the dialog themselves.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.progress.NumberProgressBar;

/**
 * 下载进度对话框
 */
public class DownloadProgressDialog extends Dialog {
    @BindView(R.id.tvDownloadShow)
    public TextView tvDownloadShow;//提示文本
    @BindView(R.id.npbProgressShow)
    public NumberProgressBar npbProgressShow;//进度条
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;//View容器
    public DownloadProgressDialog(Context context) {
        // Uses a no-action-bar theme, and the next line makes the window background transparent,
        // so only the layout's own drawing shows.
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null);
        setContentView(view);
        // Must run after setContentView and before llAllView is read below, or that field is still
        // null.
        ButterKnife.bind(this, view);
        //设置无法关闭
        setCancelable(false);

        //设置window属性
        getWindow().setGravity(Gravity.CENTER);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // getWidth gives the pixel width of the default display.
        int screenWidth = manager.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams pa = llAllView.getLayoutParams();
        // Truncates the product, so for example 1080 * 0.7 = 756.0 gives 756 px, and 1079 * 0.7 =
        // 755.3 also gives 755. The params are changed in place.
        pa.width = (int) (screenWidth*0.7);
    }

    /**
     * 设置文字提示
     */
    public void setDownloadText(String text){
        tvDownloadShow.setText(text);
    }

    /**
     * 设置下载进度
     */
    public void setProgress(int percent){
        // Passes the value straight to the bar without clamping it here.
        npbProgressShow.setProgress(percent);
    }
}
