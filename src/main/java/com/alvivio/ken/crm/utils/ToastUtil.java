/*
 * Shows short toasts from either a text or a string resource id, gated by one global switch, and
 * sends tagged messages to the debug log.
 */
package com.alvivio.ken.crm.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Public and mutable; setting it false silences both show overloads for the whole process.
     */
    public static boolean isShow = true;

    /**
     * 短时间显示Toast
     */
    public static void show(Context context,String content) {
        if (context != null && isShow) {
            Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 短时间显示Toast
     */
    public static void show(Context context,int content) {
        if (context != null && isShow) {
            Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    public static void logE(String tag,String msg){
        if(msg == null){
            msg="";
        }
        Log.d(tag,msg);
    }

}
