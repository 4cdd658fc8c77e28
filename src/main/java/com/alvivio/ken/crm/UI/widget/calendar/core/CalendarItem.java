/*
 * Holds one day cell of a calendar grid: its date, which month it belongs to, and the today and
 * checked flags.
 */
package com.alvivio.ken.crm.UI.widget.calendar.core;

import java.util.Calendar;

public class CalendarItem {

    public static final int MONTH_CURRENT = 0;
    public static final int MONTH_PRE = 1;
    public static final int MONTH_NEXT = 2;
    public Calendar calendar;
    public int monthPos;
    public boolean isToday = false;
    public boolean isChecked = false;

}
