/*
 * The scroll view holds one horizontal LinearLayout, and every item view lives inside it.
 * setAdapter registers a data observer, and that observer, like setAdapter itself, calls
 * fillViews, which matches the children to the adapter one position at a time.
 */
package com.alvivio.ken.crm.UI.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of all the adapter's views, rebuilt whenever the adapter's data
 * changes. Each existing child is handed back to getView for reuse.
 */
public class HorizontalListView extends HorizontalScrollView {
    private LinearLayout container;
    private ListAdapter mAdapter;

    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaching from the previous adapter stops its changes from refilling this view. The new
        // adapter must not be null.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(observer);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(observer);
        fillViews();
    }

    private void fillViews() {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < container.getChildCount() ? container.getChildAt(i) : null;
            View view = mAdapter.getView(i, old, container);
            // When getView returns a new view instead of reusing the child at i, that child is
            // replaced at the same index, so later positions keep their places.
            if (view != old) {
                if (old != null) {
                    container.removeViewAt(i);
                }
                container.addView(view, i);
            }
        }
        // Children past the adapter's count are dropped. For example, 5 children and a count of 3
        // removes the last 2.
        if (container.getChildCount() > count) {
            container.removeViews(count, container.getChildCount() - count);
        }
    }
}
