/*
 * Lists contacts with an alphabet header above the first contact of each initial letter, a
 * picture, a display name and, in selection mode, a check icon. getView binds a new or recycled
 * row and calls findPositionByLetter to decide whether this row starts its letter group. It then
 * attaches a click listener that passes the row's contact and position to the ItemChoice callback.
 * The checked state is read from each contact, so the adapter keeps no selection state of its own.
 */
package com.calvalix.dzonesign.adapter;

import android.text.TextUtils;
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
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

import java.util.ArrayList;

public class MyContactAdapter extends BaseAdapter {
    public BaseActivity activity;
    public ArrayList<UserContactBean> contacts;
    public LayoutInflater inflater;
    /**
     * Set at construction; decides whether the check icon is visible at all.
     */
    public boolean selectMode;
    public ItemChoice itemChoice;

    public MyContactAdapter(BaseActivity _activity, ArrayList<UserContactBean> _contacts, boolean _flag, ItemChoice _itemChoice) {
        activity = _activity;
        contacts = _contacts;
        inflater = LayoutInflater.from(_activity);
        selectMode = _flag;
        itemChoice = _itemChoice;
    }

    @Override
    public int getCount() {
        return (contacts != null) ? contacts.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (contacts != null) ? contacts.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View _convertView, ViewGroup _parent) {
        ViewHolder holder;
        if (_convertView == null) {
            _convertView = inflater.inflate(R.layout.item_my_contact, null);
            holder = new ViewHolder(_convertView);
            ButterKnife.bind(holder, _convertView);
            _convertView.setTag(holder);
        } else {
            holder = (ViewHolder) _convertView.getTag();
        }
        final UserContactBean contact = contacts.get(position);
        NetImageUtility.loadNetImage(activity,holder.civUserPicture,contact.getImgUrl());
        // With empty sort letters, the header is hidden and only the name is set.
        if (!TextUtils.isEmpty(contact.getSortLetters())) {
            // The header appears only where this row is the first in the list with the same
            // upper-cased initial. For sort letters A, A, B the scan returns 0 for both A rows and
            // 2 for B, so rows 0 and 2 show a header and row 1 hides it. Same-letter contacts that
            // are not adjacent get no second header.
            if (position == findPositionByLetter(Character.toUpperCase(contact.getSortLetters().charAt(0)))) {
                holder.tvTitleShow.setVisibility(View.VISIBLE);
                // The header shows the whole sort-letter string, not just its first character.
                holder.tvTitleShow.setText(contact.getSortLetters());
            } else {
                holder.tvTitleShow.setVisibility(View.GONE);
            }
            holder.tvShowName.setText(contact.getRemarkName());
        } else {
            holder.tvTitleShow.setVisibility(View.GONE);
            holder.tvShowName.setText(contact.getRemarkName());
        }
        if (selectMode) {
            holder.ivPictureCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivPictureCheck.setVisibility(View.GONE);
        }
        // The icon image follows the contact's check flag on every bind, whether or not the icon
        // is visible.
        if (contact.isCheck()) {
            holder.ivPictureCheck.setImageResource(R.mipmap.icon_select);
        } else {
            holder.ivPictureCheck.setImageResource(R.mipmap.icon_selectdefault);
        }
        // A new listener on each bind keeps the captured contact and position matched to the row's
        // current item after recycling.
        holder.llAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChoice.onItemChosen(contact, position, null);
            }
        });
        return _convertView;
    }

    //查找所选字母开始位置
    public int findPositionByLetter(int _letter) {
        // Linear scan that returns the first index whose upper-cased first sort letter equals
        // _letter, or -1 if none matches. Contacts with empty sort letters are skipped.
        int pos = -1;
        // Called once for each row that has sort letters, so drawing n contacts costs on the order
        // of n squared comparisons.
        for (int i = 0; i < contacts.size(); i++) {
            if (!TextUtils.isEmpty(contacts.get(i).getSortLetters())
                    && contacts.get(i).getSortLetters().toUpperCase().charAt(0) == _letter) {
                return i;
            }
        }
        return pos;
    }

    /**
     * Row view holder whose fields ButterKnife fills in the constructor.
     */
    public class ViewHolder {
        @BindView(R.id.llAllView)
        public LinearLayout llAllView;
        @BindView(R.id.tvTitleShow)
        public TextView tvTitleShow;
        @BindView(R.id.civUserPicture)
        public CircleImageView civUserPicture;
        @BindView(R.id.tvShowName)
        public TextView tvShowName;
        @BindView(R.id.ivPictureCheck)
        public ImageView ivPictureCheck;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
