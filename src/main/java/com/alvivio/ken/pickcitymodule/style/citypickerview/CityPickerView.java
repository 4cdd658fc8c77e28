/*
 * Each showCityPicker call builds a new bottom dialog with three WheelViews. A province change
 * refills the city wheel, and a city change refills the district wheel. init must provide the
 * Context before the first show, while the config and listener are optional. On 确定 the listener
 * receives the items under the three wheels. The wheel and adapter fields are replaced on every
 * show, so they always refer to the latest dialog.
 */
package com.alvivio.ken.pickcitymodule.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.pickcitymodule.Interface.OnCityItemClickListener;
import com.alvivio.ken.pickcitymodule.bean.CityBean;
import com.alvivio.ken.pickcitymodule.bean.DistrictBean;
import com.alvivio.ken.pickcitymodule.bean.ProvinceBean;
import com.alvivio.ken.pickcitymodule.citywheel.CityConfig;
import com.alvivio.ken.pickcitymodule.style.citylist.utils.CityListLoader;
import com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel.WheelView;
import com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

/**
 * 省市区三级滚轮选择器，从屏幕底部弹出的 Dialog。数据取自 CityListLoader.getProListData()。
 */
public class CityPickerView {

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * Set in showCityPicker; updateCities and updateDistricts read them, so neither may run before
     * the first show.
     */
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private ArrayWheelAdapter<ProvinceBean> provinceAdapter;
    private ArrayWheelAdapter<CityBean> cityAdapter;
    private ArrayWheelAdapter<DistrictBean> districtAdapter;

    public CityPickerView() {
    }

    /**
     * Required before showCityPicker, which uses this context to inflate the layout and create the
     * Dialog.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // Without setConfig the defaults apply: the title 选择地区 and a dimmed background.
        CityConfig cfg = config != null ? config : new CityConfig.Builder().build();
        // Inflated with a null parent, so the root's layout params are dropped; the window layout
        // below sets the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        ((TextView) view.findViewById(R.id.tv_city_title)).setText(cfg.getTitle());
        provinceWheel = (WheelView) view.findViewById(R.id.wheel_province);
        cityWheel = (WheelView) view.findViewById(R.id.wheel_city);
        districtWheel = (WheelView) view.findViewById(R.id.wheel_district);
        provinceAdapter = new ArrayWheelAdapter<>(context, CityListLoader.getInstance().getProListData());
        // The city and district adapters are created with null and only get lists in updateCities.
        cityAdapter = new ArrayWheelAdapter<>(context, null);
        districtAdapter = new ArrayWheelAdapter<>(context, null);
        provinceWheel.setViewAdapter(provinceAdapter);
        cityWheel.setViewAdapter(cityAdapter);
        districtWheel.setViewAdapter(districtAdapter);
        // These fire on every current-item change, including each step of a drag or fling, so the
        // lower wheels follow along as the upper one moves.
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities();
            }
        });
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDistricts();
            }
        });
        // Called directly because no change event fires for the initial province, which is item 0
        // on a new wheel.
        updateCities();

        view.findViewById(R.id.tv_city_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The three items are read at tap time from the adapters' current lists, the
                    // same lookups that updateCities and updateDistricts treat as possibly null.
                    listener.onSelected(provinceAdapter.getItemAt(provinceWheel.getCurrentItem()),
                            cityAdapter.getItemAt(cityWheel.getCurrentItem()),
                            districtAdapter.getItemAt(districtWheel.getCurrentItem()));
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_city_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // However the picker closes (取消, 确定 after onSelected, back key, a tap outside), onCancel
        // tells the caller, which undoes what it did on opening it, such as its mask.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        Window window = dialog.getWindow();
        // A transparent window background leaves only the layout's own drawing, and bottom gravity
        // with full width makes the dialog sit at the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims at half strength when enabled; otherwise clearing the flag turns off any dimming
        // the dialog theme would add.
        if (cfg.isShowBackground()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    /** 省份变了：换城市列表，选第一个城市 */
    private void updateCities() {
        ProvinceBean province = provinceAdapter.getItemAt(provinceWheel.getCurrentItem());
        // With no province found, null is passed so the city wheel is emptied.
        cityAdapter.setItems(province != null ? province.getCityList() : null);
        cityWheel.setCurrentItem(0);
        // setCurrentItem only notifies when the index changes, and does nothing on an empty list,
        // so no event may arrive; the districts are refreshed directly instead.
        updateDistricts();
    }

    /** 城市变了：换区县列表，选第一个区县 */
    private void updateDistricts() {
        CityBean city = cityAdapter.getItemAt(cityWheel.getCurrentItem());
        districtAdapter.setItems(city != null ? city.getDistrictList() : null);
        districtWheel.setCurrentItem(0);
    }
}
