/*
 * A serializable city with a name and its districts. getName never returns null, and a missing
 * district list gives a new empty list that is not stored, so adding to it changes nothing.
 */
package com.alvivio.ken.pickcitymodule.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 城市，含其下的区县
 */
public class CityBean implements Serializable {

    private String name;
    private ArrayList<DistrictBean> districtList;

    public String getName() {
        return name!=null&&!TextUtils.equals(name,"null")?name:"";
    }

    public ArrayList<DistrictBean> getDistrictList() {
        return districtList!=null?districtList:new ArrayList<DistrictBean>();
    }

    /**
     * 滚轮上显示的文字
     */
    @Override
    public String toString() {
        return getName();
    }
}
