/*
 * List adapter that renders each AllMealBean in mealList as a meal row with name, price, capacity,
 * duration and description text. Most texts come from string resources filled through
 * String.format. The row's views are reached through a ViewHolder stored as the view tag, so
 * recycled rows skip the lookups and only have their text rewritten.
 */
package com.calvalix.dzonesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.model.AllMealBean;

import java.util.ArrayList;

/**
 * Function:全部套餐
 */
public class AllMealAdapter extends BaseAdapter {
    public ArrayList<AllMealBean> mealList;
    public LayoutInflater inflater;
    public Context context;

    public AllMealAdapter(Context context,ArrayList<AllMealBean> mealList){
        this.context=context;
        this.mealList=mealList;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which indexes mealList without a check, is
        // never reached for it.
        return null!=mealList?mealList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null!=mealList?mealList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_all_meal,null);
            holder=new ViewHolder(convertView);
            ButterKnife.bind(holder,convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        AllMealBean bean=  mealList.get(position);

        holder.tvMealName.setText(bean.getName());
        // The price goes in as text via String.valueOf, so its resource placeholder must accept a
        // string; capacity and year days are passed as their own values.
        holder.tvMoneyShow.setText(String.format(context.getString(R.string.activity_all_meal_coast),String.valueOf(bean.getPrice()))  ) ;
        holder.tvTotalCount.setText(String.format(context.getString(R.string.activity_all_meal_count),bean.getCapacity()));


        // A yearDays of -1 selects the fixed activity_all_meal_till text instead of a day count;
        // any other value, including 0, is formatted into activity_all_meal_days.
        if(bean.getYearDays()!=-1){
            holder.tvUsingDay.setText(String.format(context.getString(R.string.activity_all_meal_days),bean.getYearDays()));
        }else{
            holder.tvUsingDay.setText(context.getString(R.string.activity_all_meal_till));
        }

        holder.tvMealHint.setText(bean.getDescr());


        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its constructor
     * binds the six annotated views.
     */
    public class ViewHolder{
        @BindView(R.id.tvMealName)
        public TextView tvMealName;
        @BindView(R.id.tvMoneyShow)
        public TextView tvMoneyShow;
        @BindView(R.id.tvTotalCount)
        public TextView tvTotalCount;
        @BindView(R.id.tvUsingDay)
        public TextView tvUsingDay;
        @BindView(R.id.tvMealHint)
        public TextView tvMealHint;
        @BindView(R.id.tvBuyMeal)
        public TextView tvBuyMeal;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
