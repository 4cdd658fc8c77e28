/*
 * Builds the task list rows: each row shows a task's customer name, its contact type and its plan
 * state as a coloured label, reusing recycled row views through a holder kept in the view's tag.
 * Tapping a row opens the task detail screen with that task passed as a serializable extra.
 */
package com.alvivio.ken.crm.UI.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.activity.task.DetailTaskActivity;
import com.alvivio.ken.crm.UI.base.BaseMyAdapter;
import com.alvivio.ken.crm.bean.BeanTask;

public class TaskAdapter extends BaseMyAdapter<BeanTask> {
    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // three text views are looked up once and kept in the tag.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_task, null);

            viewHolder = new ViewHolder();
            viewHolder.tvt_task_name = (TextView) convertView.findViewById(R.id.tvt_task_name);
            viewHolder.tvt_task_type = (TextView) convertView.findViewById(R.id.tvt_task_type);
            viewHolder.tvt_task_statu = (TextView) convertView.findViewById(R.id.tvt_task_statu);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final BeanTask bean = getItem(position);

        viewHolder.tvt_task_name.setText(bean.getCustomerName());
        // Type 1 shows "phone", 2 shows "SMS", and any other value, including 0, shows "home
        // visit".
        viewHolder.tvt_task_type.setText(bean.getType()==1? "电话" : bean.getType()==2? "短信":"上门");
        // Plan state is a string code and must be non-null, since equals is called on it: "0" is
        // pending in yellow, "1" is done in green, and anything else is reported in black. The
        // label below uses the same three cases.
        if (bean.getPlanState().equals("0")){
            viewHolder.tvt_task_statu.setTextColor(context.getResources().getColor(R.color.yellow2));
        }else if (bean.getPlanState().equals("1")){
            viewHolder.tvt_task_statu.setTextColor(context.getResources().getColor(R.color.green));
        }else{
            viewHolder.tvt_task_statu.setTextColor(context.getResources().getColor(R.color.black));
        }

        viewHolder.tvt_task_statu.setText(bean.getPlanState().equals("0")?"未完成":bean.getPlanState().equals("1")?"已完成":"已汇报");

        // A new listener is set on every bind and replaces the one from the row's earlier use, so
        // a recycled row opens the task it now shows. DetailTaskActivity has to read the "bundle"
        // extra and the "bean" key inside it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailTaskActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }

    /**
     * Holds the row's text views so that binding a reused row skips findViewById.
     */
    static class ViewHolder {
        TextView tvt_task_name,tvt_task_type,tvt_task_statu;

    }

}
