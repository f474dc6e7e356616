/*
 * Fills the rows of a document list with a contract name, sender, receiver, start date, issuer
 * picture and a colored status label. getView inflates a row only when no recycled view is offered
 * and keeps its ViewHolder in the view's tag. It then overwrites every field from the document at
 * that position. Each status code becomes a FileStatusEnum that picks the color of both the label
 * and the side strip and supplies the label text.
 */
package com.calvalix.dzonesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

import java.util.ArrayList;

public class MainPageAdapter extends BaseAdapter {
    public BaseActivity activity;
    public LayoutInflater inflater;
    /**
     * Stored by reference, not copied, so getCount and getView read the same list the caller
     * holds.
     */
    public ArrayList<MyDocumentBean> documents;

    public MainPageAdapter(BaseActivity _activity, ArrayList<MyDocumentBean> _documents) {
        activity = _activity;
        documents = _documents;
        inflater = LayoutInflater.from(_activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and the unguarded documents.get in
        // getView is not reached.
        return (documents != null) ? documents.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (documents != null) ? documents.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so an item's id changes when the list is reordered.
        return i;
    }

    @Override
    public View getView(int _position, View _convertView, ViewGroup _parent) {
        ViewHolder holder;
        // Without a recycled row, one is inflated and its holder cached in the tag; a recycled row
        // already carries the holder made when it was first inflated.
        if (_convertView == null) {
            _convertView = inflater.inflate(R.layout.item_main_page, null);
            holder = new ViewHolder(_convertView);
            ButterKnife.bind(holder, _convertView);
            _convertView.setTag(holder);
        } else {
            holder = (ViewHolder) _convertView.getTag();
        }
        final MyDocumentBean doc = documents.get(_position);
        holder.tvFileName.setText(doc.getContractName());
        holder.tvSendUser.setText(doc.getUserName());
        holder.tvReceiveUser.setText(doc.getPresentUserName());
        // Every field is set on each call because a recycled row still shows the previous
        // document; this restores the date even if the row last showed a draft.
        holder.tvShowTime.setText(doc.getStartDate());
        FileStatusEnum fileStatus = FileStatusEnum.getFieStatus(doc.getStatus());
        NetImageUtility.loadNetImage(activity, holder.civUserPicture, doc.getIssueUserImgUri());
        switch (fileStatus) {
            case FILE_DRAFTS: //文件草稿
                holder.tvFileStatus.setBackgroundResource(R.drawable.textview_purple);
                holder.vStatusView.setBackgroundResource(R.drawable.textview_purple);
                // Drafts show no time; this must follow the date assignment above, or that
                // assignment would overwrite the blank.
                holder.tvShowTime.setText("");
                break;
            case WAIT_ME: //等待我签署
                holder.tvFileStatus.setBackgroundResource(R.drawable.textview_yellow);
                holder.vStatusView.setBackgroundResource(R.drawable.textview_yellow);
                break;
            case WAIT_OTHER: //等他方签署
                holder.tvFileStatus.setBackgroundResource(R.drawable.textview_blue);
                holder.vStatusView.setBackgroundResource(R.drawable.textview_blue);
                break;
            case USER_REFUSE: //用户拒绝
                holder.tvFileStatus.setBackgroundResource(R.drawable.textview_red);
                holder.vStatusView.setBackgroundResource(R.drawable.textview_red);
                break;
            // Recalled, failed and overdue contracts share the grey style.
            case FILE_RECALL: //发起人撤回
            case FILE_ERROR: //合同出错
            case FILE_OVERDUE: //合同过期
                holder.tvFileStatus.setBackgroundResource(R.drawable.textview_grey);
                holder.vStatusView.setBackgroundResource(R.drawable.textview_grey);
                break;
            case FILE_COMPLETE: //合同已完成
                holder.tvFileStatus.setBackgroundResource(R.drawable.textview_green);
                holder.vStatusView.setBackgroundResource(R.drawable.textview_green);
                break;
        }
        // The label text comes from the enum for every status, after the color is chosen.
        holder.tvFileStatus.setText(fileStatus.getDescription());
        holder.tvSendUser.setSelected(true);
        holder.tvReceiveUser.setSelected(true);
        holder.tvShowTime.setSelected(true);
        return _convertView;
    }

    /**
     * Holds one row's views; its constructor fills these fields through ButterKnife so getView
     * reaches them without repeated lookups.
     */
    public class ViewHolder {
        @BindView(R.id.vStatusView)
        public View vStatusView;
        @BindView(R.id.civUserPicture)
        public CircleImageView civUserPicture;
        @BindView(R.id.tvFileName)
        public TextView tvFileName;
        @BindView(R.id.tvSendUser)
        public TextView tvSendUser;
        @BindView(R.id.tvReceiveUser)
        public TextView tvReceiveUser;
        @BindView(R.id.tvFileStatus)
        public TextView tvFileStatus;
        @BindView(R.id.tvShowTime)
        public TextView tvShowTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
