/*
 * Lists local picture folders for a chooser. Each row shows the folder's first picture as a
 * thumbnail and the folder name with its picture count. A tap on the row passes the folder bean
 * and its position to ItemChoice with a null operation. Rows are recycled through the view tag,
 * and the holder binds its views in its constructor.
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
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.LocalPictureBean;
import com.calvalix.dzonesign.util.LocImageUtility;

import java.util.ArrayList;

/**
 * 照片选择文件夹列表适配器
 */

public class PicturePopAdapter extends BaseAdapter {

    public BaseActivity                activity;
    public ArrayList<LocalPictureBean> pictureList;
    public ItemChoice                  itemChoice;

    public PicturePopAdapter(BaseActivity activity, ArrayList<LocalPictureBean> pictureList
            , ItemChoice itemChoice) {
        this.activity = activity;
        this.pictureList = pictureList;
        this.itemChoice = itemChoice;
    }

    @Override
    public int getCount() {
        return pictureList != null ? pictureList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return pictureList != null ? pictureList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_picture_pop, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else viewHolder = (ViewHolder) view.getTag();

        // Each folder needs at least one picture, because the thumbnail is read from index 0 of
        // its list.
        final LocalPictureBean folder = pictureList.get(position);
        LocImageUtility.loadImage(activity, viewHolder.ivFolderPicture
                , folder.getListPicture().get(0).getPicturePath());
        // The count goes in full-width parentheses followed by 张, so a folder named Camera with 12
        // pictures reads Camera（12张）.
        viewHolder.tvFolderName.setText(folder.getFolderName()
                + "（" + folder.getListPicture().size() + "张）");

        viewHolder.llAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No operation value is passed, so the folder bean alone tells the callback what
                // was chosen.
                itemChoice.onItemChosen(folder, position, null);
            }
        });
        return view;
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        @BindView(R.id.llAllView)
        public LinearLayout llAllView;
        @BindView(R.id.ivFolderPicture)
        public ImageView    ivFolderPicture;
        @BindView(R.id.tvFolderName)
        public TextView     tvFolderName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
