/*
 * Declares the contract for a pager indicator that attaches to a ViewPager, tracks its current
 * item, and forwards page-change events to an extra listener.
 */
package com.alvivio.ken.crm.UI.widget.icontab;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void notifyDataSetChanged();
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
