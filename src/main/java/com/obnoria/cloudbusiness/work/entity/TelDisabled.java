/*
 * Wraps a list of DataBean rows for numbers confirmed as not visitable, each row a plain
 * Serializable record with getters and setters and no logic.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The list of numbers confirmed as not visitable, with the reason in disabled_state.
 */
public class TelDisabled implements Serializable {
    /**
     * Null until setData is called. Serializing this object also needs the List implementation
     * assigned here to be Serializable.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int client_id;
        private String name;
        private int sex;
        private String project_name;
        /**
         * A String here, whereas SubShopList.DataBean.disabled_state is an int, so values cannot
         * be compared or copied between the two without conversion.
         */
        private String disabled_state;
        /**
         * Kept as the text supplied, since nothing here parses it into a date.
         */
        private String confirmed_time;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getDisabled_state() {
            return disabled_state;
        }

        public void setDisabled_state(String disabled_state) {
            this.disabled_state = disabled_state;
        }

        public String getConfirmed_time() {
            return confirmed_time;
        }

        public void setConfirmed_time(String confirmed_time) {
            this.confirmed_time = confirmed_time;
        }
    }
}
