/*
 * Supplies rows for a list of UserContactBean entries, where a null entry is drawn as a blank
 * slot. That slot shows the icon_add_picture image, an empty name and a hidden remove label. A
 * real contact gets a network avatar and its remark name. It also gets a visible remove label,
 * unless its user id matches the logged-in user's id from BaseApplication. A tap on the remove
 * label passes the contact and its position to ItemChoice, with null as the third argument.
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
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 联系人列表adapter
 */

public class ContractInfoAdapter extends BaseAdapter {
    /**
     * May contain null entries, which are drawn as blank slots. The list itself may be null only
     * while it is empty as far as getCount is concerned.
     */
    public ArrayList<UserContactBean> contacts;
    public LayoutInflater inflater;
    /**
     * Kept as the context for the avatar image loads.
     */
    public BaseActivity activity;
    public ItemChoice itemChoice;

    public ContractInfoAdapter(BaseActivity activity, ArrayList<UserContactBean> contacts, ItemChoice itemChoice) {
        this.activity = activity;
        this.contacts = contacts;
        this.itemChoice = itemChoice;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return contacts != null ? contacts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so it changes if the list is edited.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contract_info, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UserContactBean contact = contacts.get(position);
        // The image is reset first so that a recycled row does not keep showing the previous
        // contact's avatar.
        holder.civUserPicture.setImageResource(R.mipmap.icon_add_picture);
        if (null == contact) {
            holder.tvRemoveName.setVisibility(View.GONE);
            holder.civUserPicture.setImageResource(R.mipmap.icon_add_picture);
            holder.tvUserName.setText("");
        } else {
            NetImageUtility.loadNetImage(activity, holder.civUserPicture, contact.getImgUrl());
            holder.tvUserName.setText(contact.getRemarkName());
            // The user's own entry gets no remove label, so it cannot be removed through this row.
            if (contact.getUserId().equals(BaseApplication.getInstance().getUserData().getId())) {
                holder.tvRemoveName.setVisibility(View.GONE);
            } else {
                holder.tvRemoveName.setVisibility(View.VISIBLE);
            }
        }

        // This listener is also attached for null entries, but there the label is GONE and cannot
        // be tapped. For a real contact it passes the captured bean.
        holder.tvRemoveName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChoice.onItemChosen(contact, position, null);
            }
        });
        return convertView;
    }

    /**
     * Caches the avatar, remove label and name views for a row. It is stored in the row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.civUserPicture)
        public CircleImageView civUserPicture;
        @BindView(R.id.tvRemoveName)
        public TextView tvRemoveName;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
