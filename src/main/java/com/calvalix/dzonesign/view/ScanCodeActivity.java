package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.barcode.BarcodeDispatch;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.model.NewContactRequestBean;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.qrview.BarcodeCallback;
import com.calvalix.dzonesign.widget.qrview.BarcodeResult;
import com.calvalix.dzonesign.widget.qrview.DecoratedBarcodeView;
import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * <p>
 * 类功能: 扫描二维码界面
 *
 */
public class ScanCodeActivity extends BaseActivity {

    //布局控件
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    /**
     * Both the camera preview and the decode callbacks go through this view.
     */
    @BindView(R.id.dbvScanView)
    public DecoratedBarcodeView dbvScanView;
    @BindView(R.id.btOpenLight)
    public Button btOpenLight;
    /**
     * Obtained on the first torch tap, then reused; released in finish.
     */
    public Camera cam;
    //其它变量
    public boolean flashOn;

    /**
     * The layout is set before super.onCreate so it is already in place whatever the base class
     * does with views there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_code);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // A decoded code ends in handleScanResult; point lists go to BarcodeDispatch as they
        // arrive.
        dbvScanView.a(new BarcodeCallback() {
            @Override
            public void a(BarcodeResult result) {
                String barResult = result.a();
                ScanCodeActivity.this.handleScanResult(barResult);
            }

            @Override
            public void a(List<ResultPoint> resultPoints) {
                BarcodeDispatch.deliverBarcodes(this, resultPoints);
            }
        });
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_scan_code));
        flashOn = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume on every pause and resume cycle.
        this.dbvScanView.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.dbvScanView.c();
    }

    /**
     * 方法功能: 切换闪光灯
     */
    @OnClick(R.id.btOpenLight)
    public void setBtOpenLight() {
        // Any exception here, including one from getting the camera, shows the no-camera toast and
        // leaves flashOn unchanged, since the flip comes after setParameters.
        try {
            //开始支持打开关闭闪光灯操作
            if (cam == null)
                cam = dbvScanView.getCodeBarcodeView().getCameraInstance().c().d();
            // flashOn flips even when no camera was obtained.
            if (!flashOn) {
                if (cam != null) {
                    Camera.Parameters parameters = cam.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    cam.setParameters(parameters);
                }
                flashOn = true;
            } else {
                if (cam != null) {
                    Camera.Parameters parameters = cam.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    cam.setParameters(parameters);
                }
                flashOn = false;
            }
        } catch (Exception ex) {
            ToastUtility.postToast(getString(R.string.activity_scan_code_null));
            ex.printStackTrace();
        }
    }

    /**
     * 方法功能: 关闭调用
     */
    @Override
    public void finish() {
        super.finish();
        // Only set if the torch button was used; otherwise there is nothing to release here.
        if (cam != null) {
            cam.release();
        }
    }

    /**
     * 方法功能: 处理二维码结果
     *
     * @param barResult 扫描得到的文本
     */
    public final void handleScanResult(String barResult) {
        // Own codes are comma-separated as dzonesign, user id, user type: "dzonesign,u1,2" gives
        // userId "u1" and userType 2. Fields after the third are ignored.
        if (barResult.startsWith("dzonesign")) {
            String[] scanResults = barResult.split(",");
            //目前只判断是否由自己的公司产生
            String userId = scanResults[1];
            int userType = Integer.parseInt(scanResults[2]);
            //构建请求类
            NewContactRequestBean requestBean = new NewContactRequestBean();
            requestBean.setUserId(userId);
            requestBean.setUserType(userType);
            ChoicePageEnum.SCAN_RESULT.setAdditional(requestBean);
            ChoicePageUtility.openPage(self, ChoicePageEnum.SCAN_RESULT, false);
            finish();
        } else if (barResult.startsWith("http")) {
            Uri uri = Uri.parse(barResult);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }
    }
}
