/*
 * Robolectric tests of the customer tab on MainActivity and of the customer detail screens, run
 * against an HTTP API that the tests fill through post(). Each test seeds prospects with
 * addProspects and then calls openList. openList builds MainActivity and waits until the ListView
 * on page 0 has rows or its empty view shows. It also sets the main and page fields, so it must
 * run before emptyShown, name or openRow. loadMore drives paging and checks the row count, and the
 * detail tests click a row and follow each activity it starts.
 */
package com.alvivio.ken.crm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivio.ken.crm.UI.activity.customer.AddCustomerActivity;
import com.alvivio.ken.crm.UI.activity.customer.DetailCustomerActivity;
import com.alvivio.ken.crm.UI.activity.customer.DetailCustomerContractsActivity;
import com.alvivio.ken.crm.UI.activity.customer.GuquanContractsActivity;
import com.alvivio.ken.crm.UI.activity.customer.ZhaiquanContractsActivity;
import com.alvivio.ken.crm.bean.User;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;
import com.alvivio.ken.crm.utils.StringUtil;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerListTest extends ApiTestSupport {
    /**
     * Set by openList; openRow starts DetailCustomerActivity from it and looks it up through
     * next(main, ...).
     */
    private MainActivity main;
    /**
     * Page 0 of the main screen's pager, the customer list; emptyShown reads the no-data view on
     * it.
     */
    private View page;

    /** Prospects 客户from..客户to for the user, each with its own valid ID card. */
    private static int addProspects(int userId, int from, int to) throws Exception {
        // Returns the id of the last prospect added, or 0 when from > to, because the loop then
        // never runs.
        int id = 0;
        for (int i = from; i <= to; i++) {
            // Seventeen digits whose date part the detail screen shows as birthday 1990-01-01,
            // plus a three-digit index (i = 7 gives 007), so the cards differ for i from 0 to 999;
            // a larger i adds a digit and makes the card too long.
            String base = "11010519900101" + String.format("%03d", i);
            String idCard = null;
            // Tries every check character and keeps the last one StringUtil.isIDCard accepts; if
            // none passes, idCard stays null.
            for (char c : "0123456789X".toCharArray()) {
                if (StringUtil.isIDCard(base + c)) idCard = base + c;
            }
            // Every prospect gets the same phone and product; the id is read from the data object
            // of the JSON reply.
            id = post("customer/addProspectiveCustomer", "userId", "" + userId, "name", "客户" + i,
                    "sex", "0", "phone", "13700000000", "idCard", idCard, "product", "虾青素债权").getJSONObject("data").getInt("id");
        }
        return id;
    }

    private ListView openList() throws Exception {
        // setup() runs create, start and resume, but the rows come from a network reply, so the
        // test idles until they arrive or the empty view shows.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = page(main, 0);
        final ListView list = page.findViewById(R.id.listview);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > 0 || emptyShown();
            }
        });
        return list;
    }

    private boolean emptyShown() {
        return page.findViewById(R.id.rel_no_date).getVisibility() == View.VISIBLE;
    }

    private static String name(ListView list, int row) {
        // Builds a fresh row view through the adapter instead of reading a child, so rows that are
        // scrolled out of sight can still be read.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tvt_cut_name)).getText().toString();
    }

    /** Scrolls to the last row, waits out FirstFragment's 1 s delay and the reply. */
    private static void loadMore(final ListView list, final int rows) throws Exception {
        // Selecting the last row brings the end of the list into view.
        list.setSelection(list.getCount() - 1);
        idleFor(100);
        // A second layout at the end before the delay passes must not load again.
        list.requestLayout();
        // 1100 ms is past the 1 s delay, so the delayed load has been sent by now.
        idleFor(1100);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == rows;
            }
        });
        // Any second reply (or an empty page's) is in by now.
        Thread.sleep(300);
        // Runs the main looper so that any reply handled during the sleep reaches the adapter.
        idleFor(10);
        // A second load would have grown the list past rows, so this check catches a duplicate
        // request.
        assertEquals(rows, list.getCount());
    }

    @Test
    public void listPagesByTwentyAndLoadsMoreAtTheEnd() throws Exception {
        // Rows come newest first, 20 per page: page 1 holds 客户40 to 客户21 and page 2 holds 客户20 to
        // 客户1. Page 3 holds only the customer the server already had (刘洋), which makes 41 rows.
        addProspects(1, 1, 40);
        storeUser();
        ListView list = openList();
        assertEquals(20, list.getCount());
        assertEquals("客户40", name(list, 0));
        assertFalse(emptyShown());
        loadMore(list, 40);
        assertEquals("客户1", name(list, 39));
        loadMore(list, 41);
        assertEquals("刘洋", name(list, 40));
        // Page 4 is empty: the rows stay, and the next load-more asks for page 4 again.
        loadMore(list, 41);
        // The 20 new prospects go to the front and shift every row back a page, so page 4 now
        // holds just the oldest customer: 41 + 1 = 42.
        addProspects(1, 41, 60);
        loadMore(list, 42);
    }

    @Test
    public void failedLoadMoreKeepsTheRowsAndAsksForThatPageAgain() throws Exception {
        addProspects(1, 1, 40);
        storeUser();
        ListView list = openList();
        // With the server down, the request for page 2 fails, and loadMore(list, 20) proves that
        // the 20 rows stay.
        server.stop();
        loadMore(list, 20);
        assertFalse(emptyShown());
        startServer();
        // The prospects are added again after the restart. For 客户1 to be row 39 of 40, the retry
        // must ask for page 2; asking for page 1 or page 3 would give other names or another
        // count.
        addProspects(1, 1, 40);
        loadMore(list, 40);
        assertEquals("客户1", name(list, 39));
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private DetailCustomerActivity openRow(ListView list, int row) {
        // Passes row as both position and id; getChildAt(row) is only non-null for rows that are
        // currently laid out.
        list.performItemClick(list.getChildAt(row), row, row);
        return next(main, DetailCustomerActivity.class);
    }

    private static String firstRow(Activity contracts, int id) {
        ListView list = contracts.findViewById(R.id.listview);
        // Each contracts screen in these tests must list exactly one contract.
        assertEquals(1, list.getCount());
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void emptyListThenAddedProspectShowsItsDetail() throws Exception {
        // User 2 has no customers, so the list starts empty and shows the no-data view.
        User user = new User();
        user.setId(2);
        SharedPreferencesUtil.saveLoginUser(app(), user);
        ListView list = openList();
        assertTrue(emptyShown());
        assertEquals(0, list.getCount());

        // The add button starts AddCustomerActivity. The test skips that form, creates the
        // prospect through the API and hands back RESULT_OK, which must make the list reload.
        click(page, R.id.tvt_right);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddCustomerActivity.class.getName(), add.getComponent().getClassName());
        int id = addProspects(2, 1, 1);
        // One contract, so the detail screen shows 1份 and the contracts screen lists HT001.
        post("apiContract/addApiContract", "customerId", "" + id, "number", "HT001", "date", "2026-04-01",
                "money", "8000", "product", "虾青素债权");
        shadowOf(main).receiveResult(add, Activity.RESULT_OK, null);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !emptyShown();
            }
        });
        assertEquals(1, list.getCount());

        DetailCustomerActivity detail = openRow(list, 0);
        assertEquals("准客户", text(detail, R.id.tvt_title));
        assertEquals("客户1", text(detail, R.id.tvt_customer_name));
        assertEquals("1990-01-01", text(detail, R.id.tvt_customer_birthday));
        assertEquals("虾青素债权", text(detail, R.id.tvt_customer_project));
        assertEquals("编辑", text(detail, R.id.tvt_right));
        assertEquals("1份", text(detail, R.id.tvt_hetong_nums));
        // A prospect shows the edit, add-contract and contracts entries and hides lin_end.
        assertTrue(shown(detail, R.id.tvt_right) && shown(detail, R.id.btn_add_api_contracts)
                && shown(detail, R.id.lin_hetong) && !shown(detail, R.id.lin_end));
        click(detail.getWindow().getDecorView(), R.id.lin_hetong);
        assertEquals("HT001", firstRow(next(detail, DetailCustomerContractsActivity.class), R.id.tvt_contracts_number));
    }

    @Test
    public void closedCustomerDetailListsContractsAndDials() throws Exception {
        storeUser();
        // Row 0 of user 1's list is a customer the test did not add: a closed one with one stock
        // contract and one debt contract.
        DetailCustomerActivity detail = openRow(openList(), 0);
        assertEquals("成交客户", text(detail, R.id.tvt_title));
        assertEquals("两委客户", text(detail, R.id.tvt_customer_level));
        assertEquals("2026-03-18", text(detail, R.id.tvt_customer_time));
        assertEquals("北京市北京市朝阳区建国路88号", text(detail, R.id.tvt_customer_address));
        assertEquals("共1份", text(detail, R.id.tvt_guquan_nums));
        assertEquals("共1份", text(detail, R.id.tvt_zhaiquan_nums));
        assertTrue(!shown(detail, R.id.lin_customer_project) && !shown(detail, R.id.tvt_right)
                && !shown(detail, R.id.btn_add_api_contracts) && !shown(detail, R.id.lin_hetong));

        View root = detail.getWindow().getDecorView();
        click(root, R.id.lin_guquan);
        assertEquals("GQ20260318001", firstRow(next(detail, GuquanContractsActivity.class), R.id.tvt_contracts_number));
        idleFor(10);
        click(root, R.id.lin_zhaiquan);
        assertEquals("ZQ20260318001", firstRow(next(detail, ZhaiquanContractsActivity.class), R.id.tvt_contracts_number));
        idleFor(10);

        click(root, R.id.tvt_customer_phone);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Tapping the phone only opens a confirmation dialog, and no dial intent starts until its
        // positive button is pressed.
        assertNull(shadowOf(detail).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
