/*
 * Builds the server endpoint URLs by appending relative paths to one base address.
 */
package com.alvivio.ken.crm.constant;

public class InterfaceUrl {

    /**
     * The base comes from the system property "crm.api", with a fixed fallback. Every endpoint
     * below is concatenated once, at class initialization, so reassigning ip afterwards leaves
     * them unchanged.
     */
    public static String ip=System.getProperty("crm.api", "http://203.0.113.10:8080/dfcrm/api/");

    //登陆接口
    public static String login    = ip +"user/login";
    //客户管理->客户列表
    public static String getCustomerList       = ip +"customer/customerAll";
    //任务管理->任务列表
    public static String getTaskList = ip +"trackPlan/getTrackPlan";
    //客户管理->添加客户
    public static String addCustomer = ip +"customer/addProspectiveCustomer";
    //客户管理->修改客户
    public static String edtCustomer = ip +"customer/modifyProspectiveCustomer";
    //任务管理->提交跟进
    public static String commitTask = ip +"trackPlan/modifyTrackPlan";
    //任务管理->创建任务
    public static String creatTask = ip +"trackPlan/addTrackPlan";
    //合同管理->添加合同
    public static String addContracts = ip +"apiContract/addApiContract";

}
