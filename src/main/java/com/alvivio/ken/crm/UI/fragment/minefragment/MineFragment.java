/*
 * Shows the logged-in user's name, phone, company and role, read from the user stored in
 * SharedPreferences. A logout button clears that stored user and returns to the login screen.
 */
package com.alvivio.ken.crm.UI.fragment.minefragment;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvivio.ken.crm.LoginActivity;
import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseFragment;
import com.alvivio.ken.crm.bean.User;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;

public class MineFragment extends BaseFragment {

    @Bind(R.id.tvt_mine_name)
    TextView tvtMineName;
    @Bind(R.id.tvt_mine_phone)
    TextView tvtMinePhone;
    @Bind(R.id.tvt_mine_company)
    TextView tvtMineCompany;
    @Bind(R.id.tvt_mine_job)
    TextView tvtMineJob;

    @Override
    protected void setLayoutId() {

        layoutId = R.layout.fragment_mine;
    }

    @Override
    protected void initBeforeData() {

    }

    @Override
    protected void initEvents() {
        // Reads the user saved in SharedPreferences at login. The four bound text views must
        // already be assigned when this runs.
        User user = SharedPreferencesUtil.getLoginUser(getActivity());
        tvtMineName.setText(user.getName());
        tvtMinePhone.setText(user.getPhone());
        tvtMineCompany.setText(user.getCompanyName());
        tvtMineJob.setText(user.getRoleName());

    }

    @Override
    protected void initAfterData() {

    }


    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        SharedPreferencesUtil.clearUser(getActivity());
        // The saved user is cleared before the login screen opens. Finishing the host activity
        // keeps Back from returning here.
        startActivity(LoginActivity.class);
        getActivity().finish();
    }
}
