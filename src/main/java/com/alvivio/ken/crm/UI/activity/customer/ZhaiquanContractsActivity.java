/*
 * Lists the debt contracts of the customer passed under "bean" in the launch bundle. initAfterData
 * hands the customer's debt contract list to the adapter, so the customer from initBeforeData and
 * the adapter from initEvents must both be set first.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.adapter.ZhaiquanAdapter;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.bean.BeanCustomer;

public class ZhaiquanContractsActivity extends BaseSwipBackActivity {
    @Bind(R.id.listview)
    ListView listview;


    ToolHeader toolHeader = null;
    ZhaiquanAdapter adapter = null;

    @Override
    protected void setMainLayout() {
        // Uses the same layout as the stock contracts screen; only the title and the adapter
        // differ.
        setContentView(R.layout.activity_guquan_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initBeforeData() {
        toolHeader = new ToolHeader(this, "债权合同");
        beanCustomer = (BeanCustomer) getBundles().getSerializable("bean");
    }

    @Override
    protected void initEvents() {
        adapter = new ZhaiquanAdapter(this);
        listview.setAdapter(adapter);
    }

    BeanCustomer beanCustomer = null;

    @Override
    protected void initAfterData() {
        adapter.updateData(beanCustomer.getDebtContracts());
    }


}
