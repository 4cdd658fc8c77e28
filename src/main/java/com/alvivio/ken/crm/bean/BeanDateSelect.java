/*
 * Holds one selectable date with display strings for the date and weekday, plus an integer flag
 * whose meaning is left to callers.
 */
package com.alvivio.ken.crm.bean;

import android.text.TextUtils;

import java.util.Date;

/**
 * 时间选择对象
 */
public class BeanDateSelect {

    private Date date;
    private String dateString;
    private String weekString;


    /**
     * Starts at 0 until setFlag is called.
     */
    private int flag = 0;


    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDateString() {
        // Returns an empty string when the field is null or holds the literal text "null", so
        // views can show it directly.
        return dateString!=null&&!TextUtils.equals(dateString,"null")?dateString:"";
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getWeekString() {
        return weekString!=null&&!TextUtils.equals(weekString,"null")?weekString:"";
    }

    public void setWeekString(String weekString) {
        this.weekString = weekString;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
