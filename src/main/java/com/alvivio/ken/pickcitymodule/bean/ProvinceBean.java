/*
 * A serializable province with a name and its cities. A missing city list yields a new empty list
 * each call, and that list is never stored back.
 */
package com.alvivio.ken.pickcitymodule.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省份，含其下的城市
 */
public class ProvinceBean implements Serializable {

    private String name;
    private ArrayList<CityBean> cityList;

    public String getName() {
        return name!=null&&!TextUtils.equals(name,"null")?name:"";
    }

    public ArrayList<CityBean> getCityList() {
        return cityList!=null?cityList:new ArrayList<CityBean>();
    }

    /**
     * 滚轮上显示的文字
     */
    @Override
    public String toString() {
        return getName();
    }
}
