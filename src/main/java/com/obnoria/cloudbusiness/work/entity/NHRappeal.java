/*
 * Holds one page of the appeal list: the last page number and the rows on this page. Each DataBean
 * row carries the appeal id, project_client_id, names, state and two times. Everything is stored
 * data with no logic.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the appeal list. last_page is the number of the last page.
 */
public class NHRappeal implements Serializable {
    private int last_page;
    /**
     * Null until set; the getter returns the stored list itself, so a caller appending rows
     * changes this page.
     */
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int appeal_id;
        /**
         * Unlike appeal_id this id is a String, so it keeps whatever text is given, including
         * leading zeros, and has to be compared with equals.
         */
        private String project_client_id;
        private String name;
        private String project_name;
        private String state;
        /**
         * update_time and state_change_time are separate text fields; nothing here keeps one no
         * earlier than the other.
         */
        private String update_time;
        private String state_change_time;

        public int getAppeal_id() {
            return appeal_id;
        }

        public void setAppeal_id(int appeal_id) {
            this.appeal_id = appeal_id;
        }

        public String getProject_client_id() {
            return project_client_id;
        }

        public void setProject_client_id(String project_client_id) {
            this.project_client_id = project_client_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getState_change_time() {
            return state_change_time;
        }

        public void setState_change_time(String state_change_time) {
            this.state_change_time = state_change_time;
        }
    }
}
