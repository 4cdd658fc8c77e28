/*
 * Supplies a wheel with one centered text row per list element, showing String.valueOf of that
 * element, and tells registered observers whenever setItems swaps the list. Row views are reused
 * when the wheel passes back a TextView; otherwise textView builds a new one.
 */
package com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivio.ken.crm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器，每项显示 toString()（各 Bean 即名称）
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private List<T> items;
    private final List<DataSetObserver> observers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 换一组数据并通知滚轮
     */
    public void setItems(List<T> items) {
        this.items = items;
        // Iterates over a copy, so an observer may unregister itself inside onChanged without
        // breaking the loop.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    /**
     * 下标越界（如列表为空）时返回 null
     */
    public T getItemAt(int index) {
        // With a null or empty list getItemsCount is 0, so every index gives null.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public int getItemsCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView tv = textView(convertView);
        // Unlike getItemAt, this has no bounds check; a null element shows as the text "null".
        tv.setText(String.valueOf(items.get(index)));
        return tv;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView tv = textView(convertView);
        tv.setText("");
        return tv;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    private TextView textView(View convertView) {
        // A null or non-TextView convertView is replaced, not reused.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(context.getResources().getColor(R.color.black));
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }
}
