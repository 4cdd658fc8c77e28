/*
 * A lazily created singleton that parses the province, city and district JSON asset with Gson.
 * loadProData keeps the parsed tree, which getProListData returns and CityPickerView reads.
 * loadCityData parses the asset again and keeps only the flattened cities. Until loadProData runs,
 * getProListData returns an empty list.
 */
package com.alvivio.ken.pickcitymodule.style.citylist.utils;

import android.content.Context;

import com.alvivio.ken.pickcitymodule.Constant;
import com.alvivio.ken.pickcitymodule.bean.CityBean;
import com.alvivio.ken.pickcitymodule.bean.ProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取 assets 中的城市数据（Constant.CITY_DATA），App 启动时加载一次
 */
public class CityListLoader {

    private static CityListLoader instance;

    /** 省 -> 市 -> 区，选择器显示的数据 */
    private List<ProvinceBean> proListData = new ArrayList<>();
    /** 所有城市的平铺列表 */
    private List<CityBean> cityListData = new ArrayList<>();

    private CityListLoader() {
    }

    /**
     * Synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized CityListLoader getInstance() {
        if (instance == null) {
            instance = new CityListLoader();
        }
        return instance;
    }

    public void loadProData(Context context) {
        proListData = readProvinces(context);
    }

    public void loadCityData(Context context) {
        List<CityBean> cities = new ArrayList<>();
        // Cities are appended province by province in asset order; two provinces with 2 and 3
        // cities give 5 entries.
        for (ProvinceBean province : readProvinces(context)) {
            cities.addAll(province.getCityList());
        }
        cityListData = cities;
    }

    public List<ProvinceBean> getProListData() {
        return proListData;
    }

    private List<ProvinceBean> readProvinces(Context context) {
        Reader reader = null;
        try {
            reader = new InputStreamReader(context.getAssets().open(Constant.CITY_DATA), "UTF-8");
            List<ProvinceBean> list = new Gson().fromJson(reader,
                    new TypeToken<ArrayList<ProvinceBean>>() {
                    }.getType());
            // Gson returns null for an empty document, so that case yields an empty list.
            return list != null ? list : new ArrayList<ProvinceBean>();
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so the caller fails instead of
            // keeping empty data.
            throw new IllegalStateException("cannot read " + Constant.CITY_DATA, e);
        } finally {
            // The stream is closed on both the success and the failure path, and an error while
            // closing is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
