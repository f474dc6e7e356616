/*
 * Shows a list of seal pictures, one card per SealSignBean, for a BaseAdapter-backed view. getView
 * reuses rows through a tagged ViewHolder, loads each seal's picture from its URL with a
 * placeholder, or shows the placeholder alone when no URL is set. Below the picture it shows the
 * seal's name and the first ten characters of its creation date.
 */
package com.calvalix.dzonesign.adapter;

import android.content.Context;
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
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.util.NetImageUtility;

import java.util.ArrayList;

/**
 * Description：正式用章界面适配器</P>
 */
public class DocumentSealAdapter extends BaseAdapter {

    /**
     * Must be a BaseActivity at run time, because getView casts it to one for the image loader.
     */
    public Context context;
    public ArrayList<SealSignBean> seals;
    public LayoutInflater inflater;

    public DocumentSealAdapter(Context context, ArrayList<SealSignBean> seals) {
        this.context = context;
        this.seals = seals;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView never indexes into it.
        return seals != null ? seals.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return seals != null ? seals.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Without a recycled view a new row is inflated and its holder kept in the tag; a recycled
        // row hands its holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_document_seal, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The card is made visible on every bind, so a recycled row always shows.
        holder.cvAllView.setVisibility(View.VISIBLE);
        // An empty or null URL skips the network load and shows icon_lost_seal directly; otherwise
        // the same icon is the placeholder while loading.
        if (!TextUtils.isEmpty(seals.get(position).getPictureShowUrl())) {
            NetImageUtility.loadNetImageWithPlaceholder((BaseActivity) context, holder.ivPictureShow, seals.get(position).getPictureShowUrl(), R.mipmap.icon_lost_seal);
        } else {
            holder.ivPictureShow.setImageResource(R.mipmap.icon_lost_seal);
        }
        holder.tvPictureName.setText(seals.get(position).getName());
        // Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm:ss shows only
        // yyyy-MM-dd; a shorter string throws StringIndexOutOfBoundsException.
        holder.tvPictureTime.setText(seals.get(position).getCreationDate().substring(0, 10));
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
