/*
 * Static helpers that convert between yyyy-MM-dd strings and Calendar objects, give a Chinese
 * weekday label, and compare two calendars by month.
 */
package com.alvivio.ken.crm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    /**
     * Maps Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, onto a Chinese
     * label. A value outside that range leaves the empty string.
     */
    public static String getWeekDay (Calendar c) {
        String s = "";
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                s = "周日";
                break;
            case 2:
                s = "周一";
                break;
            case 3:
                s = "周二";
                break;
            case 4:
                s = "周三";
                break;
            case 5:
                s = "周四";
                break;
            case 6:
                s = "周五";
                break;
            case 7:
                s = "周六";
                break;
            default:break;
        }
        return s;
    }

    /**
     * 字符串转换成日期，不是yyyy-MM-dd时返回null
     */
    public static Calendar String2Calendar(String dateString) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. Its
        // parsing is lenient, so out-of-range fields roll over instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input returns null, so callers must check the result before using it.
            return null;
        }

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }


    /**
     * 日期转换成字符串
     */
    public static String Calendar2String (Calendar cal) {
        // Formats in the default time zone, matching String2Calendar, so the two methods
        // round-trip a yyyy-MM-dd string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = cal.getTime();
        String dateStr = sdf.format(date);

        return dateStr;
    }

    /**
     * 判断前一日期所在月份是否晚于后一日期所在月份
     */
    public static boolean isBiger(Calendar currentC, Calendar selectC) {
        // Compares only year, then month; the day is ignored. For example, March against February
        // of the same year gives true, while two dates in the same month give false.
        boolean b = true;

        if (currentC.get(Calendar.YEAR) > selectC.get(Calendar.YEAR)) {
            b = true;
        } else if (currentC.get(Calendar.YEAR) == selectC.get(Calendar.YEAR)) {
            if (currentC.get(Calendar.MONTH) > selectC.get(Calendar.MONTH)) {
                b = true;
            } else {
                b = false;
            }
        } else {
            b = false;
        }

        return b;
    }


}
