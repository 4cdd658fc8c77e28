/*
 * Drives the add-contract flow against the stub server. Before each test the logged-in user is
 * stored and one prospect is added; openForm reaches the contract form through the customer list
 * and that prospect's detail screen. The first test fills the form through its date and project
 * dialogs and saves. It checks the stored contract through customerAll, then hands the result back
 * through detail to main until the list shows the contract. The second test checks that a missing
 * amount is caught locally, and the last checks GenWheelView's grouped positions directly.
 */
package com.alvivio.ken.crm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivio.ken.crm.UI.activity.customer.AddCustomerContractsActivity;
import com.alvivio.ken.crm.UI.activity.customer.DetailCustomerActivity;
import com.alvivio.ken.crm.UI.adapter.CustomerAdapter;
import com.alvivio.ken.crm.bean.BeanCustomer;
import com.alvivio.ken.picktimemodule.genview.GenWheelView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContractAddTest extends ApiTestSupport {
    private int prospectId;
    private DetailCustomerActivity detail;

    @Before
    public void addProspect() throws Exception {
        storeUser();
        // The stub returns the new record under data.id, and contracts and openForm find the
        // prospect by this id.
        prospectId = post("customer/addProspectiveCustomer", "name", "王芳", "sex", "2", "phone", "13700000002",
                "idCard", "440106199003071231", "province", "广东省", "city", "广州市", "district", "越秀区",
                "address", "中山路1号", "product", "德丰影业", "userId", "1").getJSONObject("data").getInt("id");
    }

    private JSONArray contracts() throws Exception {
        // Reads contracts back from the server's own listing, not from the screens, so these
        // assertions do not depend on what the UI shows.
        JSONArray customers = post("customer/customerAll", "page", "1", "length", "20", "userId", "1")
                .getJSONArray("data");
        for (int i = 0; i < customers.length(); i++) {
            if (customers.getJSONObject(i).getInt("id") == prospectId) {
                return customers.getJSONObject(i).getJSONArray("apiContracts");
            }
        }
        // Fails the test when customerAll no longer lists the prospect.
        throw new AssertionError("prospect not listed");
    }

    private AddCustomerContractsActivity openForm(MainActivity main) throws Exception {
        final ListView list = page(main, 0).findViewById(R.id.listview);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two rows: the stub's existing customer plus the prospect added before the test.
                return list.getAdapter().getCount() == 2;
            }
        });
        // The click below opens row 0, so the prospect must sort first.
        assertEquals(prospectId, ((CustomerAdapter) list.getAdapter()).getItem(0).getId());
        list.performItemClick(null, 0, 0);
        detail = next(main, DetailCustomerActivity.class);
        click(detail.getWindow().getDecorView(), R.id.btn_add_api_contracts);
        return next(detail, AddCustomerContractsActivity.class);
    }

    @Test
    public void addContractSavesItAndReloadsTheList() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final AddCustomerContractsActivity form = openForm(main);
        View root = form.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.tvt_con_nums)).setText("HT-001");
        ((EditText) root.findViewById(R.id.tvt_con_money)).setText("20000");

        click(root, R.id.btn_con_date);
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.picktime_picker)).updateDate(2026, 10, 5);
        date.findViewById(R.id.picktime_sure).performClick();
        assertEquals("2026-11-05", ((TextView) root.findViewById(R.id.btn_con_date)).getText().toString());
        idleFor(100);

        click(root, R.id.btn_project_select);
        Dialog projects = ShadowDialog.getLatestDialog();
        ListView rows = projects.findViewById(R.id.listview_project);
        // The shadow ListView has no child rows until populateItems builds them, so getChildAt
        // needs this first.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).performClick();
        // Rows 0 and 2 are expected to come back as 虾青素债权 and 德丰影业, joined by a comma in the saved
        // product.
        rows.getChildAt(2).performClick();
        projects.findViewById(R.id.btn_sure_type).performClick();
        idleFor(100);

        click(root, R.id.btn_save);
        // Saving goes over HTTP, so the form finishes only after the stub replies and the looper
        // runs.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JSONArray contracts = contracts();
        assertEquals(1, contracts.length());
        assertEquals("HT-001", contracts.getJSONObject(0).getString("number"));
        assertEquals("20000", contracts.getJSONObject(0).getString("money"));
        assertEquals("2026-11-05", contracts.getJSONObject(0).getString("date"));
        assertEquals("虾青素债权,德丰影业", contracts.getJSONObject(0).getString("product"));

        // The detail screen then closes, and the list reloads with the contract.
        shadowOf(detail).receiveResult(form.getIntent(), Activity.RESULT_OK, form.getIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // On the detail screen's OK result main reloads its list; the wait below passes once the
        // first row carries the one saved contract.
        shadowOf(main).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        final ListView list = page(main, 0).findViewById(R.id.listview);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BeanCustomer first = (BeanCustomer) list.getAdapter().getItem(0);
                return first.getApiContracts().size() == 1;
            }
        });
    }

    @Test
    public void emptyAmountSendsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddCustomerContractsActivity form = openForm(main);
        View root = form.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.tvt_con_nums)).setText("HT-002");
        click(root, R.id.btn_save);
        // The amount check runs before any request, so the toast is already there without running
        // the looper.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // After 500 ms of looper time, the form still open and an empty contract list show that no
        // save went out.
        idleFor(500);
        assertFalse(form.isFinishing());
        assertEquals(0, contracts().length());
    }

    @Test
    public void groupedWheelGivesEachGroupItsHeaderThenItsItems() {
        GenWheelView wheel = new GenWheelView() {
            @Override
            protected View genBody(Context cox, View itemView, Object obj, int i) {
                TextView view = new TextView(cox);
                view.setText(String.valueOf(obj));
                return view;
            }
        };
        LinkedHashMap<String, List<String>> groups = new LinkedHashMap<>();
        groups.put("2026", Arrays.asList("1月", "2月"));
        groups.put("2027", Arrays.asList("1月"));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // The expected text shows how positions map onto two groups of sizes 2 and 1: each
            // group takes one position for its key, then one per item. So 0 is 2026, 1 and 2 its
            // months, 3 is 2027 and 4 its month.
            shown.append(((TextView) wheel.setup(app(), i, null, null, groups)).getText()).append(' ');
        }
        assertEquals("2026 1月 2月 2027 1月 ", shown.toString());
    }
}

