/*
 * Feeds a list view with one row per contact in users. Each row shows the contact's remark name,
 * an avatar loaded from its image URL, and a selected or unselected icon chosen by isCheck. A row
 * is inflated only when no recycled view is offered, and its ViewHolder rides along in the view's
 * tag so reused rows skip the lookups. The caller's list is kept as given, not copied, so changes
 * to it show in the list once the view redraws.
 */
package com.calvalix.dzonesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 增加签约人
 */
public class SignerAddAdapter extends BaseAdapter {

    public BaseActivity activity;

    public LayoutInflater inflater;

    public ArrayList<UserContactBean> users;

    public SignerAddAdapter(BaseActivity activity, ArrayList<UserContactBean> users) {
        this.activity = activity;
        this.users = users;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * 获得数据总数
     */
    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks getView for a row.
        return users != null ? users.size() : 0;
    }

    /**
     * 根据位置获得指定数据
     */
    @Override
    public Object getItem(int position) {
        // A position outside the list throws from ArrayList.get; only a null list yields null.
        return users != null ? users.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_signer_add, null);
            viewHolder = new ViewHolder(convertView);
            ButterKnife.bind(viewHolder, convertView);
            // Storing the holder in the tag lets the else branch reuse it for recycled rows.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // No null check is needed here, because getCount reports zero rows for a null list.
        UserContactBean userContact = users.get(position);
        viewHolder.tvUserName.setText(userContact.getRemarkName());
        NetImageUtility.loadNetImage(activity, viewHolder.civUserPicture, userContact.getImgUrl());

        // Both branches set an icon, so a recycled row never keeps the previous contact's
        // selection mark.
        if (userContact.isCheck()) {
            viewHolder.ivUserSelect.setImageResource(R.mipmap.icon_select);
        } else {
            viewHolder.ivUserSelect.setImageResource(R.mipmap.icon_selectdefault);
        }

        return convertView;
    }

    /**
     * The fields are filled by the ButterKnife bind in the constructor, which uses the generated
     * binding class for this holder.
     */
    public class ViewHolder {

        @BindView(R.id.llAllView)
        public LinearLayout llAllView;

        @BindView(R.id.civUserPicture)
        public CircleImageView civUserPicture;

        @BindView(R.id.tvUserName)
        public TextView tvUserName;

        @BindView(R.id.ivUserSelect)
        public ImageView ivUserSelect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
