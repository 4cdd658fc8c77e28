/*
 * Gives empty default bodies, so a listener overrides only the selection or cancel callback it
 * needs.
 */
package com.alvivio.ken.pickcitymodule.Interface;

import com.alvivio.ken.pickcitymodule.bean.CityBean;
import com.alvivio.ken.pickcitymodule.bean.DistrictBean;
import com.alvivio.ken.pickcitymodule.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
    }

    public void onCancel(){}
}
