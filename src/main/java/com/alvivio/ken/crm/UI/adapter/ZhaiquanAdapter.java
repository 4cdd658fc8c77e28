/*
 * Builds rows for a customer's debt contracts, showing the contract number, a product label, the
 * start and end dates and the loan amount. It uses the same pattern of recycled rows with a holder
 * in the tag.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanCustomer;

public class ZhaiquanAdapter extends BaseMyAdapter<BeanCustomer.DebtContractsBean> {
    public ZhaiquanAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (null == convertView) {
            // Inflated only when no recycled row is given; the five text views are found once and
            // stored in the tag.
            convertView = View.inflate(context, R.layout.item_zhaiquan, null);
            viewHolder = new ViewHolder();
            viewHolder.tvt_contracts_number = (TextView) convertView.findViewById(R.id.tvt_contracts_number);
            viewHolder.tvt_start_date = (TextView) convertView.findViewById(R.id.tvt_start_date);

            viewHolder.tvt_project_name = (TextView) convertView.findViewById(R.id.tvt_project_name);
            viewHolder.tvt_end_date = (TextView) convertView.findViewById(R.id.tvt_end_date);
            viewHolder.tvt_buy_money = (TextView) convertView.findViewById(R.id.tvt_buy_money);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BeanCustomer.DebtContractsBean bean = getItem(position);

        viewHolder.tvt_contracts_number.setText(bean.getNumber());
        // Product code 0 maps to one fixed product name, and every other code maps to "other".
        viewHolder.tvt_project_name.setText(bean.getProduct() == 0?"虾青素":"其他");
        // Dates are shown exactly as the bean's strings, with no parsing or formatting.
        viewHolder.tvt_start_date.setText(bean.getStartDate());
        viewHolder.tvt_end_date.setText(bean.getEndDate());
        // The loan is appended after a yuan sign without formatting, so a loan of 5000 shows as
        // "￥5000".
        viewHolder.tvt_buy_money.setText("￥" + bean.getLoan());

        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }

    static class ViewHolder {
        TextView tvt_contracts_number,tvt_project_name,tvt_buy_money ,tvt_start_date,tvt_end_date;
    }

}
