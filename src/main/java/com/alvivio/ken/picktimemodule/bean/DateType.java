package com.alvivio.ken.picktimemodule.bean;

/**
 * Which fields the date picker offers. TYPE_YMD: year, month and day.
 */
public enum DateType {
    TYPE_YMD
}
