/*
 * Splits a user's assignable projects into two lists, own projects and agency projects, and each
 * project carries its roles. SelfBean and AgencyBean have the same fields but are separate types,
 * each with its own nested ListBean. A role from one side therefore cannot be placed in the other
 * side's list without copying its fields. All nested types are static and Serializable.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The projects a user can take roles in: the company's own projects (self) and the projects it
 * serves as an agency (agency), each with its roles.
 */
public class CompanyRoleBean implements Serializable {

    /**
     * Either list may be null until set, and both are stored and returned by reference.
     */
    private List<SelfBean> self;
    private List<AgencyBean> agency;

    public List<SelfBean> getSelf() {
        return self;
    }

    public void setSelf(List<SelfBean> self) {
        this.self = self;
    }

    public List<AgencyBean> getAgency() {
        return agency;
    }

    public void setAgency(List<AgencyBean> agency) {
        this.agency = agency;
    }

    /**
     * An own project with its roles.
     */
    public static class SelfBean implements Serializable {

        /**
         * Nothing here checks across the two lists, so the same project_id may appear on both
         * sides, and merged data must keep track of which side each entry came from.
         */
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
         * A role of the project.
         */
        public static class ListBean implements Serializable {

            /**
             * role_id is an int that reads 0 when unset, and role_name is display text.
             */
            private int role_id;
            private String role_name;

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
        }
    }

    /**
     * An agency project with its roles.
     */
    public static class AgencyBean implements Serializable {

        /**
         * Same fields as SelfBean, so a field change on one side must be repeated here to keep the
         * two sides alike.
         */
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
         * A role of the project.
         */
        public static class ListBean implements Serializable {

            /**
             * Distinct from SelfBean.ListBean despite the identical fields, and the two are not
             * assignable to each other.
             */
            private int role_id;
            private String role_name;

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
        }
    }
}
