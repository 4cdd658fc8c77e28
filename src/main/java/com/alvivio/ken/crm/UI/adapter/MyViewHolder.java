package com.alvivio.ken.crm.UI.adapter;

import android.view.View;

public class MyViewHolder {

    /**
     * The view of that id in the row. It is looked up once and kept in the row's tag under the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        View view = (View) row.getTag(id);
        if (view == null) {
            view = row.findViewById(id);
            row.setTag(id, view);
        }
        return (T) view;
    }
}
