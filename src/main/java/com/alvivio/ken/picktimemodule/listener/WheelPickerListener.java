/*
 * Receives the date picker's selection together with its date type.
 */
package com.alvivio.ken.picktimemodule.listener;

import com.alvivio.ken.picktimemodule.bean.DateBean;
import com.alvivio.ken.picktimemodule.bean.DateType;

public interface WheelPickerListener {
	//日期选择
    void onSelect(DateType type, DateBean dateBean);

}
