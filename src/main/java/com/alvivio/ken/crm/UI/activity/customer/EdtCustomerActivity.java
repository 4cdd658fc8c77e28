/*
 * Edits an existing customer: the customer passed in the launch bundle under "bean" fills the
 * form, the user changes the text fields, sex, region and project types, and save validates the
 * input and posts the changes. Region and project type are never read back from widgets. The city
 * picker callback writes mProvince, mCity and mDistrict, the project dialog writes projectType,
 * and commit reads those fields. Sex is tracked in sexType by the radio group listener. All clicks
 * arrive at onViewClicked, which dispatches to the picker, the project dialog or commit, and the
 * network reply comes back on a Handler.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.adapter.ProjectTypeAdapter;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.bean.BeanCustomer;
import com.alvivio.ken.crm.bean.BeanProjectType;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;
import com.alvivio.ken.crm.utils.StringUtil;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;
import com.alvivio.ken.pickcitymodule.Interface.OnCityItemClickListener;
import com.alvivio.ken.pickcitymodule.bean.CityBean;
import com.alvivio.ken.pickcitymodule.bean.DistrictBean;
import com.alvivio.ken.pickcitymodule.bean.ProvinceBean;
import com.alvivio.ken.pickcitymodule.citywheel.CityConfig;
import com.alvivio.ken.pickcitymodule.style.citypickerview.CityPickerView;
import com.alvivio.ken.picktimemodule.DatePickDialog;
import com.alvivio.ken.picktimemodule.OnSureLisener;
import com.alvivio.ken.picktimemodule.bean.DateType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EdtCustomerActivity extends BaseSwipBackActivity {

    @Bind(R.id.tvt_customer_name) EditText tvtCustomerName;
    @Bind(R.id.tvt_customer_phone) EditText tvtCustomerPhone;
    @Bind(R.id.tvt_customer_idcard) EditText tvtCustomerIdcard;
    @Bind(R.id.btn_city_select) TextView btnCitySelect;
    @Bind(R.id.tvt_customer_address) EditText tvtCustomerAddress;
    @Bind(R.id.bg_black) TextView bgBlack;

    ToolHeader toolHeader = null;

    @Bind(R.id.rg_sex) RadioGroup rgSex;
    @Bind(R.id.rb_man) RadioButton rbMan;
    @Bind(R.id.rb_woman) RadioButton rbWoman;

    /**
     * 1 for the man button and 2 for the woman button; starts at 1, is changed only by the radio
     * group listener, and is sent as the sex parameter.
     */
    int sexType = 1;

    /**
     * Initialised with this activity in setMainLayout; selectAddress sets its config and listener
     * again each time before showing it.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * The current region parts, seeded from the customer in setData and overwritten by the picker;
     * commit requires only mCity to be non-empty.
     */
    String mProvince;
    String mCity;
    String mDistrict;
    @Bind(R.id.btn_project_select) TextView btnProjectSelect;
    /**
     * The project-type dialog; each showlistviewdialog call replaces this reference, and the close
     * and confirm buttons dismiss whichever dialog is current.
     */
    private Dialog dialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_customer_add);
        // bind must follow setContentView, because it looks up the @Bind ids in the layout that
        // was just set.
        ButterKnife.bind(this);
        mCityPickerView.init(this);
    }

    @Override
    protected void initBeforeData() {
        // setData reads from this customer, so the launching screen must put a serialized
        // BeanCustomer under "bean".
        mBeanCustomer = (BeanCustomer) getBundles().getSerializable("bean");
        toolHeader = new ToolHeader(this, "编辑准客户");
    }

    @Override
    protected void initEvents() {

        // Keeps sexType and both text colours in step with the selection; any checked id other
        // than rb_man counts as woman.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_man) {
                    sexType = 1;
                    rbMan.setTextColor(getResources().getColor(R.color.white));
                    rbWoman.setTextColor(getResources().getColor(R.color.black));
                } else {
                    sexType = 2;
                    rbMan.setTextColor(getResources().getColor(R.color.black));
                    rbWoman.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

    }

    /**
     * The customer being edited; its id is sent with the update so that the same record is
     * changed.
     */
    private BeanCustomer mBeanCustomer = null;

    @Override
    protected void initAfterData() {

        setData();
    }

    /**
     * Copies the customer into the form and into the fields commit reads. If initEvents has
     * already attached the radio listener, checking a button here also updates sexType; for
     * example, sex 2 checks rbWoman and sets sexType to 2. Any sex value other than 1 is shown as
     * woman.
     */
    private void setData() {
        tvtCustomerName.setText(mBeanCustomer.getName());
        tvtCustomerPhone.setText(mBeanCustomer.getPhone());
        tvtCustomerIdcard.setText(mBeanCustomer.getIdCard());
        // Shown as province-city-district; an absent part shows as empty.
        btnCitySelect.setText(mBeanCustomer.getProvince() + "-" + mBeanCustomer.getCity() + "-" + mBeanCustomer.getDistrict());
        tvtCustomerAddress.setText(mBeanCustomer.getAddress());
        mProvince = mBeanCustomer.getProvince();
        mCity = mBeanCustomer.getCity();
        mDistrict = mBeanCustomer.getDistrict();
        if (mBeanCustomer.getSex() == 1) {
            rbMan.setChecked(true);
        } else {
            rbWoman.setChecked(true);
        }

        btnProjectSelect.setText(mBeanCustomer.getProduct());

        // The product string may hold several names joined by commas; showlistviewdialog uses it
        // to preselect rows.
        projectType = mBeanCustomer.getProduct();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so each tap
     * shows one message; for example, an empty name together with a bad phone shows only the name
     * message. The id card and phone must also pass StringUtil's format checks, and the region is
     * checked through mCity alone. When every check passes, the form text, region fields, sex,
     * product and the logged-in user's id are sent as string parameters.
     */
    private void commit() {

        String name = tvtCustomerName.getText().toString();
        String phone = tvtCustomerPhone.getText().toString();
        String idCard = tvtCustomerIdcard.getText().toString();
        String address = tvtCustomerAddress.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入客户姓名");
        } else if (TextUtils.isEmpty(idCard)) {
            showShortToast("请输入身份证号码");
        } else if (!StringUtil.isIDCard(idCard)){
            showShortToast("身份证号码不正确");
        } else if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
        } else if (!StringUtil.isPhoneNumberValid(phone)) {
            showShortToast("手机号码格式不正确");
        } else if (TextUtils.isEmpty(mCity)) {
            showShortToast("请选择地址");
        } else if (TextUtils.isEmpty(address)) {
            showShortToast("请输入详细地址");
        } else if (TextUtils.isEmpty(projectType)) {
            showShortToast("请选择项目类型");
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", mBeanCustomer.getId() + "");
            hashMap.put("name", name);
            hashMap.put("address", address);

            hashMap.put("city", mCity);
            hashMap.put("district", mDistrict);
            hashMap.put("province", mProvince);

            hashMap.put("phone", phone);
            hashMap.put("sex", sexType + "");
            hashMap.put("product", projectType + "");
            hashMap.put("idCard", idCard);

            // Requires a logged-in user to be stored in preferences.
            hashMap.put("userId", SharedPreferencesUtil.getLoginUser(this).getId() + "");


            // The Handler is created on the main thread, since commit runs from a click, so
            // handleMessage runs there and can show toasts and finish the activity.
            NetWorkUtil.getDataCode("提交修改客户", this, InterfaceUrl.edtCustomer, hashMap, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 4096 finishes with RESULT_OK and the launching intent. -1 means the id
                    // card number is already taken. Any other code shows the generic failure toast
                    // and keeps the screen open.
                    if (msg.what == 4096) {
                        showShortToast("添加成功");
                        setResult(RESULT_OK,getIntent());
                        finish();
                    } else if (msg.what == -1) {
                        showShortToast("该身份证号码已存在");
                    } else {
                        showShortToast("添加失败");
                    }

                    super.handleMessage(msg);
                }
            });


        }
    }


    /**
     * 根据系统键盘的显示情况
     * 设置选择城市
     */
    public void chooseArea(final View v) {

        // The keyboard is hidden when isActive() returns true; the picker opens either way.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        selectAddress();
    }

    /**
     * 选择城市
     * 1、显示背景遮罩层
     * 2、回调获取地址并且设值
     * 3、取消后恢复设置
     */
    private void selectAddress() {

        // The dark overlay is shown here, and only onCancel below hides it again.
        bgBlack.setVisibility(View.VISIBLE);

        //自定义配置
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .showBackground(false)//是否显示半透明背景
                .build();
        // The config and listener are replaced on every call, so each opening uses fresh ones.
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // A null part keeps its previous value; for example, a selection with only a
                // province keeps the old city and district.
                if (province != null) {
                    mProvince = province.getName();
                }

                if (city != null) {
                    mCity = city.getName();
                }

                if (district != null) {
                    mDistrict = district.getName();
                }

                btnCitySelect.setText(mProvince + "-" + mCity + "-" + mDistrict);


            }

            @Override
            public void onCancel() {
                //取消后恢复设置
                bgBlack.setVisibility(View.INVISIBLE);
            }
        });


        mCityPickerView.showCityPicker();
    }

    private void showDateSelectDialog() {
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
            }
        });
        dialog.show();
    }


    /**
     * The single handler for the three ids, reached through the click listeners the binder
     * attaches; any other id is ignored.
     */
    @OnClick({R.id.btn_city_select, R.id.btn_save, R.id.btn_project_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_city_select:
                // Passes the city button so that chooseArea can take its window token to hide the
                // keyboard.
                chooseArea(btnCitySelect);
                break;
            case R.id.btn_save:
                commit();
                break;
            case R.id.btn_project_select:
                showlistviewdialog();
                break;
            default:
                break;
        }
    }


    /**
     * The selected project names joined by commas; empty means none chosen, which commit rejects.
     */
    private String projectType = "";

    /**
     * Shows a bottom dialog of fixed project names, with rows pre-ticked from projectType, and on
     * confirm rebuilds projectType from the rows tagged 1. Closing the dialog or tapping outside
     * it leaves projectType unchanged.
     */
    public void showlistviewdialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_project, null);

        TextView btn_close_type = (TextView) view.findViewById(R.id.btn_close_type);
        TextView btn_sure_type = (TextView) view.findViewById(R.id.btn_sure_type);

        ListView listview_project = (ListView) view.findViewById(R.id.listview_project);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);

        dialog = builder.create();

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg); //设置背景透明
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.my_selector_style);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();

        // The attributes are changed on the shown dialog's window and then applied with
        // setAttributes, and the width becomes the full screen width in pixels.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (dm.widthPixels / 1d); // 设置对话框宽度完全充满屏幕


        dialog.getWindow().setAttributes(lp);

        dialog.setContentView(view);


        List<BeanProjectType> list = new ArrayList<>();

        // Each row starts with tag 1 when projectType contains its name, so the previous choice
        // appears preselected; the match is by substring.
        list.add(new BeanProjectType("虾青素债权", projectType.contains("虾青素债权") ? 1 : 0));
        list.add(new BeanProjectType("虾青素股权", projectType.contains("虾青素股权") ? 1 : 0));
        list.add(new BeanProjectType("德丰影业", projectType.contains("德丰影业") ? 1 : 0));
        list.add(new BeanProjectType("德丰享老", projectType.contains("德丰享老") ? 1 : 0));
        list.add(new BeanProjectType("其他", projectType.contains("其他") ? 1 : 0));

        // Confirm reads the tags back from this adapter, so the rows' selected state lives in its
        // data.
        final ProjectTypeAdapter adapter = new ProjectTypeAdapter(this);
        listview_project.setAdapter(adapter);

        adapter.updateData(list);

        btn_close_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_sure_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from scratch in list order: if the first and third rows are tagged, the
                // result is the first name, a comma, then the third name. If no row is tagged, the
                // result is empty, and commit later rejects it.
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

}
