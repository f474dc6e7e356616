/*
 * List adapter that shows each SealSignBean in sealList as a row with its picture and name.
 * getCount reports zero for a null list, so getView is only asked for positions inside the list.
 * Rows are reused: a fresh row is inflated once and its ViewHolder is kept as the view tag. Every
 * getView call rewrites both the image and the name, so a recycled row never shows the previous
 * item.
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
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.util.NetImageUtility;

import java.util.ArrayList;

/**
 * Function:
 *
 * 印章adapter
 *
 */
public class AddSealChoiceAdapter extends BaseAdapter {
    public BaseActivity activity;
    public ArrayList<SealSignBean> sealList;
    public LayoutInflater inflater;

    public AddSealChoiceAdapter(BaseActivity activity, ArrayList<SealSignBean> sealList) {
        this.activity = activity;
        this.sealList = sealList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty and getItem mirrors this by returning null, while getView
        // indexes sealList directly and relies on this count.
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
        // convertView is non-null only for a recycled row, whose tag already holds its ViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_seal_choice, null);
            holder  = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty URL shows the lost-seal icon directly; otherwise the URL is loaded, with
        // that same icon passed as the placeholder argument.
        if (TextUtils.isEmpty(sealList.get(position).getPictureShowUrl())) {
            holder.ivSealShow.setImageResource(R.mipmap.icon_lost_seal);
        } else {
            NetImageUtility.loadNetImageWithPlaceholder(activity, holder.ivSealShow,
                    sealList.get(position).getPictureShowUrl(), R.mipmap.icon_lost_seal);
        }

        holder.tvSealName.setText(sealList.get(position).getName());

        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.ivSealShow)
        public ImageView ivSealShow;
        @BindView(R.id.tvSealName)
        public TextView tvSealName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
