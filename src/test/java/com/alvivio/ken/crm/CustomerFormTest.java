/*
 * Exercises adding, editing and validating a prospective customer through the real activities
 * against the stub server, plus StringUtil's id-card and phone rules. The helpers fill a form the
 * way a user would: typing into fields, choosing province, city and district on the city dialog's
 * three wheels, and clicking rows of the project dialog. fill combines all of these. Saves and
 * reloads complete only after the looper has run the server's replies. So the tests wait on the
 * list adapter, the finishing state and toasts, or read records back through customerAll.
 */
package com.alvivio.ken.crm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alvivio.ken.crm.UI.activity.customer.AddCustomerActivity;
import com.alvivio.ken.crm.UI.activity.customer.DetailCustomerActivity;
import com.alvivio.ken.crm.UI.activity.customer.EdtCustomerActivity;
import com.alvivio.ken.crm.bean.BeanCustomer;
import com.alvivio.ken.crm.utils.StringUtil;
import com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel.WheelView;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerFormTest extends ApiTestSupport {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
    private static void pickCity(Activity a, int province, int city, int district) {
        tap(a, R.id.btn_city_select);
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.wheel_province)).setCurrentItem(province);
        ((WheelView) d.findViewById(R.id.wheel_city)).setCurrentItem(city);
        ((WheelView) d.findViewById(R.id.wheel_district)).setCurrentItem(district);
        d.findViewById(R.id.tv_city_confirm).performClick();
        // One looper pass lets the dismissal and the mask change take effect before the assertion
        // below reads them.
        idleFor(1);
        // The form's mask goes with the picker.
        assertFalse(d.isShowing() || a.findViewById(R.id.bg_black).getVisibility() == View.VISIBLE);
    }

    private static void toggleProjects(Activity a, int... rows) {
        tap(a, R.id.btn_project_select);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.listview_project);
        // The shadow ListView has no child rows until populateItems builds them.
        shadowOf(list).populateItems();
        for (int row : rows) {
            list.getChildAt(row).performClick();
        }
        // The chosen names end up comma-joined on the button and in the saved product, e.g. rows 2
        // and 4 give 德丰影业,其他.
        d.findViewById(R.id.btn_sure_type).performClick();
    }

    private static void fill(Activity a, String idCard) {
        type(a, R.id.tvt_customer_name, "王芳");
        type(a, R.id.tvt_customer_idcard, idCard);
        type(a, R.id.tvt_customer_phone, "13700000002");
        type(a, R.id.tvt_customer_address, "中山路1号");
        // Indices 1, 1, 1 select 浙江省-宁波市-江北区, as the add test asserts.
        pickCity(a, 1, 1, 1);
        toggleProjects(a, 2, 4);
    }

    private static JSONArray customers() throws Exception {
        // Lists the first 20 records for user 1; these tests never reach more than two.
        return post("customer/customerAll", "page", "1", "length", "20", "userId", "1").getJSONArray("data");
    }

    /** FirstFragment's customer list, once it holds the given number of rows. */
    private static ListView customerList(View page, final int rows) throws Exception {
        final ListView list = page.findViewById(R.id.listview);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits on the row count rather than a fixed delay, since the list fills only
                // after the customerAll reply.
                return list.getAdapter().getCount() == rows;
            }
        });
        return list;
    }

    private static void finished(final Activity a) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        // The caller reloads only on this OK result, as the add test shows.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void addSavesProspectAndListReloads() throws Exception {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = page(main, 0);
        // Before adding, the list holds the stub's one existing customer.
        customerList(page, 1);
        page.findViewById(R.id.tvt_right).performClick();
        // Peeked, not taken, because next() removes the intent from the queue, and receiveResult
        // needs it later as the request intent.
        Intent started = shadowOf(main).peekNextStartedActivity();
        AddCustomerActivity add = next(main, AddCustomerActivity.class);
        fill(add, "33010619900307105X");
        tap(add, R.id.rb_woman);
        assertEquals("浙江省-宁波市-江北区", text(add, R.id.btn_city_select));
        assertEquals("德丰影业,其他", text(add, R.id.btn_project_select));
        tap(add, R.id.btn_save);
        finished(add);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Still one row: the list reloads only when main receives the add screen's result.
        customerList(page, 1); // no reload before the result comes back
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // customerAll, read by the list, returns the new prospect first.
        BeanCustomer c = (BeanCustomer) customerList(page, 2).getAdapter().getItem(0);
        assertEquals("王芳", c.getName());
        // rb_woman is stored as sex 2; the edit test shows rb_man stored as 1.
        assertEquals(2, c.getSex());
        assertEquals("33010619900307105X", c.getIdCard());
        assertEquals("13700000002", c.getPhone());
        assertEquals("浙江省宁波市江北区中山路1号", c.getProvince() + c.getCity() + c.getDistrict() + c.getAddress());
        assertEquals("德丰影业,其他", c.getProduct());
        // A newly added prospect has type 0.
        assertEquals(0, c.getType());
        // The birthday comes from the id card's digits 19900307, written as 1990-03-07.
        assertEquals("1990-03-07", c.getBirthday());
    }

    @Test
    public void editShowsProspectAndSavesChanges() throws Exception {
        storeUser();
        // Posted straight to the server, so the list opens with two rows and this newest record
        // first.
        post("customer/addProspectiveCustomer", "userId", "1", "name", "王芳", "sex", "2",
                "phone", "13700000002", "idCard", "330106199208151002", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "文三路1号", "product", "德丰影业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        customerList(page(main, 0), 2).performItemClick(null, 0, 0);
        DetailCustomerActivity detail = next(main, DetailCustomerActivity.class);
        tap(detail, R.id.tvt_right);
        // Peeked for the same reason as in the add test.
        Intent started = shadowOf(detail).peekNextStartedActivity();
        EdtCustomerActivity edit = next(detail, EdtCustomerActivity.class);
        assertEquals("王芳", text(edit, R.id.tvt_customer_name));
        assertEquals("330106199208151002", text(edit, R.id.tvt_customer_idcard));
        assertEquals("13700000002", text(edit, R.id.tvt_customer_phone));
        assertEquals("浙江省-杭州市-西湖区", text(edit, R.id.btn_city_select));
        assertEquals("文三路1号", text(edit, R.id.tvt_customer_address));
        assertEquals("德丰影业", text(edit, R.id.btn_project_select));
        assertTrue(edit.<RadioButton>findViewById(R.id.rb_woman).isChecked());

        type(edit, R.id.tvt_customer_name, "王芳芳");
        type(edit, R.id.tvt_customer_phone, "13600000003");
        tap(edit, R.id.rb_man);
        // Clicking row 0 adds 虾青素债权 to the prefilled 德丰影业.
        toggleProjects(edit, 0);
        tap(edit, R.id.btn_save);
        finished(edit);
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // On the edit's OK result the detail screen finishes and passes OK on.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        JSONArray all = customers();
        // Still two records: the edit updates the prospect in place rather than adding one.
        assertEquals(2, all.length());
        JSONObject c = all.getJSONObject(0);
        assertEquals("王芳芳", c.getString("name"));
        assertEquals("13600000003", c.getString("phone"));
        assertEquals(1, c.getInt("sex"));
        assertEquals("虾青素债权,德丰影业", c.getString("product"));
        assertEquals("330106199208151002", c.getString("idCard"));
        assertEquals("浙江省杭州市西湖区文三路1号",
                c.getString("province") + c.getString("city") + c.getString("district") + c.getString("address"));
    }

    @Test
    public void eachMissingOrBadFieldShowsItsToastAndSendsNothing() throws Exception {
        storeUser();
        AddCustomerActivity a = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        // Each step sets one more field (0 sets nothing) and saves, expecting the toast of the
        // first check that still fails, so the row order is the order of the checks. The two
        // id-card rows test a rejected number before an accepted one; the two phone rows test a
        // bad prefix before a valid number.
        Object[][] steps = {
                {0, "", "请输入客户姓名"},
                {R.id.tvt_customer_name, "王芳", "请输入身份证号码"},
                {R.id.tvt_customer_idcard, "330106199003071051", "身份证号码不正确"},
                {R.id.tvt_customer_idcard, "33010619900307105X", "请输入手机号"},
                {R.id.tvt_customer_phone, "12700000002", "手机号码格式不正确"},
                {R.id.tvt_customer_phone, "13700000002", "请选择地址"},
                {R.id.btn_city_select, "", "请输入详细地址"},
                {R.id.tvt_customer_address, "中山路1号", "请选择项目类型"}};
        for (Object[] s : steps) {
            // The city step picks the first province, city and district instead of typing.
            if ((Integer) s[0] == R.id.btn_city_select) {
                pickCity(a, 0, 0, 0);
            } else if ((Integer) s[0] != 0) {
                type(a, (Integer) s[0], (String) s[1]);
            }
            tap(a, R.id.btn_save);
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        // Still only the stub's one record, because no step passed every check.
        assertEquals(1, customers().length());
        idleFor(100);
        // After the looper runs, there is exactly one toast per step, so no late reply added
        // another.
        assertEquals(steps.length, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void takenIdCardIsRefused() throws Exception {
        storeUser();
        AddCustomerActivity a = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        // This id card is well-formed, so only the server's reply refuses it, as one already on
        // record.
        fill(a, "110105198506151236");
        tap(a, R.id.btn_save);
        // The refusal comes with the HTTP reply, so the test waits for the toast instead of
        // reading it at once.
        waitForToast("该身份证号码已存在");
        assertFalse(a.isFinishing());
        assertEquals(1, customers().length());
    }

    @Test
    public void idCardAndPhoneRules() {
        assertTrue(StringUtil.isIDCard("110105198506151236"));
        assertTrue(StringUtil.isIDCard("33010619900307105X"));
        assertTrue(StringUtil.isIDCard("33010619900307105x"));
        // The 15-digit form is accepted as well.
        assertTrue(StringUtil.isIDCard("330106900307105"));
        // Matches the first valid number except for the last digit, so the final check digit alone
        // makes it fail.
        assertFalse(StringUtil.isIDCard("110105198506151235"));
        assertFalse(StringUtil.isIDCard("330106199003071050"));
        // Lengths of 17 and 16 digits, and a trailing letter other than X, are refused.
        assertFalse(StringUtil.isIDCard("11010519850615123"));
        assertFalse(StringUtil.isIDCard("3301069003071051"));
        assertFalse(StringUtil.isIDCard("11010519850615123A"));
        assertTrue(StringUtil.isPhoneNumberValid("13800000001"));
        // Numbers must be 11 digits starting with 1; a second digit of 3 or 9 passes, while 2
        // fails.
        assertTrue(StringUtil.isPhoneNumberValid("19912345678"));
        assertFalse(StringUtil.isPhoneNumberValid("12800000001"));
        assertFalse(StringUtil.isPhoneNumberValid("23800000001"));
        assertFalse(StringUtil.isPhoneNumberValid("1380000000"));
        assertFalse(StringUtil.isPhoneNumberValid("138000000011"));
    }
}
