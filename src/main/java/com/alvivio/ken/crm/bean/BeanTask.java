/*
 * Holds one task record: its ids, type, customer, contact phone, description, plan state, solution
 * and the time strings attached to it. Every String getter returns an empty string when its field
 * is null or holds the literal text "null", so views and callers need no null checks. The int
 * fields have no such handling and read 0 until set. The class is Serializable, so a whole task
 * can be passed between components, for example in an Intent extra or a Bundle.
 */
package com.alvivio.ken.crm.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object
 * without extra work.
 */
public class BeanTask implements Serializable {

    private int id;
    private int type;
    private String username;
    private String reportingDate;
    private String scheduleDate;
    private int customerId;
    private int userId;
    private String phone;
    private String describe;
    private String planState;
    private String solution;
    private String createTime;
    private String submitTime;
    private String customerName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsername() {
        // Same pattern as the other String getters: a null value or the text "null" becomes "", so
        // callers never receive null.
        return username!=null&&!TextUtils.equals(username,"null")?username:"";
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getReportingDate() {
        return reportingDate!=null&&!TextUtils.equals(reportingDate,"null")?reportingDate:"";
    }

    public void setReportingDate(String reportingDate) {
        this.reportingDate = reportingDate;
    }

    public String getScheduleDate() {
        return scheduleDate!=null&&!TextUtils.equals(scheduleDate,"null")?scheduleDate:"";
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone!=null&&!TextUtils.equals(phone,"null")?phone:"";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescribe() {
        return describe!=null&&!TextUtils.equals(describe,"null")?describe:"";
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPlanState() {
        return planState!=null&&!TextUtils.equals(planState,"null")?planState:"";
    }

    public void setPlanState(String planState) {
        this.planState = planState;
    }

    public String getSolution() {
        return solution!=null&&!TextUtils.equals(solution,"null")?solution:"";
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getCreateTime() {
        return createTime!=null&&!TextUtils.equals(createTime,"null")?createTime:"";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubmitTime() {
        return submitTime!=null&&!TextUtils.equals(submitTime,"null")?submitTime:"";
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getCustomerName() {
        return customerName!=null&&!TextUtils.equals(customerName,"null")?customerName:"";
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
