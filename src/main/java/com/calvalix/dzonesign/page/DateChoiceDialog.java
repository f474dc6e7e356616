/*
 * Dialog of wheel pickers for choosing a date, starting on the current date and time, that hands
 * the chosen year, month and day to a DateTime callback as a string from DateUtility.formatDate.
 * Each wheel's change listener writes its value into a selected field. Year and month changes also
 * call updateDayList, which swaps the day wheel's list to the right month length and pulls the day
 * back when it is past the end. Save formats and delivers the date, then dismisses; Cancel, back
 * or an outside touch only dismiss.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.util.DateUtility;
import com.calvalix.dzonesign.widget.wheelview.DataShowBean;
import com.calvalix.dzonesign.widget.wheelview.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;

public class DateChoiceDialog extends Dialog {
    @BindView(R.id.tvShowTime)
    public TextView tvShowTime;
    @BindView(R.id.wpYearShow)
    public WheelPicker wpYearShow;
    @BindView(R.id.wpMonthShow)
    public WheelPicker wpMonthShow;
    @BindView(R.id.wpDayShow)
    public WheelPicker wpDayShow;
    @BindView(R.id.wpHourShow)
    public WheelPicker wpHourShow;
    @BindView(R.id.wpMinuteShow)
    public WheelPicker wpMinuteShow;
    @BindView(R.id.wpSecondShow)
    public WheelPicker wpSecondShow;
    @BindView(R.id.tvCancelChoice)
    public TextView tvCancelChoice;
    @BindView(R.id.tvSaveChoice)
    public TextView tvSaveChoice;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;

    /**
     * Current wheel values, with month and day 1-based; selectedHour and selectedMinute start at 0
     * and change only when their wheels move, and neither reaches the callback.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public int selectedHour;
    public int selectedMinute;

    public Calendar calendar;
    /**
     * Year at position 0 of the year wheel, so position p means initialYear + p.
     */
    public int initialYear;
    /**
     * Which day list is loaded: "large" is 31 days, "mid" 30 and "small" February; updateDayList
     * skips rebuilding when the month's class already matches.
     */
    public String dayListType;

    public ArrayList<DataShowBean> yearList;
    public ArrayList<DataShowBean> monthList;
    public ArrayList<DataShowBean> dayList;
    public ArrayList<DataShowBean> hourList;
    public ArrayList<DataShowBean> minuteList;
    public ArrayList<DataShowBean> secondList;

    public DateChoiceDialog(Context context, DateTime callback) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//让对话框背景透明
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_date_choice, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);

        calendar = Calendar.getInstance();
        int initialYear = calendar.get(Calendar.YEAR);
        int initialMonth = calendar.get(Calendar.MONTH);
        int initialDay = calendar.get(Calendar.DATE);
        int initialHour = calendar.get(Calendar.HOUR_OF_DAY);
        int initialMinute = calendar.get(Calendar.MINUTE);
        this.initialYear = calendar.get(Calendar.YEAR);
        selectedYear = this.initialYear;
        // Calendar.MONTH is 0-based, so it is used directly as the month wheel index and plus one
        // as the month number; in March it is 2, giving position 2 showing "3" and selectedMonth
        // 3.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DATE);

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        ViewGroup.LayoutParams layoutParams = llAllView.getLayoutParams();
        // The dialog panel takes 70% of the display width, for example 756 pixels on a 1080-pixel
        // screen.
        layoutParams.width = (int) (width * 0.7);

        // Matches the 31-entry day list built below.
        dayListType = "large";

        yearList = new ArrayList<>();
        // Years run from the current year through 2037, and with the current year at position 0
        // the wheel cannot go earlier.
        for (int i = initialYear; i < 2038; i++) {
            DataShowBean dataShowBean = new DataShowBean();
            dataShowBean.setShowText(i + "");
            yearList.add(dataShowBean);
        }
        wpYearShow.setDataList(yearList);
        wpYearShow.setCurrentPosition(0);

        monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            DataShowBean dataShowBean = new DataShowBean();
            dataShowBean.setShowText(i + "");
            monthList.add(dataShowBean);
        }
        wpMonthShow.setDataList(monthList);
        wpMonthShow.setCurrentPosition(initialMonth);

        dayList = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            DataShowBean dataShowBean = new DataShowBean();
            dataShowBean.setShowText(i + "");
            dayList.add(dataShowBean);
        }
        wpDayShow.setDataList(dayList);
        // Day numbers start at 1 while positions start at 0, hence the minus one.
        wpDayShow.setCurrentPosition(initialDay - 1);

        hourList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            DataShowBean dataShowBean = new DataShowBean();
            dataShowBean.setShowText(i + "");
            hourList.add(dataShowBean);
        }
        wpHourShow.setDataList(hourList);
        wpHourShow.setCurrentPosition(initialHour);

        minuteList = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            DataShowBean dataShowBean = new DataShowBean();
            dataShowBean.setShowText(i + "");
            minuteList.add(dataShowBean);
        }
        wpMinuteShow.setDataList(minuteList);
        wpMinuteShow.setCurrentPosition(initialMinute);

        secondList = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            DataShowBean dataShowBean = new DataShowBean();
            dataShowBean.setShowText(i + "");
            secondList.add(dataShowBean);
        }
        wpSecondShow.setDataList(secondList);
        // The second wheel always starts at 0 and has no listener, so its value is never read.
        wpSecondShow.setCurrentPosition(0);

        // Trims the freshly built 31-day list if the current month is shorter, before any
        // listeners are attached.
        updateDayList();

        wpYearShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                // initialYear here is the constructor local, which holds the same value as the
                // field.
                selectedYear = initialYear + position;
                updateDayList();
            }
        });
        wpMonthShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                selectedMonth = position + 1;
                updateDayList();
            }
        });
        wpDayShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                selectedDay = position + 1;
            }
        });
        wpHourShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                selectedHour = position;
            }
        });
        wpMinuteShow.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                selectedMinute = position;
            }
        });

        tvCancelChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSaveChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only year, month and day are passed to the formatter.
                callback.onDateChosen(DateUtility.formatDate(selectedYear, selectedMonth, selectedDay));
                dismiss();
            }
        });
    }

    /**
     * Rebuilds the day wheel for selectedMonth. The 31- and 30-entry lists are rebuilt only when
     * the length class changes, and February on every call because its length depends on
     * selectedYear. When the new list is shorter, the wheel is moved to the last day if
     * selectedDay is at or past the list size; for example, day 31 moved to April gives size 30,
     * so position 29, which is day 30.
     */
    public void updateDayList() {
        switch (selectedMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                // Moving to a long month never needs the day pulled back, since every earlier day
                // still exists.
                if (!"large".equals(dayListType)) {
                    dayList.clear();
                    for (int i = 1; i <= 31; i++) {
                        DataShowBean dataShowBean = new DataShowBean();
                        dataShowBean.setShowText(i + "");
                        dayList.add(dataShowBean);
                    }
                    wpDayShow.setDataList(dayList);
                    dayListType = "large";
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                if (!"mid".equals(dayListType)) {
                    dayList.clear();
                    for (int i = 1; i <= 30; i++) {
                        DataShowBean dataShowBean = new DataShowBean();
                        dataShowBean.setShowText(i + "");
                        dayList.add(dataShowBean);
                    }
                    wpDayShow.setDataList(dayList);
                    if (selectedDay >= dayList.size()) {
                        wpDayShow.setCurrentPosition(dayList.size() - 1);
                    }
                    dayListType = "mid";
                }
                break;
            case 2:
                // Rebuilt on every call, even from "small" to "small", so a year change can add or
                // drop the 29th.
                dayList.clear();
                for (int i = 1; i <= 28; i++) {
                    DataShowBean dataShowBean = new DataShowBean();
                    dataShowBean.setShowText(i + "");
                    dayList.add(dataShowBean);
                }
                // Any year divisible by 4 counts as leap here, giving 29 entries; others get 28.
                if (selectedYear % 4 == 0) {
                    DataShowBean dataShowBean = new DataShowBean();
                    dataShowBean.setShowText("29");
                    dayList.add(dataShowBean);
                }
                wpDayShow.setDataList(dayList);
                if (selectedDay >= dayList.size()) {
                    wpDayShow.setCurrentPosition(dayList.size() - 1);
                }
                dayListType = "small";
                break;
            // Other values cannot come from the month wheel, whose positions map to 1 through 12.
            default:
                break;
        }
    }

    /**
     * Receives the formatted date; only the Save button calls it.
     */
    public interface DateTime {
        void onDateChosen(String dateBean);
    }
}
