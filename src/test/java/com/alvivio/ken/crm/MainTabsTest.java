/*
 * Robolectric tests of MainActivity's three tab indicators, its ViewPager and logout. main()
 * stores the logged-in user, builds the activity and idles 200 ms before any check. The tests then
 * switch pages either by tapping an indicator child or by setting the pager directly, and check
 * that the selected indicator follows the current page in both directions.
 */
package com.alvivio.ken.crm;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivio.ken.crm.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ApiTestSupport {

    private MainActivity main() {
        storeUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the pages time to build before their views are looked up.
        idleFor(200);
        return activity;
    }

    @Test
    public void threeTabsAndMineShowsStoredUser() {
        MainActivity activity = main();
        ViewGroup tabs = activity.findViewById(R.id.indicator);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getChildCount());
        assertEquals("客户", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("任务", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // Tapping the third indicator must move the pager to item 2, where the 我的 page shows the
        // stored user's name, phone, company and role.
        tabs.getChildAt(2).performClick();
        idleFor(200);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals("张伟", text(activity, R.id.tvt_mine_name));
        assertEquals(PHONE, text(activity, R.id.tvt_mine_phone));
        assertEquals("示例科技有限公司", text(activity, R.id.tvt_mine_company));
        assertEquals("销售经理", text(activity, R.id.tvt_mine_job));

        // Paging marks its tab.
        pager.setCurrentItem(1);
        idleFor(200);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        MainActivity activity = main();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        idleFor(200);
        click(activity.getWindow().getDecorView(), R.id.btn_logout);
        // Logout must clear the stored user, finish MainActivity and start LoginActivity.
        assertFalse(SharedPreferencesUtil.hadLogon(app()));
        assertTrue(activity.isFinishing());
        next(activity, LoginActivity.class);
    }
}
