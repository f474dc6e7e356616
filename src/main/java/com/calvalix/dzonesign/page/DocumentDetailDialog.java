/*
 * Shows a bottom-anchored dialog summarising one contract: its name, a status badge coloured by
 * status, the signing deadline, the remark and a list of signers. The constructor inflates the
 * layout, binds views through ButterKnife and sizes the root container. showDetail then fills
 * every field, and it can be called again on the same dialog for another document, replacing the
 * signer adapter each time.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.DocumentDetailAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.enumer.ContractOrderEnum;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.model.DocumentSignerInfo;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.OpenListView;

import java.util.ArrayList;

public class DocumentDetailDialog extends Dialog {

    @BindView(R.id.srlAllView)
    public ScrollView srlAllView;
    @BindView(R.id.tvContractTheme)
    public TextView tvContractTheme;
    @BindView(R.id.tvFileStatus)
    public TextView tvFileStatus;
    @BindView(R.id.tvTimeTill)
    public TextView tvTimeTill;
    @BindView(R.id.tvRemarkShow)
    public TextView tvRemarkShow;
    @BindView(R.id.olvAllSigner)
    public OpenListView olvAllSigner;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;

    /**
     * Kept as BaseActivity so showDetail can read string resources and pass it to the signer
     * adapter.
     */
    public BaseActivity activity;
    public DocumentDetailAdapter adapter;

    /**
     * Bound views exist only after ButterKnife.bind, so the sizing of llAllView must stay after
     * that call. Both dimensions of the root take the same value from CustomUtility.getLayoutSize.
     */
    public DocumentDetailDialog(BaseActivity context) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_document_detail, null);
        setContentView(contentView);
        activity = context;

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showSignDialogStyle);

        ButterKnife.bind(this, contentView);

        ViewGroup.LayoutParams layoutParams = llAllView.getLayoutParams();
        layoutParams.height = CustomUtility.getLayoutSize(activity);
        layoutParams.width = CustomUtility.getLayoutSize(activity);
    }

    public void showDetail(MyDocumentBean document, ArrayList<DocumentSignerInfo> signerInfos){
        tvContractTheme.setText(document.getContractName());

        // The raw contract status is mapped to a FileStatusEnum, and each case picks a background
        // drawable. Recalled, overdue and failed files share grey, and a constant without a case
        // keeps whatever background was set before.
        FileStatusEnum statusEnum = FileStatusEnum.getFieStatus(document.getContractStatus());
        switch (statusEnum){
            case FILE_DRAFTS:
                tvFileStatus.setBackgroundResource(R.drawable.textview_purple);
                break;
            case WAIT_ME:
                tvFileStatus.setBackgroundResource(R.drawable.textview_yellow);
                break;
            case WAIT_OTHER:
                tvFileStatus.setBackgroundResource(R.drawable.textview_blue);
                break;
            case USER_REFUSE:
                tvFileStatus.setBackgroundResource(R.drawable.textview_red);
                break;
            case FILE_RECALL:
            case FILE_OVERDUE:
            case FILE_ERROR:
                tvFileStatus.setBackgroundResource(R.drawable.textview_grey);
                break;
            case FILE_COMPLETE:
                tvFileStatus.setBackgroundResource(R.drawable.textview_green);
                break;
        }
        tvFileStatus.setText(statusEnum.getDescription());

        // The deadline is formatted into a string resource, so that resource must hold one
        // placeholder that accepts the value from getSignEndDate.
        tvTimeTill.setText(String.format(activity.getString(R.string.dialog_document_detail_till), document.getSignEndDate()));

        // A null or empty remark shows a fixed resource text instead of formatting nothing into
        // the remark template.
        if (TextUtils.isEmpty(document.getRemark())) {
            tvRemarkShow.setText(activity.getString(R.string.dialog_document_detail_null));
        }else {
            tvRemarkShow.setText(String.format(activity.getString(R.string.dialog_document_detail_remark), document.getRemark()));
        }

        // 合同签署规则
        ContractOrderEnum contractOrderEnum = ContractOrderEnum.getOrderStatus(document.getSignRule());

        // A fresh adapter is built on each call, so the signer list always matches this document
        // and its signing-order rule.
        adapter = new DocumentDetailAdapter(activity, signerInfos, contractOrderEnum);
        olvAllSigner.setAdapter(adapter);

        // Resets the scroll position, since a reused dialog would otherwise open wherever the
        // previous document was left.
        srlAllView.scrollTo(0,0);
    }
}
