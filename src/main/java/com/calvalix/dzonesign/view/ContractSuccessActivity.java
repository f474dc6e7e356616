/*
 * Shows the outcome page after a contract action. It reads a ContractSuccessBean left in the
 * CONTRACT_SUCCESS page slot, records the contract as recent through ContractSuccessController,
 * and picks one of two status texts. initData must run before initViews, because only initData
 * assigns contractBean. Both buttons leave the page, either for the main page or for the document
 * list preset to all files, and finish this activity.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.ContractSuccessController;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.model.ContractSuccessBean;
import com.calvalix.dzonesign.util.ActivityUtility;

/**
 * 合同状态页面
 */
public class ContractSuccessActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.btBackMain)
    public Button btBackMain;
    @BindView(R.id.btSendFriend)
    public Button btSendFriend;
    @BindView(R.id.llShareQQ)
    public LinearLayout llShareQQ;
    @BindView(R.id.llShareWx)
    public LinearLayout llShareWx;
    @BindView(R.id.llShareWc)
    public LinearLayout llShareWc;
    @BindView(R.id.llShareDing)
    public LinearLayout llShareDing;
    @BindView(R.id.tvStatusShow)
    public TextView tvStatusShow;

    public ContractSuccessBean contractBean;
    public ContractSuccessController controller;

    @Override
    public void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so the view hierarchy already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_contract_success);
        super.onCreate(bundle);
    }

    @Override
    public void initViews() {
        controller = new ContractSuccessController(self);
        // Relies on initData having filled contractBean; if the CONTRACT_SUCCESS slot held null,
        // this call throws NullPointerException.
        controller.addRecent(contractBean.getContractId());
        if (contractBean.isShowMy()) {
            tvStatusShow.setText(getString(R.string.activity_contract_success_success));
        } else {
            tvStatusShow.setText(getString(R.string.activity_contract_success_finish));
        }
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_contract_success));
        ActivityUtility.getInstance().finishActivity(AllDocumentActivity.class);
        // The bean arrives through the shared CONTRACT_SUCCESS slot rather than the Intent, so
        // whoever opens this page must set that slot before starting it.
        contractBean = (ContractSuccessBean) ChoicePageEnum.CONTRACT_SUCCESS.getAdditional();
        postEvent(EventSendMessage.DOCUMENT_CHANGE);
    }

    public void sendMainChange() {
        postEvent(EventSendMessage.MAIN_CHANGE);
    }

    @OnClick(R.id.btBackMain)
    public void setBtBackMain() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.MAIN_PAGE, false);
        finish();
    }

    @OnClick(R.id.btSendFriend)
    public void setBtSendFriend() {
        // The MY_DOCUMENT slot is filled before openPage so that the opened page can read FILE_ALL
        // from it.
        ChoicePageEnum.MY_DOCUMENT.setAdditional(FileStatusEnum.FILE_ALL);
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_DOCUMENT, true);
        finish();
    }

    @OnClick(R.id.llShareQQ)
    public void setLlShareQQ() {
    }

    @OnClick(R.id.llShareWx)
    public void setLlShareCircle() {
    }

    @OnClick(R.id.llShareWc)
    public void setLlShareWc() {
    }

    @OnClick(R.id.llShareDing)
    public void setLlShareDing() {
    }
}
