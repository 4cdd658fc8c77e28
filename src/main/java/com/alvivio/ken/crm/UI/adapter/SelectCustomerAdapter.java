/*
 * Shows each customer's name in a one-line row, reusing inflated rows through a ViewHolder kept in
 * the view's tag.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanCustomer;

public class SelectCustomerAdapter extends BaseMyAdapter<BeanCustomer> {
    public SelectCustomerAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        TextView tvt_customer_name;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is none to reuse; otherwise its holder comes from
        // the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_customer, null);
            viewHolder = new ViewHolder();
            viewHolder.tvt_customer_name = (TextView) convertView.findViewById(R.id.tvt_customer_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BeanCustomer bean = getItem(position);
        viewHolder.tvt_customer_name.setText(bean.getName());
        return convertView;
    }

    /**
     * Left empty, so this adapter takes no action at this hook.
     */
    @Override
    protected void onReachBottom() {

    }
}
