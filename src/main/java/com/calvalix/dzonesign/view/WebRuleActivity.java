/*
 * Shows a rule or agreement page in a WebView. The title and address come from the WebRuleEnum
 * that the opener stored on ChoicePageEnum.WEB_RULE, and initData reads that value, sets the
 * title, configures the WebView and loads the page.
 */
package com.calvalix.dzonesign.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.enumer.WebRuleEnum;
import com.calvalix.dzonesign.util.WebClient;

/**
 * 网页协议页面
 */

public class WebRuleActivity extends BaseActivity {

    @BindView(R.id.ivBackFront)
    public ImageView ivBackFront;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.wvAllRule)
    public WebView wvAllRule;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // Cast without a check, so a missing stored value or one of another type makes this line
        // or the next one fail.
        WebRuleEnum ruleEnum= (WebRuleEnum) ChoicePageEnum.WEB_RULE.getAdditional();
        tvTitleShow.setText(ruleEnum.getTitle());

        wvAllRule.getSettings().setJavaScriptEnabled(true);
        wvAllRule.getSettings().setAppCacheEnabled(false);
        wvAllRule.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvAllRule.getSettings().setAllowContentAccess(true);
        wvAllRule.getSettings().setDomStorageEnabled(true);
        wvAllRule.getSettings().setGeolocationEnabled(true);
        wvAllRule.getSettings().setDefaultTextEncodingName("utf-8");

        // All three callbacks are empty, so page start, finish and load errors leave the screen
        // unchanged.
        wvAllRule.setWebViewClient(new WebClient(context, new WebClient.WebViewCallBack() {
            @Override
            public void onPageStarted() {
            }

            @Override
            public void onReceivedError(int errorCode, String description) {
            }

            @Override
            public void onPageFinished() {
            }
        }));
        // getDescription supplies the address that is loaded here.
        wvAllRule.loadUrl(ruleEnum.getDescription());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place when the base setup runs.
        setContentView(R.layout.activity_web_rule);
        super.onCreate(savedInstanceState);
    }
}
