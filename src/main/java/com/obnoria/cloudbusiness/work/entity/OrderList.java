/*
 * Holds one page of ranking numbers: total counts rows over every page, while data lists only this
 * page's DataBean rows. Each row names its row and batch and gives the client count, creation
 * time, and three int states for invalidation, check and receipt. Accessors just store and return
 * values.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of ranking numbers; total is the count over all pages.
 */
public class OrderList implements Serializable {
    /**
     * total is independent of data.size(). With pages of 20 and a total of 45 there are three
     * pages, and the last holds 5 rows; in general the page count is (total + size - 1) / size.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int row_id;
        private String batch_name;
        private String row_name;
        private String name;
        private int client_num;
        private String create_time;
        /**
         * The three states are ints starting at 0, and the class attaches no meaning to their
         * values, so an unset state cannot be told apart from a real 0.
         */
        private int disabled_state;
        private int check_state;
        private int receive_state;

        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public String getRow_name() {
            return row_name;
        }

        public void setRow_name(String row_name) {
            this.row_name = row_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getClient_num() {
            return client_num;
        }

        public void setClient_num(int client_num) {
            this.client_num = client_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getDisabled_state() {
            return disabled_state;
        }

        public void setDisabled_state(int disabled_state) {
            this.disabled_state = disabled_state;
        }

        public int getCheck_state() {
            return check_state;
        }

        public void setCheck_state(int check_state) {
            this.check_state = check_state;
        }

        public int getReceive_state() {
            return receive_state;
        }

        public void setReceive_state(int receive_state) {
            this.receive_state = receive_state;
        }
    }
}
