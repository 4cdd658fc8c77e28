package com.alvivio.ken.crm.UI.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of its own. Subclasses build rows in getExView; onReachBottom is called
 * when the last row is drawn.
 */
public abstract class BaseMyAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> listData = new ArrayList<>();

    public BaseMyAdapter(Context context) {
        this.context = context;
    }

    /**
     * The rows become a copy of the list, so the caller may reuse its list afterwards.
     */
    public void updateData(List<T> list) {
        listData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    /**
     * Null past the end of the list.
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < listData.size() ? listData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == getCount() - 1) {
            onReachBottom();
        }
        return getExView(position, convertView, parent);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    protected abstract void onReachBottom();
}
