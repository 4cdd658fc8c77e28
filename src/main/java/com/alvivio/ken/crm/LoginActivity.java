/*
 * Login screen. The login button becomes clickable only while both the phone and password fields
 * hold text, and the checkbox toggles password visibility. A tap posts the credentials to the
 * login endpoint. The response handler parses a User, saves it and the password to preferences,
 * then opens MainActivity and finishes; other result codes show a toast. Back presses are
 * intercepted so that two presses within two seconds kill the process.
 */
package com.alvivio.ken.crm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivio.ken.crm.UI.base.BaseActivity;
import com.alvivio.ken.crm.bean.User;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.ITextUtils;
import com.alvivio.ken.crm.utils.JsonUtils;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_pwd)
    EditText edtPwd;
    @Bind(R.id.img_show_hind)
    CheckBox imgShowHind;
    @Bind(R.id.btn_login)
    TextView btnLogin;

    public static final String KeyLoginInt = "key_login_int";
    public static final String KeyLoginInt2 = "key_login_int2";
    private int gotInt = -1;
    private int gotInt2 = -1;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initBeforeData() {
        Bundle bundle = getBundles();
        // Without extras both values stay -1, and getInt also returns -1 for a missing key.
        if (bundle != null) {
            gotInt = bundle.getInt(KeyLoginInt, -1);
            gotInt2 = bundle.getInt(KeyLoginInt2, -1);
        }
    }

    @Override
    protected void initEvents() {
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each watcher checks its own new text plus the other field's current text. The
                // button is clickable only when both are non-empty, and clearing either one
                // disables it again.
                if (!TextUtils.isEmpty(editable.toString())
                        && !TextUtils.isEmpty(edtPwd.getText().toString())) {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_yes);
                    btnLogin.setClickable(true);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_no);
                    btnLogin.setClickable(false);
                }
            }
        });

        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same check as the phone watcher with the two fields swapped, so editing either
                // field keeps the button state correct.
                if (!TextUtils.isEmpty(editable.toString())
                        && !TextUtils.isEmpty(edtPhone.getText().toString())) {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_yes);
                    btnLogin.setClickable(true);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_no);
                    btnLogin.setClickable(false);
                }
            }
        });

        imgShowHind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state, and ITextUtils chooses how the password text is
                // displayed for it.
                ITextUtils.setEdtTransformationMethod(edtPwd, b);
            }
        });
    }

    @Override
    protected void initAfterData() {

    }

    private void login() {
        //登录
        HashMap<String, String> hashMap = new HashMap<>();
        // Field text is sent exactly as typed, without trimming.
        hashMap.put("username", edtPhone.getText().toString());
        hashMap.put("password", edtPwd.getText().toString());
        // The no-argument Handler binds to the looper of the thread that creates it, which is the
        // UI thread during a click, so handleMessage may touch views and start activities.
        NetWorkUtil.getDataCode("登录", this, InterfaceUrl.login, hashMap, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 4096://成功
                        User user = null;
                        try {
                            // msg.obj holds the response text. If JSON parsing fails, user stays
                            // null and the screen simply stays open with no message.
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            user = JsonUtils.getInstance(User.class, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (user != null) {
                            SharedPreferencesUtil.saveLoginUser(LoginActivity.this, user);
                            // The password is read from the field when the response arrives, not
                            // when the request was sent.
                            SharedPreferencesUtil.saveUserPwd(LoginActivity.this, edtPwd.getText().toString());
                            startActivity(MainActivity.class);
                            finish();
                        }
                        break;
                    case -1:
                        showShortToast("用户不存在");
                        break;
                    default:
                        // Any other code treats msg.obj as the message text to display.
                        showShortToast(msg.obj.toString());
                        break;
                }
                super.handleMessage(msg);
            }
        });
    }


    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
        }
    }

    /**
     * Window in milliseconds in which a second back press exits.
     */
    private static final int INTERVAL = 2000;
    private long mExitTime;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up events, so the default finish never runs. Only the
        // first down event, with repeat count 0, counts, so holding the key counts as one press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exit();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void exit() {
        // Example: with mExitTime 0, a press at t=10000 shows the toast and stores 10000. A press
        // at 11500 is 1500 ms later, not over 2000, so the process is killed. A press at 12500
        // instead shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {
            Toast.makeText(this, "再按一次返回退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
