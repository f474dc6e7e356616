/*
 * Builds the content of a side drawer: it inflates the page_about_mine layout into a supplied
 * container, binds its views and sizes the root. It then fills in the user's picture, name,
 * account and verification icon from the user data held by BaseApplication. Each tappable entry
 * opens one page through ChoicePageUtility and then closes the drawer. The constructor must run
 * first, because the binding and the stored activity, drawer and container it sets are what every
 * other method uses. updateUserInfo can be called again later to redraw the header from the
 * current user data.
 */
package com.calvalix.dzonesign.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

/**
 * 创建关于我的界面
 */
public class AboutMineGroup {

    /**
     * Filled by ButterKnife.bind in the constructor, looked up inside the container; each stays
     * null before that, and a missing id makes the bind throw.
     */
    @BindView(R.id.ivCloseView)
    public ImageView ivCloseView;
    @BindView(R.id.civUserPicture)
    public CircleImageView civUserPicture;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.ivUserStatus)
    public ImageView ivUserStatus;
    @BindView(R.id.tvUserStatus)
    public TextView tvUserStatus;
    @BindView(R.id.tvUserPhone)
    public TextView tvUserPhone;
    @BindView(R.id.llMineData)
    public LinearLayout llMineData;
    @BindView(R.id.llMineFile)
    public LinearLayout llMineFile;
    @BindView(R.id.llMineSign)
    public LinearLayout llMineSign;
    @BindView(R.id.llMineContact)
    public LinearLayout llMineContact;
    @BindView(R.id.llMineMeal)
    public LinearLayout llMineMeal;
    @BindView(R.id.llMineOrder)
    public LinearLayout llMineOrder;
    @BindView(R.id.llMineAuth)
    public LinearLayout llMineAuth;
    @BindView(R.id.vMessageShow)
    public View vMessageShow;
    @BindView(R.id.tvMyNote)
    public TextView tvMyNote;
    @BindView(R.id.tvMyHelp)
    public TextView tvMyHelp;
    @BindView(R.id.ivMySet)
    public ImageView ivMySet;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;
    @BindView(R.id.llExitNow)
    public LinearLayout llExitNow;

    /**
     * activity, drawerLayout and container are set once by the constructor and used by every click
     * handler; container is also the view passed to closeDrawer, so it must be one of
     * drawerLayout's drawer children.
     */
    public BaseActivity activity;

    public DrawerLayout drawerLayout;

    public ViewGroup container;

    /**
     * Replaced on each updateUserInfo call, so it reflects the user data as of the last refresh.
     */
    public UserDataBean userData;

    public AboutMineGroup(BaseActivity activity, DrawerLayout drawerLayout,
                          ViewGroup container) {
        // The layout is inflated without a parent and then added, so binding against the container
        // afterwards finds views inside it.
        View navView = View.inflate(activity, R.layout.page_about_mine, null);
        container.addView(navView);
        // Binding must come before the sizing below, since llAllView is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, container);
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.container = container;
        // 设置宽高
        ViewGroup.LayoutParams lp = llAllView.getLayoutParams();
        int screenHeight = CustomUtility.getScreenHeight((Activity) activity);
        lp.height = screenHeight;
        // Width is 70 percent of the screen, divided before multiplying in integer arithmetic: a
        // 1080-pixel screen gives 1080 / 10 = 108, times 7 = 756; a 1085-pixel screen also gives
        // 756 because the remainder is dropped.
        lp.width = CustomUtility.getScreenWidth(activity) / 10 * 7;

        // Runs last so the activity field used for the string lookup is already set.
        updateUserInfo();
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo() {
        userData = BaseApplication.getInstance().getUserData();
        //设置用户信息
        NetImageUtility.loadNetImage(activity, civUserPicture, userData.getImgUrl());
        // The raw authentication status becomes a PersonConfirmEnum value that picks which branch
        // below fills the header.
        PersonConfirmEnum authenStatus = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (authenStatus) {
            // NOT has no break and falls into the REFUSE branch, so unverified and rejected users
            // look the same: the not-verified icon and the NOT description as the name, with the
            // phone text left untouched.
            case NOT:
                //未认证
            case REFUSE:
                //被拒绝
                ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                tvUserName.setText(PersonConfirmEnum.NOT.getDescription());
                break;
            // Under review shows the account line but still uses the NOT description as the name
            // and the not-verified icon.
            case BEING:
                //审核中
                ivUserStatus.setImageResource(R.mipmap.icon_user_status_not);
                tvUserPhone.setText(String.format(activity.getString(R.string.dialog_about_mine_account), userData.getUserAccount()));
                tvUserName.setText(PersonConfirmEnum.NOT.getDescription());
                break;
            // Only a passed check shows the real user name and the verified icon.
            case PASS:
                //通过的
                ivUserStatus.setImageResource(R.mipmap.icon_user_status_yes);
                tvUserPhone.setText(String.format(activity.getString(R.string.dialog_about_mine_account), userData.getUserAccount()));
                tvUserName.setText(userData.getUserName());
                break;
            // Any other value changes nothing, leaving whatever the header showed before.
            default:
                break;
        }
    }

    /**
     * 隐藏消息提示
     */
    public void hideMessage() {
        // GONE also frees the indicator's space in the layout, unlike INVISIBLE.
        vMessageShow.setVisibility(View.GONE);
    }

    /**
     * 显示消息提示
     */
    public void showMessage() {
        vMessageShow.setVisibility(View.VISIBLE);
    }

    /**
     * 所有的点击事件
     */

    @OnClick(R.id.ivCloseView)
    public void setIvCloseView() {
        //关闭侧滑栏
        drawerLayout.closeDrawer(container);
    }


    /**
     * Tapping the picture and tapping llMineData both open the personal data page; every handler
     * here passes the same false flag to openPage.
     */
    @OnClick(R.id.civUserPicture)
    public void setCivUserPicture() {
        //个人资料
        ChoicePageUtility.openPage(activity, ChoicePageEnum.PERSONAL_DATA, false);
        drawerLayout.closeDrawer(container);
    }


    @OnClick(R.id.llMineData)
    public void setLlMineData() {
        //个人资料
        ChoicePageUtility.openPage(activity, ChoicePageEnum.PERSONAL_DATA, false);
        drawerLayout.closeDrawer(container);
    }

    /**
     * FILE_ALL is stored on the shared MY_DOCUMENT enum constant before openPage runs, so it stays
     * set for any later reader of that constant too.
     */
    @OnClick(R.id.llMineFile)
    public void setLlMineFile() {
        //前往文件页面
        ChoicePageEnum.MY_DOCUMENT.setAdditional(FileStatusEnum.FILE_ALL);
        ChoicePageUtility.openPage(activity, ChoicePageEnum.MY_DOCUMENT, false);
        drawerLayout.closeDrawer(container);
    }

    @OnClick(R.id.llMineSign)
    public void setLlMineSign() {
        //我的印章
        ChoicePageUtility.openPage(activity, ChoicePageEnum.MY_SEAL, false);
        drawerLayout.closeDrawer(container);
    }


    @OnClick(R.id.llMineContact)
    public void setLlMineContact() {
        //我的联系人
        ChoicePageUtility.openPage(activity, ChoicePageEnum.MY_CONTACT, false);
        drawerLayout.closeDrawer(container);
    }

    @OnClick(R.id.llMineMeal)
    public void setLlMineMeal() {
        //我的套餐
        ChoicePageUtility.openPage(activity, ChoicePageEnum.MY_MEAL, false);
        drawerLayout.closeDrawer(container);
    }

    @OnClick(R.id.llMineOrder)
    public void setLlMineOrder() {
        //我的订单
        ChoicePageUtility.openPage(activity, ChoicePageEnum.MY_ORDER, false);
        drawerLayout.closeDrawer(container);
    }

    @OnClick(R.id.llMineAuth)
    public void setLlMineAuth() {
        //认证印章
        ChoicePageUtility.openPage(activity, ChoicePageEnum.AUTH_SEAL, false);
        drawerLayout.closeDrawer(container);
    }

    @OnClick(R.id.tvMyNote)
    public void setTvMyNote() {
        //我的消息
        ChoicePageUtility.openPage(activity, ChoicePageEnum.MY_NOTE, false);
        drawerLayout.closeDrawer(container);
    }

    @OnClick(R.id.tvMyHelp)
    public void setTvMyHelp() {
        //帮助中心
        ChoicePageUtility.openPage(activity, ChoicePageEnum.HELP_CENTER, false);
        drawerLayout.closeDrawer(container);
    }

    /**
     * Exit opens the sign-in page through the same path as the other entries; nothing in this
     * class clears the user data.
     */
    @OnClick(R.id.llExitNow)
    public void setLlExitNow() {
        //退出登录
        ChoicePageUtility.openPage(activity, ChoicePageEnum.SIGN_IN, false);
        drawerLayout.closeDrawer(container);
    }

    @OnClick(R.id.ivMySet)
    public void setIvMySet() {
        //设置
        ChoicePageUtility.openPage(activity, ChoicePageEnum.MY_SET, false);
        drawerLayout.closeDrawer(container);
    }

    /**
     * Clicks on the root that no child handles also close the drawer.
     */
    @OnClick(R.id.llAllView)
    public void setLlAllView() {
        drawerLayout.closeDrawer(container);
    }
}
