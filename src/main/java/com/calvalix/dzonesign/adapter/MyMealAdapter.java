/*
 * Feeds a list widget with one row per BuyMealBean, showing how many uses remain out of the total
 * and how many days remain out of the allowed days, both as text and as progress bars. getView
 * inflates a row or reuses a recycled one, reads the holder stored in the view's tag, then fills
 * every field from the meal at that position. Counts of three or less turn red. Only the first row
 * may show a hint line, whose text depends on whether the list holds one meal or several. The
 * constructor keeps the list it is given by reference.
 */
package com.calvalix.dzonesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.model.BuyMealBean;
import com.calvalix.dzonesign.util.DateUtility;

import java.util.ArrayList;
import java.util.Date;

public class MyMealAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<BuyMealBean> meals;

    public MyMealAdapter(Context context, ArrayList<BuyMealBean> meals) {
        this.context = context;
        this.meals = meals;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows rather than failing.
        return meals != null ? meals.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return meals != null ? meals.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so an id changes when the list is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A fresh row is inflated and its holder stored in the tag, while a recycled row reuses
        // that holder. Every branch below therefore resets colors, drawables, text and visibility
        // rather than relying on what an earlier meal left behind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_meal, null);
            viewHolder = new ViewHolder(convertView);
            ButterKnife.bind(viewHolder,convertView);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final BuyMealBean meal = meals.get(i);
        viewHolder.tvMealName.setText(meal.getMealName());

        viewHolder.tvLeftCount.setText(String.format(
                context.getString(R.string.activity_my_meal_number),
                meal.getMealResidueNum()));
        viewHolder.tvTotalCount.setText(String.format(
                context.getString(R.string.activity_my_meal_total_count),
                meal.getMealNum()));
        // Integer division truncates: 7 left of 9 gives 700 / 9 = 77 percent.
        int percentCount = meal.getMealResidueNum() * 100 / meal.getMealNum();
        viewHolder.pbLeftCount.setProgress(percentCount);
        // Three or fewer remaining uses counts as low and shows red; anything above that shows
        // green.
        if (meal.getMealResidueNum() <= 3) {
            viewHolder.tvLeftCount.setTextColor(ContextCompat.getColor(context,R.color.colorRed));
            viewHolder.pbLeftCount.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.progress_style_red));
        }else {
            viewHolder.tvLeftCount.setTextColor(ContextCompat.getColor(context,R.color.colorGreen));
            viewHolder.pbLeftCount.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.progress_style_green));
        }

        // A day count of -1 skips the date arithmetic and takes the else branch, which shows a
        // full blue bar, an empty total and the till text.
        if (meal.getMealDayNum() != -1) {
            Date usePhoneDate = DateUtility.parse(meal.getNoDate(), "yyyy-MM-dd HH:mm:ss");
            Date doUpdateData = DateUtility.parse(meal.getUpdateDate(), "yyyy-MM-dd HH:mm:ss");
            // Both dates are parsed with the same pattern, and the day gap between the update date
            // and the no-date is narrowed to int through its string form.
            long l = DateUtility.daysBetween(doUpdateData, usePhoneDate, true, true);
            int endPhoneDate = Integer.parseInt(String.valueOf(l));
            // Example: 30 allowed days with 12 used leaves 18, and 1800 / 30 puts the bar at 60
            // percent.
            int leftDay = meal.getMealDayNum() - endPhoneDate;
            int percentDay = leftDay * 100 / meal.getMealDayNum();
            viewHolder.pbLeftDay.setProgress(percentDay);

            viewHolder.tvLeftDay.setText(
                    String.format(context.getString(R.string.activity_my_meal_left), leftDay));
            viewHolder.tvTotalDay.setText(
                    String.format(context.getString(R.string.activity_my_meal_total_day),
                            meal.getMealDayNum()));
            if (leftDay <= 3) {
                viewHolder.tvLeftDay.setTextColor(ContextCompat.getColor(context,R.color.colorRed));
                viewHolder.pbLeftDay.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.progress_style_red));
            }else {
                viewHolder.tvLeftDay.setTextColor(ContextCompat.getColor(context,R.color.colorBlue));
                viewHolder.pbLeftDay.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.progress_style_blue));
            }

            // The hint appears only at position 0 and only when days or uses are low. A one-meal
            // list gets the null text, and a longer list gets the hint text.
            if (((leftDay <= 3) || (meal.getMealResidueNum() <= 3)) &&
                    (i == 0)) {
                viewHolder.tvLeftHint.setVisibility(View.VISIBLE);
                if (meals.size() == 1) {
                    viewHolder.tvLeftHint.setText(
                            context.getString(R.string.activity_my_meal_null));
                }else {
                    viewHolder.tvLeftHint.setText(
                            context.getString(R.string.activity_my_meal_hint));
                }
            }else {
                viewHolder.tvLeftHint.setVisibility(View.GONE);
            }
        }else {
            viewHolder.tvTotalDay.setText("");
            viewHolder.pbLeftDay.setProgress(100);
            viewHolder.pbLeftDay.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.progress_style_blue));
            viewHolder.tvLeftDay.setTextColor(ContextCompat.getColor(context,R.color.colorBlue));
            viewHolder.tvLeftDay.setText(context.getString(R.string.activity_my_meal_till));

            // Without a day limit, only the remaining uses can trigger the hint on the first row.
            if ((meal.getMealResidueNum() <= 3) && (i == 0)) {
                viewHolder.tvLeftHint.setVisibility(View.VISIBLE);
                if (meals.size() == 1) {
                    viewHolder.tvLeftHint.setText(
                            context.getString(R.string.activity_my_meal_null));
                }else {
                    viewHolder.tvLeftHint.setText(
                            context.getString(R.string.activity_my_meal_hint));
                }
            }else {
                viewHolder.tvLeftHint.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Holds a row's views so getView avoids repeated lookups; the fields are public so the binding
     * class can assign and clear them.
     */
    public class ViewHolder {
        @BindView(R.id.tvMealName)
        public TextView tvMealName;
        @BindView(R.id.tvLeftCount)
        public TextView tvLeftCount;
        @BindView(R.id.tvTotalCount)
        public TextView tvTotalCount;
        @BindView(R.id.pbLeftCount)
        public ProgressBar pbLeftCount;
        @BindView(R.id.tvLeftDay)
        public TextView tvLeftDay;
        @BindView(R.id.tvTotalDay)
        public TextView tvTotalDay;
        @BindView(R.id.pbLeftDay)
        public ProgressBar pbLeftDay;
        @BindView(R.id.tvLeftHint)
        public TextView tvLeftHint;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
