/*
 * Turns one position of a data source into a wheel item view. setup picks the element at that
 * position according to the runtime type of data and passes it to the subclass's genBody. Arrays,
 * several list types, Android sparse arrays, a Cursor and a LinkedHashMap of grouped lists are
 * handled, so subclasses only build the view.
 */
package com.alvivio.ken.picktimemodule.genview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * 滚轮展示
 */
public abstract class GenWheelView implements IGenWheelView {
    /**
     * No range check is made here, so an i past the end of an array or list throws from that
     * structure.
     */
    @Override
    public View setup(Context cox, int i, View itemView, ViewGroup viewGroup, Object data) {
        if (data instanceof Object[]) {
            itemView = genBody(cox, itemView, ((Object[]) data)[i], i);
        } else if (data instanceof java.util.ArrayList) {
            itemView = genBody(cox, itemView, ((java.util.ArrayList) data).get(i), i);
        } else if (data instanceof java.util.LinkedHashMap) {

            // Each group takes size+1 positions: its key at relative position 0, its item k at k+1.
            // With list sizes 2 and 3, i=2 gives first list item 1, i=3 the second key and i=4
            // second list item 0.
            int index = i; // 在当前分组中的相对位置
            Iterator<?> iterator = ((java.util.LinkedHashMap<?, ?>) data).entrySet().iterator();
            while (iterator.hasNext()) {
                java.util.Map.Entry<?, ?> entry = (java.util.Map.Entry<?, ?>) iterator.next();
                // Entries whose value is not a List are skipped and take up no positions.
                if (entry.getValue() instanceof java.util.List) {
                    if (index <= ((java.util.List<?>) entry.getValue()).size()) {
                        itemView = genBody(cox, itemView, index == 0 ? entry.getKey() : ((java.util.List<?>) entry.getValue()).get(index - 1), i);
                        return itemView;
                    } else {
                        index = index - ((java.util.List<?>) entry.getValue()).size() - 1;
                    }
                }
            }
            // Reached only when i lies past the last group; the view is then null.
            itemView = null;
        } else if (data instanceof android.database.Cursor) {
            ((android.database.Cursor) data).moveToPosition(i);
            // The cursor itself, moved to row i, is passed as the element, so genBody reads the
            // current row.
            itemView = genBody(cox, itemView, data, i);
        } else if (data instanceof android.util.SparseArray) {
            // Sparse arrays are read by storage index through valueAt or keyAt, not by key, so i
            // counts entries in key order.
            itemView = genBody(cox, itemView, ((android.util.SparseArray<?>) data).valueAt(i), i);
        } else if (data instanceof android.util.SparseBooleanArray) {
            itemView = genBody(cox, itemView, ((android.util.SparseBooleanArray) data).get(((android.util.SparseBooleanArray) data).keyAt(i)), i);
        } else if (data instanceof android.util.SparseIntArray) {
            itemView = genBody(cox, itemView, ((android.util.SparseIntArray) data).valueAt(i), i);
        } else if (data instanceof java.util.Vector) {
            itemView = genBody(cox, itemView, ((java.util.Vector<?>) data).get(i), i);
        } else if (data instanceof java.util.LinkedList) {
            itemView = genBody(cox, itemView, ((java.util.LinkedList<?>) data).get(i), i);
        }


        // For any other data type, itemView comes back exactly as it was passed in.
        return itemView;
    }


    /**
     * 需要实现的方法传递 当前的对象和 对象所在的位置.
     */
    protected abstract View genBody(Context cox, View itemView, Object obj, int i);



}
