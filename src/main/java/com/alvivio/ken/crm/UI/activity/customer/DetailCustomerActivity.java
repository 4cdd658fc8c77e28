/*
 * Shows one customer, read from the "bean" entry of the activity's bundle, and lays the screen out
 * by the customer's type. setData relies on mBeanCustomer and toolHeader, so initBeforeData must
 * run before initEvents. A type above 0 shows the deal fields with stock and debt contract counts.
 * Any other type shows the product row, the API contract count, an add-contract button and an edit
 * action. Clicks open a call dialog, a contract list or the add-contract screen. The edit and add
 * screens share request code 1, and an OK result from either closes this screen with RESULT_OK.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.bean.BeanCustomer;
import com.alvivio.ken.crm.utils.StringUtil;

/**
 * 客户详情
 * type    0准客户 > 0成交客户
 */
public class DetailCustomerActivity extends BaseSwipBackActivity {


    @Bind(R.id.tvt_customer_name)
    TextView tvtCustomerName;
    @Bind(R.id.tvt_customer_sex)
    TextView tvtCustomerSex;
    @Bind(R.id.tvt_customer_phone)
    TextView tvtCustomerPhone;
    @Bind(R.id.tvt_customer_idcard)
    TextView tvtCustomerIdcard;
    @Bind(R.id.tvt_customer_address)
    TextView tvtCustomerAddress;
    @Bind(R.id.tvt_customer_project)
    TextView tvtCustomerProject;
    @Bind(R.id.lin_hetong)
    LinearLayout linHetong;
    @Bind(R.id.tvt_hetong_nums)
    TextView tvtHetongNums;
    @Bind(R.id.btn_add_api_contracts)
    ImageView btnAddContracts;

    /**
     * Not bound by ButterKnife. It is built in initBeforeData, and setData later uses it to attach
     * the edit action.
     */
    ToolHeader         toolHeader   = null;
    @Bind(R.id.tvt_customer_birthday)
    TextView tvtCustomerBirthday;
    @Bind(R.id.tvt_customer_level)
    TextView tvtCustomerLevel;
    @Bind(R.id.tvt_customer_time)
    TextView tvtCustomerTime;
    @Bind(R.id.lin_customer_project)
    LinearLayout linCustomerProject;
    @Bind(R.id.lin_end)
    LinearLayout linEnd;
    @Bind(R.id.tvt_guquan_nums)
    TextView tvtGuquanNums;
    @Bind(R.id.lin_guquan)
    LinearLayout linGuquan;
    @Bind(R.id.tvt_zhaiquan_nums)
    TextView tvtZhaiquanNums;
    @Bind(R.id.lin_zhaiquan)
    LinearLayout linZhaiquan;
    /**
     * Stays null until initBeforeData runs. Every later step and every click handler dereferences
     * it.
     */
    private BeanCustomer mBeanCustomer = null;

    @Override
    protected void setMainLayout() {
        // setContentView must come first, because ButterKnife.bind looks up the bound views in the
        // layout just set.
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initBeforeData() {
        // The caller must store a BeanCustomer under "bean". If it is missing, this is null and
        // the next line fails.
        mBeanCustomer = (BeanCustomer) getBundles().getSerializable("bean");
        toolHeader = new ToolHeader(this,
                mBeanCustomer.getType() == 0 ? "准客户" : "成交客户");
    }

    @Override
    protected void initEvents() {
        setData();
    }

    @Override
    protected void initAfterData() {

    }

    //设置化数据
    private void setData() {
        tvtCustomerName.setText(mBeanCustomer.getName());
        // Only 1 maps to male. Any other value, including 0, shows female.
        tvtCustomerSex.setText(mBeanCustomer.getSex() == 1 ? "男" : "女");
        tvtCustomerPhone.setText(mBeanCustomer.getPhone());
        tvtCustomerIdcard.setText(mBeanCustomer.getIdCard());
        // The parts are joined with no separator; an absent part shows as empty.
        tvtCustomerAddress.setText(mBeanCustomer.getProvince() + mBeanCustomer.getCity() + mBeanCustomer.getDistrict() + mBeanCustomer.getAddress());
        tvtCustomerBirthday.setText(mBeanCustomer.getBirthday());
        //设置成交字段
        if (mBeanCustomer.getType() > 0) {
            linCustomerProject.setVisibility(View.GONE);
            linEnd.setVisibility(View.VISIBLE);
            tvtCustomerTime.setText(mBeanCustomer.getTime());
            // Level 1 and level 2 get their own labels. Any other value, such as 3, falls through
            // to the pending-customer label.
            tvtCustomerLevel.setText(mBeanCustomer.getLevel() == 1 ? "两委客户" : mBeanCustomer.getLevel() == 2 ? "非两委客户" : "准客户");
            if (mBeanCustomer.getDebtContracts().size() > 0) {
                linZhaiquan.setVisibility(View.VISIBLE);
                // With three debt contracts the text reads "共3份".
                tvtZhaiquanNums.setText("共" + mBeanCustomer.getDebtContracts().size() + "份");
            }
            if (mBeanCustomer.getStockContracts().size() > 0) {
                linGuquan.setVisibility(View.VISIBLE);
                tvtGuquanNums.setText("共" + mBeanCustomer.getStockContracts().size() + "份");
            }
        } else {
            linCustomerProject.setVisibility(View.VISIBLE);
            btnAddContracts.setVisibility(View.VISIBLE);
            if (mBeanCustomer.getApiContracts().size() > 0) {
                linHetong.setVisibility(View.VISIBLE);
                // This count has no "共" prefix: two contracts show as "2份".
                tvtHetongNums.setText(mBeanCustomer.getApiContracts().size() + "份");
            }
            // The edit action exists only for pending customers. It uses request code 1, the same
            // code as add-contract, so onActivityResult treats both results alike.
            toolHeader.setRightTvt("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", mBeanCustomer);
                    Intent intent = new Intent(DetailCustomerActivity.this, EdtCustomerActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 1);
                }
            });
            tvtCustomerProject.setText(mBeanCustomer.getProduct());
        }
    }

    @OnClick({R.id.tvt_customer_phone, R.id.lin_hetong, R.id.lin_guquan, R.id.lin_zhaiquan, R.id.btn_add_api_contracts})
    public void onViewClicked(View view) {
        // A new bundle is built on every click, but only the three contract-list branches use it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", mBeanCustomer);
        switch (view.getId()) {
            case R.id.tvt_customer_phone:
                StringUtil.callDialog(this, mBeanCustomer.getPhone());
                break;
            case R.id.lin_hetong:
                // DetailCustomerContractsActivity reads the bean back from "bean" and lists its
                // API contracts.
                startActivity(DetailCustomerContractsActivity.class, bundle);
                break;
            case R.id.lin_guquan:
                // As with the edit screen, the bean bundle travels inside the intent extra
                // "bundle".
                Intent intent = new Intent(this, GuquanContractsActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.lin_zhaiquan:
                Intent intent2 = new Intent(this, ZhaiquanContractsActivity.class);
                intent2.putExtra("bundle", bundle);
                startActivity(intent2);
                break;
            case R.id.btn_add_api_contracts:
                Intent it = new Intent(this, AddCustomerContractsActivity.class);
                // Unlike the other targets, the add-contract screen gets only the customer id
                // under "id", not the whole bean.
                Bundle b = new Bundle();
                b.putInt("id", mBeanCustomer.getId());
                it.putExtra("bundle", b);
                startActivityForResult(it, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either child returning RESULT_OK closes this screen and passes RESULT_OK to its own
        // caller, so the shown data is not redrawn here. Other result codes leave the screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
