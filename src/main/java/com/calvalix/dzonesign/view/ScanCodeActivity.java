package com.calvalix.dzonesign.view;

import android.content.Intent;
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
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;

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
        // arrive. Decoding goes on, so a code that is neither ours nor a link is passed over.
        dbvScanView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                String barResult = result.getText();
                ScanCodeActivity.this.handleScanResult(barResult);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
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
        this.dbvScanView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.dbvScanView.resume();
        // The preview opens a new camera on resume, and its torch starts off.
        flashOn = false;
    }

    /**
     * 方法功能: 切换闪光灯
     */
    @OnClick(R.id.btOpenLight)
    public void setBtOpenLight() {
        // Any exception here, including the one when the preview has no camera open, shows the
        // no-camera toast and leaves flashOn unchanged, since the flip comes after setTorch. The
        // camera belongs to the preview, which opens a new one on every resume, so it is asked
        // for on each tap.
        try {
            //开始支持打开关闭闪光灯操作
            CameraInstance cam = dbvScanView.getBarcodeView().getCameraInstance();
            if (!flashOn) {
                cam.setTorch(true);
                flashOn = true;
            } else {
                cam.setTorch(false);
                flashOn = false;
            }
        } catch (Exception ex) {
            ToastUtility.postToast(getString(R.string.activity_scan_code_null));
            ex.printStackTrace();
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
            if (scanResults.length < 3) {
                return;
            }
            //目前只判断是否由自己的公司产生
            String userId = scanResults[1];
            int userType;
            try {
                userType = Integer.parseInt(scanResults[2]);
            } catch (NumberFormatException ex) {
                return;
            }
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
