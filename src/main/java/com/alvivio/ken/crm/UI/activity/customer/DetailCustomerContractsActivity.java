/*
 * Lists the API contracts of a customer passed in under "bean" in the activity's bundle.
 * setMainLayout sets the layout and binds listview. initBeforeData then builds the header,
 * attaches a CustomerHetongAdapter and gives it the bean's API contract list. initEvents and
 * initAfterData are empty, so the list is filled once per screen and never reloaded.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.adapter.CustomerHetongAdapter;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.bean.BeanCustomer;

/**
 * 客户合同列表
 */
public class DetailCustomerContractsActivity extends BaseSwipBackActivity {


    @Bind(R.id.listview)
    ListView listview;
    ToolHeader toolHeader = null;
    /**
     * The adapter is created in initBeforeData and holds the rows the list shows.
     */
    CustomerHetongAdapter adapter = null;//准合同列表
    BeanCustomer mBeanCustomer = null;//传过来的客户类

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_customer_contracts_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initBeforeData() {
        toolHeader = new ToolHeader(this, "合同");
        adapter = new CustomerHetongAdapter(this);
        mBeanCustomer = (BeanCustomer) getBundles().getSerializable("bean");
        // This uses listview, so ButterKnife.bind in setMainLayout must already have run. The
        // contract list is handed to the adapter after it is attached.
        listview.setAdapter(adapter);
        adapter.updateData(mBeanCustomer.getApiContracts());
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAfterData() {

    }
}
