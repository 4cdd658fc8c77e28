/*
 * Shows a strip of selectable dates; each row holds its date in "M.d" form and a weekday string.
 * The flag on each bean is the selection state, and rows only render it. A tap clears the flag on
 * every item, sets it on the tapped one, reports that item to the OnSelectDate listener and
 * redraws, so after any tap only that item is marked.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanDateSelect;

import java.text.SimpleDateFormat;

public class DateSelectAdapter extends BaseMyAdapter<BeanDateSelect> {
    public DateSelectAdapter(Context context, OnSelectDate mOnSelectListner) {
        super(context);
        this.mOnSelectListner = mOnSelectListner;
    }

    static class ViewHolder {
        TextView tvt_date;
        TextView tvt_week;
        ImageView lin_bg;
    }

    /**
     * Comes from the constructor and is called on each tap with the newly marked item.
     */
    OnSelectDate mOnSelectListner = null;

    public interface OnSelectDate {
        void clickDate(BeanDateSelect mm);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_community_date, null);
            viewHolder = new ViewHolder();
            viewHolder.tvt_date = MyViewHolder.get(convertView, R.id.tvt_date);
            viewHolder.tvt_week = MyViewHolder.get(convertView, R.id.tvt_week);
            viewHolder.lin_bg = MyViewHolder.get(convertView, R.id.lin_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BeanDateSelect mmBean = getItem(position);
        // The pattern "M.d" drops leading zeros, so 5 March prints as "3.5".
        SimpleDateFormat sim = new SimpleDateFormat("M.d");
        viewHolder.tvt_date.setText(sim.format(mmBean.getDate()));
        viewHolder.tvt_week.setText(mmBean.getWeekString());
        // Flag 1 draws the marker image and blue text. Every other value clears the image and sets
        // black text, which a recycled row needs in order to lose an earlier selection.
        if (mmBean.getFlag() == 1) {
            viewHolder.lin_bg.setImageResource(R.drawable.icon_bottom_date);
            viewHolder.tvt_date.setTextColor(context.getResources().getColor(R.color.blue));
            viewHolder.tvt_week.setTextColor(context.getResources().getColor(R.color.blue));

        } else {
            viewHolder.lin_bg.setImageBitmap(null);
            viewHolder.tvt_date.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvt_week.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The listener is set again on every call so that a recycled row acts on its current item,
        // captured as the final mmBean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing comes before setting so the tapped item ends with flag 1.
                // notifyDataSetChanged then redraws every row from the updated flags.
                clearFlag();
                mmBean.setFlag(1);
                mOnSelectListner.clickDate(mmBean);
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    private void clearFlag() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setFlag(0);
        }
    }

    @Override
    protected void onReachBottom() {

    }
}
