/*
 * Runs an Android CountDownTimer for a set duration, ticking every 10 ms. On each tick it splits
 * the remaining time into zero-padded hour, minute, second and hundredths strings for a CountDown
 * listener. Call setDuration before start. On completion, the CountDown and FinishDown listeners
 * are each notified if set.
 */
package com.calvalix.dzonesign.util;

import android.os.CountDownTimer;

/**
 * 倒计时
 */
public class CountDownUtility
{
    /**
     * 倒计时监听接口
     */
    public interface CountDown
    {
        void onTick(String hour, String minute, String second, String millisecond);

        void onFinish();

    }

    public interface FinishDown
    {
        void onFinish();
    }

    /**
     * duration
     */
    public int durationMillis;

    /**
     * CountDownTimer
     */
    public CountDownTimer timer;

    /**
     * CountDown
     */
    public CountDown countDownListener;

    /**
     * FinishDown
     */
    public FinishDown finishListener;

    public void setDuration(int hour, int minute, int second, int millisecond)
    {
        // Converts to total milliseconds: 1 h, 2 min, 5 s and 500 ms gives (3600+120+5)*1000+500 =
        // 3725500.
        durationMillis = (hour * 60 * 60 + minute * 60 + second) * 1000 + millisecond;
    }

    public void start()
    {
        // Each call builds a new timer from the current durationMillis with a 10 ms tick interval.
        timer = new CountDownTimer(durationMillis, 10)
        {
            // Splits the remaining time by subtracting the larger units: 3725500 ms gives 1 h, 2
            // min, 5 s and 500 ms left over, which is divided by 10 to give 50, so the last field
            // is hundredths of a second.
            @Override
            public void onTick(long millisUntilFinished)
            {
                /* 小时 */
                int hour = (int) (millisUntilFinished / 60 / 60 / 1000);
                /* 分 */
                int minute = (int) (millisUntilFinished / 60 / 1000 - hour * 60);
                /* 秒 */
                int second = (int) (millisUntilFinished / 1000 - minute * 60 - hour * 60 * 60);
                /* 毫秒 */
                int millisecond = (int) ((millisUntilFinished - second * 1000 - minute * 60 * 1000 - hour * 60 * 60 * 1000) / 10);

                if (countDownListener != null)
                {
                    // "%02d" pads single digits, so 5 becomes "05"; larger values such as 120
                    // hours print in full.
                    countDownListener.onTick(String.format("%02d", hour), String.format("%02d", minute), String.format("%02d", second), String.format("%02d", millisecond));
                }

            }

            @Override
            public void onFinish()
            {
                if (countDownListener != null)
                {
                    countDownListener.onFinish();
                }

                // finishListener has no setter and is assigned through its public field.
                if (finishListener != null)
                {
                    finishListener.onFinish();
                }

            }
        };
        timer.start();
    }

    public void cancel()
    {
        // Does nothing if start was never called.
        if (timer != null)
        {
            timer.cancel();
        }
    }

    public void setCountDownListener(CountDown countDown)
    {
        countDownListener = countDown;
    }

}
