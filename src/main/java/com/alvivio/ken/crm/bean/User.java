/*
 * A plain bean for the logged-in user. It holds the account, name and phone, plus the role,
 * company and department, each as a name and an int id. Each String getter maps null, or the
 * literal text "null", to an empty string, so callers always get a non-null value. The int getters
 * return 0 for ids that were never set.
 */
package com.alvivio.ken.crm.bean;

import android.text.TextUtils;

/**
 * 登录用户
 */
public class User {

    private String account;
    private int id;
    private String name;
    private String roleName;
    private int roleId;
    private String phone;
    private String companyName;
    private int companyId;
    private String departmentName;
    private int departmentId;

    public String getAccount() {
        // The same check is used by every String getter: either missing form, a Java null or the
        // four-letter word "null", becomes an empty string.
        return account!=null&&!TextUtils.equals(account,"null")?account:"";
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name!=null&&!TextUtils.equals(name,"null")?name:"";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleName() {
        return roleName!=null&&!TextUtils.equals(roleName,"null")?roleName:"";
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getPhone() {
        return phone!=null&&!TextUtils.equals(phone,"null")?phone:"";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName!=null&&!TextUtils.equals(companyName,"null")?companyName:"";
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getDepartmentName() {
        return departmentName!=null&&!TextUtils.equals(departmentName,"null")?departmentName:"";
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }
}
