/*
 * Renders a customer's stock contracts, one row each, with the number, date, project, purchase
 * method and two amounts. Rows are reused through a ViewHolder stored in each view's tag. Numeric
 * codes on the contract are turned into fixed Chinese labels here.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanCustomer;

public class GuquanAdapter extends BaseMyAdapter<BeanCustomer.StockContractsBean> {
    public GuquanAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        TextView tvt_contracts_number;

        TextView tvt_contracts_date;
        TextView tvt_project_name;
        TextView tvt_buy_type;

        TextView tvt_buy_money;
        TextView tvt_stock_amount;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_guquan, null);
            viewHolder = new ViewHolder();
            viewHolder.tvt_contracts_number = (TextView) convertView.findViewById(R.id.tvt_contracts_number);
            viewHolder.tvt_contracts_date = (TextView) convertView.findViewById(R.id.tvt_contracts_date);
            viewHolder.tvt_project_name = (TextView) convertView.findViewById(R.id.tvt_project_name);
            viewHolder.tvt_buy_type = (TextView) convertView.findViewById(R.id.tvt_buy_type);
            viewHolder.tvt_buy_money = (TextView) convertView.findViewById(R.id.tvt_buy_money);
            viewHolder.tvt_stock_amount = (TextView) convertView.findViewById(R.id.tvt_stock_amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every text view is set on each call, so nothing carries over when a row is reused.
        BeanCustomer.StockContractsBean bean = getItem(position);
        viewHolder.tvt_contracts_number.setText(bean.getNumber());
        // Product code 0 shows one fixed project name; any other value shows 其他 (other).
        viewHolder.tvt_project_name.setText(bean.getProduct() == 0 ? "星河传媒" : "其他");
        viewHolder.tvt_contracts_date.setText(bean.getSignDate());
        // Buy code 1 shows 现金 (cash) and 2 shows 债转股 (debt-to-equity). Every other value,
        // including 0, falls through to 现金+债转股 (both).
        if (bean.getBuy() == 1) {
            viewHolder.tvt_buy_type.setText("现金");
        } else if (bean.getBuy() == 2) {
            viewHolder.tvt_buy_type.setText("债转股");
        } else {
            viewHolder.tvt_buy_type.setText("现金+债转股");
        }
        // Both amounts are the raw value after a yen sign, so a stock amount of 1200 appears as
        // "￥1200".
        viewHolder.tvt_buy_money.setText("￥" + bean.getMoney());
        viewHolder.tvt_stock_amount.setText("￥" + bean.getStockAmount());
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }
}
