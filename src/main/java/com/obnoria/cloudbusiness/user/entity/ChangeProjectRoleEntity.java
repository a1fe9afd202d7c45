package com.obnoria.cloudbusiness.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One project's chosen roles; a list of these goes to changeProjectRole as JSON, so the
 * field names are the keys the server reads.
 */
public class ChangeProjectRoleEntity implements Serializable {
    private String project_id;
    private List<String> role_id;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public List<String> getRole_id() {
        return role_id;
    }

    public void setRole_id(List<String> role_id) {
        this.role_id = role_id;
    }
}
