/*
 * Static date helpers built on SimpleDateFormat and Calendar: formatting and parsing with a
 * default "yyyy-MM-dd" pattern, differences in seconds or days, and Saturday and Sunday tests and
 * counts. The default formatter lives in a ThreadLocal, so each thread gets its own instance.
 * daysBetween subtracts the results of countSaturdays and countSundays, which step day by day with
 * addDays after truncating the end date through the default formatter.
 */
package com.calvalix.dzonesign.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理类
 *
 */
public class DateUtility
{
    /**
     * SimpleDateFormat keeps mutable state, so each thread builds its own default formatter on its
     * first get.
     */
    public static ThreadLocal<Object> dateFormatHolder = new ThreadLocal<Object>()
    {
        @Override
        public synchronized Object initialValue()
        {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 根据format将date转成指定格式的字符串
     *
     */
    public static String format(Date date, String format)
    {
        // A null or empty format falls back to the per-thread default; any other pattern builds a
        // fresh formatter on every call.
        SimpleDateFormat formatObj = null;
        // 如果format为空就使用默认格式
        if (format == null || "".equals(format))
        {
            formatObj = getDateFormat();
        } else
        {
            formatObj = new SimpleDateFormat(format);
        }

        // A null date yields an empty string instead of an exception.
        if (date != null)
        {
            return formatObj.format(date);
        } else
        {
            return "";
        }
    }

    public static SimpleDateFormat getDateFormat()
    {
        return (SimpleDateFormat) dateFormatHolder.get();
    }

    public static int diffSeconds(Date d1, Date d2)
    {
        long diff = 0;
        // Returns 0 unless both dates are non-null and d2 is strictly later; the division
        // truncates, so 1999 ms gives 1.
        if ((d1 != null) && (d2 != null) && d2.after(d1))
        {
            diff = d2.getTime() - d1.getTime();
        }
        return (int) (diff / 1000);
    }

    public static boolean isSunday(Date d)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        // Calendar.SUNDAY is 1 in DAY_OF_WEEK numbering.
        return 1 == cal.get(Calendar.DAY_OF_WEEK);

    }

    public static Date now()
    {
        return new Date(System.currentTimeMillis());
    }

    /**
     * 根据format，将str变成一个Date对象
     */
    public static Date parse(String str, String format)
    {
        SimpleDateFormat formatObj = null;
        if ((format == null) || ("".equals(format)))
        {
            formatObj = getDateFormat();
        } else
        {
            formatObj = new SimpleDateFormat(format);
        }

        // Empty input and unparseable text both return null; parse failures are only logged.
        if ((str == null) || ("".equals(str)))
        {
            return null;
        }

        try
        {
            return formatObj.parse(str);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static long countSundays(Date startDate, Date endDate)
    {
        long days = 0;
        // Round-trips the end date through "yyyy-MM-dd" to drop its time of day, leaving midnight
        // of the same date.
        String endDateStr = getDateFormat().format(endDate);
        try
        {
            endDate = getDateFormat().parse(endDateStr);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        // The loop below stops before the end date, so the end day is counted here unless it is
        // the same calendar day as the start, which the loop already checks.
        if (isSunday(endDate) && !endDateStr.equals(getDateFormat().format(startDate)))
        {
            days++;
        }
        // The do-while checks the start date once even when it is not before the end date; Monday
        // to the next Monday checks Monday through Sunday and returns 1.
        do
        {
            if (isSunday(startDate))
            {
                days++;
            }
            startDate = addDays(startDate, 1);
        } while (startDate.before(endDate));

        return days;
    }

    public static long daysBetween(Date d1, Date d2, boolean isContainSaturday, boolean isContainSunday)
    {
        if ((d1 == null) || (d2 == null))
        {
            return 0L;
        }
        long days = 0L;
        long interval = d2.getTime() - d1.getTime();
        if (interval == 0L)
        {
            return days;
        }

        // Counts whole 24-hour periods, truncated, so 36 hours gives 1. From Monday to the next
        // Monday this is 7, and removing one Saturday and one Sunday leaves 5.
        days = interval / 86400000L;
        if (!isContainSaturday)
        {
            days -= countSaturdays(d1, d2);
        }
        if (!isContainSunday)
        {
            days -= countSundays(d1, d2);
        }
        return days;
    }

    /**
     * 判断是否是星期六
     */
    public static boolean isSaturday(Date d)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        // Calendar.SATURDAY is 7 in DAY_OF_WEEK numbering.
        return 7 == cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 进行日期的加减法 如2010-10-02+1=2010-10-03
     */
    public static Date addDays(Date date, int day)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar rolls over month and year boundaries, and a negative day subtracts.
        cal.add(Calendar.DAY_OF_MONTH, day);
        return cal.getTime();
    }

    /**
     * Mirrors countSundays: the end date is truncated to midnight, the end day is counted
     * separately, and the loop walks forward from the start.
     */
    public static long countSaturdays(Date startDate, Date endDate)
    {
        long days = 0;
        String endDateStr = getDateFormat().format(endDate);
        try
        {
            endDate = getDateFormat().parse(endDateStr);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        if (isSaturday(endDate) && !endDateStr.equals(getDateFormat().format(startDate)))
        {
            days++;
        }
        do
        {
            if (isSaturday(startDate))
            {
                days++;
            }
            startDate = addDays(startDate, 1);
        } while (startDate.before(endDate));

        return days;
    }

    public static String currentDateTime()
    {
        // Builds a new formatter on each call, so it does not share the per-thread default.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }

    public static String formatDate(int year, int month, int day)
    {
        // Pads the year to four digits and the month and day to two, and prints the values as
        // given, with no range check.
        return String.format("%04d-%02d-%02d", year, month, day);
    }

}
