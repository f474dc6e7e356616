/*
 * Shows one image full screen in a cancelable dialog, loaded either from a local file path or from
 * a network path. The constructor inflates the layout, binds the views, and sizes the container to
 * the full screen width and height. The show methods pick a background color and hand the image
 * view to the matching loader. The back button dismisses the dialog.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.photoview.LargePhotoView;

/**
 * 大图预览对话框
 */
public class LargePictureDialog extends Dialog {
    /**
     * Serves as the context for the screen size, color lookups and both image loaders.
     */
    public BaseActivity activity;
    @BindView(R.id.flAllView)
    public FrameLayout flAllView;//View容器
    @BindView(R.id.lpPictureShow)
    public LargePhotoView lpPictureShow;//图片显示
    @BindView(R.id.ivBackFront)
    public ImageView ivBackFront;//返回按钮
    public LargePictureDialog(BaseActivity cxt) {
        super(cxt, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.activity = cxt;
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_large_picture, null);
        setContentView(view);
        setCancelable(true);
        // Must come before flAllView is read below, or that field is still null.
        ButterKnife.bind(this, view);

        int width = CustomUtility.getScreenWidth(activity);
        int height = CustomUtility.getScreenHeight(activity);

        ViewGroup.LayoutParams layoutParams = flAllView.getLayoutParams();
        layoutParams.width = width;
        // Width and height are set on the params in place, so the container fills the whole
        // screen.
        layoutParams.height = height;
    }

    /*
     * 显示本地图片
     * */
    public void showLocalPicture(String filePath){
        // A dark grey background sits behind local images.
        lpPictureShow.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGreyDark));
        // Shows the default load icon as a placeholder, and passes 2000 through as the last
        // argument.
        LocImageUtility.loadImageWithPlaceholderAndOverride(activity, lpPictureShow, filePath,R.mipmap.icon_load_default,2000);
    }

    /*
     * 显示网络图片
     * */
    public void showNetPicture(String netPath){
        // A white background sits behind network images, unlike the dark grey used for local ones.
        lpPictureShow.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
        NetImageUtility.loadNetImageWithPlaceholderAndOverride(activity, lpPictureShow, netPath,R.mipmap.icon_load_default,2000);
    }

    @OnClick(R.id.ivBackFront)
    public void setIvBackFront() {
        // Dismisses without calling anything back, the same outcome as cancelling with the back
        // key, which setCancelable(true) allows.
        dismiss();
    }
}
