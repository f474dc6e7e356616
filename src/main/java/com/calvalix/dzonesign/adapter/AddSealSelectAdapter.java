/*
 * List adapter for choosing seals. Each row shows a SealSignBean's picture, its name, a sync or
 * creation day and a chosen/unchosen mark, and a tap on the row is reported to the ItemChoice
 * passed in. The adapter only reads the beans' isLoad and isChoice flags and never sets them
 * itself, so a tap changes nothing on screen until the bean is updated and the list refreshed.
 * Rows are recycled through the ViewHolder stored as the view tag, so every field is rewritten on
 * each call.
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
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.util.NetImageUtility;

import java.util.ArrayList;

/**
 * Function:
 *
 * 印章Adapter
 *
 */
public class AddSealSelectAdapter extends BaseAdapter {
    public BaseActivity activity;
    public ArrayList<SealSignBean> sealList;
    public LayoutInflater inflater;
    public ItemChoice itemChoice;

    public AddSealSelectAdapter(BaseActivity activity, ArrayList<SealSignBean> sealList,ItemChoice itemChoice) {
        this.activity = activity;
        this.sealList = sealList;
        inflater = LayoutInflater.from(activity);
        this.itemChoice=itemChoice;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps getView from ever being called to index it.
        return null != sealList ? sealList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null != sealList ? sealList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is kept as the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_seal_select, null);
            holder  = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Beans not flagged as loaded show the generic picture icon and no network request is
        // made. Loaded beans use their URL, falling back to the lost-seal icon when it is empty.
        if (sealList.get(position).isLoad()) {
            if (TextUtils.isEmpty(sealList.get(position).getPictureShowUrl())) {
                holder.ivSealShow.setImageResource(R.mipmap.icon_lost_seal);
            } else {
                NetImageUtility.loadNetImageWithPlaceholder(activity, holder.ivSealShow,
                        sealList.get(position).getPictureShowUrl(), R.mipmap.icon_lost_seal);
            }
        } else {
            holder.ivSealShow.setImageResource(R.mipmap.icon_picture);
        }


        holder.tvSealName.setText(sealList.get(position).getName());

        // A non-empty synchronised time takes precedence over the creation date. Either value is
        // cut to its first ten characters, so a 19-character value passes only characters 0 to 9
        // to the format string. A value shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(sealList.get(position).getSynchronisedTime())) {
            holder.tvCreateTime.setText(String.format(activity.getString(R.string.activity_add_seal_create),
                    sealList.get(position).getCreationDate().substring(0, 10)));
        } else {
            holder.tvCreateTime.setText(String.format(activity.getString(R.string.activity_add_seal_sync),
                    sealList.get(position).getSynchronisedTime().substring(0, 10)));
        }


        // The mark is redrawn on every call so a recycled row never keeps the previous bean's
        // state.
        if (sealList.get(position).isChoice()) {
            holder.ivSealChoice.setImageResource(R.mipmap.icon_sign_in_choice);
        } else {
            holder.ivSealChoice.setImageResource(R.mipmap.icon_sign_in_unchoice);
        }




        // Final so the listener captures the bean bound at this call; the listener is replaced on
        // each bind, so a recycled row reports its current item.
        final SealSignBean sealBean=sealList.get(position);

        holder.llAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The third argument is null here, unlike AllPictureAdapter, which passes a
                // PictureType to tell its two tap targets apart.
                itemChoice.onItemChosen(sealBean,position,null);

            }
        });

        return convertView;
    }


    public static class ViewHolder {

        @BindView(R.id.llAllView)
        public LinearLayout llAllView;

        @BindView(R.id.ivSealChoice)
        public ImageView ivSealChoice;
        @BindView(R.id.ivSealShow)
        public ImageView ivSealShow;
        @BindView(R.id.tvSealName)
        public TextView tvSealName;
        @BindView(R.id.tvCreateTime)
        public TextView tvCreateTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
