/*
 * Runs the main screen of the signing app: the current meal balance and progress, the recent
 * document list, the count of documents waiting on the user, the user's verification status and a
 * side drawer of personal data. refreshData starts every load through MainPageController, and the
 * public result methods below turn loaded data into widget state. Those methods are
 * refreshDocumentList, updateMessageCount, handleMealResult, updateUserConfirmStatus and
 * refreshAuthSealResult. initData must run before initViews, because refreshData and the handlers
 * use signPermission, documentList, adapter and mineGroup. Before each openPage call, a click
 * handler stores its payload on a ChoicePageEnum constant with setAdditional.
 */
package com.calvalix.dzonesign.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.MainPageAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.MainPageController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.model.AuthSealResultBean;
import com.calvalix.dzonesign.model.BuyMealBean;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.LocalFileBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.AboutMineGroup;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.OpenListView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainPageActivity extends BaseActivity {

    @BindView(R.id.flWaitMine)
    public FrameLayout flWaitMine;
    @BindView(R.id.ivOrCode)
    public ImageView ivOrCode;
    @BindView(R.id.ivMyShow)
    public ImageView ivMyShow;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvUserConfirm)
    public TextView tvUserConfirm;
    @BindView(R.id.tvMessageCount)
    public TextView tvMessageCount;
    @BindView(R.id.tvLeftCount)
    public TextView tvLeftCount;
    @BindView(R.id.tvAllFile)
    public TextView tvAllFile;
    @BindView(R.id.olvAllRecent)
    public OpenListView olvAllRecent;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.llBaseView)
    public LinearLayout llBaseView;
    @BindView(R.id.svAllView)
    public ScrollView svAllView;
    @BindView(R.id.srlAllView)
    public SwipeRefreshLayout srlAllView;
    @BindView(R.id.dlAllView)
    public DrawerLayout dlAllView;

    @BindView(R.id.tvMealName)
    public TextView tvMealName;
    @BindView(R.id.pbNowProgress)
    public ProgressBar pbNowProgress;

    @BindView(R.id.llSignFile)
    public LinearLayout llSignFile;
    @BindView(R.id.llHasFinish)
    public LinearLayout llHasFinish;
    @BindView(R.id.llWaitOther)
    public LinearLayout llWaitOther;
    @BindView(R.id.llMyMeal)
    public LinearLayout llMyMeal;

    @BindView(R.id.vMessageShow)
    public View vMessageShow;

    //主界面侧边栏
    public AboutMineGroup mineGroup;
    //文档集合
    public ArrayList<MyDocumentBean> documentList;
    //适配器
    public MainPageAdapter adapter;
    //控制器
    public MainPageController controller;

    //是否允许按下两次返回才退出
    public boolean exitPending;
    //购买的套餐
    public BuyMealBean buyMeal;
    //签署权限
    public CanOrNotEnum signPermission;

    /**
     * 设置布局
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the content view already exists when
        // the base class continues its setup.
        setContentView(R.layout.activity_main_page);
        super.onCreate(savedInstanceState);
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        exitPending = false;
        // Later in this method, signPermission is computed once from the stored user type and is
        // not recomputed on later user events. documentList is the same list instance the adapter
        // holds, so later clear and addAll calls change the adapter's data in place. tvUserConfirm
        // stays disabled until updateUserConfirmStatus enables it.
        tvTitleShow.setText(getString(R.string.activity_main_page));
        //设置颜色渐变
        srlAllView.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorGreen),
                ContextCompat.getColor(context, R.color.colorGreenDark),
                ContextCompat.getColor(context, R.color.colorGreen),
                ContextCompat.getColor(context, R.color.colorGreenHeight));
        //是否可以签署,初始化数据
        signPermission = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        //配置列表的空布局
        olvAllRecent.setEmptyView(llNoData);
        //最左侧的，个人信息界面
        mineGroup = new AboutMineGroup(self, dlAllView, llBaseView);
        //列表数据
        documentList = new ArrayList<>();
        //适配器
        adapter = new MainPageAdapter(self, documentList);
        //设置适配器
        olvAllRecent.setAdapter(adapter);
        //消息框始终置顶
        tvMessageCount.bringToFront();
        //为了不显示个人认证前一瞬间的数据，认证控件默认情况下不可用，请求数据后可用
        tvUserConfirm.setEnabled(false);
    }

    /**
     * 页面逻辑初始化
     */
    @Override
    public void initViews() {
        // The controller must exist before refreshData, which calls it right away.
        controller = new MainPageController(self);
        refreshData();
        //下拉刷新
        srlAllView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh runs exactly the same set of loads as the first load.
                refreshData();
            }
        });
    }

    /**
     * 重新加载数据
     */
    public void refreshData() {
        // The spinner is switched on here and switched off by refreshDocumentList, stopRefresh or
        // onBackPressed. The loads that follow pass null to loadBalance, and null is the value
        // handleMealResult treats as display-only. The auth seal request is sent only when
        // signPermission is NOT.
        srlAllView.setRefreshing(true);
        //获取用户当前拥有的属性（签章金额）
        controller.loadBalance(null);
        //获取最近文档集合
        controller.loadRecentFiles();
        //获取待我处理的文档
        controller.loadDocuments(FileStatusEnum.WAIT_ME);
        //获取用户的信息
        controller.loadUserInfo();
        //请求授权印章的详细信息
        if (signPermission == CanOrNotEnum.NOT) {
            controller.loadAuthSeals();
        }
    }

    /**
     * 显示充值弹框
     */
    public final void showBuyMealDialog() {
        // Only the onCancel callback acts, and it opens the meal page. onConfirm does nothing, so
        // that button just dismisses the dialog.
        AlertDialog.showAlert(self,
                getString(R.string.dialog_hint),
                getString(R.string.dialog_left), getString(R.string.dialog_cancel),
                getString(R.string.dialog_buy),
                new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onCancel() {
                        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_MEAL, false);
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
    }

    /**
     * 显示个人身份验证弹框
     */
    public final void showPersonConfirmDialog() {
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), getString(R.string.dialog_content_person),
                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
                new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onCancel() {
                        // Passes true as the third openPage argument, while most other calls in
                        // this class pass false.
                        ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, true);
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
    }

    /**
     * 显示企业身份验证弹框
     *
     * @param message 要进行的操作
     */
    public final void showCompanyConfirmDialog(final String message) {
        // The caller's message fills the placeholder in the dialog_content_company format string.
        // Both callbacks are empty, so either button only closes the dialog.
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), String.format(getString(R.string.dialog_content_company), message),
                getString(R.string.dialog_cancel), getString(R.string.dialog_know),
                new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                });
    }

    /**
     * 设置点击事件
     */
    @OnClick(R.id.llSignFile)
    public void setLlSignFile() {
        PersonConfirmEnum personConfirmEnum = PersonConfirmEnum.
                getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        // PASS opens the file type page. NOT and REFUSE go to handleSignAction, which picks a
        // dialog from signPermission. BEING only shows the under-review toast.
        switch (personConfirmEnum) {
            //已经通过了身份验证
            case PASS:
                ChoicePageUtility.openPage(self, ChoicePageEnum.FILE_TYPE, false);
                break;
            //没有通过身份验证
            case NOT:
            case REFUSE:
                handleSignAction("发起合同和进行签署");
                break;
            //正在审核中
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.llHasFinish)
    public void setLlHasFinish() {
        // The filter travels to the opened page through the shared MY_DOCUMENT constant. It is set
        // right before each openPage call because every list entry point reuses that same constant
        // with a different status.
        ChoicePageEnum.MY_DOCUMENT.setAdditional(FileStatusEnum.FILE_COMPLETE);
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_DOCUMENT, false);
    }

    @OnClick(R.id.llWaitOther)
    public void setLlWaitOther() {
        ChoicePageEnum.MY_DOCUMENT.setAdditional(FileStatusEnum.WAIT_OTHER);
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_DOCUMENT, false);
    }

    /**
     * 已经购买了的套餐、去购买
     */
    @OnClick(R.id.llMyMeal)
    public void setLlMyMeal() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_MEAL, false);
    }

    /**
     * 点击套餐名称，进入我的套餐
     */
    @OnClick(R.id.tvMealName)
    public void setTvMealName() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_MEAL, false);
    }

    @OnClick(R.id.tvAllFile)
    public void setTvAllFile() {
        ChoicePageEnum.MY_DOCUMENT.setAdditional(FileStatusEnum.FILE_ALL);
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_DOCUMENT, false);
    }

    @OnClick(R.id.tvUserConfirm)
    public void setTvUserConfirm() {
        // Unlike llSignFile, a PASS status opens the verification page itself. For NOT or REFUSE,
        // a CAN user gets the company dialog, while a NOT user goes straight to PERSON_CONFIRM
        // without a dialog.
        PersonConfirmEnum personConfirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (personConfirmEnum) {
            case PASS:
                ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, false);
                break;
            case REFUSE:
            case NOT:
                switch (signPermission) {
                    case CAN:
                        showCompanyConfirmDialog("进行下一步操作");
                        break;
                    case NOT:
                        ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, true);
                        break;
                    default:
                        break;
                }
                break;
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.flWaitMine)
    public void setFlWaitMine() {
        ChoicePageEnum.MY_DOCUMENT.setAdditional(FileStatusEnum.WAIT_ME);
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_DOCUMENT, false);
    }

    /**
     * 面板显示个人数据
     * 点击事件
     */
    @OnClick(R.id.ivMyShow)
    public void setIvMyShow() {
        //打开布局
        dlAllView.openDrawer(llBaseView);
    }

    /**
     * 打开扫一扫功能
     */
    @OnClick(R.id.ivOrCode)
    public void setIvOrCode() {
        // The scan page opens only when requestCameraPermission returns true. Otherwise the
        // outcome arrives in onRequestPermissionsResult, which does not open the page.
        if (PermissionUtility.requestCameraPermission(self)) {
            ChoicePageUtility.openPage(self, ChoicePageEnum.SCAN_CODE, false);
        }
    }

    /**
     * 查看当前列表中的文档
     */
    @OnItemClick(R.id.olvAllRecent)
    public void setOlvAllRecent(AdapterView<?> parent, View view, int position, long id) {
        // The row item is read from the adapter through parent, so it is the same object held in
        // documentList.
        MyDocumentBean documentBean = (MyDocumentBean) parent.getItemAtPosition(position);
        FileStatusEnum fileStatus = FileStatusEnum.getFieStatus(documentBean.getStatus());
        // Drafts go to the contract info page wrapped in a LocalFileBean with a fresh, empty
        // LocalDocumentBean. Every other status goes to the detail page with the bean itself.
        if (fileStatus == FileStatusEnum.FILE_DRAFTS) {
            LocalDocumentBean localDocumentBean = new LocalDocumentBean();
            LocalFileBean localFileBean = new LocalFileBean();
            localFileBean.setLocalDocumentBean(localDocumentBean);
            localFileBean.setMyDocumentBean(documentBean);
            //保留原始的数据
            localFileBean.setLocalDocumentBean(localDocumentBean);
            ChoicePageEnum.CONTRACT_INFO.setAdditional(localFileBean);
            ChoicePageUtility.openPage(self, ChoicePageEnum.CONTRACT_INFO, false);
        } else {
            // Status is copied into contractStatus before the bean is handed to the detail page.
            documentBean.setContractStatus(documentBean.getStatus());
            ChoicePageEnum.DOCUMENT_DETAIL.setAdditional(documentBean);
            ChoicePageUtility.openPage(self, ChoicePageEnum.DOCUMENT_DETAIL, false);
        }
    }


    /**
     * 根据签署权限显示企业或个人身份验证弹框
     *
     * @param message 提示信息
     */
    public final void handleSignAction(String message) {
        // With CAN, the company dialog is shown with the given message. With NOT, the personal
        // verification dialog is shown instead, and the message is not used.
        switch (signPermission) {
            //有权限
            case CAN:
                showCompanyConfirmDialog(message);
                break;
            //没权限，请进行身份验证
            case NOT:
                showPersonConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        srlAllView.setRefreshing(false);
    }

    /**
     * 展示最近文档
     *
     * @param documentBeans 最近的文档
     */
    public void refreshDocumentList(ArrayList<MyDocumentBean> documentBeans) {
        //停止刷新
        srlAllView.setRefreshing(false);
        //清空数据
        documentList.clear();
        //添加数据
        if (documentBeans != null && documentBeans.size() > 0) {
            // A null or empty result leaves the list empty, so the empty view llNoData set in
            // initData is shown.
            documentList.addAll(documentBeans);
        }
        adapter.notifyDataSetChanged();
        //设置ScrollView 始终置顶
        svAllView.requestFocus();
        // Requesting focus and scrolling to 0,0 puts the ScrollView back at the top after the list
        // height changes.
        svAllView.scrollTo(0, 0);
    }

    /**
     * 更新消息数量
     *
     * @param messageList 消息列表
     */
    public void updateMessageCount(ArrayList<MyDocumentBean> messageList) {
        //消息列表为0
        if (messageList == null || messageList.size() == 0) {
            // A null list and an empty list both hide the badge. For example, three waiting
            // documents show "3".
            tvMessageCount.setVisibility(View.GONE);
        } else {
            tvMessageCount.setVisibility(View.VISIBLE);
            tvMessageCount.setText(String.valueOf(messageList.size()));
        }
    }

    /**
     * 根据授权印章结果显示红点和待审核状态
     */
    public void refreshAuthSealResult(AuthSealResultBean authSealResultBean) {
        // A non-empty seal list shows the red dot and the drawer's pending message. A null or
        // empty list hides both.
        if (authSealResultBean.getList() != null && authSealResultBean.getList().size() > 0) {
            //显示红点
            vMessageShow.setVisibility(View.VISIBLE);
            //待审核状态显示
            mineGroup.showMessage();
        } else {
            //隐藏红点
            vMessageShow.setVisibility(View.GONE);
            //隐藏待审核状态信息
            mineGroup.hideMessage();
        }
    }

    /**
     * 处理充值结果
     *
     * @param balanceList   用户套餐信息
     * @param localFileBean 传递过来的数据
     */
    public void handleMealResult(ArrayList<BuyMealBean> balanceList, LocalFileBean localFileBean) {
        //只更新套餐显示
        if (localFileBean == null) {
            // When localFileBean is null, only the meal display is updated. Otherwise the method
            // acts as a gate before contract info opens.
            String mealName;
            //已购买套餐
            if (balanceList != null && balanceList.size() > 0) {
                // Only the first entry of the list is shown and kept in buyMeal.
                buyMeal = balanceList.get(0);
                mealName = getString(R.string.activity_main_page_left);
                tvLeftCount.setText(String.format(getString(R.string.activity_main_page_count), buyMeal.getMealResidueNum()));
                // The progress is an integer percentage of what remains. For example, 3 left of 10
                // gives 30, and 2 left of 3 gives 66 because the division truncates.
                pbNowProgress.setProgress((buyMeal.getMealResidueNum() * 100) / buyMeal.getMealNum());
            } else {
                mealName = getString(R.string.activity_main_page_meal_null);
                tvLeftCount.setText(String.format(getString(R.string.activity_main_page_count), 0));
                pbNowProgress.setProgress(0);
            }
            tvMealName.setText(mealName);
        } else {
            // The page opens only if the first meal has more than zero uses left. The file gets a
            // new empty LocalDocumentBean before it is stored on CONTRACT_INFO. Otherwise the buy
            // dialog is shown.
            if (balanceList != null && balanceList.size() > 0 && balanceList.get(0).getMealResidueNum() > 0) {
                localFileBean.setLocalDocumentBean(new LocalDocumentBean());
                ChoicePageEnum.CONTRACT_INFO.setAdditional(localFileBean);
                ChoicePageUtility.openPage(self, ChoicePageEnum.CONTRACT_INFO, false);
            } else {
                showBuyMealDialog();
            }
        }
    }

    /**
     * 更新身份验证状态
     *
     * @param userDataBean 用户信息
     */
    public void updateUserConfirmStatus(UserDataBean userDataBean) {
        // Enabled here, because this is the point where real status data first arrives. A null
        // argument keeps the stored user data, which the USER_CONFIRM event relies on.
        tvUserConfirm.setEnabled(true);
        if (userDataBean != null) {
            BaseApplication.getInstance().setUserData(userDataBean);
        }
        PersonConfirmEnum confirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (confirmEnum) {
            //已经通过验证，不显示文字
            case PASS:
                // PASS clears the text but leaves any text color set by an earlier call.
                tvUserConfirm.setText("");
                break;
            case REFUSE:
                //设置颜色属性
                tvUserConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorRed));

                // The last four characters are colored orange. For example, a 10-character string
                // gets the span from index 6 to 10. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted
                // at the end would also take the color.
                Spannable spannable = new SpannableString(getString(R.string.activity_main_page_refuse));
                //最后四位显示不同颜色
                spannable.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)),
                        spannable.length() - 4,
                        spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvUserConfirm.setText(spannable);
                break;
            case NOT:
                //设置颜色属性
                tvUserConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorGreyDark));
                // Same scheme as REFUSE, but only the last three characters are colored. For
                // example, with 8 characters the span runs from index 5 to 8.
                String str = getString(R.string.activity_main_page_auth);
                spannable = new SpannableString(str);
                //最后三位显示不同颜色
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)),
                        str.length() - 3,
                        str.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvUserConfirm.setText(spannable);
                break;
            //正在审核中
            case BEING:
                // BEING sets plain text with orange color and uses no span.
                tvUserConfirm.setText(getString(R.string.activity_personal_data_being1));
                //设置颜色属性
                tvUserConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
                break;
            default:
                break;
        }
        //更新个人信息
        mineGroup.updateUserInfo();
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to the two-press exit logic. Returning false passes the event on to
        // the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExitPress();
        }
        return false;
    }

    /**
     * 处理按下退出
     */
    //按下两次的时候需要关闭软件
    public final void handleExitPress() {
        // On the first press, exitPending is set, a hint toast is shown and a new Timer is started
        // that clears the flag after 3000 ms on the timer's thread. A second press within that
        // window closes every tracked activity, clears the tracker and ends the process.
        if (!exitPending) {
            exitPending = true;
            ToastUtility.postToast(getString(R.string.activity_main_page_exit));
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 3000);
        } else {
            ActivityUtility.getInstance().finishAll();
            ActivityUtility.getInstance().clear();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The refresh indicator is turned off only when srlAllView.isRefreshing() returns true, after the
        // default back handling.
        if (srlAllView.isRefreshing()) {
            srlAllView.setRefreshing(false);
        }
    }

    /**
     * 处理消息事件
     *
     * @param eventSendMessage 事件类型
     */
    @Override
    public void handleEventMessage(EventSendMessage eventSendMessage) {
        super.handleEventMessage(eventSendMessage);
        // MAIN_CHANGE, PAY_SUCCESS and AUTH_CHANGE all rerun the full refresh. USER_CHANGE updates
        // only the drawer. USER_CONFIRM redraws the status from stored user data without a network
        // load.
        if (eventSendMessage == EventSendMessage.MAIN_CHANGE) {
            //刷新数据
            refreshData();
        } else if (eventSendMessage == EventSendMessage.USER_CHANGE) {
            //更新个人信息
            mineGroup.updateUserInfo();
        } else if (eventSendMessage == EventSendMessage.USER_CONFIRM) {
            //更新身份验证状态
            updateUserConfirmStatus(null);
        } else if (eventSendMessage == EventSendMessage.PAY_SUCCESS) {
            //支付成功
            refreshData();
        } else if (eventSendMessage == EventSendMessage.AUTH_CHANGE) {
            //更新印章信息
            refreshData();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (adapter != null) {
            // The list is redrawn when the user comes back to this screen. The null check covers a
            // restart before the adapter has been built.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取运行时权限回调结果
     *
     * @param requestCode  请求代码
     * @param permissions  权限，一般只包含一个权限
     * @param grantResults 允许权限、拒绝权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 241 matches the camera request and code 244 matches storage, judged by the name
        // passed to each dialog. An empty grantResults array counts as a denial, so the permission
        // dialog is shown then too.
        if (requestCode == 241) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtility.showPermissionDialog(self, "相机");
            }
        } else if (requestCode == 244) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtility.showPermissionDialog(self, "存储");
            }
        }
    }

}
