/*
 * Supplies one ListView row per DocumentSignerInfo in a signer list. getView reuses a recycled row
 * through the ViewHolder kept in its tag. It maps the signer's sign status to a DocumentSignEnum
 * and paints the status label, middle dot and order badge in one colour per status group, then
 * fills in the status text, sign time, name and account. The adapter keeps the caller's list
 * object itself, so edits to that list change what later rows show.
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
import com.calvalix.dzonesign.enumer.DocumentSignEnum;
import com.calvalix.dzonesign.model.DocumentSignerInfo;

import java.util.ArrayList;

/**
 * 签署人列表adapter
 */

public class AuthContractAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports zero rows, so getView is not asked for any position.
     */
    public ArrayList<DocumentSignerInfo> signerInfos;
    public LayoutInflater inflater;
    /**
     * Serves as the inflater's context and as the source of the format strings for the name
     * fallback and the account line.
     */
    public BaseActivity activity;

    public AuthContractAdapter(BaseActivity activity, ArrayList<DocumentSignerInfo> signerInfos) {
        this.activity = activity;
        this.signerInfos = signerInfos;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as an empty list.
        return signerInfos != null ? signerInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return signerInfos != null ? signerInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the root element's layout_ attributes in the row layout are not
            // applied.
            convertView = inflater.inflate(R.layout.item_auth_contract, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            // The holder is stored as the tag so that recycled rows can skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DocumentSignerInfo signerInfo = signerInfos.get(position);
        DocumentSignEnum documentSignEnum = DocumentSignEnum.getFieStatus(signerInfo.getSignStatus());
        // Each status group sets the same drawable on all three views. For example, USER_REFUSE
        // turns all three red, and both FILE_OVERDUE and FILE_ERROR turn them grey. A status that
        // reaches default sets no background, so a recycled row keeps the colour from the item it
        // showed before.
        switch (documentSignEnum) {
            case USER_REFUSE:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_red);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_red);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_red);
                break;
            case FILE_COMPLETE:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_green);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_green);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_green);
                break;
            case FILE_OVERDUE:
            case FILE_RECALL:
            case FILE_ERROR:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_grey);
                holder.vMiddleDote.setBackgroundResource(R.drawable.textview_grey);
                holder.tvSignerOrder.setBackgroundResource(R.drawable.textview_grey);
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
            default:
                break;
        }
        holder.tvSignStatus.setText(documentSignEnum.getDescription());
        holder.tvSignTime.setText(signerInfo.getSignDate());
        String name = signerInfo.getUserName();
        // TextUtils.isEmpty is true for both null and "", and either case falls back to the id
        // format string filled with the account.
        if (!TextUtils.isEmpty(name)) {
            holder.tvUserName.setText(signerInfo.getUserName());
        } else {
            holder.tvUserName.setText(String.format(activity.getString(R.string.dialog_document_detail_id), signerInfo.getUserAccount()));
        }
        // The account line is always written, even when the name line already fell back to showing
        // the account.
        holder.tvUserAccount.setText(String.format(activity.getString(R.string.dialog_document_detail_account), signerInfo.getUserAccount()));
        // Setting selected is what lets a TextView with marquee ellipsizing scroll its overflowing
        // text. These two fields are the ones that get this treatment.
        holder.tvSignTime.setSelected(true);
        holder.tvUserName.setSelected(true);
        return convertView;
    }

    /**
     * Holds the six views of one row so that rebinding needs no further lookups. The instance
     * lives in the row view's tag.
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

        /**
         * Fills the annotated fields from the row's views as soon as the holder is built.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
