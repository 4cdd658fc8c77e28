/*
 * Fills one list row for each contract of a customer, showing its number, date, product and
 * amount. Rows are reused through a ViewHolder kept in each view's tag.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanCustomer;

public class CustomerHetongAdapter extends BaseMyAdapter<BeanCustomer.ApiContractsBean> {
    public CustomerHetongAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        TextView tvt_contracts_number;
        TextView tvt_contracts_date;
        TextView tvt_project_name;
        TextView tvt_buy_money;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_customer_hetong, null);
            viewHolder = new ViewHolder();
            viewHolder.tvt_contracts_number = (TextView) convertView.findViewById(R.id.tvt_contracts_number);
            viewHolder.tvt_contracts_date = (TextView) convertView.findViewById(R.id.tvt_contracts_date);
            viewHolder.tvt_project_name = (TextView) convertView.findViewById(R.id.tvt_project_name);
            viewHolder.tvt_buy_money = (TextView) convertView.findViewById(R.id.tvt_buy_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The contract for this position comes from getItem. Every field is written on every call,
        // so a recycled row never shows leftover data from its previous contract.
        BeanCustomer.ApiContractsBean bean = getItem(position);
        viewHolder.tvt_contracts_number.setText(bean.getNumber());
        viewHolder.tvt_contracts_date.setText(bean.getDate());
        // The amount is joined to a yen sign by string concatenation, so a money value of 5000
        // shows as "￥5000" with no other formatting.
        viewHolder.tvt_buy_money.setText("￥" + bean.getMoney());
        viewHolder.tvt_project_name.setText(bean.getProduct());
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }
}
