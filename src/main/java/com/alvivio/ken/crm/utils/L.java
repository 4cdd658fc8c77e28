package com.alvivio.ken.crm.utils;

import android.util.Log;

/**
 * Log lines of the app.
 */
public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
