/*
 * Shows a list of signature pictures, one card per UserSignBean, for a BaseAdapter-backed view.
 * getView reuses rows through a tagged ViewHolder, loads each picture from its URL with a
 * placeholder, or shows the placeholder alone when no URL is set. Each card also shows the item's
 * name and the first ten characters of its creation date.
 */
package com.calvalix.dzonesign.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.util.NetImageUtility;

import java.util.ArrayList;

/**
 * Description：手势图片列表界面适配器</P>
 */
public class DocumentSignAdapter extends BaseAdapter {

    /**
     * Kept as a BaseActivity so it can be passed straight to the image loader without a cast.
     */
    public BaseActivity activity;
    public ArrayList<UserSignBean> signs;
    public LayoutInflater inflater;

    public DocumentSignAdapter(BaseActivity activity, ArrayList<UserSignBean> signs) {
        this.activity = activity;
        this.signs = signs;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never called for it.
        return signs != null ? signs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return signs != null ? signs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows get a freshly inflated layout and a holder stored as the tag; recycled rows
        // read that holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_document_sign, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Turns on the drawing cache for the picture view on every bind, recycled rows included.
        holder.ivPictureShow.setDrawingCacheEnabled(true);
        // An empty or null URL shows icon_lost_sign at once; otherwise the same icon stands in
        // while the network image loads.
        if (!TextUtils.isEmpty(signs.get(position).getPictureShowUrl())) {
            NetImageUtility.loadNetImageWithPlaceholder(activity, holder.ivPictureShow, signs.get(position).getPictureShowUrl(), R.mipmap.icon_lost_sign);
        } else {
            holder.ivPictureShow.setImageResource(R.mipmap.icon_lost_sign);
        }
        holder.tvPictureName.setText(signs.get(position).getName());
        // Only the first ten characters are shown, e.g. the yyyy-MM-dd part of yyyy-MM-dd
        // HH:mm:ss; a shorter string throws StringIndexOutOfBoundsException.
        holder.tvPictureTime.setText(signs.get(position).getCreationDate().substring(0, 10));
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.cvAllView)
        public CardView cvAllView;
        @BindView(R.id.ivPictureShow)
        public ImageView ivPictureShow;
        @BindView(R.id.tvPictureName)
        public TextView tvPictureName;
        @BindView(R.id.tvPictureTime)
        public TextView tvPictureTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
