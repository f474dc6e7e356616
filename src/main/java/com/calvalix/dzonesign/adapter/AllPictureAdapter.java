/*
 * Grid adapter for picking local pictures: each cell shows a LocalPictureBean's image and a
 * selected/unselected mark, and taps are forwarded to the ItemChoice given at construction. The
 * two tap targets are told apart by PictureType: CHOICE for the check mark and BIG for the image
 * itself. The adapter never changes a bean's choice flag and only redraws the mark from isChoice
 * on each getView. The bean must therefore be updated and the adapter refreshed before a tap
 * shows.
 */
package com.calvalix.dzonesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.LocalPictureBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.LocImageUtility;

import java.util.ArrayList;

/**
 * Function:添加用印申请选择图片
 *
 *
 */
public class AllPictureAdapter extends BaseAdapter {
    public ArrayList<LocalPictureBean> pictureList;
    public BaseActivity activity;
    /**
     * Sent as the third argument of onItemChosen so one callback can tell a check-mark tap from an
     * image tap.
     */
    public enum PictureType{
        CHOICE,
        BIG
    }

    public ItemChoice itemChoice;

    public AllPictureAdapter(BaseActivity activity, ArrayList<LocalPictureBean> pictureList, ItemChoice itemChoice) {
        this.activity = activity;
        this.pictureList = pictureList;
        this.itemChoice = itemChoice;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which indexes pictureList directly, is only
        // called for valid positions.
        return null!= pictureList? pictureList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return null != pictureList ? pictureList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means no cell to recycle, so one is inflated, sized and tagged with its
        // holder; otherwise the tag already holds the holder.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_all_picture, null);
            holder = new ViewHolder(view);

            // square cells sized for a three-column grid
            ViewGroup.LayoutParams params = holder.flAllView.getLayoutParams();
            // This runs only on first inflation; recycled cells keep the size already set on their
            // layout params.
            params.width =  params.height = CustomUtility.getItemWidth(activity, R.dimen.dimenSpacingSmall, R.dimen.dimenSpacingSmall, 3);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Final so both click listeners capture the bean shown at this call; they are replaced on
        // every bind, so recycled cells report their current item.
        final LocalPictureBean picture=pictureList.get(position);

        LocImageUtility.loadImageWithPlaceholder(activity,
                holder.ivPictureShow, picture.getPicturePath(), R.mipmap.icon_load_default);

        ImageView ivPictureCheck =  holder.ivPictureCheck;
        // The mark is set on every call so a recycled cell never keeps the previous picture's
        // state.
        if (picture.isChoice()) {
            ivPictureCheck.setImageResource(R.mipmap.icon_select);
        } else {
            ivPictureCheck.setImageResource(R.mipmap.icon_selectdefault);
        }
        holder.ivPictureCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChoice.onItemChosen(picture,position,PictureType.CHOICE);

            }
        });

        holder.ivPictureShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemChoice.onItemChosen(picture,position,PictureType.BIG);
            }
        });


        return view;

    }


    public class ViewHolder {
        @BindView(R.id.ivPictureShow)
        public ImageView ivPictureShow;
        @BindView(R.id.ivPictureCheck)
        public ImageView ivPictureCheck;
        @BindView(R.id.flAllView)
        public FrameLayout flAllView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
