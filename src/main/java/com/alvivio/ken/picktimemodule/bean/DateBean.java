package com.alvivio.ken.picktimemodule.bean;

/** The selected date that WheelPickerListener reports; nothing reads its members yet. */
public class DateBean {
}
