/*
 * Callback with no arguments, fired when the wheel's confirm action happens.
 */
package com.alvivio.ken.picktimemodule.listener;

public interface WheelViewSureListener {

    void onSure();

}
