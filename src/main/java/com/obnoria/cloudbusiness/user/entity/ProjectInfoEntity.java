/*
 * Holds one project's id, a second id named info_id, and the project name, all as strings with
 * plain accessors. Its project_id is a String, unlike the int project_id of CommonProjectRoleBean.
 */
package com.obnoria.cloudbusiness.user.entity;

import java.io.Serializable;

/**
 * A project of the agent's company, as getProjectList returns it.
 */
public class ProjectInfoEntity implements Serializable {
    private String project_id;
    private String info_id;
    private String project_name;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
}
