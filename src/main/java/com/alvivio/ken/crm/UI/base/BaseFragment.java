package com.alvivio.ken.crm.UI.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alvivio.ken.crm.utils.ToastUtil;

/**
 * Base of the main screen's pages: setLayoutId picks the layout, which is inflated into rootView and
 * bound, then initBeforeData, initEvents and initAfterData run in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected int layoutId;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayoutId();
        rootView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, rootView);
        initBeforeData();
        initEvents();
        initAfterData();
        return rootView;
    }

    protected abstract void setLayoutId();

    protected abstract void initBeforeData();

    protected abstract void initEvents();

    protected abstract void initAfterData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showShortToast(String text) {
        ToastUtil.show(getActivity(), text);
    }
}
