package com.alvivio.ken.crm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvivio.ken.crm.bean.User;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.CrmApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the stub API server, started fresh for each test on
 * the address that the build gives the app (crm.api).
 */
public abstract class ApiTestSupport {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected CrmApiServer server;

    @Before
    public void startServer() throws Exception {
        server = CrmApiServer.start(URI.create(System.getProperty("crm.api")).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the seeded user 1 as the logged-in user, as a login does. */
    protected static void storeUser() {
        User user = new User();
        user.setId(1);
        user.setAccount(PHONE);
        user.setName("张伟");
        user.setPhone(PHONE);
        user.setCompanyName("示例科技有限公司");
        user.setRoleName("销售经理");
        SharedPreferencesUtil.saveLoginUser(app(), user);
    }

    /** Posts a form to the stub server, as the app does, and gives its JSON reply. */
    protected static JSONObject post(String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(InterfaceUrl.ip + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }

    /** The view of a page of the main screen: 0 客户, 1 任务, 2 我的. */
    protected static View page(MainActivity main, int index) {
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index).getView();
    }

    /**
     * Runs the main looper, its clock moving on with real time, until the condition holds, for at
     * most five seconds.
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idleFor(10);
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitForToast(final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Starts the activity that the given activity started last, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Clicks, then lets the main looper run, as ButterKnife needs before the next click. */
    protected static void tap(View root, int id) {
        click(root, id);
        idleFor(1);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
