/*
 * Pairs one project, given by an int id and a name, with the list of its roles, each with an int
 * id, a name and a selected flag. Ids here are int, while ChangeProjectRoleEntity holds String
 * ids, so moving selections from one to the other needs a conversion.
 */
package com.obnoria.cloudbusiness.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A project with its roles, built on the client from the company role list.
 */
public class CommonProjectRoleBean implements Serializable {
    private int project_id;
    private String project_name;
    private List<ListBean> list;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A role; selected is local state.
     */
    public static class ListBean implements Serializable {
        private int role_id;
        private String role_name;
        /**
         * A new role starts unselected, since a boolean field defaults to false. The field isn't
         * transient, so it is kept when the bean is serialised.
         */
        private boolean selected;

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
