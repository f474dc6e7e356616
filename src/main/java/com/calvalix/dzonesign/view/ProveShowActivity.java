/*
 * Certificate display screen. The layout is set before the base onCreate, initViews creates a
 * ProveShowController for this activity and asks it to load the certificate, and initData sets the
 * title. showProveInfo writes six fields of a ProveShowBean into the text views.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.controller.ProveShowController;
import com.calvalix.dzonesign.model.ProveShowBean;

/**
 * 认证证书展示界面
 */

public class ProveShowActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvUserShow)
    public TextView tvUserShow;
    @BindView(R.id.tvSendCompany)
    public TextView tvSendCompany;
    @BindView(R.id.tvIDNumber)
    public TextView tvIDNumber;
    @BindView(R.id.tvSortNumber)
    public TextView tvSortNumber;
    @BindView(R.id.tvTimeShow)
    public TextView tvTimeShow;
    @BindView(R.id.tvPayCompany)
    public TextView tvPayCompany;

    public ProveShowController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_prove_show);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        controller = new ProveShowController(self);
        controller.loadProve();
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_prove_show));
    }

    /**
     * Fields map by position, not by name: awardTo goes to tvUserShow, issuer to tvSendCompany,
     * certNumber to tvIDNumber, serialNumber to tvSortNumber, expirationDate to tvTimeShow and
     * payer to tvPayCompany.
     */
    public void showProveInfo(final ProveShowBean bean) {
        tvUserShow.setText(bean.getAwardTo());
        tvSendCompany.setText(bean.getIssuer());
        tvIDNumber.setText(bean.getCertNumber());
        tvSortNumber.setText(bean.getSerialNumber());
        tvTimeShow.setText(bean.getExpirationDate());
        tvPayCompany.setText(bean.getPayer());
    }
}
