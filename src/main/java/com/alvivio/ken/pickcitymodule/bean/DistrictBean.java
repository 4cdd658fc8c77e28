/*
 * A serializable district holding only a name, which toString returns so that null or "null" shows
 * as empty.
 */
package com.alvivio.ken.pickcitymodule.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 区县
 */
public class DistrictBean implements Serializable {

    private String name;

    public String getName() {
        return name!=null&&!TextUtils.equals(name,"null")?name:"";
    }

    /**
     * 滚轮上显示的文字
     */
    @Override
    public String toString() {
        return getName();
    }
}
