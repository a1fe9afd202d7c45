/*
 * Holds one page of purchase-order rows plus the overall match count, as plain fields returned as
 * stored.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of purchase orders. total counts all matching orders; data holds this page.
 */
public class BuySubList implements Serializable {

    /**
     * total is independent of data.size(): with total 45 and 20 rows loaded so far, 25 rows remain
     * on later pages, and a loaded count equal to total means no more pages.
     */
    private int total;
    /**
     * null until setData is called, so a reader must handle null as well as an empty list.
     */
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

    /**
     * A purchase order row. The state codes match BuyDetail.
     */
    public static class DataBean implements Serializable {

        /**
         * sub_id has the same int type as BuyDetail.sub_id and reads 0 when unset.
         */
        private int sub_id;
        private String batch_name;
        private String house_name;
        /**
         * create_time is text, so sorting by it compares characters, not times, unless a reader
         * parses it.
         */
        private String create_time;
        /**
         * advicer is a single String in this row, unlike the ArrayList<AdvicerBean> in BuyDetail.
         */
        private String advicer;
        private String name;
        /**
         * client_num is kept as text, so it is returned unchanged with no numeric check.
         */
        private String client_num;
        /**
         * The state ints default to 0 when unset, which under the BuyDetail codes reads as valid
         * and rejected, and 0 is no receive_state value.
         */
        private int disabled_state;
        private int check_state;
        private int receive_state;

        public int getSub_id() {
            return sub_id;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAdvicer() {
            return advicer;
        }

        public void setAdvicer(String advicer) {
            this.advicer = advicer;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClient_num() {
            return client_num;
        }

        public void setClient_num(String client_num) {
            this.client_num = client_num;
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
