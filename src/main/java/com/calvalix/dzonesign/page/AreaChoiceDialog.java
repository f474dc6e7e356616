/*
 * Runs a three-wheel province, city and county picker anchored at the bottom of the screen, whose
 * lists are loaded level by level through an AreaChoiceController. The constructor asks for
 * provinces. Turning the province wheel asks for the cities under the chosen entry's area code,
 * and turning the city wheel asks for its areas. Each list comes in through updateAreaList, which
 * fills the matching wheel and puts it back at its first entry. Three TextViews mirror the current
 * selections, and saving passes their joined text to the ItemChoice listener.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.controller.AreaChoiceController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AreaChoiceBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.wheelview.WheelPicker;

import java.util.ArrayList;

/**
 * Class: form表单中省市县选择器
 */
public class AreaChoiceDialog extends Dialog{
    /* ****************************************************************************
     **************************************************** 内部变量
     **************************************************************************** */
    //数据
    public ItemChoice choiceListener;
    /**
     * The controller gets a reference back to this dialog through setDialog. loadAreas takes a
     * code plus the TypeChoice of the list wanted.
     */
    public AreaChoiceController controller;
    /**
     * These are the wheels' backing lists, kept in the same order as the wheel data, so a wheel
     * position indexes straight into its list.
     */
    public ArrayList<AreaChoiceBean> provinces,cities,areas;
    /* ****************************************************************************
     **************************************************** 构造函数
     **************************************************************************** */
    public AreaChoiceDialog(BaseActivity activity, ItemChoice choiceListener) {
        // The no-action-bar dialog theme leaves the window showing only the inflated layout.
        super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置透明的window背景
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_area_choice, null);
        setContentView(view);
        this.choiceListener = choiceListener;

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Binding has to run before llAllView and the wheels are used below, since they are null
        // until then.
        ButterKnife.bind(this, view);
        //设置View的宽高
        int width = CustomUtility.getScreenWidth(activity);
        // The existing layout params object is changed in place to make the panel square at screen
        // width, for example 720 x 720 on a 720 px wide screen.
        ViewGroup.LayoutParams layoutParams = llAllView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        //控制器
        controller = new AreaChoiceController(activity);
        controller.setDialog(this);
        // The lists are created before the wheel listeners are attached, because those listeners
        // read them.
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        //滑动监听器
        setupWheelListeners();
        //默认加载省份信息
        controller.loadAreas("0",TypeChoice.PROVINCE);
    }
    /* ****************************************************************************
     **************************************************** 数据操作
     **************************************************************************** */
    //更新区域列表
    public void updateAreaList(ArrayList<AreaChoiceBean> list,TypeChoice choice) {
        // Each area name is copied into its show text, which the wheels and the summary labels
        // display.
        for (int i=0;i<list.size();i++){
            list.get(i).setShowText(list.get(i).getAreaName());
        }

        // The choice decides which list and wheel are replaced. Each branch puts that wheel back
        // at position 0 and refreshes the labels, so a new city list shows its first city straight
        // away.
        switch (choice){
            case PROVINCE:
                provinces.clear();
                provinces.addAll(list);
                wpProvinceShow.setDataList(provinces);
                wpProvinceShow.setCurrentPosition(0);
                updateDisplayText();
                break;
            case CITY:
                cities.clear();
                cities.addAll(list);
                wpCityShow.setDataList(cities);
                wpCityShow.setCurrentPosition(0);
                updateDisplayText();
                break;
            case AREA:
                areas.clear();
                areas.addAll(list);
                wpAreaShow.setDataList(areas);
                wpAreaShow.setCurrentPosition(0);
                updateDisplayText();
                break;
            default:
                break;
        }
    }
    /* ****************************************************************************
     **************************************************** View
     **************************************************************************** */
    @BindView(R.id.ivCloseView)
    public ImageView ivCloseView;
    @BindView(R.id.tvProvinceChoice)
    public TextView tvProvinceChoice;
    @BindView(R.id.tvCityChoice)
    public TextView tvCityChoice;
    @BindView(R.id.tvAreaChoice)
    public TextView tvAreaChoice;
    @BindView(R.id.vProvinceChoice)
    public View vProvinceChoice;
    @BindView(R.id.vCityChoice)
    public View vCityChoice;
    @BindView(R.id.vAreaChoice)
    public View vAreaChoice;
    @BindView(R.id.wpProvinceShow)
    public WheelPicker wpProvinceShow;
    @BindView(R.id.wpCityShow)
    public WheelPicker wpCityShow;
    @BindView(R.id.wpAreaShow)
    public WheelPicker wpAreaShow;
    @BindView(R.id.tvCancelChoice)
    public TextView tvCancelChoice;
    @BindView(R.id.tvSaveChoice)
    public TextView tvSaveChoice;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;
    /* ****************************************************************************
     **************************************************** Listener
     **************************************************************************** */
    @OnClick(R.id.ivCloseView)
    public void setIvCloseView() {
        dismiss();
    }

    @OnClick(R.id.tvCancelChoice)
    public void setTvCancelChoice() {
        dismiss();
    }

    @OnClick(R.id.tvSaveChoice)
    public void setTvSaveChoice() {
        // The saved text is the three labels joined with no separator between them. It is sent
        // with position 0 and a null object.
        String text = tvProvinceChoice.getText().toString()+
                tvCityChoice.getText().toString()+tvAreaChoice.getText().toString();
        choiceListener.onItemChosen(text,0,null);
        dismiss();
    }
    //滑动状态监听
    public final void setupWheelListeners() {
        //wpProvinceShow
        wpProvinceShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelChanged(Object obj, int currentPosition) {
                // The bounds check skips positions the province list does not cover, such as while
                // that list is still empty.
                if (currentPosition < provinces.size()){
                    AreaChoiceBean bean = provinces.get(currentPosition);
                    // This asks for the cities under the chosen province. The area wheel keeps its
                    // old entries until an AREA list arrives through updateAreaList.
                    controller.loadAreas(bean.getAreaCode(), TypeChoice.CITY);
                }
            }
        });
        //wpCityShow
        wpCityShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelChanged(Object obj, int currentPosition) {
                if (currentPosition < cities.size()){
                    AreaChoiceBean bean = cities.get(currentPosition);
                    controller.loadAreas(bean.getAreaCode(), TypeChoice.AREA);
                }
            }
        });
        //wpAreaShow
        wpAreaShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelChanged(Object obj, int currentPosition) {
                // Only the labels need refreshing here, because no level lies below the area
                // wheel.
                updateDisplayText();
            }
        });
    }
    //更新当前状态
    public final void updateDisplayText(){
        // Each label is updated only when its list has entries, so an empty list leaves that
        // label's previous text. The index is the wheel's current position.
        int currentPosition = wpProvinceShow.getCurrentPosition();
        if (provinces.size()>0) {
            tvProvinceChoice.setText(provinces.get(currentPosition).getShowText());
        }
        currentPosition = wpCityShow.getCurrentPosition();
        if (cities.size()>0) {
            tvCityChoice.setText(cities.get(currentPosition).getShowText());
        }
        currentPosition = wpAreaShow.getCurrentPosition();
        if (areas.size()>0) {
            tvAreaChoice.setText(areas.get(currentPosition).getShowText());
        }
    }
    /* ****************************************************************************
     **************************************************** 自定义类型
     **************************************************************************** */
    public enum TypeChoice{
        /**
         * These values tell loadAreas and updateAreaList which of the three levels a list belongs
         * to.
         */
        PROVINCE,CITY,AREA;
    }
}
