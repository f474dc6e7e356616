/*
 * Shows a full-screen, transparent-backed dialog that loads a local image into a ClipImageView for
 * cropping. loadPicture decodes a file path, corrects its rotation from EXIF data and hands the
 * bitmap to the crop view. The confirm button passes the cropped bitmap to the ItemChoice
 * callback, and the back icon closes the dialog. The views are bound in the constructor, so
 * loadPicture works only after construction.
 */
package com.calvalix.dzonesign.page;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.widget.ClipImageView;

public class ClipPictureDialog extends Dialog {

    @BindView(R.id.flAllView)
    public FrameLayout flAllView;
    @BindView(R.id.civUserPicture)
    public ClipImageView civUserPicture;
    @BindView(R.id.btCompleteClip)
    public Button btCompleteClip;
    @BindView(R.id.ivBackFront)
    public ImageView ivBackFront;

    /**
     * Receives the cropped bitmap. It is called without a null check, so it must be set when the
     * confirm button is tapped.
     */
    public ItemChoice callback;

    public ClipPictureDialog(BaseActivity context,ItemChoice callback) {
        super(context,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.callback = callback;
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_clip_picture, null);
        setContentView(contentView);
        setCancelable(true);
        // Binding must come before flAllView is read below, since the field is still null until
        // then.
        ButterKnife.bind(this,contentView);
        // The existing params object is edited in place to the full screen width and height. No
        // setLayoutParams call follows.
        ViewGroup.LayoutParams params = flAllView.getLayoutParams();
        params.width =  CustomUtility.getScreenWidth(context);
        params.height = CustomUtility.getScreenHeight((Activity) context);
    }

    /** * 定义一个加载本地图片到编辑框的方法 */
    public void loadPicture(String path) {
        // 选中的图片转bitmap
        Bitmap bm = BitmapFactory.decodeFile(path);
        //前端不同角度的图像自动旋转爆好
        bm = LocImageUtility.rotateBitmapByExif(path, bm);
        // bitmap 加载到剪辑控件
        civUserPicture.setImageBitmap(bm);
    }

    @OnClick(R.id.btCompleteClip)
    public void setBtCompleteClip() {
        // The crop result goes to the callback with position 0 and a null third argument. The
        // dialog does not dismiss itself here.
        Bitmap clipBitmap = civUserPicture.clip();
        callback.onItemChosen(clipBitmap,0,null);
    }

    @OnClick(R.id.ivBackFront)
    public void setIvBackFront() {
        ClipPictureDialog.this.dismiss();
    }
}
