/*
 * Splash screen that draws edge to edge with a transparent status bar, fades in one image over a
 * second, and then routes by launch count. The first counted launch opens the guide page and later
 * ones open login; in both cases the splash finishes itself. When started by an intent flagged as
 * brought to front, it finishes at once without routing.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.PreferencesUtility;

public class AppStartActivity extends BaseActivity {
    @BindView(R.id.ivAppStart)
    public ImageView ivAppStart;

    @Override
    public void initViews() { }

    /**
     * Both helpers return the activity's inherited self reference, which openPage uses as its
     * host.
     */
    public static BaseActivity getHostForGuide(AppStartActivity self) { return self.self; }
    public static BaseActivity getHostForLogin(AppStartActivity self) { return self.self; }
    @Override
    public void initData() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // A 1000 ms fade from fully transparent to opaque; routing waits until it ends.
        alphaAnimation.setDuration(1000);
        ivAppStart.startAnimation(alphaAnimation);
        // Attaching the listener after starting still works, because onAnimationEnd fires only
        // once the full duration has passed.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String str = "timesappstart";
                // The launch count is read, incremented and saved before routing. If it reads 0 it
                // becomes 1 and the guide opens; if it reads 1 it becomes 2 and login opens.
                int value = PreferencesUtility.getInt(str);
                PreferencesUtility.putInt(str, ++value);
                if (value == 1) {
                    ChoicePageUtility.openPage(AppStartActivity.getHostForGuide(AppStartActivity.this), ChoicePageEnum.GUIDE_PAGE, false);
                    finish();
                }
                else {
                    ChoicePageUtility.openPage(AppStartActivity.getHostForLogin(AppStartActivity.this), ChoicePageEnum.LOGIN_REGISTER, false);
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 状态栏透明
        Window window = getWindow();
        View decorView = window.getDecorView();
        // These layout flags let the content extend behind the status bar, which is made
        // transparent below.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // On screens with a notch, the window may draw into the cutout along the short edges, so
        // the image fills that area too.
        if (CustomUtility.hasNotch(this)){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        setContentView(R.layout.activity_app_start);
        // 已有任务被带到前台时，直接结束启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // super.onCreate is still called before returning, because Android requires it even
            // when the activity is finishing.
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
    }
}
