/*
 * Binds each CalendarItem to one day cell. It reads the list it was given on every call, so
 * in-place changes to that list show once notifyDataSetChanged runs. OnDaySelectListener is the
 * callback type through which CommonCalendarView reports a chosen day.
 */
package com.alvivio.ken.crm.UI.widget.calendar.core;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivio.ken.crm.R;

import java.util.Calendar;
import java.util.List;

/**
 * Day cells of one month page. Days of the month are black, leading/trailing days of the
 * neighbouring months gray, today blue on light gray, the checked day white on blue.
 */
public class CalendarGridViewAdapter extends BaseAdapter {

    public interface OnDaySelectListener {
        void onDaySelectListener(Calendar date);
    }

    private Context context;
    private List<CalendarItem> items;

    public CalendarGridViewAdapter(Context context, List<CalendarItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CalendarItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of calendar_item is cast to TextView below, so that layout must be a single
            // TextView.
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
        }
        TextView tvDay = (TextView) convertView;
        CalendarItem item = items.get(position);
        tvDay.setText(String.valueOf(item.calendar.get(Calendar.DAY_OF_MONTH)));

        // textColor holds a colour resource id that is resolved at the end, while bgColor holds a
        // final colour value. The checked state takes priority over today.
        int textColor = item.monthPos == CalendarItem.MONTH_CURRENT ? R.color.black : R.color.gray;
        // The background is reset on every bind, so a recycled cell does not keep the blue or gray
        // of the day it showed before.
        int bgColor = Color.TRANSPARENT;
        if (item.isChecked) {
            textColor = R.color.white;
            bgColor = context.getResources().getColor(R.color.blue);
        } else if (item.isToday) {
            textColor = R.color.blue;
            bgColor = context.getResources().getColor(R.color.bg_gray);
        }
        tvDay.setTextColor(context.getResources().getColor(textColor));
        tvDay.setBackgroundColor(bgColor);
        return convertView;
    }
}
