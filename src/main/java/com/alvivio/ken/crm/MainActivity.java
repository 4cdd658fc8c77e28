/*
 * Main screen showing three pages in a ViewPager above a tab bar. setMainLayout installs
 * activity_main, then initBeforeData finds the pager and the indicator, gives the pager a
 * TabAdapter, and hands the pager to the indicator, which builds one tab per page. initEvents and
 * initAfterData do nothing here.
 */
package com.alvivio.ken.crm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alvivio.ken.crm.UI.base.BaseActivity;
import com.alvivio.ken.crm.UI.fragment.firstfragment.FirstFragment;
import com.alvivio.ken.crm.UI.fragment.minefragment.MineFragment;
import com.alvivio.ken.crm.UI.fragment.taskfragment.TaskFragment;
import com.alvivio.ken.crm.UI.widget.icontab.IconPagerAdapter;
import com.alvivio.ken.crm.UI.widget.icontab.IconTabPageIndicator;

/**
 * 主页: the three tabs 客户, 任务 and 我的 in a ViewPager, with the tab bar below.
 */
public class MainActivity extends BaseActivity {
    ViewPager viewPager;
    IconTabPageIndicator indicator;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initBeforeData() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (IconTabPageIndicator) findViewById(R.id.indicator);
        // The adapter must be set before setViewPager, because the indicator throws
        // IllegalStateException for a pager without one and at once reads its page count, titles
        // and icons.
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        indicator.setViewPager(viewPager);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAfterData() {

    }

    static class TabAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        /**
         * TITLES and ICONS are read with the same index, and TITLES alone sets getCount, so both
         * arrays must keep the same length and the same page order.
         */
        private static final String[] TITLES = {"客户", "任务", "我的"};
        private static final int[] ICONS = {R.drawable.tab_customer, R.drawable.tab_task, R.drawable.tab_mine};

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FirstFragment();
                case 1:
                    return new TaskFragment();
                // Any position other than 0 or 1 gives MineFragment; with getCount at 3 that is
                // only position 2.
                default:
                    return new MineFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }
}
