/*
 * Splash screen that waits 1.5 seconds, then opens MainActivity if preferences record a login and
 * LoginActivity otherwise. It finishes itself so that back does not return here.
 */
package com.alvivio.ken.crm.UI;

import android.os.Handler;

import com.alvivio.ken.crm.LoginActivity;
import com.alvivio.ken.crm.MainActivity;
import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseActivity;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_welcome);
        startAnima();
    }

    @Override
    protected void initBeforeData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAfterData() {

    }

    private void startAnima() {
        // The delay is 1500 ms. The Handler binds to the calling thread's looper, so jumpRunnable
        // runs on that thread.
        new Handler().postDelayed(jumpRunnable, 1500);
    }

    Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            if (SharedPreferencesUtil.hadLogon(WelcomeActivity.this)) {
                startActivity(MainActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
            finish();
        }
    };
}
