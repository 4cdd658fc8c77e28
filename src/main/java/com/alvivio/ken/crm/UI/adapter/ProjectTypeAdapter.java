/*
 * Lists project types as a multi-select list. Each item's tag marks it as chosen, which shows as
 * blue2 text and a visible check image. Tapping a row flips only that item's tag and redraws,
 * leaving the other items as they are, so any number can be chosen at once.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanProjectType;

public class ProjectTypeAdapter extends BaseMyAdapter<BeanProjectType> {
    public ProjectTypeAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        TextView tv_type_xia_zhai;
        ImageView img_sure;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_project_type, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_type_xia_zhai = (TextView) convertView.findViewById(R.id.tv_type_xia_zhai);
            viewHolder.img_sure = (ImageView) convertView.findViewById(R.id.img_sure);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BeanProjectType bean = getItem(position);
        viewHolder.tv_type_xia_zhai.setText(bean.getProjectName());
        // Only tag 1 counts as chosen, and every other value renders as unselected. Both branches
        // set colour and visibility so a recycled row drops its previous look.
        if (bean.getTag() == 1) {
            viewHolder.tv_type_xia_zhai.setTextColor(context.getResources().getColor(R.color.blue2));
            viewHolder.img_sure.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_type_xia_zhai.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.img_sure.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 0 becomes 1; any other value, including 1 and stray codes such as 2, becomes
                // 0.
                if (bean.getTag() == 0) {
                    bean.setTag(1);
                } else {
                    bean.setTag(0);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }
}
