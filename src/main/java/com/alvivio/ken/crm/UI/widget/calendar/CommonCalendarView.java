/*
 * Keeps three dates: the month on show, an optional earliest month and the checked day. Every
 * change to them, whether from a tap, an arrow button or a setter, ends in fillMonth. fillMonth
 * refills the shared items list and notifies the grid adapter, which reads that same list. A tap
 * on a day of the shown month stores it as checked, redraws the grid, and then passes the date to
 * the listener.
 */
package com.alvivio.ken.crm.UI.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.widget.calendar.core.CalendarGridViewAdapter;
import com.alvivio.ken.crm.UI.widget.calendar.core.CalendarItem;
import com.alvivio.ken.crm.utils.CalendarUtils;
import com.alvivio.ken.crm.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar: a "yyyy年M月" title between previous / next month buttons, and a 6-week grid
 * starting on Sunday. Tapping a day of the shown month checks it and reports it.
 */
public class CommonCalendarView extends LinearLayout {
    private TextView tvTitle;
    private TextView btnPrev;
    private CalendarGridViewAdapter adapter;
    /**
     * The adapter holds this very list, so the list is only cleared and refilled in place and is
     * never replaced.
     */
    private List<CalendarItem> items = new ArrayList<>();

    private Calendar shownMonth;      // 当前显示月份的1号
    private Calendar avalibleMonth;   // 最早可显示的月份, null 为不限
    private Calendar checkedDay;      // 选中的日期, 可为 null
    private CalendarGridViewAdapter.OnDaySelectListener onDaySelectListener;

    public CommonCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.calendar_view, this);
        tvTitle = (TextView) findViewById(R.id.calendar_title);
        btnPrev = (TextView) findViewById(R.id.calendar_prev);

        LinearLayout week = (LinearLayout) findViewById(R.id.calendar_week);
        // The header starts on Sunday to match the first column that fillMonth lays out.
        String names = "日一二三四五六";
        for (int i = 0; i < names.length(); i++) {
            TextView tv = new TextView(context);
            tv.setText(names.substring(i, i + 1));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.gray));
            week.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        GridView grid = (GridView) findViewById(R.id.calendar_grid);
        adapter = new CalendarGridViewAdapter(context, items);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position indexes items directly, because the adapter shows that list in
                // order.
                CalendarItem item = items.get(position);
                if (item.monthPos != CalendarItem.MONTH_CURRENT) {
                    return;
                }
                checkedDay = item.calendar;
                // The grid is redrawn before the listener runs, so the new check is already
                // visible when the listener is told.
                fillMonth();
                if (onDaySelectListener != null) {
                    onDaySelectListener.onDaySelectListener(item.calendar);
                }
            }
        });
        btnPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked here as well as by disabling the button, so the month moves back
                // only while canGoBack allows it.
                if (canGoBack()) {
                    // shownMonth always sits on the 1st, so stepping by a month never clamps the
                    // day the way a step from 31 January would.
                    shownMonth.add(Calendar.MONTH, -1);
                    fillMonth();
                }
            }
        });
        findViewById(R.id.calendar_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving forward has no limit.
                shownMonth.add(Calendar.MONTH, 1);
                fillMonth();
            }
        });

        shownMonth = firstOfMonth(Calendar.getInstance());
        fillMonth();
    }

    /** Shows the month of date and checks that day. */
    public void setCurrentDate(Calendar date) {
        // The date is cloned so that later changes to the caller's Calendar do not move the check.
        checkedDay = (Calendar) date.clone();
        shownMonth = firstOfMonth(date);
        fillMonth();
    }

    /** The earliest month the calendar can go back to. */
    public void setAvalibleMonth(Calendar month) {
        avalibleMonth = (Calendar) month.clone();
        // When isBiger puts the new limit after the shown month, the view jumps to the limit's
        // month.
        if (CalendarUtils.isBiger(avalibleMonth, shownMonth)) {
            shownMonth = firstOfMonth(avalibleMonth);
        }
        fillMonth();
    }

    public void setOnDaySelectListener(CalendarGridViewAdapter.OnDaySelectListener listener) {
        onDaySelectListener = listener;
    }

    private boolean canGoBack() {
        return avalibleMonth == null || CalendarUtils.isBiger(shownMonth, avalibleMonth);
    }

    private static Calendar firstOfMonth(Calendar date) {
        Calendar c = (Calendar) date.clone();
        // Only the day changes. The clone keeps the hour and every other field of date, and the
        // caller's Calendar is left untouched.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Only the year and the day of the year are compared, so any time of day matches.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Rebuilds the 42 cells of the shown month, from the Sunday on or before its 1st. */
    private void fillMonth() {
        items.clear();
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) shownMonth.clone();
        // DAY_OF_WEEK runs from SUNDAY at 1 to SATURDAY at 7, so this steps back 0 to 6 days. A
        // 1st on a Wednesday (4) moves back 3 days, and a 1st on a Sunday stays put.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        // The grid holds six weeks of 7 cells. At most 6 leading days plus 31 days makes 37, so
        // every month fits.
        for (int i = 0; i < 42; i++) {
            CalendarItem item = new CalendarItem();
            item.calendar = (Calendar) day.clone();
            // Each cell is tagged as before or after the shown month by isBiger against the 1st;
            // every other cell belongs to the shown month.
            if (CalendarUtils.isBiger(shownMonth, day)) {
                item.monthPos = CalendarItem.MONTH_PRE;
            } else if (CalendarUtils.isBiger(day, shownMonth)) {
                item.monthPos = CalendarItem.MONTH_NEXT;
            } else {
                item.monthPos = CalendarItem.MONTH_CURRENT;
            }
            item.isToday = isSameDay(day, today);
            item.isChecked = checkedDay != null && isSameDay(day, checkedDay);
            items.add(item);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        tvTitle.setText(TimeUtil.getFormatTime("yyyy年M月", shownMonth.getTime()));
        // The back button's enabled state and colour are refreshed together with the cells.
        boolean canGoBack = canGoBack();
        btnPrev.setEnabled(canGoBack);
        btnPrev.setTextColor(getResources().getColor(canGoBack ? R.color.blue : R.color.gray));
        // This is needed because the list changed in place under the adapter.
        adapter.notifyDataSetChanged();
    }
}
