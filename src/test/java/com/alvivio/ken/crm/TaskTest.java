/*
 * Robolectric tests of the task tab (page 1 of MainActivity), of the create, detail and report
 * screens for tasks, and of CalendarUtils. addTask seeds tasks for customer 1 and user 1 on dates
 * counted from today by day(). openTab sets the main and tab fields, so it must run before row,
 * shown, waitShown and tapStripDay. shown turns every row into text such as 刘洋 电话 未完成;, and
 * waitShown idles until the list reads exactly that. pickCustomer and pickDate work the form's
 * dialogs and are shared by the creation test and the validation test.
 */
package com.alvivio.ken.crm;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alvivio.ken.crm.UI.activity.task.CommitTaskActivity;
import com.alvivio.ken.crm.UI.activity.task.CreatTaskActivity;
import com.alvivio.ken.crm.UI.activity.task.DetailTaskActivity;
import com.alvivio.ken.crm.UI.widget.calendar.core.CalendarItem;
import com.alvivio.ken.crm.utils.CalendarUtils;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest extends ApiTestSupport {
    /**
     * Kept as the controller rather than the activity, so a test can pause and resume MainActivity
     * to make it reload.
     */
    private ActivityController<MainActivity> main;
    private View tab;

    private static String day(int plus) {
        // Today plus plus days, in LocalDate's yyyy-MM-dd form, which is also the format the
        // screens show and the API stores.
        return LocalDate.now().plusDays(plus).toString();
    }

    /** Adds a task of user 1 for the seeded customer. */
    private static void addTask(String date, int type) throws Exception {
        // type is sent as a number; the tests show 1, 2 and 3 as the labels 电话, 短信 and 上门.
        post("trackPlan/addTrackPlan", "customerId", "1", "userId", "1", "type", "" + type, "scheduleDate", date);
    }
    /** Opens the main screen on its 任务 tab. */
    private void openTab() {
        storeUser();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Page 1 is the 任务 tab; tab is read from it after the pager has moved there.
        main.get().viewPager.setCurrentItem(1);
        tab = page(main.get(), 1);
    }

    private View row(int position) {
        ListView list = tab.findViewById(R.id.listview);
        // Builds a new row view through the adapter, so the row can be read and clicked even if it
        // is not laid out.
        return list.getAdapter().getView(position, null, list);
    }

    /** The rows of the task list as they read: name, type and state of each. */
    private String shown() {
        StringBuilder rows = new StringBuilder();
        // An empty list gives "", which is what waitShown("") waits for.
        for (int i = 0; i < ((ListView) tab.findViewById(R.id.listview)).getCount(); i++) {
            View row = row(i);
            rows.append(text(row, R.id.tvt_task_name)).append(' ').append(text(row, R.id.tvt_task_type))
                    .append(' ').append(text(row, R.id.tvt_task_statu)).append(';');
        }
        return rows.toString();
    }

    private void waitShown(final String rows) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.equals(shown());
            }
        });
    }

    private void tapStripDay(int index) {
        ViewGroup strip = tab.findViewById(R.id.horlistview_data);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(index).performClick();
    }

    private static void pickCustomer(CreatTaskActivity form) throws Exception {
        tap(form.getWindow().getDecorView(), R.id.tvt_customer_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView list = dialog.findViewById(R.id.listview);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // User 1 has exactly one customer, so the picker must show one row once its reply
                // is in.
                return list.getCount() == 1;
            }
        });
        // A tap past the last row finds no customer and keeps the dialog open.
        list.performItemClick(null, 1, 1);
        assertTrue(dialog.isShowing());
        list.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        // The picked customer's name replaces the text of the field.
        assertEquals("刘洋", text(form.getWindow().getDecorView(), R.id.tvt_customer_name));
    }

    private static void pickDate(CreatTaskActivity form, String date) {
        tap(form.getWindow().getDecorView(), R.id.tvt_task_make_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalDate d = LocalDate.parse(date);
        ((DatePicker) dialog.findViewById(R.id.picktime_picker))
                .updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.findViewById(R.id.picktime_sure).performClick();
        assertEquals(date, text(form.getWindow().getDecorView(), R.id.tvt_task_make_time));
    }

    @Test
    public void tabListsTasksOfPickedDay() throws Exception {
        addTask(day(0), 1);
        addTask(day(2), 2);
        // The 15th of next month is reached through the calendar: the title button opens it,
        // calendar_next goes forward one month, and day 15 is picked from the grid.
        LocalDate later = LocalDate.now().plusMonths(1).withDayOfMonth(15);
        addTask(later.toString(), 3);
        openTab();
        waitShown("刘洋 电话 未完成;");
        assertEquals(day(0), text(tab, R.id.tvt_title));

        tapStripDay(2);
        assertEquals(day(2), text(tab, R.id.tvt_title));
        waitShown("刘洋 短信 未完成;");

        // A day without tasks clears the rows and shows the empty view.
        tapStripDay(1);
        waitShown("");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rel_no_date).getVisibility());

        tab.findViewById(R.id.tvt_right).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rel_select_date).getVisibility());
        tab.findViewById(R.id.calendar_next).performClick();
        GridView grid = tab.findViewById(R.id.calendar_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            CalendarItem item = (CalendarItem) grid.getItemAtPosition(i);
            // The grid also holds days from the neighbouring months. Requiring MONTH_CURRENT means
            // only one cell, this month's 15th, is clicked.
            if (item.monthPos == CalendarItem.MONTH_CURRENT && item.calendar.get(Calendar.DAY_OF_MONTH) == 15) {
                grid.performItemClick(null, i, i);
            }
        }
        // Confirming must hide the calendar, set the title to the picked date and load that day's
        // tasks.
        tap(tab, R.id.btn_date_sure);
        assertEquals(View.GONE, tab.findViewById(R.id.rel_select_date).getVisibility());
        assertEquals(later.toString(), text(tab, R.id.tvt_title));
        waitShown("刘洋 上门 未完成;");
    }

    @Test
    public void createdTaskListsOnItsDay() throws Exception {
        openTab();
        tap(tab, R.id.btn_add_task);
        CreatTaskActivity form = next(main.get(), CreatTaskActivity.class);
        View root = form.getWindow().getDecorView();
        pickCustomer(form);
        tap(root, R.id.tvt_task_type);
        // The type dialog's 上门 button sets both the label and the type to be saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_meet).performClick();
        assertEquals("上门", text(root, R.id.tvt_task_type));
        pickDate(form, day(3));
        tap(root, R.id.btn_save);
        waitForToast("任务创建成功");
        assertTrue(form.isFinishing());

        // The task was saved for day(3), so day 3 of the strip must list it.
        tapStripDay(3);
        waitShown("刘洋 上门 未完成;");
    }

    @Test
    public void reportMarksTaskDoneAndDetailShowsIt() throws Exception {
        addTask(day(0), 1);
        openTab();
        waitShown("刘洋 电话 未完成;");
        row(0).performClick();
        DetailTaskActivity detail = next(main.get(), DetailTaskActivity.class);
        View root = detail.getWindow().getDecorView();
        // An open task hides the solution block and shows the report button.
        assertEquals(View.GONE, root.findViewById(R.id.lin_solved).getVisibility());
        tap(root, R.id.btn_commit);
        CommitTaskActivity commit = next(detail, CommitTaskActivity.class);
        ((EditText) commit.findViewById(R.id.edt_task_info)).setText("客户要资料");
        ((EditText) commit.findViewById(R.id.edt_task_solve)).setText("已寄出");
        tap(commit.getWindow().getDecorView(), R.id.btn_save);
        waitForToast("任务状态已更改");
        assertTrue(commit.isFinishing());
        // Robolectric does not pass results between activities by itself, so the report's result
        // code and data are handed to the detail screen here; the detail screen must then finish.
        shadowOf(detail).receiveResult(commit.getIntent(), shadowOf(commit).getResultCode(),
                shadowOf(commit).getResultIntent());
        assertTrue(detail.isFinishing());

        // Pausing and resuming MainActivity must reload the tab, after which the row reads 已完成.
        main.pause().resume();
        waitShown("刘洋 电话 已完成;");
        row(0).performClick();
        root = next(main.get(), DetailTaskActivity.class).getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.lin_solved).getVisibility());
        // A completed task shows its description and solution and no longer offers the report
        // button.
        assertEquals(View.GONE, root.findViewById(R.id.btn_commit).getVisibility());
        assertEquals("客户要资料", text(root, R.id.tvt_task_describe));
        assertEquals("已寄出", text(root, R.id.tvt_task_solution));
    }

    @Test
    public void formWithoutDateOrCustomerSendsNothing() throws Exception {
        storeUser();
        CreatTaskActivity form = Robolectric.buildActivity(CreatTaskActivity.class).setup().get();
        pickCustomer(form);
        tap(form.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());

        form = Robolectric.buildActivity(CreatTaskActivity.class).setup().get();
        pickDate(form, day(1));
        tap(form.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // A wait in real time, so any request either form might have sent has reached the server
        // before the server is queried.
        Thread.sleep(300);
        // Checks both an empty date and day(1); neither incomplete form may have created a task.
        for (String date : new String[]{"", day(1)}) {
            assertEquals(0, post("trackPlan/getTrackPlan", "userId", "1", "scheduleDate", date).getJSONArray("data").length());
        }
    }

    @Test
    public void dateStringsTurnIntoCalendarsOrNull() {
        // A round trip through both helpers keeps the date text unchanged, and an empty string
        // gives null.
        Calendar c = CalendarUtils.String2Calendar("2026-03-05");
        assertEquals("2026-03-05", CalendarUtils.Calendar2String(c));
        assertNull(CalendarUtils.String2Calendar(""));
    }
}
