/*
 * Stores the logged-in user's profile, phone and password in the private "login_user" preferences
 * file and reads them back. An id of 0 means no user is logged in: clearUser writes 0, hadLogon
 * tests for it, and getLoginUser returns null and opens LoginActivity when it finds 0. Every write
 * uses commit, so the data is on disk before the method returns.
 */
package com.alvivio.ken.crm.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alvivio.ken.crm.LoginActivity;
import com.alvivio.ken.crm.bean.User;

public class SharedPreferencesUtil {
    /**
     * share preferences的名称, 其实就是xml文件的名称
     */
    private static final String LOGIN_USER = "login_user";
    /**
     * No method in this class reads or writes this file.
     */
    private static final String SEARCH_HISTORY = "search_history";

    /**
     * Writes the profile fields one by one; the password is stored separately by saveUserPwd.
     */
    public static void saveLoginUser(Context context, User user) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        //保存登录用户相关信息
        editor.putString("account", user.getAccount());
        editor.putInt("id", user.getId());
        editor.putString("name", user.getName());
        editor.putString("roleName", user.getRoleName());
        editor.putInt("roleId", user.getRoleId());
        editor.putString("phone", user.getPhone());
        editor.putString("companyName", user.getCompanyName());
        editor.putInt("companyId", user.getCompanyId());
        editor.putString("departmentName", user.getDepartmentName());
        editor.putInt("departmentId", user.getDepartmentId());

        // commit blocks until the write finishes, so a read straight afterwards sees the new
        // values.
        editor.commit();
    }

/**
 * 清除登录用户相关信息
 *
 * @param context
 */
public static void clearUser(Context context) {
    // Overwrites every profile key with an empty string or 0 instead of removing it. Writing 0 to
    // "id" is what makes hadLogon return false.
    SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    //清除登录用户相关信息
    editor.putString("account", "");
    editor.putInt("id", 0);
    editor.putString("name", "");
    editor.putString("roleName", "");
    editor.putInt("roleId", 0);
    editor.putString("phone", "");
    editor.putString("companyName", "");
    editor.putInt("companyId", 0);
    editor.putString("departmentName", "");
    editor.putInt("departmentId", 0);
    // The "password" key is not touched here, so getUserPwd still returns whatever was last saved.
    editor.commit();
}
    /**
     * 保存登录用户手机号码
     *
     * @param context
     */
    public static void saveUserPhone(Context context,String phone) {
        // Updates only "phone"; the other profile keys keep their values.
        SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        //保存登录用户相关信息
        editor.putString("phone", phone);
        editor.commit();
    }

    /**
     * 保存登录用户密码
     *
     * @param context
     */
    public static void saveUserPwd(Context context,String pwd) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        //保存登录用户相关信息
        editor.putString("password", pwd);
        editor.commit();
    }


    public static String getUserPwd(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
        // Returns an empty string if no password has ever been saved.
        String pwd = sp.getString("password", "");
        return pwd;
    }

    public static String getUserAccount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
        return sp.getString("account", "");
    }


    public static User getLoginUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
        // A missing key reads as 0, the same value as a cleared session.
        int userId = sp.getInt("id", 0);
        L.e("person用户信息：",userId+"" );

        String account = sp.getString("account", "");
        String name = sp.getString("name", "");
        String phone = sp.getString("phone", "");
        String roleName = sp.getString("roleName", "");
        int roleId = sp.getInt("roleId", 0);
        int companyId = sp.getInt("companyId", 0);
        int departmentId = sp.getInt("departmentId", 0);
        String companyName = sp.getString("companyName", "");
        String departmentName = sp.getString("departmentName", "");

        User user = null;

        // With no stored user, this starts LoginActivity from the given context and still returns
        // null, so every caller has to handle a null result.
        if (userId == 0) {
            // 未登录时跳转到登录页
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            // Rebuilds the User from the same keys that saveLoginUser wrote; the password is not
            // part of it.
            user = new User();
            user.setAccount(account);
            user.setId(userId);
            user.setName(name);
            user.setPhone(phone);
            user.setRoleName(roleName);
            user.setRoleId(roleId);
            user.setCompanyId(companyId);
            user.setDepartmentId(departmentId);
            user.setCompanyName(companyName);
            user.setDepartmentName(departmentName);
        }

        return user;
    }

    public static boolean hadLogon(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_USER, Context.MODE_PRIVATE);
        // Uses the same rule as getLoginUser, where an id of 0 means not logged in, but opens no
        // screen.
        int userId = sp.getInt("id", 0);
        return (userId != 0);
    }
}
