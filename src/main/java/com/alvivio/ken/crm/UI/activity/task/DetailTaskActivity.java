/*
 * Shows the details of one task passed in through the launching bundle, and lets the user call the
 * customer or go on to submit the task. The base-class callbacks fill the screen in steps:
 * setMainLayout inflates and binds the views, initBeforeData reads the task, and initAfterData
 * fills the views, which needs both earlier steps done. Submitting opens CommitTaskActivity with
 * the same task, and this screen closes when that activity returns success.
 */
package com.alvivio.ken.crm.UI.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.bean.BeanTask;
import com.alvivio.ken.crm.utils.StringUtil;

public class DetailTaskActivity extends BaseSwipBackActivity {


    @Bind(R.id.tvt_customer_name)
    TextView tvtCustomerName;
    @Bind(R.id.tvt_customer_phone)
    TextView tvtCustomerPhone;
    @Bind(R.id.tvt_task_type)
    TextView tvtTaskType;
    @Bind(R.id.tvt_task_statu)
    TextView tvtTaskStatu;
    @Bind(R.id.tvt_task_creat_time)
    TextView tvtTaskCreatTime;
    @Bind(R.id.lin_solved)
    LinearLayout linSolved;
    @Bind(R.id.tvt_task_submit_date)
    TextView tvtSubmitDate;
    @Bind(R.id.tvt_task_describe)
    TextView tvtDescribe;
    @Bind(R.id.tvt_task_solution)
    TextView tvtSolution;
    @Bind(R.id.btn_commit)
    TextView btnCommit;
    ToolHeader toolHeader = null;

    BeanTask mBeanTask = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initBeforeData() {
        toolHeader = new ToolHeader(this, "任务详情");
        // The task must have been stored as a Serializable under the key "bean". Every later
        // method dereferences mBeanTask, so it has to be present.
        mBeanTask = (BeanTask) getBundles().getSerializable("bean");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAfterData() {
        setData();
    }

    private void setData() {
        tvtCustomerName.setText(mBeanTask.getCustomerName());
        tvtCustomerPhone.setText(mBeanTask.getPhone());
        // Type code 1 shows 电话 (phone), 2 shows 短信 (text message), and any other value falls
        // through to 上门 (visit).
        tvtTaskType.setText(mBeanTask.getType() == 1 ? "电话" : mBeanTask.getType() == 2 ? "短信" : "上门");
        // Plan state "0" shows 未完成 (unfinished), "1" shows 已完成 (finished), and any other string
        // shows 已汇报 (reported).
        tvtTaskStatu.setText(mBeanTask.getPlanState().equals("0") ? "未完成" : mBeanTask.getPlanState().equals("1") ? "已完成" : "已汇报");
        tvtTaskCreatTime.setText(mBeanTask.getScheduleDate());
        // Only an unfinished task ("0") gets the commit button. Every other state hides the button
        // and reveals the solved block with the submit time, description and solution.
        if (mBeanTask.getPlanState().equals("0")) {
            btnCommit.setVisibility(View.VISIBLE);
        } else {
            linSolved.setVisibility(View.VISIBLE);
            tvtSubmitDate.setText(mBeanTask.getSubmitTime());
            tvtDescribe.setText(mBeanTask.getDescribe());
            tvtSolution.setText(mBeanTask.getSolution());
            btnCommit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvt_customer_phone, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvt_customer_phone:
                // An empty or null phone number does nothing, so no call prompt opens.
                if (!TextUtils.isEmpty(mBeanTask.getPhone())) {
                    StringUtil.callDialog(DetailTaskActivity.this, mBeanTask.getPhone());
                }
                break;
            case R.id.btn_commit:
                // The task travels as a Serializable under "bean", inside a bundle stored under
                // "bundle". Request code 1 links the reply to the check in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mBeanTask);
                Intent intent = new Intent(this, CommitTaskActivity.class);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 closes this screen; a cancelled commit leaves the
        // details open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
