/*
 * Presents a bottom-anchored dialog with the details of a seal authorization. It shows the
 * contract name, the authorizing company and the authorized person with their accounts, the dates,
 * status, counts and remark, and a list of other signers. showContract copies the given beans into
 * the bound views and then shows the dialog, so that call is what opens it. Two radio buttons
 * switch between the authorization section and the signing section.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.AuthContractAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.enumer.SealAuthEnum;
import com.calvalix.dzonesign.model.AuthContractBean;
import com.calvalix.dzonesign.model.DocumentDetailBean;
import com.calvalix.dzonesign.model.DocumentSignerBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.OpenListView;

/**
 * Class: 授权详情
 */
public class AuthContractDialog extends Dialog {
    /* ****************************************************************************
    **************************************************** 内部变量声明
    **************************************************************************** */
    //数据相关
    public AuthContractAdapter signerAdapter;
    /**
     * Used to read the string resources in showContract and to build the signer adapter.
     */
    public BaseActivity activity;
    /* ****************************************************************************
    **************************************************** 生命周期
    **************************************************************************** */
    public AuthContractDialog(BaseActivity activity) {
        super(activity);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置透明的window背景
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_auth_contract, null);
        setContentView(view);
        this.activity = activity;

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The showSignDialogStyle window animations are applied when the dialog opens and closes.
        window.setWindowAnimations(R.style.showSignDialogStyle);
        ButterKnife.bind(this, view);
        //设置竖框
        ViewGroup.LayoutParams layoutParams = llAllView.getLayoutParams();
        // The panel is taller than it is wide: its height is 1.4 times the screen width, truncated
        // to int, so a 1080 px wide screen gives 1512 px.
        layoutParams.height = (int) (CustomUtility.getScreenWidth(activity) * 1.4);
        layoutParams.width = CustomUtility.getScreenWidth(activity);
    }
    /* ****************************************************************************
    **************************************************** 内部方法
    **************************************************************************** */
    public void showContract(DocumentDetailBean documentDetailBean,
                             AuthContractBean authContractBean, DocumentSignerBean documentSignerBean){
        //赋值
        if (documentDetailBean != null){
            // A null documentDetailBean leaves the contract name set by any earlier call.
            tvContractTheme.setText(documentDetailBean.getContractName());
        }
        // With a null authContractBean, every other view, the badge colour and the signer list
        // keep what an earlier call set, and the dialog is still shown.
        if (authContractBean != null){
            //发起与签约人
            tvSenderName.setText(authContractBean.getAuthorizeCompanyName());
            // Both accounts are formatted with the same dialog_auth_contract_account string.
            tvSenderAccount.setText(String.format(activity.getString(R.string.dialog_auth_contract_account),
                    authContractBean.getAuthorizeCompanyAccount()));
            tvReceiverName.setText(authContractBean.getPersonName());
            tvReceiverAccount.setText(String.format(activity.getString(R.string.dialog_auth_contract_account),
                    authContractBean.getPersonAccount()));
            //时间与状态
            tvStartTime.setText(authContractBean.getAuthorizeDate());
            tvStopTime.setText(authContractBean.getSealUsageDate());
            tvAuthStatus.setText(authContractBean.getAuthorizeStatusDesc());
            //授权与印章
            if (authContractBean.getInitialCount() == null){
                tvAuthCount.setText(activity.getString(R.string.dialog_auth_contract_limit));
            }else{
                tvAuthCount.setText(String.format(
                        activity.getString(R.string.dialog_auth_contract_count_contract),
                        authContractBean.getInitialCount(),authContractBean.getUsageCount()));
            }
            // The seal count is formatted on its own, independent of the contract counts above.
            tvAuthSeal.setText(String.format(activity.getString(R.string.dialog_auth_contract_count_seal),
                    authContractBean.getSealCount()));
            //签约状态
            SealAuthEnum sealAuthEnum = SealAuthEnum.getTypeByStatus(authContractBean.getAuthorizeStatus());
            // SealAuthEnum.getTypeByStatus maps the raw status to a constant, which picks the
            // badge background and supplies the badge text.
            switch (sealAuthEnum) {
                case DURING:
                    tvFileStatus.setBackgroundResource(R.drawable.textview_yellow);
                    break;
                case AUTH:
                    tvFileStatus.setBackgroundResource(R.drawable.textview_green);
                    break;
                case FINISH:
                    tvFileStatus.setBackgroundResource(R.drawable.textview_grey);
                    break;
                // Any other constant keeps the badge's previous background, while its text is
                // still replaced below.
                default:
                    break;
            }
            tvFileStatus.setText(sealAuthEnum.getDescribe());
            //签约有限期
            tvTimeTill.setText(String.format(activity.getString(R.string.dialog_document_detail_till),
                    authContractBean.getSealUsageDate()));
            //remark
            if (TextUtils.isEmpty(authContractBean.getRemark())){
                tvRemarkShow.setText(activity.getString(R.string.dialog_document_detail_null));
            }else{
                tvRemarkShow.setText(String.format(
                        activity.getString(R.string.dialog_document_detail_remark),
                        authContractBean.getRemark()));
            }
            //others初始化
            if (documentSignerBean != null && documentSignerBean.getOthers() != null &&
                    documentSignerBean.getOthers().size()>0){
                // The adapter is created anew on each call with a non-empty others list.
                // Otherwise the signer list is cleared.
                signerAdapter = new AuthContractAdapter(activity,documentSignerBean.getOthers());
                olvAllSigner.setAdapter(signerAdapter);
            }else{
                signerAdapter = null;
                olvAllSigner.setAdapter(null);
            }
        }
        // Showing comes last, so the dialog opens with its views already filled.
        show();
    }
    /* ****************************************************************************
    **************************************************** View标签
    **************************************************************************** */
    @BindView(R.id.tvContractTheme)
    public TextView tvContractTheme;
    @BindView(R.id.tvSenderName)
    public TextView tvSenderName;
    @BindView(R.id.tvSenderAccount)
    public TextView tvSenderAccount;
    @BindView(R.id.tvReceiverName)
    public TextView tvReceiverName;
    @BindView(R.id.tvReceiverAccount)
    public TextView tvReceiverAccount;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvStopTime)
    public TextView tvStopTime;
    @BindView(R.id.tvAuthStatus)
    public TextView tvAuthStatus;
    @BindView(R.id.tvAuthCount)
    public TextView tvAuthCount;
    @BindView(R.id.tvAuthSeal)
    public TextView tvAuthSeal;
    @BindView(R.id.rbAllFile)
    public RadioButton rbAllFile;
    @BindView(R.id.rbHasAuth)
    public RadioButton rbHasAuth;
    @BindView(R.id.tvFileStatus)
    public TextView tvFileStatus;
    @BindView(R.id.tvTimeTill)
    public TextView tvTimeTill;
    @BindView(R.id.tvRemarkShow)
    public TextView tvRemarkShow;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;
    @BindView(R.id.llAuthSource)
    public LinearLayout llAuthSource;
    @BindView(R.id.llSignSource)
    public LinearLayout llSignSource;
    @BindView(R.id.olvAllSigner)
    public OpenListView olvAllSigner;


    /* ****************************************************************************
    **************************************************** Listener
    **************************************************************************** */
    @OnCheckedChanged(R.id.rbAllFile)
    public void setRbAllFile(boolean isCheck){
        // Only a checked call acts here. The call that reports this button being unchecked does
        // nothing, because the other button's checked call swaps the two sections.
        if (isCheck){
            llAuthSource.setVisibility(View.VISIBLE);
            llSignSource.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(R.id.rbHasAuth)
    public void setRbHasAuth(boolean isCheck){
        // This mirrors setRbAllFile, showing the signing section and hiding the authorization
        // section.
        if (isCheck){
            llAuthSource.setVisibility(View.GONE);
            llSignSource.setVisibility(View.VISIBLE);
        }
    }
}
