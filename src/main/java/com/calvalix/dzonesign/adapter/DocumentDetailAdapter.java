/*
 * Fills a list of document signers, one inflated row per DocumentSignerInfo, for a
 * BaseAdapter-backed list view. getView recycles rows through a tagged ViewHolder. It maps each
 * signer's sign status to a colour used by three views, shows the status text and sign date, and
 * falls back to a formatted account string when the user name is empty. The ContractOrderEnum
 * passed at construction decides, for every row alike, whether the signer's order number is shown.
 */
package com.calvalix.dzonesign.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.enumer.ContractOrderEnum;
import com.calvalix.dzonesign.enumer.DocumentSignEnum;
import com.calvalix.dzonesign.model.DocumentSignerInfo;

import java.util.ArrayList;

/**
 * Description：文件签署界面适配器</P>
 */
public class DocumentDetailAdapter extends BaseAdapter {

    /**
     * Used for LayoutInflater creation and for reading the format strings shown in each row.
     */
    public BaseActivity activity;
    /**
     * May be null, in which case getCount reports zero rows so getView is never asked for one.
     */
    public ArrayList<DocumentSignerInfo> signers;
    public LayoutInflater inflater;
    /**
     * Fixed for the adapter's lifetime, so every row shows or hides its order number the same way.
     */
    public ContractOrderEnum order;

    public DocumentDetailAdapter(BaseActivity activity, ArrayList<DocumentSignerInfo> signers, ContractOrderEnum order) {
        this.activity = activity;
        this.signers = signers;
        this.inflater = LayoutInflater.from(activity);
        this.order = order;
    }

    @Override
    public int getCount() {
        return signers != null ? signers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position is not range-checked; an index past the list end throws from ArrayList.get.
        return signers != null ? signers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_document_detail, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DocumentSignerInfo info = signers.get(position);
        // The raw status from the signer is turned into a DocumentSignEnum, which drives both the
        // colour choice and the status text.
        DocumentSignEnum fieStatus = DocumentSignEnum.getFieStatus(info.getSignStatus());

        // Each status group paints tvSignStatus, vMiddleDote and tvSignerOrder with one shared
        // drawable, e.g. WAIT_ME and WAIT_OTHER both use yellow.
        switch (fieStatus) {
            case FILE_COMPLETE:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_green);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_green);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_green);
                break;
            case WAIT_ME:
            case WAIT_OTHER:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_yellow);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_yellow);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_yellow);
                break;
            case FILE_DRAFTS:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_purple);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_purple);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_purple);
                break;
            case FILE_ERROR:
            case FILE_RECALL:
            case FILE_OVERDUE:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_grey);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_grey);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_grey);
                break;
            case USER_REFUSE:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_red);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_red);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_red);
                break;
            // A status matching no case leaves the three backgrounds as they were on this view
            // before.
            default:
                break;
        }
        // The status label comes from the enum's description, not from the raw status value.
        holder.tvSignStatus.setText(fieStatus.getDescription());
        holder.tvSignTime.setText(info.getSignDate());

        // An empty or null name is replaced by the dialog_document_detail_id format string with
        // the account filled into its placeholder.
        if (!TextUtils.isEmpty(info.getUserName())) {
            holder.tvUserName.setText(info.getUserName());
        } else {
            holder.tvUserName.setText(String.format(activity.getString(R.string.dialog_document_detail_id), info.getUserAccount()));
        }
        // The account line is always shown, through its own format string, even when the name line
        // already shows the account.
        holder.tvUserAccount.setText(String.format(activity.getString(R.string.dialog_document_detail_account), info.getUserAccount()));

        // DISORDER hides the order view; ORDER shows the signer's order number as text, so an
        // order of 2 displays "2".
        switch (order) {
            case DISORDER:
                holder.tvSignerOrder.setVisibility(View.GONE);
                break;
            case ORDER:
                holder.tvSignerOrder.setVisibility(View.VISIBLE);
                holder.tvSignerOrder.setText(String.valueOf(info.getSignOrder()));
                break;
            // Any other order value keeps whatever visibility the recycled view had.
            default:
                break;
        }
        // Selecting these TextViews lets them scroll their text when the layout gives them marquee
        // ellipsizing.
        holder.tvSignTime.setSelected(true);
        holder.tvUserName.setSelected(true);
        return convertView;
    }

    /**
     * Holds the row's views so a recycled row skips the id lookups; its fields are filled by the
     * Butter Knife binding class.
     */
    public class ViewHolder {

        @BindView(R.id.tvSignStatus)
        public TextView tvSignStatus;
        @BindView(R.id.tvSignTime)
        public TextView tvSignTime;
        @BindView(R.id.vMiddleDote)
        public View vMiddleDote;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvSignerOrder)
        public TextView tvSignerOrder;
        @BindView(R.id.tvUserAccount)
        public TextView tvUserAccount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
