/*
 * Receives the chosen date once the confirm action fires.
 */
package com.alvivio.ken.picktimemodule;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);//点击确定触发
}
