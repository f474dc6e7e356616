/*
 * Shows a square popup, as wide as the screen, holding a ListView of LocalPictureBean entries from
 * which the user picks one. The constructor inflates pop_all_picture, binds lvAllFolder with
 * ButterKnife and attaches a PicturePopAdapter built on the pictures list. updatePictures later
 * refills that same list. A pick made in the adapter is passed on to the caller's ItemChoice, and
 * then the popup closes itself.
 */
package com.calvalix.dzonesign.page;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.PicturePopAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.LocalPictureBean;
import com.calvalix.dzonesign.util.CustomUtility;

import java.util.ArrayList;

/**
 * Class: 相册选择Dialog
 */
public class AllPicturePop extends PopupWindow {
    /* ****************************************************************************
     **************************************************** 内部变量声明
     **************************************************************************** */
    //数据
    public ArrayList<LocalPictureBean> pictures;
    public PicturePopAdapter adapter;
    /* ****************************************************************************
     **************************************************** 构造函数
     **************************************************************************** */
    public AllPicturePop(BaseActivity activity, final ItemChoice choice) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_all_picture, null);
        setContentView(view);
        // Binding has to come before the adapter is set below, because lvAllFolder stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this,view);

        // Outside touches can only close a PopupWindow when it has a background drawable, so an
        // empty one is set. Focusable lets the popup take key events such as back.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);// 使其聚集
        // Width and height are both the screen width, so a 1080 px wide screen gives a 1080 x 1080
        // popup.
        int width = CustomUtility.getScreenWidth(activity);
        setWidth(width);
        setHeight(width);

        pictures = new ArrayList<>();
        // The wrapper calls the caller's listener first and dismisses afterwards, so the caller
        // handles the choice while the popup is still showing.
        adapter = new PicturePopAdapter(activity, pictures, new ItemChoice() {
            @Override
            public void onItemChosen(Object item, int position, Object obj) {
                choice.onItemChosen(item, position, obj);
                dismiss();
            }
        });
        lvAllFolder.setAdapter(adapter);
    }
    /* ****************************************************************************
     **************************************************** 数据操作
     **************************************************************************** */
    //更新数据
    public void updatePictures(ArrayList<LocalPictureBean> list){
        // The list object handed to the adapter at construction is refilled in place rather than
        // replaced. list must not be null, or addAll throws.
        pictures.clear();
        pictures.addAll(list);
        adapter.notifyDataSetChanged();
    }
    /* ****************************************************************************
     **************************************************** View
     **************************************************************************** */
    @BindView(R.id.lvAllFolder)
    public ListView lvAllFolder;
}
