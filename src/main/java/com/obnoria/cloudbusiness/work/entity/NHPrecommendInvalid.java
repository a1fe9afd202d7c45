/*
 * Holds one page of invalid recommendations: last_page and a list of DataBean rows, each a client
 * with its project, current state and state change time. It has getters and setters but no paging
 * logic.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the invalid recommendation list. last_page is the number of the last page.
 */
public class NHPrecommendInvalid implements Serializable {
    /**
     * An unset value reads 0; with last_page 3, a reader that has loaded page 3 has reached the
     * end.
     */
    private int last_page;
    /**
     * Null until set, and getData returns this list by reference.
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

    /**
     * One row of the list; client_id is the numeric key, and name and project_name are text.
     */
    public static class DataBean implements Serializable {
        private int client_id;
        private String name;
        private String project_name;
        /**
         * Held as a String, unlike the int state codes of IntentDetail.
         */
        private String current_state;
        private String state_change_time;

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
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

        public String getCurrent_state() {
            return current_state;
        }

        public void setCurrent_state(String current_state) {
            this.current_state = current_state;
        }

        public String getState_change_time() {
            return state_change_time;
        }

        public void setState_change_time(String state_change_time) {
            this.state_change_time = state_change_time;
        }
    }
}
