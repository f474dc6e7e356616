/*
 * Shows the signed-in user's name, a partly masked account, the avatar, and a QR code built from
 * the user's id and type with a logo in its centre. All data comes from the user record held by
 * BaseApplication, read once in initData, which then sizes the code view and draws the code;
 * initViews does nothing.
 */
package com.calvalix.dzonesign.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.QRCodeUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

public class MyCodeActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.civUserPicture)
    public CircleImageView civUserPicture;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvUserAccount)
    public TextView tvUserAccount;
    @BindView(R.id.ivMyCode)
    public ImageView ivMyCode;

    /**
     * Taken from BaseApplication in initData and then read by showQrCode, which therefore must run
     * after it.
     */
    public UserDataBean userData;//用户信息类

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_code);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        this.tvTitleShow.setText(this.getString(R.string.activity_my_code));

        this.userData = BaseApplication.getInstance().getUserData();//用户信息类

        this.tvUserName.setText(this.userData.getUserName());//加载用户姓名

        String showAccount = this.userData.getUserAccount();

        // 18-character accounts containing @ keep the part before it plus @****; otherwise the
        // first 4 and last 4 characters stay around 10 stars, so 123456789012345678 becomes
        // 1234**********5678.
        if (this.userData.getUserAccount().length() == 18) {
            if (showAccount.contains("@")) {
                showAccount = showAccount.split("@")[0] + "@****";
            } else {
                showAccount = showAccount.substring(0, 4) + "**********" + showAccount.substring(14, 18);//截取账号名称
            }
        } else if (this.userData.getUserAccount().length() == 11) {
            if (showAccount.contains("@")) {
                showAccount = showAccount.split("@")[0] + "@****";
            } else {
                showAccount = showAccount.substring(0, 3) + "****" + showAccount.substring(7, 11);//截取账号名称
            }
        } else {
            // Any other length keeps the text before the first @ and appends @****, even when
            // there is no @, so abc becomes abc@****.
            showAccount = showAccount.split("@")[0] + "@****";
        }//判断账号信息

        this.tvUserAccount.setText(showAccount);//加载用户账号

        NetImageUtility.loadNetImage(self, this.civUserPicture, this.userData.getImgUrl());//加载用户头像

        // The layout params are edited in place before drawing the code, making the view a square.
        ViewGroup.LayoutParams params = this.ivMyCode.getLayoutParams();

        // Integer division comes first: a 1080 px wide screen gives 1080 / 3 * 2 = 720.
        params.width = CustomUtility.getScreenWidth(this.context) / 3 * 2;

        params.height = params.width;

        this.showQrCode();//加载二维码
    }

    //加载二维码方法
    public final void showQrCode() {
        Bitmap logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_qr_code);//二维码中间logo图片

        // The payload is three comma-separated fields: the literal dzonesign, the user id and the
        // user type.
        String content = "dzonesign,"+this.userData.getId()+","+this.userData.getUserType();//二维码内容

        // The bitmap is generated at 400 by 400 pixels whatever size the view was given above.
        Bitmap bitmap = QRCodeUtility.createQrCode(content, 400, 400, logoBitmap);//创建二维码图片

        this.ivMyCode.setImageBitmap(bitmap);//设置二维码图片
    }

}
