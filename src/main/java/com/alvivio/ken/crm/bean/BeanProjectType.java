/*
 * Holds a project's name, id and an integer tag. The getters turn null or the literal text "null"
 * into an empty string.
 */
package com.alvivio.ken.crm.bean;

import android.text.TextUtils;

public class BeanProjectType {

    /**
     * The constructor leaves projectId null, so getProjectId returns an empty string until
     * setProjectId is called.
     */
    public BeanProjectType(String projectName, int tag) {
        this.projectName = projectName;
        this.tag = tag;
    }

    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目ID
     */
    private String projectId;
    /**
     * 标记
     */
    private int tag = 0;

    public String getProjectName() {
        return projectName!=null&&!TextUtils.equals(projectName,"null")?projectName:"";
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId!=null&&!TextUtils.equals(projectId,"null")?projectId:"";
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
