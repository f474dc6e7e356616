/*
 * Supplies ListView rows for a list of seals, each a SealSignBean, showing the seal picture and
 * its name. getView reuses a recycled row through its tagged ViewHolder. When the picture URL is
 * empty it shows the local icon_lost_seal image; otherwise it loads the URL with that same icon as
 * the placeholder. A tap on the delete icon passes the seal and its position to the ItemChoice
 * callback, with null as the third argument.
 */
package com.calvalix.dzonesign.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.util.NetImageUtility;

import java.util.ArrayList;

/**
 * 印章列表adapter
 */

public class AuthSendAdapter extends BaseAdapter {

    /**
     * May be null; getCount and getItem then act as if the list were empty.
     */
    public ArrayList<SealSignBean> seals;
    public LayoutInflater inflater;
    /**
     * Kept as the context for the network image loads.
     */
    public BaseActivity activity;
    public ItemChoice itemChoice;

    public AuthSendAdapter(BaseActivity activity, ArrayList<SealSignBean> seals, ItemChoice itemChoice) {
        this.activity = activity;
        this.seals = seals;
        this.itemChoice = itemChoice;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return seals != null ? seals.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return seals != null ? seals.get(position) : null;

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and are not stable across list edits.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_auth_send, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both null and "" take this branch. Setting the image here, instead of skipping it, also
        // replaces the picture a recycled row showed before.
        if (TextUtils.isEmpty(seals.get(position).getPictureShowUrl())) {
            holder.ivSealShow.setImageResource(R.mipmap.icon_lost_seal);
        } else {
            NetImageUtility.loadNetImageWithPlaceholder(activity, holder.ivSealShow, seals.get(position).getPictureShowUrl(), R.mipmap.icon_lost_seal);
        }
        holder.tvSealName.setText(seals.get(position).getName());
        holder.ivDeleteSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seal is read from the list at click time, not at bind time. If the list
                // changes before the rows are redrawn, the callback gets whatever item is then at
                // this index.
                itemChoice.onItemChosen(seals.get(position), position, null);
            }
        });
        return convertView;
    }

    /**
     * Caches the three row views and is kept in the row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.ivSealShow)
        public ImageView ivSealShow;
        @BindView(R.id.tvSealName)
        public TextView tvSealName;
        @BindView(R.id.ivDeleteSeal)
        public ImageView ivDeleteSeal;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
