/*
 * Confirms that an authorization succeeded. initData sets the title and posts MAIN_CHANGE once
 * each time it runs. One button opens the main page through ChoicePageUtility with the flag false;
 * the other just finishes this screen.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;

/**
 * 类说明：授权成功页
 */
public class AuthSuccessActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    TextView tvTitleShow;

    @BindView(R.id.btBackMain)
    Button btBackMain;

    @BindView(R.id.btScanAuth)
    Button btScanAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {}

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_auth_success));
        postEvent(EventSendMessage.MAIN_CHANGE);
    }

    @OnClick(R.id.btBackMain)
    public void setBtBackMain() {
        //返回首页
        ChoicePageUtility.openPage(self, ChoicePageEnum.MAIN_PAGE, false);
    }

    @OnClick(R.id.btScanAuth)
    public void setBtScanAuth() {
        //返回
        finish();
    }
}
