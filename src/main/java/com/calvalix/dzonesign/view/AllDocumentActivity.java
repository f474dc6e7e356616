/*
 * Shows the user's documents split into seven status tabs, each backed by a ViewPager page with
 * its own paged list. initData builds one AllDocumentTypeBean per status, in the same order as the
 * radio buttons and pages. Each bean holds that tab's list views, page number, a page size of 20
 * and a flag saying whether more pages may be requested. The field fileStatus names the visible
 * tab; tab clicks and page swipes both update it, and loadCurrentList, loadNextPage and
 * resetAndReload all dispatch on it to pick the bean handed to AllDocumentController.
 * showPageResult folds a fetched page into a tab's list. Returning from the detail page or a
 * DOCUMENT_CHANGE event resets every tab to page 1 and reloads the visible one.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.MyDocumentAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseVPLayoutAdapter;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.AllDocumentController;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AllDocumentTypeBean;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.LocalFileBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.MyDocumentPageResultBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.LoadListView;
import com.calvalix.pdfdesign.view.OnRefreshListener;

import java.util.ArrayList;

/**
 * 文件列表
 */
public class AllDocumentActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.rbAllFile)
    public RadioButton rbAllFile;// 全部
    @BindView(R.id.rbWaitMe)
    public RadioButton rbWaitMe;// 待我处理

    /**
     * Horizontal strip holding the tab buttons; it is scrolled so the selected tab stays in view.
     */
    @BindView(R.id.hsvAllButton)
    public HorizontalScrollView hsvAllButton;

    @BindView(R.id.rbWaitOther)
    public RadioButton rbWaitOther;// 待他人处理
    @BindView(R.id.rbUserRefuse)
    public RadioButton rbUserRefuse;// 拒绝
    @BindView(R.id.rbOverDue)
    public RadioButton rbOverDue;// 过期
    @BindView(R.id.rbHasFinish)
    public RadioButton rbHasFinish;// 有效
    @BindView(R.id.rbDraftBox)
    public RadioButton rbDraftBox;// 草稿箱
    /**
     * Set by the tab click handlers before they move the pager, so onPageSelected knows the change
     * came from a click and leaves scrolling and reloading to the handler; onPageSelected clears
     * it again.
     */
    public boolean tabSelectedByClick;//是否是点击事件
    /**
     * Compared by reference in each click handler, so clicking the tab that is already selected
     * does nothing; initData's posted scroll also reads it to find the tab's position.
     */
    public RadioButton checkedButton;// 当前选择的按钮

    @BindView(R.id.vpAllDocument)
    public ViewPager vpAllDocument;

    /**
     * One inflated page per entry of typeBeans, in the same order, handed to the pager adapter.
     */
    public ArrayList<View> pageViews;//页面view列表

    /**
     * Status of the visible tab, first taken from the MY_DOCUMENT page's additional value and then
     * changed by clicks and swipes; every load method switches on it to choose a bean.
     */
    public FileStatusEnum fileStatus;

    public AllDocumentController controller;

    /**
     * Index i holds the state of tab i and page i: 0 all, 1 waiting for me, 2 waiting for others,
     * 3 refused, 4 overdue, 5 complete, 6 drafts; loadNextPage and resetAndReload index it by
     * these fixed positions.
     */
    public ArrayList<AllDocumentTypeBean> typeBeans;
    /**
     * The same seven beans are also kept in named fields, which loadCurrentList uses, so the
     * fields and the list entries must stay the same objects.
     */
    public AllDocumentTypeBean allBean;
    public AllDocumentTypeBean waitMeBean;
    public AllDocumentTypeBean waitOtherBean;
    public AllDocumentTypeBean refuseBean;
    public AllDocumentTypeBean overdueBean;
    public AllDocumentTypeBean completeBean;
    public AllDocumentTypeBean draftsBean;

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_document));
        // The caller picks the starting tab by storing a FileStatusEnum as MY_DOCUMENT's
        // additional value; the switch further down needs it to be one of the seven statuses, and
        // a null would throw when switched on.
        fileStatus = (FileStatusEnum) ChoicePageEnum.MY_DOCUMENT.getAdditional();
        typeBeans = new ArrayList<>();
        // 全部文件
        allBean = new AllDocumentTypeBean();
        allBean.setFileStatusEnum(FileStatusEnum.FILE_ALL);
        typeBeans.add(allBean);
        // 待我处理
        waitMeBean = new AllDocumentTypeBean();
        waitMeBean.setFileStatusEnum(FileStatusEnum.WAIT_ME);
        typeBeans.add(waitMeBean);
        // 待他人处理
        waitOtherBean = new AllDocumentTypeBean();
        waitOtherBean.setFileStatusEnum(FileStatusEnum.WAIT_OTHER);
        typeBeans.add(waitOtherBean);
        // 签署人拒绝的文件
        refuseBean = new AllDocumentTypeBean();
        refuseBean.setFileStatusEnum(FileStatusEnum.USER_REFUSE);
        typeBeans.add(refuseBean);
        // 过期文件
        overdueBean = new AllDocumentTypeBean();
        overdueBean.setFileStatusEnum(FileStatusEnum.FILE_OVERDUE);
        typeBeans.add(overdueBean);
        // 有效文件
        completeBean = new AllDocumentTypeBean();
        completeBean.setFileStatusEnum(FileStatusEnum.FILE_COMPLETE);
        typeBeans.add(completeBean);
        // 草稿箱
        draftsBean = new AllDocumentTypeBean();
        draftsBean.setFileStatusEnum(FileStatusEnum.FILE_DRAFTS);
        typeBeans.add(draftsBean);


        LayoutInflater inflater = LayoutInflater.from(self);
        pageViews = new ArrayList<>();
        // Each page gets its own inflated layout, list, empty view and adapter, so the seven tabs
        // keep separate rows and paging state.
        for (int i = 0; i < typeBeans.size(); i++) {
            // 循环创建页面视图对象

            View allDocumentView = inflater.inflate(R.layout.page_all_document, null);
            SwipeRefreshLayout mSwipeLayout = allDocumentView.findViewById(R.id.srlAllView);
            LoadListView lvAllView = allDocumentView.findViewById(R.id.llvAllView);
            LinearLayout llNoData = allDocumentView.findViewById(R.id.llNoData);
            typeBeans.get(i).setSrlAllView(mSwipeLayout);
            typeBeans.get(i).setLlNoData(llNoData);
            typeBeans.get(i).setLlvAllView(lvAllView);
            // Paging starts at page 1 with 20 items per request, and bottom loading stays enabled
            // until a request comes back empty.
            typeBeans.get(i).setPage(1);
            typeBeans.get(i).setPageCount(20);
            typeBeans.get(i).setBottomLoad(true);
            ArrayList<MyDocumentBean> list = new ArrayList<>();
            typeBeans.get(i).setListBean(list);
            // Tapping a row hands its item to openDocument.
            MyDocumentAdapter adapter = new MyDocumentAdapter(self, typeBeans.get(i).getListBean(), new ItemChoice() {
                @Override
                public void onItemChosen(Object data, int position, Object obj) {
                    openDocument(data,position,obj,lvAllView);
                }
            });
            // The list's onRefresh callback asks for the next page and onRefreshFinished starts
            // over from page 1; both act on whichever tab fileStatus names, which is this page's
            // tab while it is the one on screen.
            lvAllView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadNextPage();
                }
                @Override
                public void onRefreshFinished() {
                    resetAndReload();
                }
            });
            // The list is tied to its swipe layout and gets llNoData registered as its empty view.
            lvAllView.bindRefreshLayout(mSwipeLayout);
            lvAllView.setEmptyView(llNoData);
            lvAllView.setAdapter(adapter);
            typeBeans.get(i).setMyDocumentAdapter(adapter);
            pageViews.add(allDocumentView);
        }
        BaseVPLayoutAdapter pageAdapter = new BaseVPLayoutAdapter(pageViews);
        vpAllDocument.setAdapter(pageAdapter);
        // With a limit of seven pages on either side of the current one, no page ever falls
        // outside the range the pager keeps when tabs change.
        vpAllDocument.setOffscreenPageLimit(typeBeans.size());
        final int[] location = new int[2];
        // Posted, so it runs later on the UI thread, after this method returns. By then the switch
        // below has set checkedButton. Its window x position, less one normal spacing, becomes the
        // scroll target and leaves a gap to the left of the selected tab.
        hsvAllButton.post(new Runnable() {
            @Override
            public void run() {
                checkedButton.getLocationInWindow(location);
                hsvAllButton.smoothScrollTo(location[0] - CustomUtility.getDimensionPixel(context, R.dimen.dimenSpacingNormal), location[1]);
            }
        });
        // Checks the starting tab and moves the pager to its index; this runs before the page
        // change listener is added, so it triggers no reload, and the first load comes from
        // initViews.
        switch (fileStatus) {
            case FILE_ALL:
                rbAllFile.setChecked(true);
                checkedButton = rbAllFile;
                vpAllDocument.setCurrentItem(0);
                break;
            case WAIT_ME:
                rbWaitMe.setChecked(true);
                checkedButton = rbWaitMe;
                vpAllDocument.setCurrentItem(1);
                break;
            case WAIT_OTHER:
                rbWaitOther.setChecked(true);
                checkedButton = rbWaitOther;
                vpAllDocument.setCurrentItem(2);
                break;
            case USER_REFUSE:
                rbUserRefuse.setChecked(true);
                checkedButton = rbUserRefuse;
                vpAllDocument.setCurrentItem(3);
                break;
            case FILE_OVERDUE:
                rbOverDue.setChecked(true);
                checkedButton = rbOverDue;
                vpAllDocument.setCurrentItem(4);
                break;
            case FILE_COMPLETE:
                rbHasFinish.setChecked(true);
                checkedButton = rbHasFinish;
                vpAllDocument.setCurrentItem(5);
                break;
            case FILE_DRAFTS:
                rbDraftBox.setChecked(true);
                checkedButton = rbDraftBox;
                vpAllDocument.setCurrentItem(6);
                break;
        }

        // Swipes and calls to setCurrentItem both arrive here; the index is mapped back to its
        // button and status in the same order as typeBeans.
        vpAllDocument.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rbAllFile.setChecked(true);
                        checkedButton = rbAllFile;
                        fileStatus = FileStatusEnum.FILE_ALL;
                        break;
                    case 1:
                        rbWaitMe.setChecked(true);
                        checkedButton = rbWaitMe;
                        fileStatus = FileStatusEnum.WAIT_ME;
                        break;
                    case 2:
                        rbWaitOther.setChecked(true);
                        checkedButton = rbWaitOther;
                        fileStatus = FileStatusEnum.WAIT_OTHER;
                        break;
                    case 3:
                        rbUserRefuse.setChecked(true);
                        checkedButton = rbUserRefuse;
                        fileStatus = FileStatusEnum.USER_REFUSE;
                        break;
                    case 4:
                        rbOverDue.setChecked(true);
                        checkedButton = rbOverDue;
                        fileStatus = FileStatusEnum.FILE_OVERDUE;
                        break;
                    case 5:
                        rbHasFinish.setChecked(true);
                        checkedButton = rbHasFinish;
                        fileStatus = FileStatusEnum.FILE_COMPLETE;
                        break;
                    case 6:
                        rbDraftBox.setChecked(true);
                        checkedButton = rbDraftBox;
                        fileStatus = FileStatusEnum.FILE_DRAFTS;
                        break;
                }
                // 自动滑动状态栏
                if (!tabSelectedByClick) {
                    // Only a swipe scrolls the strip here, by a fixed step per tab: tab i goes to
                    // i times (row width plus normal spacing), so tab 3 lands three such steps
                    // from the start.
                    hsvAllButton.smoothScrollTo(i * (CustomUtility.getDimensionPixel(self, R.dimen.dimenRowMax) + CustomUtility.getDimensionPixel(self, R.dimen.dimenSpacingNormal)), 0);
                    // A swipe reloads the newly selected tab from page 1; a tab click reloads it itself.
                    resetAndReload();
                }
                // Cleared after every selection so that the next swipe is treated as a swipe
                // again.
                tabSelectedByClick = false;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts false so that the first swipe scrolls the strip and reloads.
        tabSelectedByClick = false;
    }

    /**
     * Requests the visible tab's current page by giving the controller the status and that tab's
     * bean, which holds the page number, page size and list for the request.
     */
    public final void loadCurrentList() {

        switch (fileStatus) {
            case FILE_ALL:
                this.controller.loadDocumentList(fileStatus, allBean);
                break;
            case WAIT_ME:
                this.controller.loadDocumentList(fileStatus, waitMeBean);
                break;
            case WAIT_OTHER:
                this.controller.loadDocumentList(fileStatus, waitOtherBean);
                break;
            case USER_REFUSE:
                this.controller.loadDocumentList(fileStatus, refuseBean);
                break;
            case FILE_OVERDUE:
                this.controller.loadDocumentList(fileStatus, overdueBean);
                break;
            case FILE_COMPLETE:
                this.controller.loadDocumentList(fileStatus, completeBean);
                break;
            case FILE_DRAFTS:
                this.controller.loadDocumentList(fileStatus, draftsBean);
                break;
        }
    }


    /**
     * Advances the visible tab's page counter by one and requests that page only while bottom
     * loading is still enabled. For example, a tab on page 1 moves to page 2 and, if its flag is
     * true, the second block of 20 is requested. The counter moves even when the flag is false;
     * only a reset brings it back to 1.
     */
    public final void loadNextPage() {
        switch (this.fileStatus) {
            case FILE_ALL:
                int allPage = typeBeans.get(0).getPage() + 1;
                typeBeans.get(0).setPage(allPage);
                if (typeBeans.get(0).isBottomLoad()) {
                    loadCurrentList();
                }
                break;
            case WAIT_ME:
                int waitMePage = typeBeans.get(1).getPage() + 1;
                typeBeans.get(1).setPage(waitMePage);
                if (typeBeans.get(1).isBottomLoad()) {
                    loadCurrentList();
                }
                break;
            case WAIT_OTHER:
                int waitOtherPage = typeBeans.get(2).getPage() + 1;
                typeBeans.get(2).setPage(waitOtherPage);
                if (typeBeans.get(2).isBottomLoad()) {
                    loadCurrentList();
                }
                break;
            case USER_REFUSE:
                int refusePage = typeBeans.get(3).getPage() + 1;
                typeBeans.get(3).setPage(refusePage);
                if (typeBeans.get(3).isBottomLoad()) {
                    loadCurrentList();
                }
                break;
            case FILE_OVERDUE:
                int overdueePage = typeBeans.get(4).getPage() + 1;
                typeBeans.get(4).setPage(overdueePage);
                if (typeBeans.get(4).isBottomLoad()) {
                    loadCurrentList();
                }
                break;
            case FILE_COMPLETE:
                int completePage = typeBeans.get(5).getPage() + 1;
                typeBeans.get(5).setPage(completePage);
                if (typeBeans.get(5).isBottomLoad()) {
                    loadCurrentList();
                }
                break;
            case FILE_DRAFTS:
                int draftPage = typeBeans.get(6).getPage() + 1;
                typeBeans.get(6).setPage(draftPage);
                if (typeBeans.get(6).isBottomLoad()) {
                    loadCurrentList();
                }
                break;
        }
    }

    /**
     * Starts the visible tab over: page back to 1 and bottom loading enabled again on both the
     * bean and its list view, then one load. Because the page is 1, showPageResult clears the old
     * rows before adding the new ones.
     */
    public final void resetAndReload() {
        switch (this.fileStatus) {
            case FILE_ALL:
                typeBeans.get(0).setPage(1);
                typeBeans.get(0).setBottomLoad(true);
                typeBeans.get(0).getLlvAllView().setBottomLoad(true);
                break;
            case WAIT_ME:
                typeBeans.get(1).setPage(1);
                typeBeans.get(1).setBottomLoad(true);
                typeBeans.get(1).getLlvAllView().setBottomLoad(true);
                break;
            case WAIT_OTHER:
                typeBeans.get(2).setPage(1);
                typeBeans.get(2).setBottomLoad(true);
                typeBeans.get(2).getLlvAllView().setBottomLoad(true);
                break;
            case USER_REFUSE:
                typeBeans.get(3).setPage(1);
                typeBeans.get(3).setBottomLoad(true);
                typeBeans.get(3).getLlvAllView().setBottomLoad(true);
                break;
            case FILE_OVERDUE:
                typeBeans.get(4).setPage(1);
                typeBeans.get(4).setBottomLoad(true);
                typeBeans.get(4).getLlvAllView().setBottomLoad(true);
                break;
            case FILE_COMPLETE:
                typeBeans.get(5).setPage(1);
                typeBeans.get(5).setBottomLoad(true);
                typeBeans.get(5).getLlvAllView().setBottomLoad(true);
                break;
            case FILE_DRAFTS:
                typeBeans.get(6).setPage(1);
                typeBeans.get(6).setBottomLoad(true);
                typeBeans.get(6).getLlvAllView().setBottomLoad(true);
                break;
        }
        loadCurrentList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the document detail page that carries result data refreshes. Every
        // tab is reset to page 1 with bottom loading re-enabled, but only the visible tab is
        // fetched now. The others are fetched when a click or swipe resets and reloads them.
        // MAIN_CHANGE is then posted through postEvent.
        if (requestCode == ChoicePageEnum.DOCUMENT_DETAIL.getCode()) {
            if (data != null) {
                for (int i = 0; i < typeBeans.size(); i++) {
                    typeBeans.get(i).setBottomLoad(true);
                    typeBeans.get(i).getLlvAllView().setBottomLoad(true);
                    typeBeans.get(i).setPage(1);
                }
                loadCurrentList();
                postEvent(EventSendMessage.MAIN_CHANGE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so it is already in place for whatever
        // that method does with the views.
        setContentView(R.layout.activity_all_document);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each tab handler acts only when a different tab is chosen. It records the button and status,
     * sets tabSelectedByClick so onPageSelected skips its own scroll and reload, moves the pager,
     * then reloads the tab from page 1 itself.
     */
    @OnClick(R.id.rbAllFile)
    public void setRbAllFile() {
        if (this.checkedButton != rbAllFile) {
            this.checkedButton = rbAllFile;
            this.fileStatus = FileStatusEnum.FILE_ALL;
            // Must be set before setCurrentItem, which reports the page change to onPageSelected
            // straight away.
            tabSelectedByClick = true;
            vpAllDocument.setCurrentItem(0);
            resetAndReload();
        }
    }

    /**
     * Same steps as setRbAllFile for page 1; the other handlers below follow it for pages 2 to 6.
     */
    @OnClick(R.id.rbWaitMe)
    public void setRbWaitMe() {
        if (this.checkedButton != rbWaitMe) {
            this.tabSelectedByClick = true;
            this.checkedButton = rbWaitMe;
            this.fileStatus = FileStatusEnum.WAIT_ME;
            vpAllDocument.setCurrentItem(1);
            resetAndReload();
        }
    }

    @OnClick(R.id.rbWaitOther)
    public void setRbWaitOther() {
        if (this.checkedButton != rbWaitOther) {
            this.tabSelectedByClick = true;
            this.checkedButton = rbWaitOther;
            this.fileStatus = FileStatusEnum.WAIT_OTHER;
            vpAllDocument.setCurrentItem(2);
            resetAndReload();
        }
    }

    @OnClick(R.id.rbUserRefuse)
    public void setRbUserRefuse() {
        if (this.checkedButton != rbUserRefuse) {
            this.tabSelectedByClick = true;
            this.checkedButton = rbUserRefuse;
            this.fileStatus = FileStatusEnum.USER_REFUSE;
            vpAllDocument.setCurrentItem(3);
            resetAndReload();
        }
    }

    @OnClick(R.id.rbOverDue)
    public void setRbOverDue() {
        if (this.checkedButton != rbOverDue) {
            this.tabSelectedByClick = true;
            this.checkedButton = rbOverDue;
            this.fileStatus = FileStatusEnum.FILE_OVERDUE;
            vpAllDocument.setCurrentItem(4);
            resetAndReload();
        }
    }

    @OnClick(R.id.rbHasFinish)
    public void setRbHasFinish() {
        if (this.checkedButton != rbHasFinish) {
            this.tabSelectedByClick = true;
            this.checkedButton = rbHasFinish;
            this.fileStatus = FileStatusEnum.FILE_COMPLETE;
            vpAllDocument.setCurrentItem(5);
            resetAndReload();
        }

    }

    @OnClick(R.id.rbDraftBox)
    public void setRbDraftBox() {
        if (this.checkedButton != rbDraftBox) {
            this.tabSelectedByClick = true;
            this.checkedButton = rbDraftBox;
            this.fileStatus = FileStatusEnum.FILE_DRAFTS;
            vpAllDocument.setCurrentItem(6);
            resetAndReload();
        }

    }

    @Override
    public void initViews() {
        // The controller is created before the first load because loadCurrentList calls it; this
        // load also relies on fileStatus and the beans set up in initData.
        controller = new AllDocumentController(self);
        loadCurrentList();


    }

    /**
     * 打开文档
     */
    public final void openDocument(Object item, int position, Object obj, LoadListView lvAllView) {
        // The item is expected to be a MyDocumentBean, and its contract status picks the target
        // page. A draft is wrapped, together with a new, empty LocalDocumentBean, in a
        // LocalFileBean and sent to the contract info page. Every other status, WAIT_ME included,
        // goes to the document detail page with the bean itself. Either way the data travels
        // through the target enum constant's additional value, the same channel initData reads its
        // starting tab from.
        MyDocumentBean myDocumentBean = (MyDocumentBean) item;
        FileStatusEnum contractStatus = FileStatusEnum.getFieStatus(myDocumentBean.getContractStatus());
        if (contractStatus == FileStatusEnum.FILE_DRAFTS) {
            LocalDocumentBean localDocumentBean = new LocalDocumentBean();
            LocalFileBean localFileBean = new LocalFileBean();
            localFileBean.setLocalDocumentBean(localDocumentBean);
            localFileBean.setMyDocumentBean(myDocumentBean);
            localFileBean.setLocalDocumentBean(localDocumentBean);
            ChoicePageEnum.CONTRACT_INFO.setAdditional(localFileBean);
            ChoicePageUtility.openPage(self, ChoicePageEnum.CONTRACT_INFO, false);
        } else if (contractStatus == FileStatusEnum.WAIT_ME) {
            ChoicePageEnum.DOCUMENT_DETAIL.setAdditional(myDocumentBean);
            // The detail page is opened with true here, while drafts use false; onActivityResult
            // reacts to the DOCUMENT_DETAIL request code.
            ChoicePageUtility.openPage(self, ChoicePageEnum.DOCUMENT_DETAIL, true);
        } else {
            ChoicePageEnum.DOCUMENT_DETAIL.setAdditional(myDocumentBean);
            ChoicePageUtility.openPage(self, ChoicePageEnum.DOCUMENT_DETAIL, true);
        }

    }

    /**
     * Merges one fetched page into a tab: page 1 replaces the rows and later pages append. An
     * empty or missing list turns bottom loading off, so loadNextPage stops requesting. With 45
     * documents, pages 1 and 2 add 20 each, page 3 adds 5, and the empty page 4 turns loading off.
     */
    public void showPageResult(AllDocumentTypeBean typeBean, MyDocumentPageResultBean result) {
        // The refresh indicator is stopped first, whatever the result holds.
        typeBean.getLlvAllView().stopRefreshing();
        if (typeBean.getPage() == 1) {
            typeBean.getListBean().clear();
        }
        if (result.getList() != null && result.getList().size() > 0) {
            typeBean.getListBean().addAll(result.getList());
        } else {
            typeBean.setBottomLoad(false);
            typeBean.getLlvAllView().setBottomLoad(false);
        }
        // The rows live in the list object given to the adapter when it was created; that list is
        // changed in place and the adapter is then notified.
        typeBean.getMyDocumentAdapter().notifyDataSetChanged();
    }

    @Override
    public void handleEventMessage(EventSendMessage message) {
        super.handleEventMessage(message);
        // A DOCUMENT_CHANGE event resets every tab the same way a return from the detail page
        // does, then fetches only the visible tab.
        if (message == EventSendMessage.DOCUMENT_CHANGE) {
            for (int i = 0; i < typeBeans.size(); i++) {
                typeBeans.get(i).setBottomLoad(true);
                typeBeans.get(i).getLlvAllView().setBottomLoad(true);
                typeBeans.get(i).setPage(1);
            }
            loadCurrentList();
        }
    }
}
