/*
 * Turns a list of customers into rows showing the name, a status label, a coloured dot and, for
 * prospective customers, a day count. Rows are recycled: a ViewHolder stored as the view's tag
 * keeps the child views already found, so later calls skip findViewById.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanCustomer;

public class CustomerAdapter extends BaseMyAdapter<BeanCustomer> {
    public CustomerAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        TextView cutName;
        ImageView img_type;
        TextView cutType;
        TextView tvt_save_days;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder built. Otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_customer, null);
            viewHolder = new ViewHolder();
            viewHolder.cutName = (TextView) convertView.findViewById(R.id.tvt_cut_name);
            viewHolder.img_type = (ImageView) convertView.findViewById(R.id.img_type);
            viewHolder.cutType = (TextView) convertView.findViewById(R.id.tvt_cut_type);
            viewHolder.tvt_save_days = (TextView) convertView.findViewById(R.id.tvt_save_days);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BeanCustomer bean = getItem(position);
        viewHolder.cutName.setText(bean.getName());
        // Type 0 shows the day count with 天 appended (5 becomes "5天"), the label 准客户 (prospective
        // customer) and a yellow dot. Any other type shows 成交 (closed deal) and a green dot.
        if (bean.getType() == 0) {
            viewHolder.tvt_save_days.setText(bean.getDays() + "天");
            viewHolder.cutType.setText("准客户");
            viewHolder.img_type.setBackgroundResource(R.drawable.shape_oval_yellow_10);
        } else {
            // The day text is cleared explicitly because a recycled row may still hold the count
            // from a type-0 customer.
            viewHolder.tvt_save_days.setText("");
            viewHolder.cutType.setText("成交");
            viewHolder.img_type.setBackgroundResource(R.drawable.shape_oval_green_10);
        }
        return convertView;
    }

    /**
     * Left empty, so this adapter takes no action at this hook.
     */
    @Override
    protected void onReachBottom() {

    }
}
