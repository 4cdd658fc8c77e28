/*
 * Robolectric tests of the welcome screen, the login screen and NetWorkUtil's error mapping.
 * loginFromSplash lets the WelcomeActivity timer run out, then checks that the welcome screen
 * finished and started LoginActivity. splashOpensMainForStoredUser checks that MainActivity opens
 * instead when a user was stored. login fills the phone and password fields and taps the button,
 * and results are read from SharedPreferencesUtil, toasts and the finishing state. request calls
 * NetWorkUtil.getDataCode with a Handler on the main looper and idles until a Message arrives,
 * which lets the last test check how HTTP and server failures map to message codes.
 */
package com.alvivio.ken.crm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alvivio.ken.crm.UI.WelcomeActivity;
import com.alvivio.ken.crm.constant.Constant;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ApiTestSupport {

    private LoginActivity loginFromSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 1600 ms outlasts the splash delay; by then the welcome screen must be finishing and must
        // have started the next screen.
        idleFor(1600);
        assertTrue(welcome.isFinishing());
        return next(welcome, LoginActivity.class);
    }

    private void login(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_pwd)).setText(password);
        click(activity.getWindow().getDecorView(), R.id.btn_login);
    }

    @Test
    public void loginStoresUserAndOpensMain() throws Exception {
        final LoginActivity activity = loginFromSplash();
        // PHONE and PASSWORD name an account that the server returns as 张伟 of 销售一部.
        login(activity, PHONE, PASSWORD);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(SharedPreferencesUtil.hadLogon(app()));
        assertEquals("张伟", SharedPreferencesUtil.getLoginUser(app()).getName());
        assertEquals("销售一部", SharedPreferencesUtil.getLoginUser(app()).getDepartmentName());
        next(activity, MainActivity.class);
    }

    @Test
    public void splashOpensMainForStoredUser() {
        // With a user already stored, the splash goes straight to MainActivity and skips login.
        storeUser();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(1600);
        next(welcome, MainActivity.class);
    }

    @Test
    public void unknownUserAndWrongPasswordShowToastsAndStoreNothing() throws Exception {
        LoginActivity activity = loginFromSplash();
        // An account the server does not know, with the correct password, must give 用户不存在; the
        // known phone with a wrong password must give 密码错误.
        login(activity, "13999999999", PASSWORD);
        waitForToast("用户不存在");
        idleFor(100);
        login(activity, PHONE, "wrong");
        waitForToast("密码错误");
        // Neither failed login may store a user or close the screen.
        assertFalse(SharedPreferencesUtil.hadLogon(app()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showBoxShowsAndHidesPassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText pwd = activity.findViewById(R.id.edt_pwd);
        CheckBox show = activity.findViewById(R.id.img_show_hind);
        // Checking the box removes the password transformation so the text shows; unchecking it
        // restores the transformation.
        show.setChecked(true);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.setChecked(false);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void firstBackPressOnlyWarns() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only ACTION_DOWN is sent; a single back press shows the warning toast and leaves the
        // activity running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Collects what NetWorkUtil hands to its Handler. */
    private List<Message> request(String url) throws Exception {
        // Filled on the main looper, so idleUntil has to run that looper before the list can
        // change.
        final List<Message> messages = new ArrayList<>();
        NetWorkUtil.getDataCode("test", app(), url, new HashMap<String, String>(),
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // Message.obtain(msg) copies the message, because the looper recycles the
                        // original after handleMessage returns.
                        messages.add(Message.obtain(msg));
                    }
                });
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !messages.isEmpty();
            }
        });
        return messages;
    }

    @Test
    public void failedRepliesReachTheHandlerWithTheirTexts() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // A path ending in busy gets a 200 JSON reply with code 1 and a message; any other
                // path gets a 502 HTML page.
                boolean json = exchange.getRequestURI().getPath().endsWith("busy");
                byte[] body = (json ? "{\"code\":1,\"msg\":\"服务器忙\"}" : "<html>502 Bad Gateway</html>").getBytes("UTF-8");
                exchange.sendResponseHeaders(json ? 200 : 502, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        html.start();
        int port = html.getAddress().getPort();
        try {
            // A reply that is not JSON maps to CODE_DATA_ERROR, with Constant.DataErrorInfo as
            // obj.
            Message noJson = request("http://127.0.0.1:" + port + "/dfcrm/api/user/login").get(0);
            assertEquals(NetWorkUtil.CODE_DATA_ERROR, noJson.what);
            assertEquals(Constant.DataErrorInfo, noJson.obj);
            // A server's code 1 must not reach the Handler as 1, which the list screens use for
            // themselves.
            Message busy = request("http://127.0.0.1:" + port + "/busy").get(0);
            assertEquals(NetWorkUtil.CODE_SERVER_ERROR, busy.what);
            assertEquals("服务器忙", busy.obj);
        } finally {
            html.stop(0);
        }
        // After stop(0), nothing listens on the port, so the request fails to connect and must map
        // to CODE_IO_ERROR with Constant.IOErrorInfo.
        Message down = request("http://127.0.0.1:" + port + "/dfcrm/api/user/login").get(0);
        assertEquals(NetWorkUtil.CODE_IO_ERROR, down.what);
        assertEquals(Constant.IOErrorInfo, down.obj);
    }
}
