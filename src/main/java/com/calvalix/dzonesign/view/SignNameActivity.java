/*
 * Runs a full-screen signature pad with two drawing views, of which only one is visible at a time,
 * chosen by the small and big pen buttons. The colour buttons set the same paint colour on both
 * views. Confirm opens a name dialog, and the flow then passes through saveSign, which renders the
 * visible view to a bitmap, and saveBitmapFile, which writes it and builds a SignPictureBean
 * before uploadPicture sends the file through SignNameController. The controller's callbacks
 * continue in onFileUploaded, which deletes the local file and registers the signature, and
 * onSignSaved, which returns the result. signBitmap and signPicture carry state between these
 * steps, so onFileUploaded depends on both having been set.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.SignNameController;
import com.calvalix.dzonesign.model.FileUploadBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.page.SaveSignDialog;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.pdfdesign.board.DrawPenView;
import com.calvalix.pdfdesign.board.FreeDrawView;
import com.calvalix.pdfdesign.board.PathDrawnListener;
import com.calvalix.pdfdesign.other.ImageUtility;
import com.calvalix.pdfdesign.other.SignPictureBean;

import java.io.File;
import java.text.SimpleDateFormat;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this activity out of AndroidAutoSize's screen-density adaptation.
 */
public class SignNameActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.ivColorBlack)
    ImageView ivColorBlack;
    @BindView(R.id.ivColorRed)
    ImageView ivColorRed;
    @BindView(R.id.ivColorYellow)
    ImageView ivColorYellow;
    @BindView(R.id.ivSmallPan)
    ImageView ivSmallPan;
    @BindView(R.id.ivBigPan)
    ImageView ivBigPan;
    @BindView(R.id.ivClearPaint)
    ImageView ivClearPaint;
    @BindView(R.id.fdvSignView)
    FreeDrawView fdvSignView;
    @BindView(R.id.dpvSignView)
    DrawPenView dpvSignView;
    @BindView(R.id.btConfirmBit)
    Button btConfirmBit;
    @BindView(R.id.ivBackFront)
    ImageView ivBackFront;
    @BindView(R.id.tvSignView)
    TextView tvSignView;

    /**
     * Set in saveSign from whichever view was visible, and read again in onFileUploaded to work
     * out the size string.
     */
    private Bitmap signBitmap;
    private SignNameController signNameController;
    private SaveSignDialog saveDialog;
    /**
     * Built once the bitmap has been written, and it supplies the file path and name for both
     * upload steps.
     */
    private SignPictureBean signPicture;

    @Override
    public void initViews() {
        signNameController = new SignNameController(self);
        // The thin-pen view only hides the hint text. Showing it again is left to the thick pen's
        // empty callback or to setIvClearPaint.
        fdvSignView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onPathDrawn() {
                tvSignView.setVisibility(View.GONE);
            }

            @Override
            public void onPathStart() {
            }
        });

        dpvSignView.setOnPaintState(new DrawPenView.OnPaintBack() {
            @Override
            public void onPaintEmpty() {
                tvSignView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPaintDrawn() {
                tvSignView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {

        // The screen always opens with the thin pen, FreeDrawView, visible.
        setPageFlag(false);

    }

    private void resetColorSelection() {
        // A resource id of 0 removes the highlight background from each colour button before the
        // chosen one is marked.
        ivColorBlack.setBackgroundResource(0);
        ivColorRed.setBackgroundResource(0);
        ivColorYellow.setBackgroundResource(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //全屏操作
        {
            // Window features and flags are applied before setContentView, because Android throws
            // if requestWindowFeature comes after the content is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (CustomUtility.hasNotch(this)) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // On devices with a notch, short-edges mode lets the full-screen layout extend
                // into the cutout area.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
        }

        //设置显示画面
        setContentView(R.layout.activity_sign_name);

        //避免 Activity 重复实例化
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // super.onCreate is still called on this early-exit path, because Android throws if an
            // activity's onCreate returns without calling it.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.ivClearPaint)
    public void setIvClearPaint() {
        // Both views are cleared whichever one is visible, so switching pens afterwards does not
        // bring back old strokes.
        fdvSignView.clear();
        dpvSignView.clear();
        tvSignView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBigPan)
    public void setIvBigPan() {
        fdvSignView.setVisibility(View.GONE);
        dpvSignView.setVisibility(View.VISIBLE);
        ivSmallPan.setImageResource(R.mipmap.icon_small_pan_uncheck);
        ivBigPan.setImageResource(R.mipmap.icon_big_pan_check);
    }

    @OnClick(R.id.ivColorBlack)
    public void setIvColorBlack() {
        resetColorSelection();
        // The colour goes to both views so it carries over when the user switches pens.
        fdvSignView.setPaintColor(ContextCompat.getColor(this, R.color.colorPanBlack));
        dpvSignView.setPaintColor(ContextCompat.getColor(this, R.color.colorPanBlack));
        ivColorBlack.setBackgroundResource(R.drawable.imageview_sign_name_back);
    }

    @OnClick(R.id.ivColorRed)
    public void setIvColorRed() {
        resetColorSelection();
        fdvSignView.setPaintColor(ContextCompat.getColor(this, R.color.colorPanRed));
        dpvSignView.setPaintColor(ContextCompat.getColor(this, R.color.colorPanRed));
        ivColorRed.setBackgroundResource(R.drawable.imageview_sign_name_back);
    }

    @OnClick(R.id.ivColorYellow)
    public void setIvColorYellow() {
        resetColorSelection();
        fdvSignView.setPaintColor(ContextCompat.getColor(this, R.color.colorPanYellow));
        dpvSignView.setPaintColor(ContextCompat.getColor(this, R.color.colorPanYellow));
        ivColorYellow.setBackgroundResource(R.drawable.imageview_sign_name_back);
    }

    @OnClick(R.id.ivSmallPan)
    public void setIvSmallPan() {
        fdvSignView.setVisibility(View.VISIBLE);
        dpvSignView.setVisibility(View.GONE);
        ivSmallPan.setImageResource(R.mipmap.icon_small_pan_check);
        ivBigPan.setImageResource(R.mipmap.icon_big_pan_uncheck);
    }

    @OnClick(R.id.btConfirmBit)
    public void setBtConfirmBit() {
        showSaveDialog();
    }

    /**
     * 显示保存签字对话框
     */
    private void showSaveDialog() {
        // The dialog is created lazily once and reused, so its callback always leads to saveSign.
        if (saveDialog == null) {
            saveDialog = new SaveSignDialog(this, new SaveSignDialog.SaveOrNot() {
                @Override
                public void onNameInput(final String name) {
                    saveSign(name);
                }
            });
        }
        saveDialog.show();
    }

    /**
     * 选择画笔：true 为粗笔(DrawPenView)，false 为细笔(FreeDrawView)
     */
    private void setPageFlag(boolean bigPen) {
        if (bigPen) {
            setIvBigPan();
        } else {
            setIvSmallPan();
        }
    }

    /**
     * 保存签字以图片格式
     */
    private void saveSign(final String name) {

        // An empty name falls back to the current time in milliseconds as the file name.
        final String fileName = TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
        // Whichever view is visible supplies the bitmap. FreeDrawView renders asynchronously,
        // while DrawPenView returns the bitmap directly.
        if (fdvSignView.getVisibility() == View.VISIBLE) {
            fdvSignView.createBitmap(new FreeDrawView.DrawCreatorListener() {
                @Override
                public void onCreateFailed() {
                }

                @Override
                public void onBitmapCreated(Bitmap bitmap) {
                    signBitmap = bitmap;
                    saveBitmapFile(fileName, signBitmap);
                }
            });
        } else {
            signBitmap = dpvSignView.getBitmap();
            saveBitmapFile(fileName, signBitmap);
        }

    }

    /**
     * 保存图片文件
     */
    public void saveBitmapFile(String fileName, Bitmap bitmap) {
        ImageUtility.saveBitmap(bitmap, fileName, this, true, new ImageUtility.ImageCallBack() {
            @Override
            public void onResult(Object path) {
                //生成照片信息对象
                signPicture = new SignPictureBean();
                // DateFormat.format accepts a Number as epoch milliseconds, and the pattern uses
                // the device's default time zone.
                signPicture.setPictureTime(new SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis()));
                // String.valueOf turns a null path into the text "null" rather than throwing.
                signPicture.setPicturePath(String.valueOf(path));
                signPicture.setPictureName(fileName);
                uploadPicture();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPicture() {
        signNameController.uploadFile(signPicture.getPicturePath());
    }

    /**
     * 文件上传成功
     */
    public void onFileUploaded(FileUploadBean fileUploadBean) {
        //删除签名文件
        FileUtility.deleteRecursively(new File(signPicture.getPicturePath()));
        int width = signBitmap.getWidth();
        int height = signBitmap.getHeight();
        // The width is capped at 50 and the height is divided by the integer factor width/50. For
        // example, 400x200 gives a factor of 8 and "50*25", and 120x90 gives a factor of 2 and
        // "50*45". Widths of 50 or less are kept as they are, and 40x30 gives "40*30".
        String size = (width > 50 ? 50 : width) + "*" + (height / (width > 50 ? width / 50 : 1));
        //上传到服务器
        signNameController.uploadSign(signPicture.getPictureName(), size, fileUploadBean.getId());
    }

    /**
     * 保存数据成功完成
     *
     * @param userSignBean 签名对象
     */
    public void onSignSaved(UserSignBean userSignBean) {
        //返回结果
        if (userSignBean != null) {
            // The saved signature is attached to the SIGN_NAME enum constant for the page that
            // receives the result. A null bean leaves the screen open.
            ChoicePageEnum.SIGN_NAME.setAdditional(userSignBean);
            ChoicePageUtility.finishWithResult(self, ChoicePageEnum.SIGN_NAME);
        }
    }

}
