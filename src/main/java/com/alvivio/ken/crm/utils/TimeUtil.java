/*
 * Formats dates with a caller-given pattern, and builds seven BeanDateSelect entries starting now,
 * each with its Date and with date and weekday strings from CalendarUtils.
 */
package com.alvivio.ken.crm.utils;

import com.alvivio.ken.crm.bean.BeanDateSelect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtil {

    public static String getFormatTime(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Today and the next six days.
     */
    public static List<BeanDateSelect> get1weeks() {
        List<BeanDateSelect> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            BeanDateSelect bean = new BeanDateSelect();
            bean.setDate(calendar.getTime());
            bean.setDateString(CalendarUtils.Calendar2String(calendar));
            bean.setWeekString(CalendarUtils.getWeekDay(calendar));
            list.add(bean);
            // Adding to DAY_OF_MONTH rolls over month and year ends, and every Date keeps the
            // current time of day.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
