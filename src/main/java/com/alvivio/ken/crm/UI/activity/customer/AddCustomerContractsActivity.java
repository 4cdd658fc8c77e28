/*
 * Collects a new contract's number, amount, date and project types for one customer and posts them
 * to the server. Views are bound in setMainLayout and the customer id is read in initBeforeData.
 * The three clickable views lead into onViewClicked, which opens the date picker or the
 * project-type dialog, or submits the form. The picker writes into btnConDate and the dialog
 * writes the shared projectType field, and commit reads both. On a successful reply the activity
 * returns RESULT_OK and closes.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.adapter.ProjectTypeAdapter;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.HWEditText;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.bean.BeanProjectType;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.TimeUtil;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;
import com.alvivio.ken.picktimemodule.DatePickDialog;
import com.alvivio.ken.picktimemodule.OnSureLisener;
import com.alvivio.ken.picktimemodule.bean.DateType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddCustomerContractsActivity extends BaseSwipBackActivity {
    @Bind(R.id.tvt_con_nums)
    HWEditText tvtConNums;
    @Bind(R.id.btn_project_select)
    TextView btnProjectSelect;
    @Bind(R.id.tvt_con_money)
    HWEditText tvtConMoney;
    @Bind(R.id.btn_con_date)
    TextView btnConDate;
    ToolHeader toolHeader = null;
    /**
     * Holds the project dialog that is showing and is replaced each time showlistviewdialog runs;
     * the dialog's close and confirm listeners dismiss it.
     */
    private Dialog dialog;
    private int customerId = 0;
    /**
     * Comma-joined names of the checked project types, such as "A,C". It stays empty until the
     * dialog is confirmed, and commit refuses to submit while it is empty.
     */
    private String projectType = "";

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_customer_contracts_add);
        // Binding right after setContentView lets the @Bind fields resolve against this layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void initBeforeData() {
        // The customer id comes from the launching bundle under key "id" and is sent as a string
        // with the contract.
        customerId = getBundles().getInt("id");

        toolHeader = new ToolHeader(this, "添加合同");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAfterData() {

    }

    private void commit() {

        // The date is read from the button text, so it carries the yyyy-MM-dd form the picker
        // wrote.
        String conNums = tvtConNums.getText().toString();
        String money = tvtConMoney.getText().toString();
        String date = btnConDate.getText().toString();


        // Checks run in this order and only the first missing value is reported. Nothing is sent
        // until all four values are non-empty, and money is not checked for being numeric here.
        if (TextUtils.isEmpty(conNums)) {
            showShortToast("请输入合同编号");
        } else if (TextUtils.isEmpty(money)) {
            showShortToast("请输入金额");
        } else if (TextUtils.isEmpty(date)) {
            showShortToast("请选择日期");
        } else if (TextUtils.isEmpty(projectType)) {
            showShortToast("请选择项目类型");
        } else {
            HashMap<String, String> hashMap = new HashMap<>();

            hashMap.put("number", conNums);
            hashMap.put("product", projectType);
            hashMap.put("money", money);
            hashMap.put("date", date);
            hashMap.put("customerId", customerId + "");

            // The Handler is created on the thread that calls commit, the UI thread during a
            // click. The reply is therefore handled there and can show toasts and finish the
            // activity.
            NetWorkUtil.getDataCode("提交新增客户", this, InterfaceUrl.addContracts, hashMap, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Only a message whose what equals 4096 counts as success. Any other value
                    // shows the failure toast and leaves the form open so it can be sent again.
                    if (msg.what == 4096) {
                        showShortToast("添加成功");
                        // The launching intent is handed back unchanged as the result data.
                        setResult(RESULT_OK,getIntent());
                        finish();
                    } else {
                        showShortToast("添加失败");
                    }
                    super.handleMessage(msg);
                }
            });
        }

    }



    /**
     * 选择日期
     */
    private void showDateSelectDialog() {
        // A new picker is built on each click; this local variable shadows the dialog field, so
        // the project dialog is unaffected.
        DatePickDialog dialog = new DatePickDialog(this);
//设置上下年分限制
        dialog.setYearLimt(100, 0);
//设置标题
        dialog.setTitle("选择时间");
//设置类型
        dialog.setType(DateType.TYPE_YMD);
//设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
//设置选择回调
        dialog.setOnChangeLisener(null);
//设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Only the day part is kept, even though the message format includes hours and
                // minutes.
                btnConDate.setText(TimeUtil.getFormatTime("yyyy-MM-dd", date));
            }
        });
        dialog.show();
    }

    public void showlistviewdialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_project, null);
        TextView btn_close_type = (TextView) dialogView.findViewById(R.id.btn_close_type);
        TextView btn_sure_type = (TextView) dialogView.findViewById(R.id.btn_sure_type);
        ListView listview_project = (ListView) dialogView.findViewById(R.id.listview_project);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        // The builder gets no content, so the inflated view is attached later with setContentView
        // after show.
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.my_selector_style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //实例化一个DisplayMetrics对象

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();


        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();//获取对话框当前的参数值
        // Dividing by 1.0 keeps the full width; for example, 1080 pixels stays 1080, so the bottom
        // dialog spans the screen.
        p.width = (int) (dm.widthPixels / 1.0);
        dialog.getWindow().setAttributes(p);     //设置生效

        dialog.setContentView(dialogView);

        // Each of the five fixed names starts checked (tag 1) when projectType already contains
        // it, so reopening the dialog restores the previous choice. contains is a substring test
        // on the comma-joined string.
        List<BeanProjectType> list = new ArrayList<>();
        list.add(new BeanProjectType("虾青素债权", projectType.contains("虾青素债权") ? 1 : 0));
        list.add(new BeanProjectType("虾青素股权", projectType.contains("虾青素股权") ? 1 : 0));
        list.add(new BeanProjectType("德丰影业", projectType.contains("德丰影业") ? 1 : 0));
        list.add(new BeanProjectType("德丰享老", projectType.contains("德丰享老") ? 1 : 0));
        list.add(new BeanProjectType("其他", projectType.contains("其他") ? 1 : 0));

        final ProjectTypeAdapter adapter = new ProjectTypeAdapter(this);
        listview_project.setAdapter(adapter);
        adapter.updateData(list);

        btn_close_type.setOnClickListener(new View.OnClickListener() {//销毁
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        btn_sure_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is rebuilt from the adapter's tags in list order, so unchecking every
                // item leaves it empty. With items 1 and 3 checked it becomes "name1,name3".
                projectType = "";

                for (int i = 0; i < adapter.getListData().size(); i++) {
                    if (adapter.getItem(i).getTag() == 1) {
                        if (TextUtils.isEmpty(projectType)) {
                            projectType = adapter.getItem(i).getProjectName();
                        } else {
                            projectType = projectType + "," + adapter.getItem(i).getProjectName();

                        }
                    }
                }
                btnProjectSelect.setText(projectType);
                dialog.dismiss();
            }
        });

    }


    @OnClick({R.id.btn_save, R.id.btn_con_date, R.id.btn_project_select})
    public void onViewClicked(View view) {
        // Dispatch is by view id; the ViewBinder attaches its debounced listeners to these same
        // three ids.
        switch (view.getId()) {
            case R.id.btn_project_select:
                showlistviewdialog();
                break;
            case R.id.btn_save:
                commit();
                break;
            case R.id.btn_con_date:
                showDateSelectDialog();
                break;
        }
    }
}
