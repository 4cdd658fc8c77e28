/*
 * Receives the wheel's current date on every scroll change.
 */
package com.alvivio.ken.picktimemodule;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date); //滚轮滚动时实时获取
}
