/*
 * Shows the signed-document list for one status at a time, chosen from a scrollable row of radio
 * buttons, and loads it page by page through MyDocumentController. initData reads the starting
 * status from ChoicePageEnum.MY_DOCUMENT, sets up paging and the adapter, and pre-checks the
 * matching button. initViews creates the controller and requests the first page, so it relies on
 * initData having run first. The fields status, pageNo and documents are shared by every path: a
 * page-1 result replaces the list, later pages append, and status changes, detail-page results and
 * DOCUMENT_CHANGE events all restart from page 1. Tapping a row opens the contract editor for
 * drafts and the detail page for every other status, passing the item through the target enum's
 * additional value.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.MyDocumentAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.MyDocumentController;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.LocalFileBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.MyDocumentPageResultBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.LoadListView;
import com.calvalix.pdfdesign.view.OnRefreshListener;

import java.util.ArrayList;

public class MyDocumentActivity extends BaseActivity {

    @BindView(R.id.hsvAllButton)
    public HorizontalScrollView hsvAllButton;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.rbAllFile)
    public RadioButton rbAllFile;
    @BindView(R.id.rbWaitMe)
    public RadioButton rbWaitMe;
    @BindView(R.id.rbWaitOther)
    public RadioButton rbWaitOther;
    @BindView(R.id.rbUserRefuse)
    public RadioButton rbUserRefuse;
    @BindView(R.id.rbOverDue)
    public RadioButton rbOverDue;
    @BindView(R.id.rbHasFinish)
    public RadioButton rbHasFinish;
    @BindView(R.id.rbDraftBox)
    public RadioButton rbDraftBox;
    @BindView(R.id.llvAllView)
    public LoadListView llvAllView;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.srlAllView)
    public SwipeRefreshLayout srlAllView;
    //当前选中的状态按钮
    public RadioButton checkedButton;
    //控制类
    public MyDocumentController controller;
    //页数从1开始
    public int pageNo;
    //每页条数
    public int pageSize;
    //所有合同
    public ArrayList<MyDocumentBean> documents;
    //适配器
    public MyDocumentAdapter adapter;
    //合同状态
    public FileStatusEnum status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_my_document);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // onRefresh asks for the next page with the same status, for example pageNo 1 becomes 2
        // and page 2 of size 20 is requested. onRefreshFinished restarts at page 1 and re-enables
        // bottom loading, so onDocumentsLoaded replaces the list instead of appending.
        llvAllView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo++;
                controller.loadDocumentPage(status, pageNo, pageSize);
            }

            @Override
            public void onRefreshFinished() {
                pageNo = 1;
                llvAllView.setBottomLoad(true);
                controller.loadDocumentPage(status, pageNo, pageSize);
            }
        });
        // The listener above reads controller only when it fires, so assigning the controller here
        // is enough before the first explicit load.
        controller = new MyDocumentController(self);
        llvAllView.startRefreshing();
        // Uses the status, pageNo and pageSize set in initData, so initData must have run before
        // this call.
        controller.loadDocumentPage(status, pageNo, pageSize);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_document));
        llvAllView.bindRefreshLayout(srlAllView);
        llvAllView.setEmptyView(llNoData);
        llvAllView.setBottomLoad(true);
        // Whoever opens this page must store a FileStatusEnum as MY_DOCUMENT's additional value:
        // any other type fails this cast, and null fails the switch below.
        status = (FileStatusEnum) (ChoicePageEnum.MY_DOCUMENT.getAdditional());
        pageNo = 1;
        pageSize = 20;
        // Created once and handed to the adapter; it is later only cleared and refilled in place,
        // so the adapter keeps seeing the same list.
        documents = new ArrayList<>();
        initAdapter();
        llvAllView.setAdapter(adapter);
        // Final so the posted Runnable can capture it; getLocationInWindow fills it with the
        // button's x and y.
        final int[] location = new int[2];
        // Each listed status checks its own button and records it in checkedButton for the scroll
        // below; while controller is still null, the checked-change handlers ignore these calls.
        switch (status) {
            case FILE_ALL:
                rbAllFile.setChecked(true);
                checkedButton = rbAllFile;
                break;
            case FILE_COMPLETE:
                rbHasFinish.setChecked(true);
                checkedButton = rbHasFinish;
                break;
            case FILE_DRAFTS:
                rbDraftBox.setChecked(true);
                checkedButton = rbDraftBox;
                break;
            case FILE_OVERDUE:
                rbOverDue.setChecked(true);
                checkedButton = rbOverDue;
                break;
            case WAIT_ME:
                rbWaitMe.setChecked(true);
                checkedButton = rbWaitMe;
                break;
            case WAIT_OTHER:
                rbWaitOther.setChecked(true);
                checkedButton = rbWaitOther;
                break;
            case USER_REFUSE:
                rbUserRefuse.setChecked(true);
                checkedButton = rbUserRefuse;
                break;
        }
        //滚动到选中的按钮
        hsvAllButton.post(new Runnable() {
            @Override
            public void run() {
                // Run through post so the button has been laid out and has a real position. If the
                // button sits at x=600 and the spacing is 16 px, the row scrolls to 584, leaving
                // that gap to the left of the button.
                checkedButton.getLocationInWindow(location);
                hsvAllButton.scrollTo(location[0] - CustomUtility.getDimensionPixel(context, R.dimen.dimenSpacingNormal), location[1]);
            }
        });
    }

    /**
     * 初始化适配器
     */
    public final void initAdapter() {
        adapter = new MyDocumentAdapter(self, documents, new ItemChoice() {
            @Override
            public void onItemChosen(Object choice, int index, Object additional) {
                // The adapter passes the tapped MyDocumentBean as choice; its contract status
                // decides which page opens.
                MyDocumentBean document = (MyDocumentBean) choice;
                FileStatusEnum fie = FileStatusEnum.getFieStatus(document.getContractStatus());
                // A draft opens the contract editor: the document is wrapped in a LocalFileBean
                // together with a new, empty LocalDocumentBean and handed over through
                // CONTRACT_INFO's additional value.
                if (fie == FileStatusEnum.FILE_DRAFTS) {
                    LocalDocumentBean localDocument = new LocalDocumentBean();
                    LocalFileBean localBean = new LocalFileBean();
                    localBean.setLocalDocumentBean(localDocument);
                    localBean.setMyDocumentBean(document);
                    ChoicePageEnum.CONTRACT_INFO.setAdditional(localBean);
                    ChoicePageUtility.openPage(self, ChoicePageEnum.CONTRACT_INFO, false);
                } else {
                    // WAIT_ME and every other non-draft status open DOCUMENT_DETAIL the same way;
                    // onActivityResult matches its result by DOCUMENT_DETAIL's code.
                    if (fie == FileStatusEnum.WAIT_ME) {
                        ChoicePageEnum.DOCUMENT_DETAIL.setAdditional(document);
                        ChoicePageUtility.openPage(self, ChoicePageEnum.DOCUMENT_DETAIL, true);
                    } else {
                        ChoicePageEnum.DOCUMENT_DETAIL.setAdditional(document);
                        ChoicePageUtility.openPage(self, ChoicePageEnum.DOCUMENT_DETAIL, true);
                    }
                }
            }
        });
    }

    @OnCheckedChanged(R.id.rbAllFile)
    public void setRbAllFile(CompoundButton button, boolean isChecked) {
        // Calls with isChecked false are skipped, so only the newly checked button acts, and the
        // null check skips the pre-check done in initData. The list is cleared and redrawn at once
        // so rows from the old status disappear before page 1 of the new one arrives.
        if (isChecked && controller != null) {
            llvAllView.setBottomLoad(true);
            status = FileStatusEnum.FILE_ALL;
            llvAllView.setCanRefresh(true);
            pageNo = 1;
            documents.clear();
            adapter.notifyDataSetChanged();
            //显示正在加载
            llvAllView.startRefreshing();
            controller.loadDocumentPage(status, pageNo, pageSize);
        }
    }

    @OnCheckedChanged(R.id.rbDraftBox)
    public void setRbDraftBox(CompoundButton button, boolean isChecked) {
        // Same reset as setRbAllFile, switching to FILE_DRAFTS.
        if (isChecked && controller != null) {
            llvAllView.setBottomLoad(true);
            status = FileStatusEnum.FILE_DRAFTS;
            llvAllView.setCanRefresh(true);
            pageNo = 1;
            documents.clear();
            adapter.notifyDataSetChanged();
            //显示正在加载
            llvAllView.startRefreshing();
            controller.loadDocumentPage(status, pageNo, pageSize);
        }
    }

    @OnCheckedChanged(R.id.rbHasFinish)
    public void setRbHasFinish(CompoundButton button, boolean isChecked) {
        // Same reset as setRbAllFile, switching to FILE_COMPLETE.
        if (isChecked && controller != null) {
            llvAllView.setBottomLoad(true);
            status = FileStatusEnum.FILE_COMPLETE;
            llvAllView.setCanRefresh(true);
            pageNo = 1;
            documents.clear();
            adapter.notifyDataSetChanged();
            //显示正在加载
            llvAllView.startRefreshing();
            controller.loadDocumentPage(status, pageNo, pageSize);
        }
    }

    @OnCheckedChanged(R.id.rbOverDue)
    public void setRbOverDue(CompoundButton button, boolean isChecked) {
        // Same reset as setRbAllFile, switching to FILE_OVERDUE.
        if (isChecked && controller != null) {
            llvAllView.setBottomLoad(true);
            status = FileStatusEnum.FILE_OVERDUE;
            llvAllView.setCanRefresh(true);
            pageNo = 1;
            documents.clear();
            adapter.notifyDataSetChanged();
            //显示正在加载
            llvAllView.startRefreshing();
            controller.loadDocumentPage(status, pageNo, pageSize);
        }
    }

    @OnCheckedChanged(R.id.rbUserRefuse)
    public void setRbUserRefuse(CompoundButton button, boolean isChecked) {
        // Same reset as setRbAllFile, switching to USER_REFUSE.
        if (isChecked && controller != null) {
            llvAllView.setBottomLoad(true);
            status = FileStatusEnum.USER_REFUSE;
            llvAllView.setCanRefresh(true);
            pageNo = 1;
            documents.clear();
            adapter.notifyDataSetChanged();
            //显示正在加载
            llvAllView.startRefreshing();
            controller.loadDocumentPage(status, pageNo, pageSize);
        }
    }

    @OnCheckedChanged(R.id.rbWaitMe)
    public void setRbWaitMe(CompoundButton button, boolean isChecked) {
        // Same reset as setRbAllFile, switching to WAIT_ME.
        if (isChecked && controller != null) {
            llvAllView.setBottomLoad(true);
            status = FileStatusEnum.WAIT_ME;
            llvAllView.setCanRefresh(true);
            pageNo = 1;
            documents.clear();
            adapter.notifyDataSetChanged();
            //显示正在加载
            llvAllView.startRefreshing();
            controller.loadDocumentPage(status, pageNo, pageSize);
        }
    }

    @OnCheckedChanged(R.id.rbWaitOther)
    public void setRbWaitOther(CompoundButton button, boolean isChecked) {
        // Same reset as setRbAllFile, switching to WAIT_OTHER.
        if (isChecked && controller != null) {
            llvAllView.setBottomLoad(true);
            status = FileStatusEnum.WAIT_OTHER;
            llvAllView.setCanRefresh(true);
            pageNo = 1;
            documents.clear();
            adapter.notifyDataSetChanged();
            //显示正在加载
            llvAllView.startRefreshing();
            controller.loadDocumentPage(status, pageNo, pageSize);
        }
    }

    /**
     * 页面加载完毕处理方法
     *
     * @param pageBean 页面
     */
    public void onDocumentsLoaded(MyDocumentPageResultBean pageBean) {
        //停止刷新
        llvAllView.stopRefreshing();
        // A page-1 result replaces whatever is listed, including rows kept during a reload that
        // did not clear first.
        if (pageNo == 1) {
            documents.clear();
        }
        // Only an empty or null page turns off bottom loading; a short page still appends. With 45
        // documents and size 20, pages 1 to 3 add 20, 20 and 5 rows, and the empty page 4 stops
        // further loads.
        if (pageBean.getList() != null && pageBean.getList().size() > 0) {
            documents.addAll(pageBean.getList());
        } else {
            llvAllView.setBottomLoad(false);
        }
        //刷新适配器
        adapter.notifyDataSetChanged();
    }

    /**
     * 停止刷新
     */
    public void finishLoading() {
        // Stops the spinner and leaves documents and pageNo unchanged.
        llvAllView.stopRefreshing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to results from the detail page that carry data. The list is not cleared
        // here; the page-1 response replaces it.
        if (requestCode == ChoicePageEnum.DOCUMENT_DETAIL.getCode() && data != null) {
            //刷新数据
            llvAllView.setBottomLoad(true);
            pageNo = 1;
            controller.loadDocumentPage(status, pageNo, pageSize);
            //发布事件消息通知主页更新
            postEvent(EventSendMessage.MAIN_CHANGE);
        }
    }

    /**
     * 重新加载文件
     */
    public void reloadDocuments() {
        // Requests the current status from page 1 again; the list is replaced when page 1 arrives.
        llvAllView.setBottomLoad(true);
        pageNo = 1;
        controller.loadDocumentPage(status, pageNo, pageSize);
    }

    @Override
    public void handleEventMessage(EventSendMessage eventSendMessage) {
        super.handleEventMessage(eventSendMessage);
        // Only DOCUMENT_CHANGE reloads here; every event still goes to the base class first.
        if (eventSendMessage == EventSendMessage.DOCUMENT_CHANGE) {
            reloadDocuments();
        }
    }
}
