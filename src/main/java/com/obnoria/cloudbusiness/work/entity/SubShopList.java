/*
 * Holds one page of results as a list of DataBean rows, each a flat Serializable record filled
 * through its setters and read through its getters. Nothing here validates or derives a value, so
 * all meaning and range rules lie with whoever fills the rows. The whole object serializes only
 * when the List implementation placed in data is itself Serializable. No serialVersionUID is
 * declared, so Java computes one from the shape of the class.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of lease orders.
 */
public class SubShopList implements Serializable {
    /**
     * Null until setData is called, so callers that iterate the list should check for null as well
     * as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int sub_id;
        private String sub_code;
        private String business_name;
        private String contact;
        private String shop_name;
        private String create_time;
        /**
         * The three int state fields default to 0 when the source never sets them, so within this
         * bean a 0 cannot be told apart from an absent value.
         */
        private int disabled_state;
        private int check_state;
        private int receive_state;

        /**
         * Accessor names keep the underscores, so JavaBeans introspection reports this property as
         * sub_id. Renaming a getter or setter renames the property that any reflection-based
         * mapper sees.
         */
        public int getSub_id() {
            return sub_id;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
        }

        public String getSub_code() {
            return sub_code;
        }

        public void setSub_code(String sub_code) {
            this.sub_code = sub_code;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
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
