/*
 * Screen for entering a new prospective customer: name, phone, ID card, detailed address, sex, a
 * province/city/district from a wheel picker and one or more project types from a bottom dialog.
 * Clicks on the city, project and save views all arrive through onViewClicked. The picker and
 * dialog callbacks write mProvince, mCity, mDistrict and projectType, and commit reads them later.
 * commit checks the inputs in a fixed order and shows only the first failure as a toast. When all
 * checks pass it posts the values with the logged-in user's id, and it finishes with RESULT_OK
 * once the handler receives code 4096.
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

/**
 * 新增客户
 */
public class AddCustomerActivity extends BaseSwipBackActivity {


    @Bind(R.id.tvt_customer_name)
    EditText tvtCustomerName;
    @Bind(R.id.tvt_customer_phone)
    EditText tvtCustomerPhone;
    @Bind(R.id.tvt_customer_idcard)
    EditText tvtCustomerIdcard;
    @Bind(R.id.btn_city_select)
    TextView btnCitySelect;
    @Bind(R.id.btn_project_select)
    TextView btnProjectSelect;
    @Bind(R.id.tvt_customer_address)
    EditText tvtCustomerAddress;
    @Bind(R.id.bg_black)
    TextView bgBlack;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    @Bind(R.id.rb_woman)
    RadioButton rbWoman;
    /**
     * 头部工具类
     */
    ToolHeader toolHeader = null;
    /**
     * 性别
     */
    int sexType = 1;

    /**
     * The three area fields are null until the picker reports a selection; when the picker passes
     * null for a level, that field keeps its previous value.
     */
    String mCity;
    String mDistrict;
    String mProvince;
    CityPickerView mCityPickerView = new CityPickerView();

    @Override
    protected void setMainLayout() {
        // ButterKnife.bind must follow setContentView so that the bound ids exist, and the picker
        // is initialized here, before selectAddress can first show it.
        setContentView(R.layout.activity_customer_add);
        ButterKnife.bind(this);
        mCityPickerView.init(this);
    }


    @Override
    protected void initBeforeData() {
        toolHeader = new ToolHeader(this, "新增准客户");

    }

    @Override
    protected void initEvents() {

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_man counts as woman (2); the checked button's text
                // turns white and the other's black. sexType starts at 1 until the group changes.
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

    @Override
    protected void initAfterData() {

    }

    /**
     * Checks run in this order: name, ID card present then valid, phone present then valid, city
     * chosen, address, project type. Of the picker values only mCity is checked before the map is
     * built.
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
        } else if (!StringUtil.isIDCard(idCard)) {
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
            hashMap.put("name", name);
            hashMap.put("address", address);
            hashMap.put("city", mCity);
            hashMap.put("district", mDistrict);
            hashMap.put("province", mProvince);
            hashMap.put("phone", phone);
            hashMap.put("sex", sexType + "");
            hashMap.put("idCard", idCard);
            hashMap.put("product", projectType);
            // The user id comes from the login user held in shared preferences and is sent as a
            // string.
            hashMap.put("userId", SharedPreferencesUtil.getLoginUser(this).getId() + "");
            NetWorkUtil.getDataCode("提交新增客户", this, InterfaceUrl.addCustomer, hashMap, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 4096 means success: the launching intent is returned with RESULT_OK and the
                    // screen closes. -1 is shown as an ID card number that already exists, and any
                    // other code as a general failure.
                    if (msg.what == 4096) {
                        showShortToast("添加成功");
                        setResult(RESULT_OK, getIntent());
                        finish();

                    } else {
                        if (msg.what == -1) {

                            showShortToast("该身份证号码已存在");
                        } else {

                            showShortToast("添加失败");
                        }
                    }
                    super.handleMessage(msg);
                }
            });
        }
    }

    /**
     * 选择地址
     *
     * @param et 用于隐藏软键盘的视图
     */

    public void chooseArea(View et) {
        // The soft keyboard, where the input method is active, is hidden with et's window token.
        // The picker opens either way.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//将软键盘隐藏
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        selectAddress();
    }

    private void selectAddress() {
        // The dimming view is shown before the picker opens; onCancel hides it again.
        bgBlack.setVisibility(View.VISIBLE);
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .showBackground(false)
                .build();
        mCityPickerView.setConfig(cityConfig);
        // A new listener replaces the old one on each call, so it always writes into this
        // activity's current fields.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (province != null) {
                    mProvince = province.getName();
                }
                if (city != null) {
                    mCity = city.getName();
                }
                if (district != null) {
                    mDistrict = district.getName();
                }
                // Shows the three names joined by dashes; for example, a province P, city C and
                // district D give "P-C-D".
                btnCitySelect.setText(mProvince+"-"+mCity+"-"+mDistrict);
            }

            @Override
            public void onCancel() {
                bgBlack.setVisibility(View.INVISIBLE);
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Builds and shows a year-month-day date dialog with no change listener; its confirm callback
     * has an empty body.
     */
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
     * Holds the chosen project names joined by commas, or "" when none is chosen; commit requires
     * it to be non-empty, and showlistviewdialog uses it to pre-check options.
     */
    private String projectType = "";
    /**
     * Holds the most recently created project dialog, so the close and confirm listeners dismiss
     * that dialog; each call to showlistviewdialog replaces it.
     */
    private Dialog dialog;

    public void showlistviewdialog() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_select_project, null);
        TextView btn_close_type = (TextView) view.findViewById(R.id.btn_close_type);
        TextView btn_sure_type = (TextView) view.findViewById(R.id.btn_sure_type);
        ListView listview_project = (ListView) view.findViewById(R.id.listview_project);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        // 创建
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.my_selector_style);
        dialog.setCanceledOnTouchOutside(true);
        // The window attributes are read and changed after show; the width is then set to the full
        // screen width, so 1080 px wide metrics give lp.width = 1080.
        dialog.show();
        DisplayMetrics dm = getApplicationContext().getResources()
                .getDisplayMetrics();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels / 1.0); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        List<BeanProjectType> list = new ArrayList<>();
        // Each option starts checked (tag 1) when its name appears anywhere in projectType, for
        // example "德丰影业,其他" pre-checks the third and fifth options.
        list.add(new BeanProjectType("虾青素债权", projectType.contains("虾青素债权") ? 1 : 0));
        list.add(new BeanProjectType("虾青素股权", projectType.contains("虾青素股权") ? 1 : 0));
        list.add(new BeanProjectType("德丰影业", projectType.contains("德丰影业") ? 1 : 0));
        list.add(new BeanProjectType("德丰享老", projectType.contains("德丰享老") ? 1 : 0));
        list.add(new BeanProjectType("其他", projectType.contains("其他") ? 1 : 0));
        final ProjectTypeAdapter adapter = new ProjectTypeAdapter(this);
        listview_project.setAdapter(adapter);
        adapter.updateData(list);
        // Closing dismisses without touching projectType, so earlier choices remain.
        btn_close_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds projectType from scratch by appending checked names in list order with
                // commas; checking the first and last options gives "虾青素债权,其他". With none checked
                // it stays "" and commit will refuse to save.
                projectType = "";
                for (int i = 0; i < adapter.getListData().size(); i++) {
                    if (adapter.getItem(i).getTag() == 1) {
                        if (TextUtils.isEmpty(projectType)) {
                            projectType = adapter.getItem(i).getProjectName();
                        } else {
                            projectType += "," + adapter.getItem(i).getProjectName();
                        }
                    }
                }
                btnProjectSelect.setText(projectType);
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.btn_city_select, R.id.btn_project_select, R.id.btn_save})
    public void onViewClicked(View view) {
        // btnCitySelect is passed to chooseArea for its window token, which is needed to hide the
        // keyboard before the picker opens.
        switch (view.getId()) {
            case R.id.btn_city_select:
                chooseArea(btnCitySelect);
                break;
            case R.id.btn_project_select:
                showlistviewdialog();
                break;
            case R.id.btn_save:
                commit();
                break;
        }
    }
}
