/*
 * Shows seal authorizations in four swipeable tabs (all, authorized, in progress, finished), each
 * backed by an AuthSealTypeBean that holds that tab's views, list, adapter and paging state.
 * initData builds the pages and beans. initViews creates the controller and loads the first tab.
 * Tab changes, searches, pull-downs and AUTH_CHANGE events each set the paging back to page 1 and
 * call requestCurrentPage. That method hands the selected tab's bean to the controller, and
 * showResult merges a response into a bean's list. The shared currentAuth and currentRadio fields
 * decide which bean every request and next-page load uses.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.AuthSealAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.BaseVPLayoutAdapter;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.AuthSealController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.enumer.SealAuthEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AuthContractBean;
import com.calvalix.dzonesign.model.AuthSealResultBean;
import com.calvalix.dzonesign.model.AuthSealTypeBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.pdfdesign.view.OnRefreshListener;

import java.util.ArrayList;

public class AuthSealActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;

    @BindView(R.id.llSendAuth)
    public LinearLayout llSendAuth;

    @BindView(R.id.etNameInput)
    public EditText etNameInput;

    @BindView(R.id.ivSearchContact)
    public ImageView ivSearchContact;

    @BindView(R.id.rbAllFile)
    public RadioButton rbAllFile;

    @BindView(R.id.rbHasAuth)
    public RadioButton rbHasAuth;

    @BindView(R.id.rbDuringAuth)
    public RadioButton rbDuringAuth;

    @BindView(R.id.rbHasFinish)
    public RadioButton rbHasFinish;

    /**
     * Radio button of the selected tab; the click handlers compare against it to ignore a tap on
     * the tab already shown.
     */
    public RadioButton currentRadio;

    @BindView(R.id.vpAllDocument)
    public ViewPager vpAllDocument;
    public ArrayList<View> pageViews;

    public ArrayList<AuthSealTypeBean> typeBeans;

    public AuthSealTypeBean allBean;

    public AuthSealTypeBean authBean;

    public AuthSealTypeBean duringBean;

    public AuthSealTypeBean finishBean;

    /**
     * Selected tab; requestCurrentPage and loadNextPage switch on it to pick the bean to load.
     */
    public SealAuthEnum currentAuth;

    public AuthSealController controller;

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_auth_seal));
        // The send-authorization entry is made visible only when the user type maps to CAN;
        // otherwise it keeps its layout visibility.
        if (CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType()) == CanOrNotEnum.CAN) {
            llSendAuth.setVisibility(View.VISIBLE);
        }
        typeBeans = new ArrayList<>();
        currentRadio = rbAllFile;
        currentAuth = SealAuthEnum.ALL;
        pageViews = new ArrayList<>();
        allBean = new AuthSealTypeBean();
        allBean.setSealAuthEnum(SealAuthEnum.ALL);
        typeBeans.add(allBean);
        authBean = new AuthSealTypeBean();
        authBean.setSealAuthEnum(SealAuthEnum.AUTH);
        typeBeans.add(authBean);
        duringBean = new AuthSealTypeBean();
        duringBean.setSealAuthEnum(SealAuthEnum.DURING);
        typeBeans.add(duringBean);
        finishBean = new AuthSealTypeBean();
        finishBean.setSealAuthEnum(SealAuthEnum.FINISH);
        typeBeans.add(finishBean);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Beans are added in ALL, AUTH, DURING, FINISH order, so list index, pager page index and
        // the switch cases in onPageSelected and loadNextPage all line up (0 to 3).
        for (int i = 0; i < typeBeans.size(); i++) {
            // Inflated with no parent, so each tab gets its own copy of the page layout; the
            // ViewPager adapter attaches it later.
            View page = layoutInflater.inflate(R.layout.page_auth_seal, null);
            typeBeans.get(i).setSrlAllView(page.findViewById(R.id.srlAllView));
            typeBeans.get(i).setLlvAllView(page.findViewById(R.id.llvAllView));
            typeBeans.get(i).setLlNoData(page.findViewById(R.id.llNoData));
            typeBeans.get(i).setListBean(new ArrayList<>());
            typeBeans.get(i).setAuthSealAdapter(new AuthSealAdapter(self, typeBeans.get(i).getListBean(), new ItemChoice() {
                @Override
                public void onItemChosen(Object data, int position, Object additional) {
                    final AuthContractBean authContractBean = (AuthContractBean) data;
                    // The contract page reads the bean's id, so the authorization id is copied
                    // into it before the bean is passed on through the enum's additional value.
                    authContractBean.setId(authContractBean.getAuthId());
                    ChoicePageEnum.AUTH_CONTRACT.setAdditional(authContractBean);
                    ChoicePageUtility.openPage(self, ChoicePageEnum.AUTH_CONTRACT, false);
                }
            }));
            // onRefresh advances this tab's page and appends more rows; onRefreshFinished starts
            // the selected tab over from page 1.
            typeBeans.get(i).getLlvAllView().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadNextPage();
                }

                @Override
                public void onRefreshFinished() {
                    resetQueryParams();
                    requestCurrentPage();
                }
            });
            typeBeans.get(i).getLlvAllView().setAdapter(typeBeans.get(i).getAuthSealAdapter());
            typeBeans.get(i).getLlvAllView().bindRefreshLayout(typeBeans.get(i).getSrlAllView());
            typeBeans.get(i).getLlvAllView().setEmptyView(typeBeans.get(i).getLlNoData());
            pageViews.add(page);
        }
        // Needs the llvAllView of every bean, so it must run after the loop has attached them.
        resetQueryParams();
        BaseVPLayoutAdapter adapter = new BaseVPLayoutAdapter(pageViews);
        vpAllDocument.setAdapter(adapter);
        // With a limit equal to the page count (4), no tab is destroyed while swiping, so each
        // list and its loaded rows survive tab changes.
        vpAllDocument.setOffscreenPageLimit(pageViews.size());
        vpAllDocument.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rbAllFile.setChecked(true);
                        currentRadio = rbAllFile;
                        currentAuth = SealAuthEnum.ALL;
                        // Puts the tab's stored search text back in the box before
                        // resetQueryParams reads the box again.
                        etNameInput.setText(allBean.getSearchString());
                        break;
                    case 1:
                        rbHasAuth.setChecked(true);
                        currentRadio = rbHasAuth;
                        currentAuth = SealAuthEnum.AUTH;
                        etNameInput.setText(authBean.getSearchString());
                        break;
                    case 2:
                        rbDuringAuth.setChecked(true);
                        currentRadio = rbDuringAuth;
                        currentAuth = SealAuthEnum.DURING;
                        etNameInput.setText(duringBean.getSearchString());
                        break;
                    case 3:
                        rbHasFinish.setChecked(true);
                        currentRadio = rbHasFinish;
                        currentAuth = SealAuthEnum.FINISH;
                        etNameInput.setText(finishBean.getSearchString());
                        break;
                }
                // Every page switch refetches the selected tab from page 1 with its search values.
                resetQueryParams();
                requestCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vpAllDocument.setCurrentItem(0);
    }

    /**
     * Needs controller, which initViews creates; calling this before that has no controller to
     * use.
     */
    public final void requestCurrentPage() {
        switch (currentAuth) {
            case ALL:
                controller.loadSealAuths(allBean);
                break;
            case AUTH:
                controller.loadSealAuths(authBean);
                break;
            case DURING:
                controller.loadSealAuths(duringBean);
                break;
            case FINISH:
                controller.loadSealAuths(finishBean);
                break;
        }
    }

    /**
     * Resets all four beans, not only the selected one: page 1, 20 rows per page, the trimmed
     * search box text, and bottom loading switched back on for both the bean and its list view.
     * All tabs therefore always share one search string.
     */
    public final void resetQueryParams() {
        String searchString = etNameInput.getText().toString().trim();
        allBean.setPage(1);
        allBean.setPageCount(20);
        allBean.setSearchString(searchString);
        allBean.setBottomLoad(true);
        allBean.getLlvAllView().setBottomLoad(true);

        authBean.setPage(1);
        authBean.setPageCount(20);
        authBean.setSearchString(searchString);
        authBean.setBottomLoad(true);
        authBean.getLlvAllView().setBottomLoad(true);

        duringBean.setPage(1);
        duringBean.setPageCount(20);
        duringBean.setSearchString(searchString);
        duringBean.setBottomLoad(true);
        duringBean.getLlvAllView().setBottomLoad(true);

        finishBean.setPage(1);
        finishBean.setPageCount(20);
        finishBean.setSearchString(searchString);
        finishBean.setBottomLoad(true);
        finishBean.getLlvAllView().setBottomLoad(true);
    }

    /**
     * The page number is advanced even when bottom loading is off; it then just stays ahead until
     * the next reset. Example: page 2 with isBottomLoad true becomes 3 and is requested. Page 2
     * with it false becomes 3 and nothing is sent.
     */
    public final void loadNextPage() {
        switch (currentAuth) {
            case ALL:
                int allPage = typeBeans.get(0).getPage();
                typeBeans.get(0).setPage(allPage + 1);
                if (typeBeans.get(0).isBottomLoad()) {
                    requestCurrentPage();
                }
                break;
            case AUTH:
                int authPage = typeBeans.get(1).getPage();
                typeBeans.get(1).setPage(authPage + 1);
                if (typeBeans.get(1).isBottomLoad()) {
                    requestCurrentPage();
                }
                break;
            case DURING:
                int duringPage = typeBeans.get(2).getPage();
                typeBeans.get(2).setPage(duringPage + 1);
                if (typeBeans.get(2).isBottomLoad()) {
                    requestCurrentPage();
                }
                break;
            case FINISH:
                int finishPage = typeBeans.get(3).getPage();
                typeBeans.get(3).setPage(finishPage + 1);
                if (typeBeans.get(3).isBottomLoad()) {
                    requestCurrentPage();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is in place before super.onCreate runs.
        setContentView(R.layout.activity_auth_seal);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventMessage(EventSendMessage message) {
        super.onEventMessage(message);
        // Any other message is left to the base class. AUTH_CHANGE restarts the selected tab from
        // page 1.
        if (message == EventSendMessage.AUTH_CHANGE) {
            resetQueryParams();
            requestCurrentPage();
        }
    }

    /**
     * Opens the send-authorization page, passing true as the openPage flag.
     */
    public void openSendAuthPage() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.AUTH_SEND, true);
    }

    @OnClick(R.id.ivSearchContact)
    public void setIvSearchContact() {
        String searchString = etNameInput.getText().toString().trim();
        // Tab 0's search string stands for all tabs because resetQueryParams gives every bean the
        // same one. Example: the box holds "abc" and the beans hold "abc", so nothing is fetched.
        // If the box holds "abd", every tab resets and the selected one reloads.
        if (!searchString.equals(typeBeans.get(0).getSearchString())) {
            resetQueryParams();
            requestCurrentPage();
        }
    }

    @OnClick(R.id.llSendAuth)
    public void setLlSendAuth() {
        // The user's authentication status decides the action: still in review shows a toast,
        // refused or not done shows the company dialog, and passed runs the authorization check.
        PersonConfirmEnum confirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());
        switch (confirmEnum) {
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case REFUSE:
            case NOT:
                showCompanyDialog("发起印章授权");
                break;
            case PASS:
                // The entry stays disabled until enableSendAuth turns it back on, so repeated taps
                // cannot start several checkAuth calls.
                llSendAuth.setEnabled(false);
                controller.checkAuth();
                break;
        }
    }

    @OnClick(R.id.rbAllFile)
    public void setRbAllFile() {
        // Moving the pager fires onPageSelected, which checks the radio, resets the query and
        // loads. The guard stops a tap on the current tab from doing anything.
        if (currentRadio != rbAllFile) {
            currentRadio = rbAllFile;
            currentAuth = SealAuthEnum.ALL;
            vpAllDocument.setCurrentItem(0);
        }
    }

    @OnClick(R.id.rbHasAuth)
    public void setRbHasAuth() {
        if (currentRadio != rbHasAuth) {
            currentRadio = rbHasAuth;
            currentAuth = SealAuthEnum.AUTH;
            vpAllDocument.setCurrentItem(1);
        }
    }

    @OnClick(R.id.rbDuringAuth)
    public void setRbDuringAuth() {
        if (currentRadio != rbDuringAuth) {
            currentRadio = rbDuringAuth;
            currentAuth = SealAuthEnum.DURING;
            vpAllDocument.setCurrentItem(2);
        }
    }

    @OnClick(R.id.rbHasFinish)
    public void setRbHasFinish() {
        if (currentRadio != rbHasFinish) {
            currentRadio = rbHasFinish;
            currentAuth = SealAuthEnum.FINISH;
            vpAllDocument.setCurrentItem(3);
        }
    }

    @Override
    public void initViews() {
        // Must be created before the first requestCurrentPage below.
        controller = new AuthSealController(self);
        requestCurrentPage();
    }

    /**
     * The title is formatted into the company dialog text; both button callbacks are empty.
     */
    public final void showCompanyDialog(String title) {
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), String.format(getString(R.string.dialog_content_company), title),
                getString(R.string.dialog_cancel), getString(R.string.dialog_know), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void showResult(AuthSealTypeBean bean, AuthSealResultBean resultBean) {
        bean.getLlvAllView().stopRefreshing();
        // Page 1 replaces the list; later pages are appended to it.
        if (bean.getPage() == 1) {
            bean.getListBean().clear();
        }
        // A null or empty page ends paging for this bean. Example: page 1 brings 20 rows and page
        // 2 brings none, so bottom loading is switched off and loadNextPage stops requesting until
        // the next reset.
        if (resultBean.getList() != null && resultBean.getList().size() > 0) {
            bean.getListBean().addAll(resultBean.getList());
        } else {
            bean.setBottomLoad(false);
            bean.getLlvAllView().setBottomLoad(false);
        }
        bean.getAuthSealAdapter().notifyDataSetChanged();
    }

    /**
     * Re-enables the send entry disabled in setLlSendAuth.
     */
    public void enableSendAuth() {
        llSendAuth.setEnabled(true);
    }
}
