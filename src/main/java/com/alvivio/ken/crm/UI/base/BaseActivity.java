package com.alvivio.ken.crm.UI.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvivio.ken.crm.constant.Constant;
import com.alvivio.ken.crm.utils.ToastUtil;

/**
 * Base of every screen. onCreate runs setMainLayout, initBeforeData, initEvents and initAfterData in
 * that order. Extras travel as one Bundle under Constant.KeyBundle.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout();
        initBeforeData();
        initEvents();
        initAfterData();
    }

    protected abstract void setMainLayout();

    protected abstract void initBeforeData();

    protected abstract void initEvents();

    protected abstract void initAfterData();

    /**
     * The Bundle the caller put under Constant.KeyBundle, or null.
     */
    protected Bundle getBundles() {
        return getIntent().getBundleExtra(Constant.KeyBundle);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra(Constant.KeyBundle, bundle);
        }
        startActivity(intent);
    }

    public void showShortToast(String text) {
        ToastUtil.show(this, text);
    }
}
